/*
 * Shows the user's customer list and decides what a tap on a customer does. initData reads the
 * "type" extra, which the click handler later checks. getMyCustomerResetData fills the shared
 * customerModels list from the local database. It starts ContactsService when the local row count
 * disagrees with the cached "jsonCount". It then prepends a blank model, which the adapter draws
 * as its search row.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.mycustomer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.refactoring.AppCustomerUtils;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.module_phone.service.ContactsService;
import com.teldeto.enterprisep.newitem.tongxunlu.KehuBaseActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.io.Serializable;
import java.util.List;

/**
 * describe   我的客户
 */
public class MyCustomerActivity extends KehuBaseActivity {

    private String type = "";

    @Override
    protected void initData() {
        super.initData();

        MobclickAgent.onEvent(this, "mycustomer", "mycustomer");
        mIvRightLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText("我的客户");
        // The extra can be absent and so null, which is why the click handler tests it with
        // isEmpty before calling equals.
        type = getIntent().getStringExtra("type");

    }

    @Override
    protected void setListener() {
        super.setListener();

        customerAdapter.setListener(new MyCustomerAdapter.CustomerDataListener() {
            @Override
            public void itemClick(int position, CustomerModel model) {
                // In "change" mode the screen acts as a picker: it returns the tapped model to its
                // caller under "mData" and closes.
                if (!TextUtils.isEmpty(type) && type.equals("change")) {
                    Intent in = new Intent();
                    in.putExtra("mData", (Serializable) model);
                    setResult(RESULT_OK, in);
                    MyCustomerActivity.this.finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("number", model.getCellPhone());
                    // The details screen receives the phone number for every row, but an "id" only
                    // when the model has a non-empty one.
                    if (!TextUtils.isEmpty(model.getId())) {
                        bundle.putString("id", model.getId());
                    }
                    UIAppManager.start(MyCustomerActivity.this, PContactsDetailsActivity.class, bundle, 10000);
                }

            }
        });
    }


    @Override
    protected void getMyCustomerResetData() {
        super.getMyCustomerResetData();
        AppCustomerUtils.getDatalTotalCount();
        List<CustomerModel> cusMy = UtilsCustomer.getCustomerListsFromDatabase();

        // The cached count defaults to 0 when nothing is stored.
        int jsonCount = (int) SPUtils.getCache(MyCustomerActivity.this, "jsonCount", 0);


        // A resync is requested when the list is null or empty or the counts differ. For example,
        // 120 database rows against a jsonCount of 118 start the service, while the 120 rows are
        // still shown now.
        if ((cusMy == null || cusMy.size() <= 0 || cusMy.size() != jsonCount)) {
              ContactsService.startSelf(YunApp.mContext);
        }
        if (cusMy != null) {
            customerModels.addAll(cusMy);
        }
        // The blank model goes in at index 0 even when the database returned null, because the
        // adapter always renders position 0 as the search row.
        customerModels.add(0, new CustomerModel());

        customerAdapter.setModels(customerModels);
        finishRefrsh();

    }


}
