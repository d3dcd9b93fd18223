/*
 * Reuses the customer-finding screen and shows its back icon once super.onCreate has bound
 * mIvFanhui.
 */
package com.teldeto.enterprisep.module.main;

import android.os.Bundle;
import android.view.View;

/**
 * 寻客的展示页面
 */

public class FindShowCustomerActivity extends FindCustomerActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIvFanhui.setVisibility(View.VISIBLE);
    }
}
