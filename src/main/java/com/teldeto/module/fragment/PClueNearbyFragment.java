/*
 * Fragment whose hooks are all empty: it returns 0 as its layout id, finds no views, sets no
 * listeners and loads no data.
 */
package com.teldeto.module.fragment;

import android.view.View;

import com.teldeto.base.BaseFragment;

/**
 * 线索周边
 */
public class PClueNearbyFragment extends BaseFragment {
    @Override
    protected void setListener() {

    }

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
}
