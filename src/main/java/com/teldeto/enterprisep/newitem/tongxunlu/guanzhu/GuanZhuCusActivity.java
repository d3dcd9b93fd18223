/*
 * Shows the list screen from KehuBaseActivity with its own analytics event and title, filled from
 * UtilsCustomer.getFollowCustomerListsFromPageDatabase. On each reset it appends that list to
 * customerModels, puts an empty CustomerModel ahead of it, hands the list to the adapter and ends
 * the refresh.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.guanzhu;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newitem.tongxunlu.KehuBaseActivity;

import java.util.List;

public class GuanZhuCusActivity extends KehuBaseActivity {
    @Override
    protected void initData() {
        super.initData();
        MobclickAgent.onEvent(this,"guanzhucustomer","guanzhucustomer");
        mTvTitle.setText("关注的客户");

    }

    @Override
    protected void getMyCustomerResetData() {
        super.getMyCustomerResetData();
        List<CustomerModel> customerModel = UtilsCustomer.getFollowCustomerListsFromPageDatabase();
        // A null result adds nothing, but the empty model is still inserted, so the adapter always
        // gets at least one entry.
        if (customerModel != null && customerModel.size() >= 0) {
            customerModels.addAll(customerModel);
        }
        customerModels.add(0, new CustomerModel());
        customerAdapter.setModels(customerModels);
        finishRefrsh();
    }
}
