/*
 * Narrows IndexSideBar's letter callback to a one-method listener. The wrapper registered with the
 * base class forwards each touched letter and ignores the touch-up callback.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.teldeto.enterprisep.newitem.widget.IndexSideBar;

/**
 * 城市列表右侧字母导航，绘制与触摸由 IndexSideBar 完成；回调只报告触摸到的字母。
 */
public class MyLetterListView extends IndexSideBar {

    public MyLetterListView(Context context) {
        super(context);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(final OnTouchingLetterChangedListener listener) {
        super.setOnTouchingLetterChangedListener(new IndexSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // listener must be non-null, because the wrapper calls it without a check whenever
                // a letter is touched.
                listener.onTouchingLetterChanged(s);
            }

            @Override
            public void onTouchUpLetterChanged() {
            }
        });
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
