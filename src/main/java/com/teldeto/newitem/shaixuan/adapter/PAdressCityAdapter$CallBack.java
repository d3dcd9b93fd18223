package com.teldeto.newitem.shaixuan.adapter;

import com.teldeto.newitem.shaixuan.bean.AllProvinces;

/**
 * Single-method interface, so a lambda can implement it.
 */
interface CallBack {
        /**
         * 市的点击接口回调
         * @param cities  点击的市
         * @param position 点击的下标
         */
        void ItemCityClicked(AllProvinces.Cities cities, int position);
    }
