/*
 * Reuses the customer dynamics home screen, but after the parent's onCreate has set up its views,
 * it hides the back button and centered title and shows the plain title.
 */
package com.teldeto.newitem.yingyong.cusdynamic;

import android.os.Bundle;
import android.view.View;

/**
 * 客户动态隐藏部分界面
 */

public class KehuDongTaiHiddenHomeActivity extends KehuDongTaiHomeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIvBack.setVisibility(View.GONE);
        mTvTitleCenter.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.VISIBLE);
    }
}
