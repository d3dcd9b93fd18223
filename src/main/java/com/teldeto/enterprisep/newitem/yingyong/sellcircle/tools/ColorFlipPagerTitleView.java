/*
 * A tab title whose colour switches instead of fading. While the pager scrolls, the tab being left
 * turns to mNormalColor and the tab being entered turns to mSelectedColor once the swipe passes
 * halfway.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.tools;

import android.content.Context;

import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 标签标题：滑过一半时在选中色和普通色之间切换。
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    private static final float CHANGE_PERCENT = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent >= CHANGE_PERCENT ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= CHANGE_PERCENT ? mSelectedColor : mNormalColor);
    }

    /**
     * Empty, so this class changes the colour only through onLeave and onEnter.
     */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }
}
