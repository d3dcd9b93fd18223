/*
 * Opens the public-pool customer detail screen when a card is tapped, using the adapter's context
 * and the record captured when the row was bound. Records of any other type are ignored.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.baobei;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.teldeto.enterprisep.model.response.KehuBaoBeiRes;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

class BaobeiKehuItemClickListener implements View.OnClickListener {
    final BaobeiKehuAdapter adapter;
    final int customerType;
    final KehuBaoBeiRes.DataDTO listBean;

    BaobeiKehuItemClickListener(BaobeiKehuAdapter adapter, int customerType, KehuBaoBeiRes.DataDTO listBean) {
        this.adapter = adapter;
        this.customerType = customerType;
        this.listBean = listBean;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The record id goes under both the pool-id and customer-id keys. The adapter context must
        // be an Activity, or the cast on start fails.
        if (customerType == 2) {//跳转到 公海客户详情
            Bundle bundle = new Bundle();
            bundle.putString("type", "gonghai");
            bundle.putString("gonghaiId", listBean.getId());
            bundle.putString("customerId", listBean.getId());
            UIAppManager.start((Activity) adapter.mContext, PContactsDetailsActivity.class, bundle);
        }


    }
}
