/*
 * Feeds a ViewPager with prebuilt page views. instantiateItem adds the page itself to the pager
 * and returns it as the key, and isViewFromObject matches by identity. updata swaps the page list,
 * and because getItemPosition returns POSITION_NONE, each notifyDataSetChanged makes the pager
 * drop every page and request it again.
 */
package com.teldeto.enterprisep.module.activity.agenda.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldeto.enterprisep.module.activity.agenda.widget.Wode_biaoqiankuPageScrollCell;

import java.util.ArrayList;

public class Wode_biaoqianPagerAdapter extends PagerAdapter {

    private ArrayList<Wode_biaoqiankuPageScrollCell> pageList=new ArrayList<Wode_biaoqiankuPageScrollCell>();

    public Wode_biaoqianPagerAdapter(ArrayList<Wode_biaoqiankuPageScrollCell> pageList){
        this.pageList=pageList;
    }
    @Override
    public int getCount() {
        return pageList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(final View container, final int position, final Object object) {

    }


    /**
     * The container is cast to ViewPager, so this adapter works only when set on a ViewPager.
     */
    @Override
    public Object instantiateItem(final View container, final int position) {
        ((ViewPager)container).addView(pageList.get(position));
        return pageList.get(position);
    }
    public void updata(ArrayList<Wode_biaoqiankuPageScrollCell> pageListItem) {
        this.pageList=pageListItem;
notifyDataSetChanged();

    }
}
