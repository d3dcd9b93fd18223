/*
 * Shows the FindCustomerActivity screen unchanged, except that mIvFanhui, whose click finishes the
 * activity, is made visible.
 */
package com.teldeto.module.main;

import android.os.Bundle;
import android.view.View;

public class FindShowCustomerActivity extends FindCustomerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIvFanhui.setVisibility(View.VISIBLE);
    }
}
