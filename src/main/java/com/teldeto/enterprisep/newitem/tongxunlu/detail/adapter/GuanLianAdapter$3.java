/*
 * Click listener for the delete button. It reads the holder's current layout position and calls
 * OnItemDelectClicked with type 1. GuanLianAdapter$4 makes the same call with type 2, so the
 * callback tells the two buttons apart only by that argument.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.view.View;

import com.teldeto.enterprisep.model.bean.GuanlianListData;
import com.teldeto.enterprisep.newclick.SingleClick;

 class GuanLianAdapter$3 implements View.OnClickListener {
    final GuanLianAdapter adapter;
    final GuanLianAdapter.ViewHolder holder;
    final GuanlianListData clueListData;

    @SingleClick
    @Override
    public void onClick(View view) {
        int n = holder.getLayoutPosition();
        // 1 marks the delete button; the update button's listener passes 2 to the same method.
        adapter.mCallback.OnItemDelectClicked(clueListData, n, 1);
    }


      GuanLianAdapter$3(GuanLianAdapter adapter, GuanLianAdapter.ViewHolder viewholder, GuanlianListData clueListData) {
        this.adapter = adapter;
        holder = viewholder;
        this.clueListData = clueListData;
    }
}
