/*
 * Serves a caller-given list of Fragments to a pager, one page per list entry in list order.
 */
package com.teldeto.enterprisep.module.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 找客户页的附近/推荐两个 Fragment 页。
 */
public class Found_ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public Found_ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behaviour only the page in view is resumed; the others go no further than
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
