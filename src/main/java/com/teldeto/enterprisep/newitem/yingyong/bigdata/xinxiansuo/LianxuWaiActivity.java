/*
 * Implements each BaseActivity hook with an empty body. As a result it sets no layout, binds no
 * views and handles no clicks.
 */
package com.teldeto.enterprisep.newitem.yingyong.bigdata.xinxiansuo;

import android.view.View;

import com.teldeto.enterprisep.base.BaseActivity;

public class LianxuWaiActivity extends BaseActivity {
    @Override
    protected void findIDs() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void setContentView() {

    }


}
