/*
 * Variant of the customer-dynamics home screen that, once the parent's onCreate has run, hides the
 * back arrow and centred title and shows the left-side title instead.
 */
package com.teldeto.enterprisep.newitem.yingyong.cusdynamic;

import android.os.Bundle;
import android.view.View;

public class KehuDongTaiHiddenHomeActivity extends KehuDongTaiHomeActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIvBack.setVisibility(View.GONE);
        mTvTitleCenter.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.VISIBLE);
    }
}
