/*
 * Shows a fixed notice screen with the title set in code, where the back icon and the second
 * button both just close the activity.
 */
package com.teldeto.enterprisep.newitem.fenghao;

import android.view.View;
import android.widget.ImageView;

import com.teldeto.R;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

public class FengHaoMsgActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    public LLMediumTextView mTvTitle;
    private LLMediumTextView tvZhidao;

    @Override
    protected int setContentView() {
        return R.layout.fenghao_tishi_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView)findViewById(R.id.tv_title);
        mTvTitle.setText("了解更多");

        tvZhidao = (LLMediumTextView) findViewById(R.id.tv_zhidao);

    }

    @Override
    protected void initData() {
        super.initData();

        // Both fields must already have been assigned by initView before these calls run.
        mIvLeft.setOnClickListener(this);
        tvZhidao.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Both views share this listener and the view id is never checked, so either click ends
        // the screen.
        finish();

    }
}
