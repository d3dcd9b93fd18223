/*
 * Opens the inherited sell-circle screen with its toolbar hidden and its left navigation shown,
 * once the parent's onCreate has created both views.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle;

import android.os.Bundle;
import android.view.View;

public class SellHiddenCircleActivity extends SellCircleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏工具栏，显示左侧导航
        mToolbar.setVisibility(View.GONE);
        mRlLeftNav.setVisibility(View.VISIBLE);
    }

}
