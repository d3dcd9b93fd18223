/*
 * Adds the same left inset to every RecyclerView item: 38 sp converted to pixels using the app
 * context's display metrics, with no inset on the other sides.
 */
package com.teldeto.newitem.tongxunlu.detail;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.YunApp;

/**
 * 时间轴 ItemDecoration
 */
public class TimeItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Computed once per instance; for example, a scaled density of 2.0 gives 76 px.
     */
    private int mOffsetLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 38,
            YunApp.mContext.getResources().getDisplayMetrics());

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.left = mOffsetLeft;
    }
}
