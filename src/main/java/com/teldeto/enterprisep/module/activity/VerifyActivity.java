/*
 * Passes the base activity's userid and token back to the caller as a RESULT_OK result, but only
 * when the "secret" extra matches the expected value and both fields are non-empty. It then closes
 * itself after one second.
 */
package com.teldeto.enterprisep.module.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;

public class VerifyActivity extends BaseActivity {
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_verify);
    }

    @Override
    protected void findIDs() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        Intent verifyIntent = getIntent();
        String secret = verifyIntent.getStringExtra("secret");
        if ("weixiao".equals(secret)) {
            if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(token)) {
                Intent intent = new Intent();
                intent.putExtra("userId", userid);
                intent.putExtra("token", token);
                setResult(RESULT_OK, intent);
            }
        }
        // When the check fails no result is set, so the caller gets Android's default canceled
        // result once this finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {

    }
}
