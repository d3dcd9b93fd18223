/*
 * Callback the list adapter calls with a tapped row's data and position.
 */
package com.teldeto.newitem.yingyong.cusdynamic.listener;

//客户列表的点击事件
public interface KehuLiebiaoListener {
    void onItemKehuLieBiaoCellListener(Object data, int position);
}
