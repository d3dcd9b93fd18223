/*
 * Forwards a click on a whole row to the adapter's RecyclerViewListener as OnItemClickListener,
 * passing the view and the holder's position at click time. The click is ignored while no listener
 * is set.
 */
package com.teldeto.enterprisep.module.adapter.task;

import android.view.View;

import com.teldeto.enterprisep.newclick.SingleClick;

class ItemViewClickListener implements View.OnClickListener {
    final TaskRecommendAdapter.ItemViewHolder holder;
    final TaskRecommendAdapter adapter;

    ItemViewClickListener(TaskRecommendAdapter.ItemViewHolder holder, TaskRecommendAdapter taskAdapter) {
        this.holder = holder;
        this.adapter = taskAdapter;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.OnItemClickListener(v, holder.getAdapterPosition());
        }
    }
}
