/*
 * Callback pair reporting taps on head and bottom cells with item and position.
 */
package com.teldeto.enterprisep.newitem.yingyong.cusdynamic.listener;

public interface KeHuZhongXinListenr {
    void onItemKehuHeadCellListener(Object item, int position);

    void onItemKehuBottomCellListener(Object item, int position);
}
