/*
 * Hosts an OrganizationFragment as the screen's content. initView adds it to R.id.rl_main with
 * "fid" and "groupname" both set to "公司" as its starting arguments.
 */
package com.teldeto.newitem.login.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.teldeto.R;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.login.adapter.OrganizationFragment;

public class SelectDepartmentActivity extends BaseImmerBarActivity {
    private OrganizationFragment organizationFragment;

    @Override
    protected int setContentView() {
        return R.layout.activity_login_selectdepart;
    }


    @Override
    protected void initView() {
        super.initView();
        organizationFragment = new OrganizationFragment();
        FragmentManager childFragmentManager = getSupportFragmentManager();
        FragmentTransaction fmTransaction = childFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("fid", "公司");
        bundle.putString("groupname","公司");
        // The arguments must be attached before the fragment is added and the transaction is
        // committed.
        organizationFragment.setArguments(bundle);
        fmTransaction.add(R.id.rl_main, organizationFragment);
        fmTransaction.commit();
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
