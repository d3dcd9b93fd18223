/*
 * Pages through a list of ImageViews that the caller builds. instantiateItem adds the view for a
 * position to the container and destroyItem removes it. Because getItemPosition returns
 * POSITION_NONE, each notifyDataSetChanged, such as the one updateView sends, destroys and
 * rebuilds every page. A tap on any image calls the single ImageOnClickListener callback, which
 * receives no position.
 */
package com.teldeto.module.activity.clock.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ClockImagerViewPagerAdapter extends PagerAdapter {
    public ArrayList<ImageView> mData = new ArrayList<>();
    private Context mContext;
    private int mChildCount = 0;
    private ImageOnClickListener listener;

    public ClockImagerViewPagerAdapter(Context context) {
        mContext = context;
    }

    public void updateView(ArrayList<ImageView> data) {
        // Keeps the caller's list itself, so later edits to it change what getCount and
        // instantiateItem see.
        mData = data;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mData.size();
    }


    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The stored ImageView instance itself is added. container.addView throws if that view
        // still has another parent, so one view cannot appear on two pages at once.
        ImageView imageView = mData.get(position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so setListener also affects pages that already
                // exist.
                if (listener != null)
                    listener.ImageOnClickListener();
            }
        });
        container.addView(imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    public void setListener(ImageOnClickListener listener) {
        this.listener = listener;
    }

    public interface ImageOnClickListener {
        void ImageOnClickListener();
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
