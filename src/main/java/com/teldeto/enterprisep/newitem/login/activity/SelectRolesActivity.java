/*
 * Lets a newly verified user choose between enterprise and salesperson registration. The choice is
 * saved through LoginUtils.setRoles as "1" or "2", and a check mark on the chosen tile shows it.
 * The screen then forwards its yzmCode and phone extras to the matching registration activity.
 * Leaving with the hardware back key or the toolbar home item clears the saved role.
 */
package com.teldeto.enterprisep.newitem.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.login.LoginUtils;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

public class SelectRolesActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private ImageView mIvLeft;
    private ImageView mIvChangeqiye;
    private RelativeLayout mRegisteredEnterprise;
    private ImageView mIvChangesale;
    private RelativeLayout mRegisteredSale;

    /**
     * Concatenation with an empty string stores a null argument as the text "null"; both register
     * handlers read these extras back and pass them on.
     */
    public static Intent getStartIntent(Context context, String yzmCode, String phone){
        Intent intent = new Intent(context, SelectRolesActivity.class);
        intent.putExtra("yzmCode",""+yzmCode);
        intent.putExtra("phone",""+phone);
        return intent;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_select_roles;
    }

    @Override
    protected void initView() {
        findViewById(R.id.registered_enterprise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setregistered_enterprise();
            }
        });

        findViewById(R.id.registered_sale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setregistered_sale();
            }
        });
        findViewById(R.id.xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set_xieyi();
            }
        });
        findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set_privacy();
            }
        });

        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mIvChangeqiye = (ImageView) findViewById(R.id.iv_changeqiye);
        mRegisteredEnterprise = (RelativeLayout) findViewById(R.id.registered_enterprise);
        mIvChangesale = (ImageView) findViewById(R.id.iv_changesale);
        mRegisteredSale = (RelativeLayout) findViewById(R.id.registered_sale);
        // 已选角色的标记，须在找到视图之后设置
        if (LoginUtils.getRoles(this) != null) {
            if (LoginUtils.getRoles(this).equals("1")){
                mIvChangesale.setVisibility(View.GONE);
                mIvChangeqiye.setVisibility(View.VISIBLE);
            }else if (LoginUtils.getRoles(this).equals("2")){
                mIvChangeqiye.setVisibility(View.GONE);
                mIvChangesale.setVisibility(View.VISIBLE);
            }
        }
//        云狐助手logo
        if (PhoneUtil.isYunhu()) {
            ((ImageView) findViewById(R.id.iv_login_logo)).setImageResource(R.mipmap.yunhuzhushouicon);
        }
    }

    /**
     * Finishes and clears the saved role, so the next visit starts with no selection.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == android.R.id.home){
            this.finish();
            LoginUtils.setRoles(this,null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The hardware back key is consumed here, so the role is cleared before finishing and the base
     * handler never sees that key press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            LoginUtils.setRoles(this,null);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Saves role "1", moves the check mark to the enterprise tile and opens
     * EnterpriseRegisterActivity. Coming back to this screen therefore still shows the last
     * choice.
     */
    void setregistered_enterprise(){
        LoginUtils.setRoles(this,"1");
        mIvChangesale.setVisibility(View.GONE);
        mIvChangeqiye.setVisibility(View.VISIBLE);

        startActivity(EnterpriseRegisterActivity.getStartIntent(this,
                getIntent().getStringExtra("yzmCode"),
                getIntent().getStringExtra("phone")));
    }

    /**
     * Same steps as the enterprise path, with role "2". SaleRegisterActivity receives yzmCode
     * under its sayzmCode extra and later sends it as ycode.
     */
    void setregistered_sale(){
        LoginUtils.setRoles(this,"2");
        mIvChangesale.setVisibility(View.VISIBLE);
        mIvChangeqiye.setVisibility(View.GONE);
        startActivity(SaleRegisterActivity.getStartIntent(this,
                getIntent().getStringExtra("yzmCode"),
                getIntent().getStringExtra("phone")));
    }

    /**
     * Opens XieyiZhanShiActivity with type yonghuxieyi; set_privacy does the same with yinsi.
     */
    void set_xieyi() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "yonghuxieyi");
        UIAppManager.start(this, XieyiZhanShiActivity.class, bundle);
    }

    void set_privacy(){
        Bundle bundle = new Bundle();
        bundle.putString("type", "yinsi");
        UIAppManager.start(this, XieyiZhanShiActivity.class, bundle);
    }



    /**
     * The toolbar back arrow only finishes; unlike the back key and the home item, it leaves the
     * saved role in place.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_left:
                finish();
        }
    }
}
