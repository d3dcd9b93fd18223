package com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies the tab count, one title view per tab and the indicator (may be null). */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
