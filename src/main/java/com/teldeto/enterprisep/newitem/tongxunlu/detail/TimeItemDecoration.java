/*
 * Adds a fixed left inset to every RecyclerView item. The inset is 38 sp turned into pixels with
 * the display metrics of the app-wide context, and the other offsets stay as the superclass sets
 * them.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.enterprisep.YunApp;

/**
 * 分割线
 */
public class TimeItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Computed when each decoration is created, so YunApp.mContext must already be set by then.
     */
    private final int mOffsetLeft = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 38, YunApp.mContext.getResources().getDisplayMetrics());

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = mOffsetLeft;
    }

}
