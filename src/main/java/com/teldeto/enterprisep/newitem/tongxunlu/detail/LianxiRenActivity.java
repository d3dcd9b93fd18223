/*
 * Shows a list of customers to pick one from, and returns the picked customer to the screen that
 * opened it. The list is not fetched here. It arrives through DataLoader under an id passed in the
 * launching intent, gets a blank entry put at the top, and goes to the adapter inherited from
 * KehuBaseActivity. Tapping a row, or a pick relayed back from a child screen, returns the
 * CustomerModel under "CustomerModelmData" with result code 30000 and closes this screen. The base
 * class calls the overridden hooks and owns customerAdapter, customerModels and mTvTitle.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail;

import android.content.Intent;

import com.jeremyliao.dataloader.DataLoader;
import com.jeremyliao.dataloader.interfaces.LoadListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newitem.tongxunlu.KehuBaseActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.mycustomer.MyCustomerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.io.Serializable;

//联系人
public class LianxiRenActivity extends KehuBaseActivity {

    private final String type = "";

    public LianxiRenActivity() {
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("联系人");
    }

    @Override
    protected void setListener() {
        super.setListener();
        // A tap ends this screen and returns the tapped model with result code 30000. The cast
        // throws ClassCastException if CustomerModel does not implement Serializable.
        customerAdapter.setListener(new MyCustomerAdapter.CustomerDataListener() {
            @Override
            public void itemClick(int index, CustomerModel mData) {
                Intent intent = new Intent();
                intent.putExtra("CustomerModelmData", (Serializable) mData);
                setResult(30000, intent);
                finish();
            }
        });
    }


    @Override
    protected void getMyCustomerResetData() {
        super.getMyCustomerResetData();
        // A fresh list on every reset keeps results from an earlier load from piling up when the
        // data arrives again.
        customerModels = new ArrayList<>();
        Intent intent = getIntent();
        // keyid is -1 if the launching intent carried no "preLoaderId" extra.
        int keyid = intent.getIntExtra("preLoaderId", -1);
        DataLoader.listen(keyid, this, new LoadListener<List<CustomerModel>>() {
            @Override
            public void onDataArrived(List<CustomerModel> models) {
                customerModels.addAll(models);
                // An empty CustomerModel goes in at index 0, so the adapter's first row is a blank
                // entry and real customers start at position 1. For example, 3 loaded customers
                // give 4 rows.
                customerModels.add(0, new CustomerModel());

                getMyCustomResetData();

            }
        });


    }


    private void getMyCustomResetData() {
        // The adapter gets its "guanlian" type before the list, and the refresh state is ended
        // only after the models are in place.
        customerAdapter.setCustomerType("guanlian");
        customerAdapter.setModels(customerModels);
        finishRefrsh();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relays a pick made in a child screen that was opened with request code 30000 and
        // answered with 30000. Any other code pair, or a null data intent, leaves this screen
        // open.
        if (resultCode == 30000 && requestCode == 30000) {
            if (data != null) {
                CustomerModel mData = (CustomerModel) data
                        .getSerializableExtra("CustomerModelmData");
                Intent intent = new Intent();
                intent.putExtra("CustomerModelmData", (Serializable) mData);
                setResult(30000, intent);
                finish();
            }
        }
    }
}
