/*
 * A search screen that binds its cancel label, empty-state text and result list from its layout.
 * Only the cancel label has any behaviour: it closes the screen. Nothing fills the list.
 */
package com.teldeto.newitem.yingyong.cusdynamic.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.newitem.base.BaseImmerBarActivity;

public class KeHuSearchActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private RecyclerView mLvSearch;
    private TextView mTvNull;
    private TextView mTvQuxiao;

    /**
     * The cancel click handler is attached here rather than in setListener, which is left empty.
     */
    public void initView() {
        this.mTvQuxiao = findViewById(R.id.tv_quxiao);
        this.mTvQuxiao.setOnClickListener(this);
        this.mTvNull = findViewById(R.id.tv_null);
        this.mLvSearch = findViewById(R.id.lv_search);
    }

    protected void initData() {
    }

    protected int setContentView() {
        return R.layout.activity_new_tongxun_search;
    }

    protected void setListener() {
    }

    /**
     * Any click whose view id is not tv_quxiao is ignored.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.tv_quxiao) {
            finish();
        }
    }
}
