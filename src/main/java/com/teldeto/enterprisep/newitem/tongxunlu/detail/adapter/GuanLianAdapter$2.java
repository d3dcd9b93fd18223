/*
 * Click listener for the body of a row. If any row's swipe menu is open, the tap only closes that
 * menu. Otherwise it sends the item and the holder's current layout position to OnItemClicked.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.view.View;

import com.teldeto.enterprisep.model.bean.GuanlianListData;
import com.teldeto.enterprisep.newclick.SingleClick;

 class GuanLianAdapter$2 implements View.OnClickListener {
    final GuanLianAdapter adapter;
    final GuanLianAdapter.ViewHolder holder;
    final GuanlianListData clueListData;

    @SingleClick
    @Override
    public void onClick(View view) {
        if(adapter.menuIsOpen()){
            adapter.closeMenu();
        }else {
            // The position is read at click time, so rows inserted or removed since the bind are
            // taken into account.
            int n = holder.getLayoutPosition();
            adapter.mCallback.OnItemClicked(clueListData, n);
        }
    }


      GuanLianAdapter$2(GuanLianAdapter adapter, GuanLianAdapter.ViewHolder viewholder, GuanlianListData clueListData) {
        this.adapter = adapter;
        holder = viewholder;
        this.clueListData = clueListData;
    }
}
