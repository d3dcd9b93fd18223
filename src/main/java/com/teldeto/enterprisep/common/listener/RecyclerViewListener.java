/*
 * Callbacks for a click, long click or child-view click on a RecyclerView item, each given the
 * item position.
 */
package com.teldeto.enterprisep.common.listener;

import android.view.View;

/**
 * Recyclerview Item的点击监听
 */
public interface RecyclerViewListener {
    public void OnItemClickListener(View view, int position);

    public void OnItemLongClickListener(View view, int position);

    public void OnItemChildClickListener(View view, int position);
}
