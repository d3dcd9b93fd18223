/*
 * Extends the androidx RecyclerView divider so that a custom Drawable can be given in the
 * constructor.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * RecyclerView 分割线，可传入自定义的分割线 Drawable。
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        super(context, orientation);
        // A null divider keeps the drawable that the androidx base class picked up.
        if (divider != null) {
            setDrawable(divider);
        }
    }
}
