/*
 * Customer search screen whose only behaviour is closing when the cancel text is tapped. It binds
 * the search list and empty-state text and uses the activity_new_tongxun_search layout.
 */
package com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;

public class KeHuSearchActivity extends BaseImmerBarActivity implements View.OnClickListener{

    private RecyclerView mLvSearch;
    private TextView mTvQuxiao;
    private TextView mTvNull;

    @Override
    protected void setListener() {

    }

    @Override
    public void initView() {
        mTvQuxiao = (TextView)findViewById(R.id.tv_quxiao);
        mTvQuxiao.setOnClickListener(this);
        mTvNull = (TextView)findViewById(R.id.tv_null);
        mLvSearch = (RecyclerView)findViewById(R.id.lv_search);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel text registers this listener, so any other id falls through with no
        // action.
        switch (v.getId()){
            case R.id.tv_quxiao:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_new_tongxun_search;
    }
}
