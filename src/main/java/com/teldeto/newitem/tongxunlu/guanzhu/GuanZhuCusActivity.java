/*
 * Lists followed customers: after the base load, it adds followed customers from the page database
 * and prepends a blank CustomerModel that the shared adapter shows as its search row. It then
 * hands the list to the adapter and ends the refresh.
 */
package com.teldeto.newitem.tongxunlu.guanzhu;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.newitem.tongxunlu.KehuBaseActivity;

import java.util.List;

/**
 * describe 关注的客户
 */
public class GuanZhuCusActivity extends KehuBaseActivity {

    @Override
    protected void initData() {
        super.initData();

        MobclickAgent.onEvent(this, "guanzhucustomer", "guanzhucustomer");
        mTvTitle.setText("关注的客户");


    }

    @Override
    protected void getMyCustomerData() {
        super.getMyCustomerData();

        List<CustomerModel> cusFollow = UtilsCustomer.getFollowCustomerListsFromPageDatabase();
        if (cusFollow != null && cusFollow.size() >= 0)
            customerModels.addAll(cusFollow);
        // The placeholder is added even when the query returned null.
        customerModels.add(0, new CustomerModel());

        customerAdapter.setModels(customerModels);
        finishRefrsh();

    }
}
