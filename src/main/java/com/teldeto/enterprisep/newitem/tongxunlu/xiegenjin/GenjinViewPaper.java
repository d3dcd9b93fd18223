/*
 * Turns a list of pages, each a list of uploaded-file beans, into ViewPager pages that are built
 * only when needed. instantiateItem makes a three-column GridLayout of square thumbnails for one
 * page and adds it to the container. destroyItem removes it again, and the page view itself is the
 * key object that isViewFromObject matches.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.xiegenjin;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.teldeto.enterprisep.model.bean.UploadCustomeFile;
import com.teldeto.enterprisep.module.activity.ImagePreActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟进图片分页：每页最多 6 张（3 列），点击用 ImagePreActivity 看大图。
 */
public class GenjinViewPaper extends PagerAdapter {

    private final Context mContext;
    /**
     * Starts empty, so getCount is zero before setArrs is first called. A null passed to setArrs
     * also counts as zero pages.
     */
    private List<List<UploadCustomeFile.DataBean.SuccessListBean>> arrs = new ArrayList<>();

    public GenjinViewPaper(Context context) {
        mContext = context;
    }

    public void setArrs(List<List<UploadCustomeFile.DataBean.SuccessListBean>> arrs) {
        this.arrs = arrs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrs != null ? arrs.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells ViewPager that no existing page survives a data change, so after
        // notifyDataSetChanged it destroys and re-creates the pages. Without it, pages already
        // built would keep their old thumbnails.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GridLayout page = new GridLayout(mContext);
        page.setColumnCount(3);
        // Converts 90 dp to pixels for the current density, e.g. 270 px at density 3.0, and uses
        // it as both the width and the height of each thumbnail.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, mContext.getResources().getDisplayMetrics());
        for (final UploadCustomeFile.DataBean.SuccessListBean bean : arrs.get(position)) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            // These margins are raw pixels, not dp.
            lp.setMargins(4, 4, 4, 4);
            Glide.with(mContext).load(bean.getUrl()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ImagePreActivity.class);
                    // Each listener captures its own bean, so a tap opens that image's URL.
                    intent.putExtra("imgurl", bean.getUrl());
                    mContext.startActivity(intent);
                }
            });
            page.addView(imageView, lp);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
