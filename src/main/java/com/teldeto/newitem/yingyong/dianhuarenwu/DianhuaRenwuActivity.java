/*
 * Shows phone tasks in two vertical lists, one for items in progress and one for the rest, and
 * gives each list its own adapter. initView looks up the views and initData fills them, so
 * initView has to run first. The back arrow closes the screen.
 */
package com.teldeto.newitem.yingyong.dianhuarenwu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldeto.R;
import com.teldeto.common.widget.VerScroListView;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.widget.LLMediumTextView;

public class DianhuaRenwuActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private LinearLayout mLlSearch;
    private VerScroListView mLvJinxing;
    private VerScroListView mLvQita;


    @Override
    protected int setContentView() {
        return R.layout.activity_yingyong_dianhuarenwu;
    }

    @Override
    public void initView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mLlSearch = (LinearLayout) findViewById(R.id.ll_search);
        mLvJinxing = (VerScroListView) findViewById(R.id.lv_jinxing);
        mLvQita = (VerScroListView) findViewById(R.id.lv_qita);
    }

    @Override
    protected void initData() {
        super.initData();
        // The title is fixed text, and the adapters are created with only the context.
        mTvTitle.setText("电话任务");
        //给进行中适配
        jinXiangAdapter = new JinXiangAdapter(this);
        mLvJinxing.setAdapter(jinXiangAdapter);
        //给其他添加适配器
        qitaAdapter = new QitaAdapter(this);
        mLvQita.setAdapter(qitaAdapter);
    }
    /**
     * These fields are declared after the method that uses them, which has no effect in Java.
     */
    private JinXiangAdapter jinXiangAdapter;
    private QitaAdapter qitaAdapter;

    @Override
    public void onClick(View v) {
        // Only the back arrow has this listener, so no other id reaches this switch.
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
        }
    }

}
