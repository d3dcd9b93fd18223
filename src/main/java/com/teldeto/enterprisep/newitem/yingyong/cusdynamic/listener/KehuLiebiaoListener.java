/*
 * Callback reporting a tapped list cell's item and its position.
 */
package com.teldeto.enterprisep.newitem.yingyong.cusdynamic.listener;

public interface KehuLiebiaoListener {
    void onItemKehuLieBiaoCellListener(Object item, int position);
}
