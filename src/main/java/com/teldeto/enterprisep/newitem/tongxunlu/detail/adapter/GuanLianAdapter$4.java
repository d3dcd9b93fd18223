/*
 * Click listener for the update button. It reads the holder's current layout position and calls
 * the shared OnItemDelectClicked callback with type 2, which tells it apart from the delete
 * button's type 1.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.view.View;

import com.teldeto.enterprisep.model.bean.GuanlianListData;
import com.teldeto.enterprisep.newclick.SingleClick;

 class GuanLianAdapter$4 implements View.OnClickListener {
    final GuanLianAdapter adapter;
    final GuanLianAdapter.ViewHolder holder;
    final GuanlianListData clueListData;

    @SingleClick
    @Override
    public void onClick(View v) {
        int n = holder.getLayoutPosition();
        // The position is taken at click time, so it stays right after earlier rows are removed.
        adapter.mCallback.OnItemDelectClicked(clueListData, n, 2);
    }


      GuanLianAdapter$4(GuanLianAdapter adapter, GuanLianAdapter.ViewHolder viewholder, GuanlianListData clueListData) {
        this.adapter = adapter;
        holder = viewholder;
        this.clueListData = clueListData;
    }
}
