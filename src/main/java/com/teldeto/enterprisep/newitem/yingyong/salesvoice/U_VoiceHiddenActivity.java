/*
 * Opens the same recording screen from the background-recording notification and hides its back
 * arrow once the inherited setup has run.
 */
package com.teldeto.enterprisep.newitem.yingyong.salesvoice;

import android.os.Bundle;
import android.view.View;

/**
 * 从后台录音通知进入的录音页面，隐藏返回按钮
 *
 */

public class U_VoiceHiddenActivity extends U_VoiceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIvBack.setVisibility(View.GONE);
    }

}
