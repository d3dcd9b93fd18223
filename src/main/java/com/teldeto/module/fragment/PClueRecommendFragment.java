/*
 * Fragment with nothing implemented: findIDs, initData, onClick and setListener do nothing and
 * setContentView returns 0 as its layout id.
 */
package com.teldeto.module.fragment;

import android.view.View;

import com.teldeto.base.BaseFragment;

/**
 * 线索推荐
 */
public class PClueRecommendFragment extends BaseFragment {
    @Override
    protected void findIDs(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setContentView() {
        return 0;
    }

    @Override
    protected void setListener() {

    }
}
