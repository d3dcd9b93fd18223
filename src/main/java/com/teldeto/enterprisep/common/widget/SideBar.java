/*
 * Adapts IndexSideBar to a listener that has only a letter callback. onTouchUpLetterChanged is
 * received and dropped, so this listener never hears when the finger lifts.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.teldeto.enterprisep.newitem.widget.IndexSideBar;

/**
 * 右侧字母索引栏，绘制与触摸由 IndexSideBar 完成；回调只报告触摸到的字母。
 */
public class SideBar extends IndexSideBar {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(final OnTouchingLetterChangedListener listener) {
        super.setOnTouchingLetterChangedListener(new IndexSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Forwards the letter without a check, so a null listener must not be registered.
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
