/*
 * Customer list screen built on KehuBaseActivity that fills the list with team customers read from
 * the local page database. After the base load runs, the team list is appended and a blank
 * CustomerModel is inserted at index 0. The adapter then gets the combined list and the refresh
 * indicator is stopped.
 */
package com.teldeto.newitem.tongxunlu.xiezuo;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.newitem.tongxunlu.KehuBaseActivity;

import java.util.List;

public class XieZuoCusActivity extends KehuBaseActivity {

    @Override
    protected void initData() {
        super.initData();
        MobclickAgent.onEvent(this, "xiezuocustomer", "xiezuocustomer");
        mTvTitle.setText("协作的客户");
    }

    @Override
    protected void getMyCustomerData() {
        // The base call runs first, so team customers are appended after whatever customerModels
        // already holds.
        super.getMyCustomerData();

        List<CustomerModel> teamCustomerListsFromPageDatabase = UtilsCustomer.getTeamCustomerListsFromPageDatabase();
        if (teamCustomerListsFromPageDatabase != null && teamCustomerListsFromPageDatabase.size() >= 0) {

            customerModels.addAll(teamCustomerListsFromPageDatabase);

        }

        // 列表顶部占位项
        customerModels.add(0, new CustomerModel());
        customerAdapter.setModels(customerModels);
        finishRefrsh();

    }

}
