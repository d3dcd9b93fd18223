/*
 * Displays an agreement text page whose title and body come from the "xieyiName" and "xieyiStr"
 * intent extras. Each extra is applied only when non-empty; otherwise the layout's own text stays.
 * The left icon closes the screen. initData writes to the views looked up in initView, so it must
 * run after initView.
 */
package com.teldeto.enterprisep.nsh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

public class NshXieYiActivity extends BaseImmerBarActivity {

    private LLMediumTextView mTvTitle;
    private ImageView mIvRightLeft;
    private TextView mTvPlicy;

    @Override
    protected int setContentView() {
        return R.layout.activity_nshsafexieyi;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle = findViewById(R.id.tv_title);
        // The field holds the view with id iv_left, and clicking it finishes the activity.
        mIvRightLeft = findViewById(R.id.iv_left);
        mTvPlicy = findViewById(R.id.tv_plicy);

    }

    @Override
    protected void initData() {
        super.initData();
        String xieyiStr = getIntent().getStringExtra("xieyiStr");
        String xieyiName = getIntent().getStringExtra("xieyiName");
        if (!TextUtils.isEmpty(xieyiName)) {
            mTvTitle.setText(xieyiName);
        }
        if (!TextUtils.isEmpty(xieyiStr)) {
            mTvPlicy.setText(xieyiStr);
        }
        mIvRightLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
