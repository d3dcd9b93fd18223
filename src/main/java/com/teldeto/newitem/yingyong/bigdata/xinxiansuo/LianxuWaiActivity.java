/*
 * Activity whose BaseActivity hooks are all empty, so it sets no layout, looks up no views and
 * handles no clicks.
 */
package com.teldeto.newitem.yingyong.bigdata.xinxiansuo;

import android.view.View;

import com.teldeto.base.BaseActivity;

public class LianxuWaiActivity extends BaseActivity {
    @Override
    protected void findIDs() {

    }

    @Override
    protected void setContentView() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
