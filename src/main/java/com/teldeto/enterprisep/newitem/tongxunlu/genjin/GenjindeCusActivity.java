/*
 * Lists the customers the logged-in user follows up, reusing KehuBaseActivity's title view, list
 * and adapter. getMyCustomerResetData queries UtilsCustomer on the io scheduler, puts a blank
 * entry at the head of the list, then hands the list to the adapter and ends the refresh on the
 * main thread.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.genjin;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newitem.tongxunlu.KehuBaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class GenjindeCusActivity extends KehuBaseActivity {


    @Override
    protected void initData() {
        super.initData();
        // Logs the analytics event before the title is set.
        MobclickAgent.onEvent(GenjindeCusActivity.this,"guanzhucustomer","guanzhucustomer");
        mTvTitle.setText("我跟进的客户");
    }

    @Override
    protected void getMyCustomerResetData() {
        super.getMyCustomerResetData();
        Observable.create((ObservableOnSubscribe<List<CustomerModel>>) emitter -> {
            List<CustomerModel> models = UtilsCustomer.getCustomerListsWithFollowTimeUserID(GreenDaoUtils.getLoginUserId());
            if (models != null && models.size() >= 0) {
                // Appends to whatever customerModels holds after the super call and does not
                // replace it.
                customerModels.addAll(models);
            }
            // The blank model is added even when the query returns nothing, so the list always has
            // at least one entry and real customers start at position 1.
            customerModels.add(0, new CustomerModel());
            emitter.onNext(customerModels);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerModels -> {
                    customerAdapter.setModels(customerModels);
                    finishRefrsh();
                });
    }

}
