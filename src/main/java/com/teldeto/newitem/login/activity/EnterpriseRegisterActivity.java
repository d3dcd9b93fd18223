/*
 * Runs a two-step enterprise registration screen and submits it to the user-center registration
 * endpoint. Step one (enterprise_one) asks for a company name and a person's name; the next button
 * hides it, shows the password step (enterprise_two) and resets the submit button to a grey,
 * unclickable state. Text watchers set up in InitaddTextChanged toggle the error labels, clear
 * icons and underline drawables as the user types, and enable the next and submit buttons. On
 * submit, the two passwords are compared and checked, then setPass posts a parameter map whose
 * result either logs the user in, sends them to CodeAndPasLoginActivity, or shows the server
 * message.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class EnterpriseRegisterActivity extends BaseImmerBarActivity implements View.OnClickListener {

    TextView titleText;
    ClearableEditText enterprise_edit_company;
    ClearableEditText enterprise_edit_name;
    EditText edit_pass;
    EditText edit_pass_again;
    TextView error_company;
    TextView error1;
    TextView error_name;
    TextView error_again;
    Button enterprise_next_login;
    Button enterprise_login;
    TextView enterprise_title;
    TextView enterprise_title_but;
    LinearLayout enterprise_one;
    LinearLayout enterprise_two;
    CheckBox isshow;
    CheckBox isshow_again;
    ImageView error_pass_image;
    ImageView error_pass_image_again;
    private CharSequence temp_pass;
    private CharSequence pass_again;
    /**
     * Replaced with a new dialog on each password mismatch in onSetPassError.
     */
    YzmErrorDialog yzmErrorDialog;
    private ImageView mIvLeft;


    /**
     * Builds the intent that opens this screen; setPass later reads the "enyzmCode" extra as the
     * verification code. Concatenating with "" always stores a String, so a null argument is
     * stored as the text "null".
     */
    public static Intent getStartIntent(Context context,String enyzmCode,String phone){
        Intent intent = new Intent(context, EnterpriseRegisterActivity.class);
        intent.putExtra("enyzmCode",""+enyzmCode);
        intent.putExtra("phone",""+phone);
        return  intent;
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_enterprise_register;
    }

    /**
     * Every view is bound before InitaddTextChanged runs, because that method dereferences the
     * bound fields right away; calling it earlier would throw a NullPointerException. Each button
     * delegates to one method below, and only iv_left is routed through this activity's onClick.
     */
    @Override
    protected void initView() {
        enterprise_one = findViewById(R.id.enterprise_one);
        enterprise_two = findViewById(R.id.enterprise_two);
        enterprise_edit_company = findViewById(R.id.enterprise_edit_company);
        enterprise_edit_name = findViewById(R.id.enterprise_edit_name);
        error_company = findViewById(R.id.enterprise_error_cpm);
        error_name = findViewById(R.id.enterprise_error_name);
        enterprise_title = findViewById(R.id.enterprise_title);
        enterprise_title_but = findViewById(R.id.enterprise_title_but);
        edit_pass = findViewById(R.id.enterprise_edit_pass);
        isshow = findViewById(R.id.enterprise_isshow);
        error_pass_image = findViewById(R.id.enterprise_error_pass_image);
        error1 = findViewById(R.id.enterprise_error);
        error_again = findViewById(R.id.enterprise_error_again);
        edit_pass_again = findViewById(R.id.enterprise_edit_pass_again);
        isshow_again = findViewById(R.id.enterprise_isshow_again);
        error_pass_image_again = findViewById(R.id.enterprise_error_pass_image_again);
        enterprise_login = findViewById(R.id.enterprise_login);
        enterprise_next_login = findViewById(R.id.enterprise_next_login);
        InitaddTextChanged();
        findViewById(R.id.enterprise_next_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setnext_login();
            }
        });
        findViewById(R.id.enterprise_error_pass_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setenterprise_error_pass_image();
            }
        });
        findViewById(R.id.enterprise_error_pass_image_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setenterprise_error_pass_image_again();
            }
        });
        findViewById(R.id.enterprise_isshow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setenterprise_isshow();
            }
        });
        findViewById(R.id.enterprise_isshow_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setenterprise_isshow_again();
            }
        });
        findViewById(R.id.enterprise_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setenterprise_login();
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

    }

    /**
     * Only the action-bar home item is handled, and it closes the screen; every other item goes to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The company name is trimmed before the check, so an input of "   " counts as empty and shows
     * the error label instead of advancing. On success the step-two panel replaces step one, and
     * the submit button starts unclickable until the confirmation watcher enables it.
     */
    void setnext_login() {
        if (TextUtils.isEmpty(enterprise_edit_company.getText().toString().trim())) {
            error_company.setVisibility(View.VISIBLE);
            error_company.setText("填写公司名称");
        } else {
            enterprise_one.setVisibility(View.GONE);
            enterprise_two.setVisibility(View.VISIBLE);
            error_company.setVisibility(View.GONE);
            enterprise_title.setText("设置登录密码");
            enterprise_title_but.setText("企业注册2/2");
            enterprise_login.setClickable(false);
            enterprise_login.setBackgroundResource(R.drawable.login_button_bg_huise);
            edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);
            edit_pass.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        }
    }

    /**
     * The error image next to the password field doubles as a clear button: it empties the field
     * and hides itself.
     */
    void setenterprise_error_pass_image() {
        edit_pass.setText("");
        error_pass_image.setVisibility(View.GONE);
    }

    void setenterprise_error_pass_image_again() {
        edit_pass_again.setText("");
        error_pass_image_again.setVisibility(View.GONE);
    }

    /**
     * Mirrors the checkbox's new checked state into setSeePassword, which toggles the field
     * between plain and masked text.
     */
    void setenterprise_isshow() {
        if (isshow.isChecked()) {
            setSeePassword(true);
        } else {
            setSeePassword(false);
        }
    }

    void setenterprise_isshow_again() {
        if (isshow_again.isChecked()) {
            setSeePasswordAgain(true);
        } else {
            setSeePasswordAgain(false);
        }
    }

    /**
     * Checks run in a fixed order: the two texts must match exactly, then PhoneUtil.containSpace
     * must return true for the first and then for the second field. A mismatch goes to
     * onSetPassError, and a failed check puts its own label under the field that failed. Untrimmed
     * texts are passed on, so "abc " and "abc" count as different.
     */
    void setenterprise_login() {
        if (edit_pass.getText().toString().equals(edit_pass_again.getText().toString())) {
            if (PhoneUtil.containSpace(edit_pass.getText().toString())) {
                if (PhoneUtil.containSpace(edit_pass_again.getText().toString())) {
                    edit_pass.setBackgroundResource(R.drawable.et_underline_unselected);
                    edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected);
                    setPass(edit_pass.getText().toString(), edit_pass_again.getText().toString(), enterprise_edit_company.getText().toString(), enterprise_edit_name.getText().toString(), getIntent().getStringExtra("enyzmCode"));
                } else {
                    error_again.setText("密码格式错误！");
                    error_again.setVisibility(View.VISIBLE);
                }
            } else {
                error1.setText("密码格式错误！");
                error1.setVisibility(View.VISIBLE);
            }
        } else {
            onSetPassError();
        }
    }

    /**
     * pass2 is accepted but only pass1 is encrypted and sent. If DESUtil.encrypt throws, the
     * exception is printed and pass stays null.
     */
    private void setPass(String pass1, String pass2, String company, String name, String ycode) {
        String pass = null;
        try {
            pass = DESUtil.encrypt(pass1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("channelId", LoginUtils.CHANNELID);
        params.put("device", PhoneUtil.getdeviceName());
        // The phone comes from the "appLoginPhone" preference, and the stored login model is used
        // only when that is empty. If reading the model throws, the exception is swallowed and the
        // map has no "phone" entry at all.
        String phone = (String) SPUtils.get(this, "appLoginPhone", "");
        if ((!TextUtils.isEmpty(phone))) {
            params.put("phone", phone);
        } else {
            try {
                params.put("phone", DatabaseUtils.getLoginModel().getPhone());
            } catch (Exception e) {
            }
        }
        params.put("platform", "android");
        // The account type is fixed to "leader"; the remaining values come from LoginUtils
        // constants and PhoneUtil.
        params.put("type", "leader");
        params.put("version", PhoneUtil.getInstance(this).getAppVersionCode());
        params.put("ycode", ycode);//验证码

        params.put("company", company);
        params.put("realName", name);
        params.put("loginType", LoginUtils.GETLOGINTYPE);
        try {
            params.put("password", pass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        IRequest.post(this, "/usercenter/login/appReg", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                TeldetoLoginEntity teldetoLoginEntity = GsonUtils.object(response, TeldetoLoginEntity.class);
                // A success code with null data does nothing visible. The user is saved before
                // onSetPassSuccessful runs, so the login step can rely on stored data. Otherwise
                // the exact message text decides between redirecting to the code login screen and
                // showing a toast.
                if (teldetoLoginEntity.getCode().equals(LoginUtils.IS_OK)) {
                    if (teldetoLoginEntity.getData() != null) {
                        LoginUtils.saveUser(EnterpriseRegisterActivity.this, teldetoLoginEntity.getData());
                         /*新增完用户信息应跳转*/
                        onSetPassSuccessful(teldetoLoginEntity.getData());
                    }
                } else if (teldetoLoginEntity.getMessage().equals("请重新获取验证码")) {
                    onError_();
                } else {
                    MSToast.show(teldetoLoginEntity.getMessage());
                }
            }

            // Network errors are ignored here, so the screen stays as it was with no feedback.
            @Override
            public void onError(String error) {
            }
        });
    }


    /**
     * Marks the session as not logged in and shows both error labels with whatever text they last
     * held. It hides both clear icons, turns both underlines red, and pops a dialog explaining
     * that the passwords differ.
     */
    public void onSetPassError() {
        LoginUtils.setIsLogin(this, false);
        error1.setVisibility(View.VISIBLE);
        error_again.setVisibility(View.VISIBLE);
        error_pass_image.setVisibility(View.GONE);
        error_pass_image_again.setVisibility(View.GONE);
        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_error);
        edit_pass.setBackgroundResource(R.drawable.et_underline_unselected_error);
        yzmErrorDialog = new YzmErrorDialog(this);
        yzmErrorDialog.show();
        yzmErrorDialog.onsetTitle("密码输入不一致，请重新输入");
    }

    /**
     * Opens the code-and-password login screen without finishing this one, so back returns here.
     */
    public void onError_() {
        startActivity(new Intent(this, CodeAndPasLoginActivity.class));
    }

    /**
     * Sets the starting look: the next button is grey and unclickable and every underline is grey.
     * Any edit to the company field enables the next button, even one that empties it, which is
     * why setnext_login checks for emptiness again.
     */
    void InitaddTextChanged() {
        enterprise_next_login.setClickable(false);
        enterprise_next_login.setBackgroundResource(R.drawable.login_button_bg_huise);
        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        edit_pass.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        enterprise_edit_company.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        enterprise_edit_name.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        enterprise_edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Editing the name only clears its error state; nothing here checks the name's
            // content.
            @Override
            public void afterTextChanged(Editable s) {
                error_name.setVisibility(View.GONE);
                enterprise_edit_name.setBackgroundResource(R.drawable.et_underline_unselected);
            }
        });
        enterprise_edit_company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                error_company.setVisibility(View.GONE);
                enterprise_edit_company.setBackgroundResource(R.drawable.et_underline_unselected);
                enterprise_next_login.setBackgroundResource(R.drawable.login_button_bg);
                enterprise_next_login.setClickable(true);
            }
        });
        edit_pass_again.addTextChangedListener(new TextWatcher() {//密码二次输入

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                pass_again = s;
            }

            // This watcher alone makes the submit button clickable, and no watcher makes it
            // unclickable again, so once a confirmation passes the check the button stays enabled
            // until step one is reopened. Typing here always hides the first field's error label.
            @Override
            public void afterTextChanged(Editable s) {
                if (PhoneUtil.containSpace(edit_pass_again.getText().toString())) {
                    error_again.setVisibility(View.GONE);
                    error_pass_image_again.setVisibility(View.GONE);
                    edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected);
                    enterprise_login.setClickable(true);
                    enterprise_login.setBackgroundResource(R.drawable.login_button_bg);
                } else {
                    error_pass_image_again.setVisibility(View.VISIBLE);
                    error_again.setText("密码格式错误！");
                    error_again.setVisibility(View.VISIBLE);
                    edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_error);
                }
                error1.setVisibility(View.GONE);
            }
        });
        edit_pass.addTextChangedListener(new TextWatcher() {// 密码一次输入
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp_pass = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same check as the confirmation field, but it never changes the submit button. Typing
            // here always hides the confirmation field's error label.
            @Override
            public void afterTextChanged(Editable s) {
                if (PhoneUtil.containSpace(edit_pass.getText().toString())) {
                    error_pass_image.setVisibility(View.GONE);
                    error1.setVisibility(View.GONE);
                    edit_pass.setBackgroundResource(R.drawable.et_underline_unselected);
                } else {
                    error_pass_image.setVisibility(View.VISIBLE);
                    error1.setVisibility(View.VISIBLE);
                    error1.setText("密码格式错误！");
                    edit_pass.setBackgroundResource(R.drawable.et_underline_unselected_error);
                }
                error_again.setVisibility(View.GONE);
            }
        });
    }

    //设置密码是否可见
    public void setSeePassword(boolean isSee) {
        // The checkbox is set from isSee so that callers other than the click handler keep the box
        // and the masking in step. HideReturnsTransformationMethod shows the text in plain form
        // and PasswordTransformationMethod masks it.
        isshow.setChecked(isSee);
        if (isSee) {
            //选择状态 显示明文--设置为可见的密码
            edit_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //默认状态 隐藏密码
            edit_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The clear icon is hidden when the field is empty, since there is nothing to clear.
        if (edit_pass.getText().toString().equals("") || edit_pass.getText().toString() == null) {
            error_pass_image.setVisibility(View.GONE);
        }
    }

    /**
     * Same logic as setSeePassword, applied to the confirmation field, its checkbox and its clear
     * icon.
     */
    public void setSeePasswordAgain(boolean isSee) {
        isshow_again.setChecked(isSee);
        if (isSee) {
            //选择状态 显示明文--设置为可见的密码
            edit_pass_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //默认状态 隐藏密码
            edit_pass_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (edit_pass_again.getText().toString().equals("") || edit_pass_again.getText().toString() == null) {
            error_pass_image_again.setVisibility(View.GONE);
        }
    }

    /**
     * Both the agreement link and the privacy link open the same UserAgementPopup.
     */
    void set_xieyi() {
        new UserAgementPopup(this).showUserAgmentPop();
    }

    void set_privacy() {
        new UserAgementPopup(this).showUserAgmentPop();
    }


    /*设置密码成功*/
    public void onSetPassSuccessful(LoginAPPUser user) {
        Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
        LoginUtils.loginWithActivity(this, user);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
