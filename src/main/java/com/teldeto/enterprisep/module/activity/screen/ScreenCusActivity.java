/*
 * Shows the activity_screen_customer layout and nothing else; the hooks for finding views, setting
 * listeners, loading data and handling clicks are all left empty.
 */
package com.teldeto.enterprisep.module.activity.screen;

import android.view.View;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;

public class ScreenCusActivity extends BaseActivity {


    @Override
    protected void findIDs() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_screen_customer);
    }
}
