/*
 * Screen for starting a new agenda item. The user picks a customer from either a client list or a
 * business list, both shown in one container. Both panels are built once in initView, with the
 * client list shown first, and the radio group swaps which panel sits in the container. The custom
 * buttons open CreateAgendaActivity directly. A successful result for request code 1204, which the
 * client list issues, closes this screen.
 */
package com.teldeto.enterprisep.module.activity.agenda;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.module.activity.agenda.widget.Action_Business_FramLayout;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

/**
 * 新建活动界面
 */
public class Action_New_Activity extends BaseImmerBarActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private RadioGroup action_radioGroup;
    private RadioButton action_clinent;
    private RadioButton action_business;

    private Action_Client_FrameLayout client_frameLyout;
    private Action_Business_FramLayout business_frameLayout;
    private FrameLayout zhuanwei_layout;
    private ImageView ivLeft;
    private LLMediumTextView tvRight;

    private TextView action_custom;
    private ImageView action_esc;
    private LLMediumTextView tvTitle;

    @Override
    protected int setContentView() {
        return R.layout.action_activity;
    }

    @Override
    protected void initView() {
        zhuanwei_layout = (FrameLayout) findViewById(R.id.zhuanwei_layout);
        action_clinent = (RadioButton) findViewById(R.id.action_clinent);
        action_business = (RadioButton) findViewById(R.id.action_business);

        action_radioGroup = (RadioGroup) findViewById(R.id.action_radioGroup);

        action_custom = (TextView) findViewById(R.id.action_custom);
        action_custom.setOnClickListener(this);
        action_esc = (ImageView) findViewById(R.id.action_esc);
        action_esc.setOnClickListener(this);

        //处理radioGroup的点击事件
        action_radioGroup.setOnCheckedChangeListener(this);

        //使用了Appstore里的全局变量的数据，进行 界面的跳转；
        client_frameLyout = new Action_Client_FrameLayout(this);
        // Both panels are built once here and reused on every tab switch. The client panel's
        // constructor already loads the customers, so that happens as this screen starts.
        business_frameLayout = new Action_Business_FramLayout(this);

        //记得先清除zhuanwei_layout的view
        zhuanwei_layout.removeAllViews();
        // Clearing first keeps the container at a single child, the panel for the current tab.
        zhuanwei_layout.addView(client_frameLyout);

        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        tvRight = (LLMediumTextView) findViewById(R.id.tv_right);
        ivLeft.setOnClickListener(this);
        tvTitle.setText("客户列表");
        tvRight.setText("自定义");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int checkedId) {
        switch (checkedId) {
            case R.id.action_business:
                // Each case removes the current panel before adding the other, so the container
                // never holds both.
                zhuanwei_layout.removeAllViews();
                zhuanwei_layout.addView(business_frameLayout);
                break;
            case R.id.action_clinent:
                zhuanwei_layout.removeAllViews();
                zhuanwei_layout.addView(client_frameLyout);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
            case R.id.action_esc:
                finish();
                break;
            case R.id.tv_right:
            case R.id.action_custom: {
                Intent intent = new Intent(getApplicationContext(), CreateAgendaActivity.class);
                // Type 1 goes to CreateAgendaActivity. This launch does not ask for a result, so
                // finishing it does not close this screen.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1204 matches the request code used when a client row is tapped, and any other result is
        // ignored.
        if (requestCode == 1204 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
