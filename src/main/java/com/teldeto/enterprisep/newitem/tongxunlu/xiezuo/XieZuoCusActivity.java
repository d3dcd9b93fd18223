/*
 * Lists customers for the logged-in user, fetched through UtilsCustomer with the login user id. It
 * reuses the customer-list screen of its base class and changes only the title, an analytics event
 * and how the list is loaded.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.xiezuo;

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

public class XieZuoCusActivity extends KehuBaseActivity {

    @Override
    protected void initData() {
        super.initData();
        // Records an analytics event that uses the same string as its id and label, each time the
        // screen's data is initialised.
        MobclickAgent.onEvent(this, "xiezuocustomer", "xiezuocustomer");
        mTvTitle.setText("我协作的客户");

    }

    @Override
    protected void getMyCustomerResetData() {
        super.getMyCustomerResetData();
        Observable.create((ObservableOnSubscribe<List<CustomerModel>>) emitter -> {
            List<CustomerModel> customerListsWithFollowTimeEditID = UtilsCustomer.getCustomerListsWithFollowTimeEditID(GreenDaoUtils.getLoginUserId());
            if (customerListsWithFollowTimeEditID != null && customerListsWithFollowTimeEditID.size() >= 0) {
                customerModels.addAll(customerListsWithFollowTimeEditID);
            }
            // The empty CustomerModel at index 0 is a header slot, so real customers start at
            // position 1. It is added even when the query returns nothing.
            customerModels.add(0, new CustomerModel());
            emitter.onNext(customerModels);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(customerModels -> {
                    customerAdapter.setModels(customerModels);
                    // The refresh indicator ends only after the adapter has the new list.
                    finishRefrsh();
                });

    }


}
