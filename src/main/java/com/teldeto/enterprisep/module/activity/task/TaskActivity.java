/*
 * Shows a single TaskDistributionFragment for the plan given by the intent extras, under a toolbar
 * whose title comes from the title extra or a default text, and closes on the up arrow.
 */
package com.teldeto.enterprisep.module.activity.task;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.teldeto.R;
import com.teldeto.enterprisep.module.fragment.task.TaskDistributionFragment;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;

/**
 * 计划任务页面
 */
public class TaskActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private Toolbar mToolBar;
    private String title;
    private int planSource;
    private String planKey;


    @Override
    protected int setContentView() {
        // The extras are read here, alongside choosing the layout. A missing planSource becomes 0
        // and missing strings stay null, so planKey may reach the fragment as null.
        planKey = getIntent().getStringExtra("planKey");
        title = getIntent().getStringExtra("title");
        planSource = getIntent().getIntExtra("planSource", 0);
        return R.layout.activity_task;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        initFragment();
    }

    private void initFragment() {
        // planSource is passed as text, so a source of 3 becomes "3".
        loadRootFragment(R.id.task_fragment_container, TaskDistributionFragment.newInstance(planKey, planSource + ""));
    }

    @Override
    protected void initData() {
        initToolBar();
    }

    /**
     * 初始化Toolbar 设置左侧按钮与标题
     */
    private void initToolBar() {
        //设置标题文字
        mToolBar.setTitle("");
        // An absent title and an empty title both fall back to the default list text.
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = (TextView) mToolBar.findViewById(R.id.tv_title);
            tvTitle.setText(title);
        } else {
            TextView tvTitle = (TextView) mToolBar.findViewById(R.id.tv_title);
            tvTitle.setText("任务列表");
        }
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            // The up arrow finishes the activity; the item is still handed to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
