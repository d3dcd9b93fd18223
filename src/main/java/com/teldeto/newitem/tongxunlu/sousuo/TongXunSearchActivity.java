/*
 * Holds a search screen with a cancel button, an empty-state text and a RecyclerView; the cancel
 * button is the only part with behavior, and it closes the activity.
 */
package com.teldeto.newitem.tongxunlu.sousuo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.newitem.base.BaseImmerBarActivity;

public class TongXunSearchActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private TextView mTvQuxiao;
    private TextView mTvNull;
    private RecyclerView mLvSearch;
    @Override
    protected int setContentView() {
        return R.layout.activity_new_tongxun_search;
    }
    @Override
    protected void initView() {
        super.initView();
        mTvQuxiao = (TextView) findViewById(R.id.tv_quxiao);
        mTvNull = (TextView) findViewById(R.id.tv_null);
        mLvSearch = (RecyclerView) findViewById(R.id.lv_search);
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        // The cancel text is the only view given this listener, so onClick handles only its id.
        mTvQuxiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.tv_quxiao:
                    finish();
                break;
        }
    }
}
