/*
 * Runs a two-step enterprise registration screen: step one asks for a company and a real name, and
 * step two asks for a password and its confirmation. Text watchers and click handlers keep the
 * error labels, underline drawables and button clickability in step with what has been typed. On
 * finish, the two passwords must match and pass the format check. The password is then
 * DES-encrypted and posted to /usercenter/login/appReg together with the phone and the
 * verification code. A successful reply saves the user locally and hands over to LoginUtils to log
 * in. The screen reads its "enyzmCode" extra, so it should be launched with the intent from
 * getStartIntent.
 */
package com.teldeto.enterprisep.newitem.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.DESUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.LoginAPPUser;
import com.teldeto.enterprisep.model.bean.TeldetoLoginEntity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.login.ClearableEditText;
import com.teldeto.enterprisep.newitem.login.LoginUtils;
import com.teldeto.enterprisep.newitem.login.YzmErrorDialog;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.HashMap;
import java.util.Map;

public class EnterpriseRegisterActivity extends BaseImmerBarActivity implements View.OnClickListener {

    /**
     * Created anew on each password mismatch in onSetPassError, so the field holds only the latest
     * dialog.
     */
    YzmErrorDialog yzmErrorDialog;
    CheckBox isshow, isshow_again;
    EditText edit_pass, edit_pass_again;
    ClearableEditText enterprise_edit_company, enterprise_edit_name;
    TextView error1, error_again, error_company, error_name, enterprise_title, enterprise_title_but, titleText;// 标题
    ImageView error_pass_image, error_pass_image_again;
    Button enterprise_login, enterprise_next_login;
    /**
     * enterprise_one holds the company and name inputs of step one, and enterprise_two holds the
     * password inputs of step two. setnext_login hides the first and shows the second, and nothing
     * in this class switches back.
     */
    LinearLayout enterprise_one, enterprise_two;
    private CharSequence temp_pass;
    private CharSequence pass_again;
    private ImageView mIvLeft;


    /**
     * @param enyzmCode 验证码
     * @param phone     手机号
     * @Brief 启动企业注册界面
     */
    public static Intent getStartIntent(Context context, String enyzmCode, String phone) {
        // Both extras are built by string concatenation, so a null code or phone is stored as the
        // text "null" rather than being left out. setenterprise_login later reads "enyzmCode" back
        // from this intent.
        Intent intent = new Intent(context, EnterpriseRegisterActivity.class);
        intent.putExtra("enyzmCode", "" + enyzmCode);
        intent.putExtra("phone", "" + phone);
        return intent;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_enterprise_register;
    }

    @Override
    protected void initView() {
        enterprise_one = (LinearLayout) findViewById(R.id.enterprise_one);
        enterprise_two = (LinearLayout) findViewById(R.id.enterprise_two);
        enterprise_edit_company = (ClearableEditText) findViewById(R.id.enterprise_edit_company);
        enterprise_edit_name = (ClearableEditText) findViewById(R.id.enterprise_edit_name);
        error_company = (TextView) findViewById(R.id.enterprise_error_cpm);
        error_name = (TextView) findViewById(R.id.enterprise_error_name);
        enterprise_title = (TextView) findViewById(R.id.enterprise_title);
        enterprise_title_but = (TextView) findViewById(R.id.enterprise_title_but);
        edit_pass = (EditText) findViewById(R.id.enterprise_edit_pass);
        isshow = (CheckBox) findViewById(R.id.enterprise_isshow);
        error_pass_image = (ImageView) findViewById(R.id.enterprise_error_pass_image);
        error1 = (TextView) findViewById(R.id.enterprise_error);
        error_again = (TextView) findViewById(R.id.enterprise_error_again);
        edit_pass_again = (EditText) findViewById(R.id.enterprise_edit_pass_again);
        isshow_again = (CheckBox) findViewById(R.id.enterprise_isshow_again);
        error_pass_image_again = (ImageView) findViewById(R.id.enterprise_error_pass_image_again);
        enterprise_login = (Button) findViewById(R.id.enterprise_login);
        enterprise_next_login = (Button) findViewById(R.id.enterprise_next_login);
        // Sets the grey, unclickable starting state of the step-one button and attaches the
        // watchers that later enable it.
        InitaddTextChanged();
        //下一步
        this.findViewById(R.id.enterprise_next_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setnext_login();
            }
        });
        this.findViewById(R.id.enterprise_error_pass_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setenterprise_error_pass_image();
            }
        });
        this.findViewById(R.id.enterprise_error_pass_image_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setenterprise_error_pass_image_again();
            }
        });
        this.findViewById(R.id.enterprise_isshow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setenterprise_isshow();
            }
        });
        this.findViewById(R.id.enterprise_isshow_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setenterprise_isshow_again();
            }
        });
        this.findViewById(R.id.enterprise_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setenterprise_login();
            }
        });
        this.findViewById(R.id.xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                set_xieyi();
            }
        });
        this.findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                set_privacy();
            }
        });
        // The back arrow is the only view routed through this activity's own onClick; every other
        // view gets an anonymous listener above.
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home action closes the screen, the same as the back arrow.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 点设公司后的下一步
     */
    void setnext_login() {
        //下一步
        if (TextUtils.isEmpty(enterprise_edit_company.getText().toString().trim())) {
            error_company.setVisibility(View.VISIBLE);
            error_company.setText("填写公司名称");
        } else {
            enterprise_one.setVisibility(View.GONE);
            enterprise_two.setVisibility(View.VISIBLE);
            error_company.setVisibility(View.GONE);
            enterprise_title.setText("设置登录密码");
            enterprise_title_but.setText("企业注册2/2");

            // Entering step two greys out and disables the finish button. Only the
            // confirmation-password watcher enables it again, once that field passes the format
            // check.
            enterprise_login.setClickable(false);
            enterprise_login.setBackgroundResource(R.drawable.login_button_bg_huise);
            edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);
            edit_pass.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        }
    }

    /**
     * 清空密码
     */
    void setenterprise_error_pass_image() {
        // Clearing the text fires the edit_pass watcher, which recomputes the error label and
        // underline for the empty value. The hide on the next line runs after it, so the icon ends
        // up hidden even if the watcher showed it.
        edit_pass.setText("");
        error_pass_image.setVisibility(View.GONE);
    }

    /**
     * 清空确认密码
     */
    void setenterprise_error_pass_image_again() {
        edit_pass_again.setText("");
        error_pass_image_again.setVisibility(View.GONE);
    }

    /**
     * 密码显示隐藏
     */
    void setenterprise_isshow() {
        // The checkbox has already toggled itself on the click, and its new state decides whether
        // the field shows plain text.
        setSeePassword(isshow.isChecked());
    }

    /**
     * 密码显示隐藏
     */
    void setenterprise_isshow_again() {
        setSeePasswordAgain(isshow_again.isChecked());
    }

    /**
     * 完成注册
     */
    void setenterprise_login() {
        // Equality is checked first, and a mismatch goes to onSetPassError. Only matching values
        // reach the format check; for example, "abc123" against "abc124" never does. A false
        // result from PhoneUtil.containSpace marks a value as badly formatted and shows its error
        // label instead of sending.
        if (edit_pass.getText().toString().equals(edit_pass_again.getText().toString())) {
            if (!PhoneUtil.containSpace(edit_pass.getText().toString())) {
                error1.setText("密码格式错误！");
                error1.setVisibility(View.VISIBLE);
            } else if (!PhoneUtil.containSpace(edit_pass_again.getText().toString())) {
                error_again.setText("密码格式错误！");
                error_again.setVisibility(View.VISIBLE);
            } else {
                edit_pass.setBackgroundResource(R.drawable.et_underline_unselected);
                edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected);
                // Company and name are sent untrimmed. The verification code comes from the extra
                // that getStartIntent put on the launch intent.
                setPass(edit_pass.getText().toString(), edit_pass_again.getText().toString(), enterprise_edit_company.getText().toString(), enterprise_edit_name.getText().toString(), getIntent().getStringExtra("enyzmCode"));
            }
        } else {
            onSetPassError();
        }
    }

    /**
     * 注册
     */
    private void setPass(String pass, String pass_again, String company, String realName, String enyzmCode) {
        // If DESUtil.encrypt throws, the exception is only printed and password stays null. The
        // request is still sent with that null value.
        String password = null;
        try {
            password = DESUtil.encrypt(pass);// 得到密码
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("channelId", LoginUtils.CHANNELID);
        params.put("device", PhoneUtil.getDeviceName());
        // The phone saved under "appLoginPhone" in shared preferences is used first. When it is
        // empty, the phone stored through GreenDaoUtils is used instead, and if that lookup
        // throws, the "phone" key is left out of the request.
        String phone1 = SPUtils.get(this, "appLoginPhone", "");
        if (!TextUtils.isEmpty(phone1)) {
            params.put("phone", phone1);
        } else {
            try {
                params.put("phone", GreenDaoUtils.getUserPhone());
            } catch (Exception e) {

            }
        }
        params.put("platform", "android");
        params.put("type", "leader");
        params.put("version", PhoneUtil.getTeldetoAppVersionCode());
        params.put("ycode", enyzmCode);
        params.put("company", company);
        params.put("realName", realName);
        params.put("loginType", LoginUtils.GETLOGINTYPE);
        try {
            params.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        IRequest.post(this, "/usercenter/login/appReg", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                // The response text is parsed into TeldetoLoginEntity, and its code is compared
                // with LoginUtils.IS_OK to decide success.
                TeldetoLoginEntity loginEntity = GsonUtils.object(response, TeldetoLoginEntity.class);
                // Success needs both the OK code and non-null data; an OK code with null data
                // shows nothing. The user is saved locally before onSetPassSuccessful starts the
                // login flow.
                if (loginEntity.getCode().equals(LoginUtils.IS_OK)) {
                    if (loginEntity.getData() != null) {
                        //成功后进主页，并且保存用户信息到本地
                        LoginUtils.saveUser(EnterpriseRegisterActivity.this, loginEntity.getData());
                        //登陆成功
                        onSetPassSuccessful(loginEntity.getData());
                    }
                } else {
                    // Only this exact server message sends the user to CodeAndPasLoginActivity to
                    // get a new code. Any other failure message is shown as a toast.
                    if (loginEntity.getMessage().equals("请重新获取验证码")) {
                        onError_();
                    } else {
                        MSToast.show(loginEntity.getMessage());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Network failures show a fixed centred message, and the form keeps its contents
                // so finish can be tapped again.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * 密码错误
     */
    public void onSetPassError() {
        // Marks the user as not logged in and shows both error labels with whatever text they last
        // held. It also hides both clear icons, turns both underlines red and opens a dialog.
        LoginUtils.setIsLogin(this, false);
        error1.setVisibility(View.VISIBLE);
        error_again.setVisibility(View.VISIBLE);
        error_pass_image.setVisibility(View.GONE);
        error_pass_image_again.setVisibility(View.GONE);
        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_error);
        edit_pass.setBackgroundResource(R.drawable.et_underline_unselected_error);
        // show is called before onsetTitle, so the title is set on a dialog that is already
        // visible.
        yzmErrorDialog = new YzmErrorDialog(this);
        yzmErrorDialog.show();
        yzmErrorDialog.onsetTitle("密码输入不一致，请重新输入");
    }


    /**
     * 验证码错误
     */
    public void onError_() {
        // This activity is not finished here; the login screen is started on top of it.
        startActivity(new Intent(this, CodeAndPasLoginActivity.class));
    }


    /**
     * 监听事件
     */
    void InitaddTextChanged() {
        // Starting state: the step-one button is grey and ignores clicks until the company field
        // is edited, and all four underlines use the grey drawable.
        enterprise_next_login.setClickable(false);
        enterprise_next_login.setBackgroundResource(R.drawable.login_button_bg_huise);
        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        edit_pass.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        enterprise_edit_company.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        enterprise_edit_name.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        //用户名
        enterprise_edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Editing the name only clears its error label and resets its underline; it never
                // affects a button.
                error_name.setVisibility(View.GONE);
                enterprise_edit_name.setBackgroundResource(R.drawable.et_underline_unselected);
            }
        });
        //公司名称
        enterprise_edit_company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                error_company.setVisibility(View.GONE);
                enterprise_edit_company.setBackgroundResource(R.drawable.et_underline_unselected);
                // Any change, even one that empties the field, enables the step-one button, which
                // is why setnext_login checks for an empty company again.
                enterprise_next_login.setBackgroundResource(R.drawable.login_button_bg);
                enterprise_next_login.setClickable(true);
            }
        });
        //再次输入密码
        edit_pass_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                pass_again = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This is the only place that enables the finish button. Once enabled, this
                // watcher never disables it, so setenterprise_login checks both values again
                // before sending.
                if (!PhoneUtil.containSpace(edit_pass_again.getText().toString())) {
                    error_pass_image_again.setVisibility(View.VISIBLE);
                    error_again.setText("密码格式错误！");
                    error_again.setVisibility(View.VISIBLE);
                    edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_error);
                } else {
                    error_again.setVisibility(View.GONE);
                    error_pass_image_again.setVisibility(View.GONE);
                    edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected);
                    enterprise_login.setClickable(true);
                    enterprise_login.setBackgroundResource(R.drawable.login_button_bg);
                }
                // Editing the confirmation always hides the first field's error label, and the
                // edit_pass watcher does the same for error_again. A mismatch message from
                // onSetPassError therefore disappears as soon as either field changes.
                error1.setVisibility(View.GONE);
            }
        });
        //输入密码
        edit_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp_pass = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Valid or not, this watcher never touches the finish button; only the
                // confirmation watcher does.
                if (!PhoneUtil.containSpace(edit_pass.getText().toString())) {
                    error_pass_image.setVisibility(View.VISIBLE);
                    error1.setVisibility(View.VISIBLE);
                    error1.setText("密码格式错误！");
                    edit_pass.setBackgroundResource(R.drawable.et_underline_unselected_error);
                } else {
                    error_pass_image.setVisibility(View.GONE);
                    error1.setVisibility(View.GONE);
                    edit_pass.setBackgroundResource(R.drawable.et_underline_unselected);
                }
                error_again.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 密码显示
     */
    public void setSeePassword(boolean isShow) {
        // Setting the checked state again keeps the checkbox in step when this method is called
        // directly rather than from a click. The clear icon is hidden when the field is empty.
        isshow.setChecked(isShow);
        edit_pass.setTransformationMethod(isShow ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        if (edit_pass.getText().toString().equals("") || edit_pass.getText().toString() == null) {
            error_pass_image.setVisibility(View.GONE);
        }
    }

    /**
     * 密码显示
     */
    public void setSeePasswordAgain(boolean isShow) {
        isshow_again.setChecked(isShow);
        edit_pass_again.setTransformationMethod(isShow ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        if (edit_pass_again.getText().toString().equals("") || edit_pass_again.getText().toString() == null) {
            error_pass_image_again.setVisibility(View.GONE);
        }
    }

    /**
     * 用户协议
     */
    void set_xieyi() {
        Bundle bundle = new Bundle();
        // The "type" value tells XieyiZhanShiActivity which agreement to show; set_privacy passes
        // "yinsi" to the same screen.
        bundle.putString("type", "yonghuxieyi");
        UIAppManager.start(this, XieyiZhanShiActivity.class, bundle);
    }

    /**
     * 隐私协议
     **/
    void set_privacy() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "yinsi");
        UIAppManager.start(this, XieyiZhanShiActivity.class, bundle);
    }

    // 登陆成功
    public void onSetPassSuccessful(LoginAPPUser data) {
        MSToast.show("注册成功");
        // After the success toast, LoginUtils.loginWithActivity takes over with the returned user,
        // and the third argument is passed as null.
        LoginUtils.loginWithActivity(this, data, null);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }
}
