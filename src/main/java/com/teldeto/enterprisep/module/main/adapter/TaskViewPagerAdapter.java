/*
 * Pages through a list of ImageView instances in a ViewPager, adding the stored view itself to the
 * container when a page is created and removing it when the page is destroyed. updateView swaps in
 * a new list and redraws; a null list gives zero pages.
 */
package com.teldeto.enterprisep.module.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class TaskViewPagerAdapter extends PagerAdapter {

    public ArrayList<ImageView> mData = new ArrayList<>();

    public void updateView(ArrayList<ImageView> data) {
        mData = data;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its ImageView, so a plain identity check matches view and key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView view = mData.get(position);
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
