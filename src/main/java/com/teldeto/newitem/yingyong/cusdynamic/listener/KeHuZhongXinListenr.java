/*
 * Callback for clicks on a head cell and a bottom cell, each given the item's data and position.
 */
package com.teldeto.newitem.yingyong.cusdynamic.listener;

/**
 * 客户中心的点击事件
 */
public interface KeHuZhongXinListenr {
    void onItemKehuHeadCellListener(Object data, int position);
    void onItemKehuBottomCellListener(Object data, int position);
}
