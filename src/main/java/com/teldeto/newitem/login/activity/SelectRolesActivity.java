/*
 * Role chooser for registration. Tapping the enterprise or sales row stores role "1" or "2"
 * through LoginUtils.setRoles, moves the check icon to that row and opens the matching
 * registration screen with the code and phone from this activity's intent. On start, the icons
 * reflect any role already stored. The hardware back key and the toolbar home button clear the
 * stored role before closing; the back arrow only closes.
 */
package com.teldeto.newitem.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teldeto.R;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.login.LoginUtils;
import com.teldeto.newitem.wode.UserAgementPopup;

public class SelectRolesActivity extends BaseImmerBarActivity implements View.OnClickListener {
    /**
     * 注册企业
     */
    private RelativeLayout mRegisteredEnterprise;
    private ImageView mIvChangeqiye;
    /**
     * 注册销售
     */
    private RelativeLayout mRegisteredSale;
    private ImageView mIvChangesale;
    private ImageView mIvLeft;

    /**
     * Extras go under "yzmCode" and "phone" and are forwarded unchanged to the chosen registration
     * screen. Concatenating with "" turns a null argument into the text "null".
     */
    public static Intent getStartIntent(Context context, String yzmCode, String phone) {
        Intent intent = new Intent(context, SelectRolesActivity.class);
        intent.putExtra("yzmCode", "" + yzmCode);
        intent.putExtra("phone", "" + phone);
        return intent;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_select_roles;
    }


    @Override
    protected void initView() {
        ImageView mLoginlogo = findViewById(R.id.iv_login_logo);
        mLoginlogo.setImageResource(R.mipmap.teldeto_login);
        mIvChangeqiye = findViewById(R.id.iv_changeqiye);
        mIvChangesale = findViewById(R.id.iv_changesale);
        // A stored role of "1" checks the enterprise row and "2" checks the sales row. Null or any
        // other value leaves both icons as the layout defines them.
        if (LoginUtils.getRoles(this) != null) {
            if (LoginUtils.getRoles(this).equals("1")) {
                mIvChangesale.setVisibility(View.GONE);
                mIvChangeqiye.setVisibility(View.VISIBLE);
            } else if (LoginUtils.getRoles(this).equals("2")) {
                mIvChangeqiye.setVisibility(View.GONE);
                mIvChangesale.setVisibility(View.VISIBLE);
            }
        }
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
        mIvLeft = findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mRegisteredEnterprise = findViewById(R.id.registered_enterprise);
        mRegisteredSale = findViewById(R.id.registered_sale);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Clearing the role means the next visit starts with no row preselected.
                LoginUtils.setRoles(this, null);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 设置返回键的响应
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled on key down: the role is cleared and the screen closes, and the
        // event is consumed so default back handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            LoginUtils.setRoles(this, null);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void setregistered_enterprise() {
        // The role stays stored while the registration screen is open. The icons are set directly
        // here rather than read back from storage.
        LoginUtils.setRoles(this, "1");
        mIvChangesale.setVisibility(View.GONE);
        mIvChangeqiye.setVisibility(View.VISIBLE);
        startActivity(EnterpriseRegisterActivity.getStartIntent(this, getIntent().getStringExtra("yzmCode"), getIntent().getStringExtra("phone")));

    }

    void setregistered_sale() {
        LoginUtils.setRoles(this, "2");
        mIvChangesale.setVisibility(View.VISIBLE);
        mIvChangeqiye.setVisibility(View.GONE);
        // SaleRegisterActivity stores the code under its own "sayzmCode" key through its
        // getStartIntent.
        startActivity(SaleRegisterActivity.getStartIntent(this, getIntent().getStringExtra("yzmCode"), getIntent().getStringExtra("phone")));
    }

    /**
     * 用户协议
     */
    void set_xieyi() {
        UserAgementPopup userAgementPopup = new UserAgementPopup(this);
        userAgementPopup.showUserAgmentPop();
    }

    /**
     * 隐私政策
     */
    void set_privacy() {
        UserAgementPopup userAgementPopup = new UserAgementPopup(this);
        userAgementPopup.showUserAgmentPop();
    }

    @Override
    public void onClick(View v) {
        // Unlike the back key and the home button, the arrow closes the screen without clearing
        // the stored role.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
