/*
 * Sales-role registration screen: it collects a name, an optional company code and a password
 * typed twice, checks them when the login button is pressed, then posts a sales registration with
 * the DES-encrypted password and the verification code taken from the intent. Text watchers
 * installed from initView hide error hints as the user types, and the confirm watcher enables the
 * login button, which starts grey and unclickable. When the response code is a success and carries
 * data, the user is saved and logged in through LoginUtils; otherwise the server message is shown
 * in a toast.
 */
package com.teldeto.newitem.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.common.utils.DESUtil;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.LoginAPPUser;
import com.teldeto.model.bean.TeldetoLoginEntity;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.login.ClearableEditText;
import com.teldeto.newitem.login.LoginUtils;
import com.teldeto.newitem.login.YzmErrorDialog;
import com.teldeto.newitem.wode.UserAgementPopup;

import java.util.HashMap;
import java.util.Map;

public class SaleRegisterActivity extends BaseImmerBarActivity implements View.OnClickListener {
    EditText edit_pass_again;
    CheckBox isshow;
    CheckBox isshow_again;
    EditText edit_pass;
    Button sale_login;
    TextView error_again;
    TextView error1;

    LinearLayout sale_two;
    /**
     * Sequence handed to the password watcher's beforeTextChanged; afterTextChanged reads its
     * length to decide whether the clear icon shows.
     */
    private CharSequence temp_pass;//监听前的文本
    /**
     * Same role as temp_pass, for the confirm-password watcher.
     */
    private CharSequence pass_again;//监听前的文本
    ImageView error_pass_image_again;
    ImageView error_pass_image;
    TextView error_company, error_name;
    ClearableEditText sale_edit_company, sale_edit_name;
    private ImageView mIvLeft;
    /**
     * A new dialog is created on every onSetPassError call, so this holds only the most recent
     * one.
     */
    YzmErrorDialog yzmErrorDialog;
    TextView sale_title;
    TextView titleText;

    /**
     * The code goes under "sayzmCode", the key setsale_login reads back. Concatenating with ""
     * turns a null argument into the text "null" instead of leaving the extra missing. The phone
     * extra is never read in this class; the phone that is sent comes from preferences or the
     * login database.
     */
    public static Intent getStartIntent(Context context, String yzmCode, String phone) {
        Intent intent = new Intent(context, SaleRegisterActivity.class);
        intent.putExtra("sayzmCode", "" + yzmCode);
        intent.putExtra("phone", "" + phone);
        return intent;
    }

    @Override
    protected int setContentView() {
        return R.layout.login_activity_sale_register;
    }

    @Override
    protected void initView() {
        sale_two = (LinearLayout) findViewById(R.id.sale_two);
        sale_edit_company = (ClearableEditText) findViewById(R.id.sale_edit_company);
        sale_edit_name = (ClearableEditText) findViewById(R.id.sale_edit_name);
        error_company = (TextView) findViewById(R.id.sale_error_cpm);
        error_name = (TextView) findViewById(R.id.sale_error_name);
        sale_title = (TextView) findViewById(R.id.sale_title);
        edit_pass = (EditText) findViewById(R.id.sale_edit_pass);
        isshow = (CheckBox) findViewById(R.id.sale_isshow);
        error_pass_image = (ImageView) findViewById(R.id.sale_error_pass_image);
        error1 = (TextView) findViewById(R.id.sale_error);
        error_again = (TextView) findViewById(R.id.sale_error_again);
        edit_pass_again = (EditText) findViewById(R.id.sale_edit_pass_again);
        isshow_again = (CheckBox) findViewById(R.id.sale_isshow_again);
        error_pass_image_again = (ImageView) findViewById(R.id.sale_error_pass_image_again);
        sale_login = (Button) findViewById(R.id.sale_login);
        // Installs the watchers that clear error hints and enable the login button.
        InitaddTextChanged();
        //软键盘始终显示
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The login button starts disabled with the grey background; only the confirm-password
        // watcher makes it clickable and restores the normal background.
        sale_login.setClickable(false);
        sale_login.setBackgroundResource(R.drawable.login_button_bg_huise);
        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        edit_pass.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        sale_edit_name.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        sale_edit_company.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        // Each clear icon empties its own password field and hides itself.
        findViewById(R.id.sale_error_pass_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setsale_error_pass_image();
            }
        });
        findViewById(R.id.sale_error_pass_image_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setsale_error_pass_image_again();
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
        // CompoundButton flips its checked state before the click listener runs, so setsale_isshow
        // sees the new value.
        findViewById(R.id.sale_isshow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setsale_isshow();
            }
        });
        findViewById(R.id.sale_isshow_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setsale_isshow_again();
            }
        });
        findViewById(R.id.sale_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setsale_login();
            }
        });
        mIvLeft = findViewById(R.id.iv_left);
        // The back arrow is handled in this activity's onClick.
        mIvLeft.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen, as the back arrow does.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void setsale_error_pass_image() {
        edit_pass.setText("");
        // setText also fires the password watcher; hiding the icon after that call keeps it hidden
        // whatever the watcher decided.
        error_pass_image.setVisibility(View.GONE);
    }

    void setsale_error_pass_image_again() {
        edit_pass_again.setText("");
        error_pass_image_again.setVisibility(View.GONE);
    }

    void setsale_isshow() {
        // Passes the checkbox's new state on to setSeePassword, which applies the masking.
        if (isshow.isChecked()) {
            setSeePassword(true);
        } else {
            setSeePassword(false);
        }
    }

    void setsale_isshow_again() {
        if (isshow_again.isChecked()) {
            setSeePasswordAgain(true);
        } else {
            setSeePasswordAgain(false);
        }
    }

    void setsale_login() {
        //条件满足后登陆
        if (TextUtils.isEmpty(sale_edit_name.getText().toString().trim())) {
            // Checks run in order and stop at the first failure: empty name after trimming, then
            // the two passwords differing, then each password's format. The company code is not
            // checked and is sent as typed, possibly empty.
            error_name.setText("请输入姓名！");
            error_name.setVisibility(View.VISIBLE);
            return;
        }
        // The comparison is exact and untrimmed, so "abc " and "abc" count as a mismatch and open
        // the error dialog.
        if (!edit_pass.getText().toString().equals(edit_pass_again.getText().toString())) {
            onSetPassError(1);
            return;
        } else {
            // A false result from PhoneUtil.containSpace counts as a bad format. The first field
            // is checked before the second, so only one format error shows at a time.
            if (!PhoneUtil.containSpace(edit_pass.getText().toString())) {
                error1.setText("密码格式错误！");
                error1.setVisibility(View.VISIBLE);
                return;
            }
            if (!PhoneUtil.containSpace(edit_pass_again.getText().toString())) {
                error_again.setText("密码格式错误！");
                error_again.setVisibility(View.VISIBLE);
                return;
            }
            // The one-key flag in LoginUtils is set to false before the request is sent.
            LoginUtils.setOneKey(this, false);
            // Name and company are passed untrimmed; the name check above trims only for its
            // emptiness test.
            setPass(edit_pass.getText().toString(), edit_pass_again.getText().toString(), sale_edit_name.getText().toString(), sale_edit_company.getText().toString(), getIntent().getStringExtra("sayzmCode"));
        }
    }

    private void setPass(String password, String passwordagain, String realName, String company, String sayzmCode) {
        //密码DES加密
        String _DESPassword = null;
        try {
            // If DESUtil.encrypt throws, the stack trace is printed and the map later receives
            // null under "password". The second password argument is never put in the map; only
            // the encrypted first one is sent.
            _DESPassword = DESUtil.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> m = new HashMap<>();
        m.put("channelId", LoginUtils.CHANNELID);
        m.put("device", PhoneUtil.getdeviceName());
        // The phone is taken from the "appLoginPhone" preference when it is non-empty, otherwise
        // from the stored login model. If that lookup throws, the map has no "phone" entry at all.
        String appLoginPhone = (String) SPUtils.get(this, "appLoginPhone", "");
        if (!TextUtils.isEmpty(appLoginPhone)) {
            m.put("phone", appLoginPhone);
        } else {
            try {
                m.put("phone", DatabaseUtils.getLoginModel().getPhone());
            } catch (Exception e) {

            }
        }
        m.put("platform", "android");
        m.put("type", "sales");
        m.put("version", PhoneUtil.getInstance(this).getAppVersionCode());
        // This is the extra read from the intent, so it may be the text "null" as built in
        // getStartIntent.
        m.put("ycode", sayzmCode);
        m.put("companyCode", company);
        m.put("realName", realName);
        m.put("loginType", LoginUtils.GETLOGINTYPE);
        try {
            m.put("password", _DESPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        IRequest.post(this, "/usercenter/login/appReg", m).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                TeldetoLoginEntity teldetoLoginEntity = GsonUtils.object(json, TeldetoLoginEntity.class);
                // Success needs the code to equal LoginUtils.IS_OK and a non-null data object. A
                // success code with null data gives no visible result.
                if (teldetoLoginEntity.getCode().equals(LoginUtils.IS_OK)) {
                    if (teldetoLoginEntity.getData() != null) {
                        // The user is saved before onSetPassSuccessful passes the same object to
                        // LoginUtils.loginWithActivity.
                        LoginUtils.saveUser(SaleRegisterActivity.this, teldetoLoginEntity.getData());
                        onSetPassSuccessful(teldetoLoginEntity.getData());
                        return;
                    }
                } else {
                    MSToast.show(teldetoLoginEntity.getMessage());
                }
            }

            // Request errors are not reported; the form stays as it was.
            @Override
            public void onError(String ex) {
            }
        });
    }

    /**
     * 设置密码失败
     */
    public void onSetPassError(int type) {
        // Marks the session as not logged in, then shows a fresh YzmErrorDialog. Type 1 means the
        // two passwords differ: both error texts show, both clear icons hide and both underlines
        // switch to the error drawable. Any other type flags the company code instead. The only
        // caller in this class passes 1.
        LoginUtils.setIsLogin(this, false);
        yzmErrorDialog = new YzmErrorDialog(this);
        yzmErrorDialog.show();
        if (type == 1) {
            error1.setVisibility(View.VISIBLE);
            error_again.setVisibility(View.VISIBLE);
            error_pass_image.setVisibility(View.GONE);
            error_pass_image_again.setVisibility(View.GONE);
            edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_error);
            edit_pass.setBackgroundResource(R.drawable.et_underline_unselected_error);
            yzmErrorDialog.onsetTitle("密码输入不一致，请重新输入");
        } else {
            error_company.setVisibility(View.VISIBLE);
            error_company.setText("企业串码输入有误!");
            yzmErrorDialog.onsetTitle("企业串码输入有误，请重新输入");
        }
    }

    void InitaddTextChanged() {
        // Every watcher acts only in afterTextChanged; the two password watchers also save the
        // sequence passed to beforeTextChanged.
        sale_edit_company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the company field hides its error and restores the normal underline.
                error_company.setVisibility(View.GONE);
                sale_edit_company.setBackgroundResource(R.drawable.et_underline_unselected);
            }
        });
        sale_edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                error_name.setVisibility(View.GONE);
                sale_edit_name.setBackgroundResource(R.drawable.et_underline_unselected);
            }
        });
        // These grey underlines repeat what initView also sets.
        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        edit_pass.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        edit_pass_again.addTextChangedListener(new TextWatcher() {//监听确认密码变化的
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                pass_again = s;//任何前边的文字
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Branches on the length of the sequence saved in beforeTextChanged. A positive
                // length shows the clear icon and switches the confirm underline to normal.
                if (pass_again.length() > 0) {
                    error_pass_image_again.setVisibility(View.VISIBLE);
                    // This is the only place the login button becomes clickable; editing the first
                    // password alone never enables it.
                    sale_login.setClickable(true);
                    sale_login.setBackgroundResource(R.drawable.login_button_bg);
                    edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected);
                } else {
                    error_pass_image_again.setVisibility(View.GONE);
                }
                // Editing either field resets both underlines and hides both mismatch errors,
                // because those errors describe the pair.
                edit_pass.setBackgroundResource(R.drawable.et_underline_unselected);
                error_again.setVisibility(View.GONE);
                error1.setVisibility(View.GONE);
            }
        });
        edit_pass.addTextChangedListener(new TextWatcher() {//监听密码变化的
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                temp_pass = s;//任何前边的文字
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the confirm watcher, except that it never enables the login button.
                if (temp_pass.length() > 0) {
                    error_pass_image.setVisibility(View.VISIBLE);
                    edit_pass.setBackgroundResource(R.drawable.et_underline_unselected);
                } else {
                    error_pass_image.setVisibility(View.GONE);
                }
                edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected);
                error_again.setVisibility(View.GONE);
                error1.setVisibility(View.GONE);
            }
        });
    }

    public void setSeePassword(boolean see) {
        // Also sets the checkbox, so calls made from code keep it in step.
        // HideReturnsTransformationMethod shows the plain text and PasswordTransformationMethod
        // masks it. An empty field also hides its clear icon.
        isshow.setChecked(see);
        if (see) {
            edit_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edit_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (edit_pass.getText().toString().equals("") || edit_pass.getText().toString() == null) {
            error_pass_image.setVisibility(View.GONE);
        }
    }

    public void setSeePasswordAgain(boolean see) {
        // Same behaviour as setSeePassword, applied to the confirm field and its checkbox.
        isshow_again.setChecked(see);
        if (see) {
            edit_pass_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edit_pass_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (edit_pass_again.getText().toString().equals("") || edit_pass_again.getText().toString() == null) {
            error_pass_image_again.setVisibility(View.GONE);
        }
    }

    public void onSetPassSuccessful(LoginAPPUser appUser) {
        // Shows the success toast, then hands the saved user to LoginUtils.loginWithActivity.
        MSToast.show("注册成功");
        LoginUtils.loginWithActivity(this, appUser);
    }

    /**
     * 用户协议
     */
    void set_xieyi() {
        // Opens UserAgementPopup.
        UserAgementPopup userAgementPopup = new UserAgementPopup(this);
        userAgementPopup.showUserAgmentPop();
    }

    /**
     * 隐私政策
     */
    void set_privacy() {
        // Opens the same UserAgementPopup as set_xieyi.
        UserAgementPopup userAgementPopup = new UserAgementPopup(this);
        userAgementPopup.showUserAgmentPop();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is routed here, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
