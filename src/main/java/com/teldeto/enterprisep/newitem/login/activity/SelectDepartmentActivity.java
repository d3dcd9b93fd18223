/*
 * Hosts an OrganizationFragment in the rl_main container under a title bar, whose right-hand text
 * lets the user skip choosing a department.
 */
package com.teldeto.enterprisep.newitem.login.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.teldeto.R;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.login.adapter.OrganizationFragment;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

public class SelectDepartmentActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private OrganizationFragment organizationFragment;
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private LLMediumTextView mTvRight;

    @Override
    protected int setContentView() {
        return R.layout.activity_login_selectdepart;
    }

    @Override
    protected void initView() {
        super.initView();
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, but the transaction is lost if that saved state is later restored.
        organizationFragment = new OrganizationFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.rl_main, organizationFragment);
        ft.commitAllowingStateLoss();

        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mTvRight = (LLMediumTextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("请选择部门");
        mTvRight.setText("跳过");
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The back arrow only finishes this screen.
            case R.id.iv_left:
                finish();
            break;

            // Skip closes every activity tracked by UIAppManager and then this one, rather than
            // returning to the previous screen.
            case R.id.tv_right:

                //跳过
                UIAppManager.finishAll();
                finish();
            break;
        }
    }
}
