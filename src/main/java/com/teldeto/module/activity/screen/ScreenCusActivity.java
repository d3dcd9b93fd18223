/*
 * Shows the customer screen layout without binding any views, loading any data or attaching any
 * listeners.
 */
package com.teldeto.module.activity.screen;

import android.view.View;

import com.teldeto.R;
import com.teldeto.base.BaseActivity;

public class ScreenCusActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_screen_customer);
    }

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
    public void onClick(View v) {

    }
}
