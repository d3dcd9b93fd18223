/*
 * Pages through ImageView objects built by the caller in a ViewPager and forwards a tap on any of
 * them to one ImageOnClickListener. updateView swaps the list and refreshes, and getItemPosition
 * returning POSITION_NONE makes the pager drop and re-create every page on each refresh, so the
 * new views appear.
 */
package com.teldeto.enterprisep.module.activity.clock.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ClockImagerViewPagerAdapter extends PagerAdapter {

    // 控件定义区域
    private ImageOnClickListener listener;// 点击监听
    private final Context mContext;// 上下文
    private int mChildCount = 0; // 即将更新的数目
    public ArrayList<ImageView> mData = new ArrayList<>(); // viewPager的图片

    public ClockImagerViewPagerAdapter(Context context) {
        this.mContext = context;
    }

    // 更新数据
    public void updateView(ArrayList<ImageView> imageUrlList) {
        // The given list is kept by reference, not copied, so later changes by the caller show up
        // in getCount.
        this.mData = imageUrlList;
        notifyDataSetChanged();
    }

    // 设置数据数量
    @Override
    public int getCount() {
        return mData.size();
    }

    // 当数据更新时调用
    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        ImageView image = mData.get(position);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so setListener also takes effect for pages
                // already created.
                if (listener != null) {
                    listener.ImageOnClickListener();
                }
            }
        });
        // A view can have only one parent, so an ImageView must have been removed by destroyItem
        // before it is added again.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    // 设置键的监听事件的回调接口
    public void setListener(
            ImageOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 点击监听。
     *
     */
    public interface ImageOnClickListener {
        void ImageOnClickListener();
    }
}
