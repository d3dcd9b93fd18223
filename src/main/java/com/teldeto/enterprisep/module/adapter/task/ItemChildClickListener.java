/*
 * Forwards a click on a row's call icon to the adapter's RecyclerViewListener as
 * OnItemChildClickListener, passing the view and the holder's position at click time. The click is
 * dropped while no listener is set.
 */
package com.teldeto.enterprisep.module.adapter.task;

import android.view.View;

import com.teldeto.enterprisep.newclick.SingleClick;

class ItemChildClickListener implements View.OnClickListener {
    final TaskRecommendAdapter.ItemViewHolder holder;
    final TaskRecommendAdapter adapter;

    ItemChildClickListener(TaskRecommendAdapter.ItemViewHolder holder, TaskRecommendAdapter taskAdapter) {
        this.holder = holder;
        this.adapter = taskAdapter;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.OnItemChildClickListener(v, holder.getAdapterPosition());
        }
    }
}
