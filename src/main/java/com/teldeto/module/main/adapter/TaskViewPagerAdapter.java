/*
 * Pages a ViewPager through a list of ImageViews, where each page is the ImageView itself.
 * instantiateItem adds the view to the container and returns it as the page key, isViewFromObject
 * matches by identity, and destroyItem removes it again.
 */
package com.teldeto.module.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * viewPager 的适配器
 */
public class TaskViewPagerAdapter extends PagerAdapter {

    public ArrayList<ImageView> mData = new ArrayList<>();

    /**
     * 新数据
     *
     * @param mData
     */
    public void updateView(ArrayList<ImageView> mData) {
        // Keeps the caller's list by reference; notifyDataSetChanged makes the ViewPager query
        // getCount again.
        this.mData = mData;
        notifyDataSetChanged();
    }

    public TaskViewPagerAdapter() {
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = mData.get(position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
