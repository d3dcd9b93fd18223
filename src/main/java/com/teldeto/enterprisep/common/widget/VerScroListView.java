/*
 * Makes a ListView report the height of all its rows, so that an enclosing ScrollView, not the
 * list, does the scrolling.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可放在 ScrollView 中的 ListView：高度按全部条目展开。
 */
public class VerScroListView extends ListView {

    public VerScroListView(Context context) {
        super(context);
    }

    public VerScroListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge AT_MOST bound of Integer.MAX_VALUE >> 2, which is 536870911 and small enough to
        // stay clear of the spec's mode bits, makes ListView measure and sum every row instead of
        // stopping at the screen height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
