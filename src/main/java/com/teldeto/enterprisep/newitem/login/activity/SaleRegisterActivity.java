/*
 * Collects a salesperson's name, company code and a password typed twice, checks them on the
 * device, and registers the account with the user-center service. initView binds the fields, greys
 * out the login button and attaches text watchers. The watchers clear error marks as the user
 * types, and the confirm-field watcher enables the button. setsale_login runs the checks in order
 * and stops at the first failure; only when all pass does setPass build and post the request. A
 * successful reply is saved through LoginUtils and hands off to department selection, using the
 * company code kept in a field because the callback runs after setPass returns.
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
import android.view.WindowManager;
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

public class SaleRegisterActivity extends BaseImmerBarActivity implements View.OnClickListener{
    /**
     * View fields are bound in initView; every handler below assumes initView has already run,
     * since these fields stay null until then.
     */
    LinearLayout sale_two;
    ClearableEditText sale_edit_company;
    ClearableEditText sale_edit_name;

    TextView error_company;
    TextView error_name;

    TextView sale_title;
    EditText edit_pass;
    CheckBox isshow;
    ImageView error_pass_image;
    TextView error1;
    TextView error_again;
    EditText edit_pass_again;
    CheckBox isshow_again;
    ImageView error_pass_image_again;
    Button sale_login;
    /**
     * Snapshots of the two password fields' text, taken in beforeTextChanged and read in
     * afterTextChanged to decide whether each clear icon shows.
     */
    private CharSequence temp_pass;
    private CharSequence pass_again;
    YzmErrorDialog yzmErrorDialog;
    /**
     * Set in setPass from the company field and read later by onSetPassSuccessful, once the
     * network reply arrives.
     */
    private String companyCode;
    private ImageView mIvLeft;

    /**
     * Builds the intent used by the role screen. Both extras are concatenated with an empty
     * string, so a null argument arrives as the text "null" rather than as a missing extra.
     * sayzmCode is read back in setsale_login and ends up sent as ycode.
     */
    public static Intent getStartIntent(Context context, String sayzmCode, String phone){
        Intent intent = new Intent(context, SaleRegisterActivity.class);
        intent.putExtra("sayzmCode",""+sayzmCode);
        intent.putExtra("phone",""+phone);
        return intent;
    }

    @Override
    protected int setContentView() {
        return R.layout.login_activity_sale_register;
    }

    @Override
    protected void initView() {


        sale_two = (LinearLayout)findViewById(R.id.sale_two);

        sale_edit_company = (ClearableEditText)findViewById(R.id.sale_edit_company);
        sale_edit_name = (ClearableEditText)findViewById(R.id.sale_edit_name);

        error_company = (TextView)findViewById(R.id.sale_error_cpm);
        error_name = (TextView)findViewById(R.id.sale_error_name);

        sale_title = (TextView)findViewById(R.id.sale_title);

        edit_pass = (EditText)findViewById(R.id.sale_edit_pass);
        isshow = (CheckBox)findViewById(R.id.sale_isshow);
        error_pass_image = (ImageView)findViewById(R.id.sale_error_pass_image);
        error1 = (TextView)findViewById(R.id.sale_error);
        error_again = (TextView)findViewById(R.id.sale_error_again);


        edit_pass_again = (EditText)findViewById(R.id.sale_edit_pass_again);

        isshow_again = (CheckBox)findViewById(R.id.sale_isshow_again);
        error_pass_image_again = (ImageView)findViewById(R.id.sale_error_pass_image_again);

        sale_login = (Button)findViewById(R.id.sale_login);


        // Watchers are attached before the initial styling below; those calls only change
        // backgrounds, not text, so no watcher fires here.
        InitaddTextChanged();
        // Keeps the soft keyboard shown whenever this window gets focus, so the fields can be
        // typed into straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The button starts greyed out; the confirm-password watcher is what later restores its
        // normal background and clickability.
        sale_login.setClickable(false);
        sale_login.setBackgroundResource(R.drawable.login_button_bg_huise);

        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        edit_pass.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        sale_edit_name.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        sale_edit_company.setBackgroundResource(R.drawable.et_underline_unselected_huise);

        // The icons beside the two password fields act as clear buttons: tapping one empties its
        // field and hides the icon again.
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

        // The show-password checkboxes pass their new checked state to setSeePassword and
        // setSeePasswordAgain, which switch that field between plain and masked text.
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

        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);

    }

    /**
     * The toolbar home item just closes this screen, with no other cleanup.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    void setsale_error_pass_image(){
        edit_pass.setText("");
        error_pass_image.setVisibility(View.GONE);
    }

    void setsale_error_pass_image_again(){
        edit_pass_again.setText("");
        error_pass_image_again.setVisibility(View.GONE);
    }

    void setsale_isshow(){
        setSeePassword(isshow.isChecked());
    }

    void setsale_isshow_again(){
        setSeePasswordAgain(isshow_again.isChecked());
    }

    /**
     * Validation runs in a fixed order and returns at the first failure: empty trimmed name, then
     * the two passwords differing, then the first password failing PhoneUtil.containSpace, then
     * the second. For example, a blank name together with mismatched passwords shows only the name
     * error. The company code is not checked here and is sent exactly as typed.
     */
    void setsale_login(){
        if (TextUtils.isEmpty(sale_edit_name.getText().toString().trim())){
            error_name.setText("请输入姓名！");
            error_name.setVisibility(View.VISIBLE);
            return;
        }

        // A mismatch goes through onSetPassError(1), which opens the dialog and puts both password
        // fields into the error style.
        if (!edit_pass.getText().toString().equals(edit_pass_again.getText().toString())){
            onSetPassError(1);
            return;
        }
        // A format error is reported when PhoneUtil.containSpace returns false for the text.
        if (!PhoneUtil.containSpace(edit_pass.getText().toString())){
            error1.setText("密码格式错误！");
            error1.setVisibility(View.VISIBLE);
            return;
        }
        if (!PhoneUtil.containSpace(edit_pass_again.getText().toString())){
            error_again.setText("密码格式错误！");
            error_again.setVisibility(View.VISIBLE);
            return;
        }

         // Clears the one-key flag through LoginUtils before the registration request goes out.
         LoginUtils.setOneKey(this,false);

        // The company text is passed as storeNumber and the sayzmCode extra as uuid; setPass sends
        // them as companyCode and ycode.
        setPass(edit_pass.getText().toString(), edit_pass_again.getText().toString(),
                sale_edit_name.getText().toString(),sale_edit_company.getText().toString(),
                getIntent().getStringExtra("sayzmCode"));
    }


    /**
     * Builds the form for the appReg endpoint and posts it. The password is DES-encrypted through
     * DESUtil before it is placed in the form.
     */
    private void setPass(String password, String password_again, String managerName, String storeNumber, String uuid){
        String pass = null;
        try {
            pass = DESUtil.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("channelId", LoginUtils.CHANNELID);
        params.put("device", PhoneUtil.getDeviceName());
        // The phone number comes from the saved appLoginPhone preference when that is non-empty,
        // otherwise from GreenDaoUtils.getUserPhone. If that call throws, the exception is
        // swallowed and the form is sent without a phone key.
        String appPhone = SPUtils.get(this,"appLoginPhone","");
        if (!TextUtils.isEmpty(appPhone)) {
            params.put("phone", appPhone);
        }else {
            try {
                params.put("phone", GreenDaoUtils.getUserPhone());
            } catch (Exception e) {
            }
        }
        // Fixed values tell the server the platform and that this is the sales registration type.
        params.put("platform", "android");
        params.put("type", "sales");
        params.put("version", PhoneUtil.getTeldetoAppVersionCode());
        params.put("ycode", uuid);
        // Kept in a field so the success callback can pass the same code on to department
        // selection.
        companyCode = storeNumber;
        params.put("companyCode", storeNumber);
        params.put("realName", managerName);
        params.put("loginType", LoginUtils.GETLOGINTYPE);
        try {
            params.put("password", pass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The reply is parsed into TeldetoLoginEntity. Only a code equal to LoginUtils.IS_OK with
        // non-null data saves the user and moves on. A matching code with null data shows nothing,
        // and any other code shows the server's message as a toast. Transport failures show a
        // fixed network message instead.
        IRequest.post(this, "/usercenter/login/appReg", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                TeldetoLoginEntity resLoginUser = GsonUtils.object(data, TeldetoLoginEntity.class);
                if (resLoginUser.getCode().equals(LoginUtils.IS_OK)){
                    if (resLoginUser.getData() != null){
                        LoginUtils.saveUser(SaleRegisterActivity.this, resLoginUser.getData());
                        onSetPassSuccessful(resLoginUser.getData());

                    }
                } else {
                    MSToast.show(resLoginUser.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    /**
     * Puts the screen into an error state and shows a YzmErrorDialog whose title describes the
     * problem; the login flag is reset to false in both branches. When i is 1, the passwords
     * differ: both password fields get the error underline and their clear icons are hidden. Any
     * other value marks the company-code field as wrong instead.
     */
    public void onSetPassError(int i) {

        LoginUtils.setIsLogin(SaleRegisterActivity.this,false);
        yzmErrorDialog = new YzmErrorDialog(SaleRegisterActivity.this);
        yzmErrorDialog.show();
        if (i == 1) {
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

    /**
     * Attaches four watchers. Each one hides its field's error label and restores the normal
     * underline on any edit, so an error left by the last submit disappears at the next keystroke.
     */
    void InitaddTextChanged(){

        sale_edit_company.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                error_company.setVisibility(View.GONE);
                sale_edit_company.setBackgroundResource(R.drawable.et_underline_unselected);
            }
        });

        sale_edit_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                error_name.setVisibility(View.GONE);
                sale_edit_name.setBackgroundResource(R.drawable.et_underline_unselected);
            }
        });
        // Both password fields get the grey underline here as well as in initView; the watchers
        // below switch them to the normal underline once they are edited.
        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        edit_pass.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        // The confirm field's watcher is the only place that enables the login button. After any
        // edit where the captured text is non-empty, the button becomes clickable and gets its
        // normal background.
        edit_pass_again.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                pass_again = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty captured sequence shows the clear icon and enables the button; an
                // empty one only hides the icon. In both cases the first field's underline is
                // reset and both password error labels are hidden, because the pair is being
                // edited together.
                if (pass_again.length() > 0) {
                    error_pass_image_again.setVisibility(View.VISIBLE);
                    sale_login.setClickable(true);
                    sale_login.setBackgroundResource(R.drawable.login_button_bg);
                    edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected);
                } else {
                    error_pass_image_again.setVisibility(View.GONE);
                }
                edit_pass.setBackgroundResource(R.drawable.et_underline_unselected);
                error_again.setVisibility(View.GONE);
                error1.setVisibility(View.GONE);
            }
        });


        // Mirrors the confirm watcher for the first field but never touches the login button. It
        // also resets the confirm field's underline, so a mismatch marking is cleared from both
        // fields.
        edit_pass.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                temp_pass = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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

    /**
     * Keeps the checkbox in step with isShow and swaps the transformation method:
     * HideReturnsTransformationMethod shows plain text and PasswordTransformationMethod masks it.
     * An empty field also has its clear icon hidden.
     */
    public void setSeePassword(boolean isShow) {
        isshow.setChecked(isShow);
        edit_pass.setTransformationMethod(isShow ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        if (edit_pass.getText().toString().equals("") || edit_pass.getText().toString() == null) {
            error_pass_image.setVisibility(View.GONE);
        }
    }

    public void setSeePasswordAgain(boolean isShow) {
        isshow_again.setChecked(isShow);
        edit_pass_again.setTransformationMethod(isShow ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        if (edit_pass_again.getText().toString().equals("") || edit_pass_again.getText().toString() == null) {
            error_pass_image_again.setVisibility(View.GONE);
        }
    }
    /**
     * Shows a success toast, then passes the user, the "salePRo" tag and the company code kept by
     * setPass to LoginUtils.loginWithSelectDeptActivity.
     */
    public void onSetPassSuccessful(LoginAPPUser user) {
        MSToast.show("注册成功");
        LoginUtils.loginWithSelectDeptActivity(this,user,"salePRo",companyCode,false);
    }



    /**
     * Both links open XieyiZhanShiActivity and differ only in the type string in the bundle:
     * yonghuxieyi from the xieyi link and yinsi from the privacy link.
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
     * Only the back arrow is handled; it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_left:
                finish();
        }
    }
}
