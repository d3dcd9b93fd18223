/*
 * Serves a caller-owned list of Fragments as ViewPager pages. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is moved to the resumed state.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 销售圈各标签页（全部、通话、语音、位置等）的 Fragment 页。
 */
public class LLSellViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public LLSellViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
        // A null list yields zero pages instead of failing.
        return mFragments == null ? 0 : mFragments.size();
    }
}
