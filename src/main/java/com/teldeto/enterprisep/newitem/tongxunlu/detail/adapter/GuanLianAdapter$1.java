/*
 * Click listener for a related-customer row's call button. It passes the bound item and the
 * position that was captured when the row was bound to the adapter's OnItemCallClicked callback.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.view.View;

import com.teldeto.enterprisep.model.bean.GuanlianListData;
import com.teldeto.enterprisep.newclick.SingleClick;

 class GuanLianAdapter$1 implements View.OnClickListener {
    final GuanLianAdapter adapter;
    final GuanlianListData clueListData;
    final int position;

    // 重复点击由 SingleClickAspect 过滤
    @SingleClick
    @Override
    public void onClick(View v) {
        // The position comes from bind time, not from the holder at click time, so it shows where
        // the row sat when it was last bound.
        adapter.mCallback.OnItemCallClicked(clueListData, position);
    }


      GuanLianAdapter$1(GuanLianAdapter adapter, GuanlianListData clueListData, int position) {
        this.adapter = adapter;
        this.clueListData = clueListData;
        this.position = position;
    }
}
