package com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** Draws the marker under the titles; the navigator hands it the title views and the pager's movement. */
public interface IPagerIndicator {

    void onTitleViewsProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
