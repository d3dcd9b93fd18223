/*
 * Gives BaseFragment a layout id of 0 and leaves every hook it overrides (view lookup, data,
 * clicks, listeners) with an empty body.
 */
package com.teldeto.enterprisep.module.fragment;

import android.view.View;

import com.teldeto.enterprisep.base.BaseFragment;

public class PClueRecommendFragment extends BaseFragment {
    @Override
    public int setContentView() {
        return 0;
    }

    @Override
    protected void findIDs(View v) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setListener() {

    }
}
