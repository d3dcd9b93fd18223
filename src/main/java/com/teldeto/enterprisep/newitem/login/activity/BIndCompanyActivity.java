/*
 * Drives the screen that binds the signed-in account to a company, in two steps behind a
 * server-side state check. initData asks the server for the current bind state and picks a panel:
 * leave when passed, show a waiting notice when pending, otherwise show the normal form. In the
 * form, the user requests an SMS code for the stored phone number, enters it (or has it filled
 * from the clipboard while the 60-second countdown runs), and the code is checked against the
 * server. After the check passes, the company code field appears; submitting it posts the upgrade
 * request, saves the returned bind state in the stored login model, and runs initData again so the
 * new state picks the screen. The timer, the last pasted text in mes, and the verified code in
 * Ycode are shared by these steps.
 */
package com.teldeto.enterprisep.newitem.login.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.DESUtil;
import com.teldeto.enterprisep.common.utils.DatabaseUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.LoginModel;
import com.teldeto.enterprisep.model.bean.TeldetoBaseStatus;
import com.teldeto.enterprisep.model.response.BindCompanyEntity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.login.LoginUtils;
import com.teldeto.enterprisep.newitem.login.PromptDialog;
import com.teldeto.enterprisep.newitem.login.VerifyEditText;
import com.teldeto.enterprisep.newitem.login.YzmErrorDialog;

import java.util.HashMap;
import java.util.Map;

public class BIndCompanyActivity extends BaseImmerBarActivity implements VerifyEditText.inputCompleteListener, PromptDialog.CallBack, View.OnClickListener {
    private CharSequence temp_pass;
    private CharSequence pass_again;
    TextInputLayout textinputlayout;
    EditText edit_pass_again;
    ImageView error_pass_image_again;
    TextView error_again;
    Button pass_login_again;
    RelativeLayout rela_two;
    Button code_login;
    LinearLayout update_linear;
    LinearLayout linear_one;
    RelativeLayout yzm_rel;
    TextView verify_yuying;
    TextView verify_time;
    VerifyEditText verify_edit_text;
    // 计时器, 倒计时
    CountDownTimer timer;
    ClipboardManager mClipboardManager;
    /**
     * Last clipboard text read by the countdown; while it is null each tick reads the clipboard
     * again, and setting it back to null restarts that scan.
     */
    String mes = null;
    PromptDialog promptDialog;
    YzmErrorDialog yzmErrorDialog;
    TextView title;
    TextView title_size;
    TextView title_size_phone;
    /**
     * The code the user typed, kept after a successful check so the upgrade request and
     * SelectRolesActivity can send it.
     */
    String Ycode;
    TextView change_phone;
    TextView change_title_show;
    TextView change_title;
    Button change_Button_title;
    TextView tv_apply_hint;
    private View rl_pending;
    private View ll_normal;
    /**
     * The bind state from the latest successful state query; a failed query leaves the previous
     * value in place.
     */
    private BindCompanyEntity.ApplyBindCompanyEntity mBindData;
    TextView titleText;
    private ImageView mIvLeft;

    /**
     * The type is stored as a string extra under "comtype", so passing 1 puts "1" in the intent.
     */
    public static Intent getStartIntent(Context mActivity, int type) {
        Intent intent = new Intent(mActivity, BIndCompanyActivity.class);
        intent.putExtra("comtype", type+"");
        return intent;
    }

    @Override
    protected void initView() {
        tv_apply_hint = (TextView) findViewById(R.id.tv_apply_hint);

        rl_pending = findViewById(R.id.rl_pending);
        ll_normal = findViewById(R.id.ll_normal);

        title = (TextView) findViewById(R.id.company_title);
        change_Button_title = findViewById(R.id.change_title);
        title_size = (TextView) findViewById(R.id.company_title_size);
        title_size_phone = (TextView) findViewById(R.id.company_title_size_phone);
        code_login = (Button) findViewById(R.id.company_code_login);
        pass_login_again = (Button) findViewById(R.id.company_pass_login_again);
        verify_edit_text = (VerifyEditText) findViewById(R.id.company_verify_edit_text);
        yzm_rel = (RelativeLayout) findViewById(R.id.company_yzm_rel);
        verify_yuying = findViewById(R.id.company_verify_yuying);
        verify_time = findViewById(R.id.company_verify_time);
        update_linear = findViewById(R.id.update_linear);
        linear_one = findViewById(R.id.linear_one);
        rela_two = findViewById(R.id.rela_two);
        textinputlayout = findViewById(R.id.textinputlayout);
        edit_pass_again = (EditText) findViewById(R.id.company_edit_pass_again);
        error_pass_image_again = findViewById(R.id.company_error_pass_image_again);
        error_again = findViewById(R.id.company_error_again);
        change_phone = findViewById(R.id.change_phone);
        change_title_show = findViewById(R.id.yzm_title_show);
        change_title = findViewById(R.id.yzm_title);

        setupToobar();
        initdata();
        initShow();
        verify_edit_text.setInputCompleteListener(this);
        yzm_rel.setVisibility(View.GONE);
        setTime();
        update_linear.setVisibility(View.GONE);

        findViewById(R.id.company_code_login).setOnClickListener(view -> setcode_login());
        findViewById(R.id.company_verify_yuying).setOnClickListener(view -> setcompany_verify_yuying());
        findViewById(R.id.company_error_pass_image_again).setOnClickListener(view -> setcompany_error_pass_image_again());
        findViewById(R.id.company_pass_login_again).setOnClickListener(view -> setcompany_pass_login_again());
        verify_time.setOnClickListener(view -> setverify_time());

        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
    }

    /**
     * Acts only when the label shows the text that onFinish sets. During a countdown the label
     * reads like "42s 重新获取", and after the voice-code prompt it is empty, so taps then do nothing.
     * A new request also resets the clipboard scan and restarts the countdown.
     */
    private void setverify_time() {
        if (verify_time.getText().toString().equals("重新获取验证码!")) {
            getYzmRequest(title_size_phone.getText().toString());
            mes = null;
            timer.start();
        }
    }

    @Override
    protected void initData() {
        super.initData();

        Map map = new HashMap();
        IRequest.post(this, "/usercenter/user/getUserCompanyBindState", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BindCompanyEntity bindCompanyEntity = GsonUtils.object(result, BindCompanyEntity.class);

                if (bindCompanyEntity.getCode().equals(LoginUtils.IS_OK)) {
                    mBindData = bindCompanyEntity.getData();
                    // The fresh bind state is copied into the stored login model and saved, so
                    // other screens that read DatabaseUtils see it.
                    LoginModel loginModel = DatabaseUtils.getLoginModel();
                    if (loginModel != null && mBindData != null) {
                        loginModel.setBindState(mBindData.getBindState());
                    }
                    DatabaseUtils.indertLoginModel(loginModel);
                }

                if (mBindData == null) {
                    return;
                }

                if ("Pass".equals(mBindData.getBindState())) {
                    MSToast.show("申请通过！");
                    finish();
                } else if ("Pending".equals(mBindData.getBindState())) {
                    // Applies when applyType "1" selects the first wording and any other value
                    // selects the second.
                    tv_apply_hint.setText(String.format("您提交的%s申请正在审核",
                            TextUtils.equals(mBindData.getApplyType(), "1") ? "开通企业" : "绑定企业"));
                    rl_pending.setVisibility(View.VISIBLE);
                    ll_normal.setVisibility(View.GONE);
                } else if ("Refuse".equals(mBindData.getBindState())) {
                    MSToast.show("申请被拒绝！");
                    rl_pending.setVisibility(View.GONE);
                    ll_normal.setVisibility(View.VISIBLE);
                } else {
                    rl_pending.setVisibility(View.GONE);
                    ll_normal.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg) {
                MSToast.show("检查网络设置");
            }
        });
    }

    /**
     * Shows the phone number from the stored login model. The code request, the code check and the
     * upgrade all read this TextView, so it must be filled before any of them runs.
     */
    private void initShow() {
        title_size.setText("当前账号 ");
        title_size_phone.setText(DatabaseUtils.getLoginModel().getPhone());
    }

    private void setupToobar() {
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    void setcode_login() {
        getYzmRequest(title_size_phone.getText().toString());
    }

    /**
     * Builds the SMS-code request for the "UpgradeCompanyUser" purpose. The security field is the
     * DES encryption of phone, purpose and timestamp joined by "&". For example, a phone "P" and a
     * time "T" give "P&UpgradeCompanyUser&T", so the server can match it against the plain phone
     * and timestamp fields.
     */
    private void getYzmRequest(String phone) {
        Map map = new HashMap();
        map.put("phone", phone);
        String time = System.currentTimeMillis() + "";
        map.put("type", "UpgradeCompanyUser");
        map.put("timestamp", time);
        String security = null;
        try {
            // If encryption throws, the stack trace is printed and the request is still sent with
            // a null security value.
            security = DESUtil.encryptCODE(phone + "&UpgradeCompanyUser&" + time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("security", security);
        IRequest.post(this, "/usercenter/ycode/appSend", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                TeldetoBaseStatus teldetoBaseStatus = GsonUtils.object(result, TeldetoBaseStatus.class);
                if (teldetoBaseStatus.getCode().equals(LoginUtils.IS_OK)) {
                    onSuccessful();
                } else {
                    MSToast.showCenter(teldetoBaseStatus.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                MSToast.show("检查网络设置");
            }
        });

    }

    /**
     * Runs only after the server accepts the send. It swaps the request button for the code-entry
     * area, clears any previous digits, and starts the countdown with an empty clipboard scan, so
     * a code copied from the SMS can be picked up.
     */
    public void onSuccessful() {
        code_login.setVisibility(View.GONE);
        yzm_rel.setVisibility(View.VISIBLE);
        timer.start();
        mes = null;
        linear_one.setVisibility(View.GONE);

        change_phone.setText(DatabaseUtils.getLoginModel().getPhone());
        change_title_show.setVisibility(View.VISIBLE);
        verify_edit_text.setVisibility(View.VISIBLE);
        verify_edit_text.isClear();
        rela_two.setVisibility(View.VISIBLE);

        change_title.setText("填写验证码");
        change_title_show.setText("验证码已通过短信发送至 ");
    }

    /**
     * Stopping the timer and blanking the label keeps setverify_time from firing. Type 1 tells
     * DialogConfirm that confirming should restart the countdown.
     */
    void setcompany_verify_yuying() {
        timer.cancel();
        verify_time.setText("");
        promptDialog = new PromptDialog(this, 1, this);
        promptDialog.show();
        Toast.makeText(this, "语音验证码", Toast.LENGTH_SHORT).show();
    }


    /**
     * The countdown lasts 60 seconds and ticks once per second. On each tick the remaining
     * milliseconds become whole seconds, so 42,700 ms shows "42s 重新获取".
     */
    void setTime() {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {

                verify_time.setText(l / 1000 + "s 重新获取");

                // The clipboard is read on each tick until doPaste returns something. After that,
                // reading stops until mes is reset. Only a text exactly 6 characters long is
                // pushed into the code boxes; any other non-null text ends the scan without
                // filling anything.
                if (mes == null) {
                    mes = PhoneUtil.doPaste(mClipboardManager);
                    if (mes != null) {
                        if (mes.length() == 6) {
                            verify_edit_text.setList(mes);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

                // At the end the entered digits are cleared and the label is set to the exact text
                // that setverify_time checks for, which enables the re-send tap.
                verify_edit_text.isClear();
                verify_time.setText("重新获取验证码!");

            }
        };
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void inputComplete(VerifyEditText eText, String str) {
        Ycode = str;
        checkCode(title_size_phone.getText().toString(), System.currentTimeMillis() + "", "绑定企业", str);

    }

    /**
     * Maps the screen's purpose label to the server's purpose name, with any unlisted label
     * falling back to "Login"; from this screen that is always "UpgradeCompanyUser". The security
     * field is built the same way as in getYzmRequest, so both requests use one format. Only an
     * IS_OK reply moves the flow on; any other reply shows the server message and keeps the code
     * screen.
     */
    private void checkCode(String phone, String time, String type, String code) {
        String type1 = null;
        if (type.equals("用户未注册")) {

            type1 = "Register";
        } else if (type.equals("忘记密码")) {
            type1 = "ForgotPassword";
        } else if (type.equals("绑定企业")) {
            type1 = "UpgradeCompanyUser";
        } else if (type.equals("取消绑定")) {
            type1 = "CancelCompanyUser";
        } else if (type.equals("重置手机号")) {
            type1 = "RevisePhone";
        } else {
            type1 = "Login";
        }
        Map map1 = new HashMap();
        Map map = new HashMap();
        map.put("phone", phone);
        map.put("type", type1);
        map.put("timestamp", time);
        String security = null;
        try {
            security = DESUtil.encryptCODE(phone + "&" + type1 + "&" + time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("security", security);
        map.put("code", code);

        IRequest.post(this, "/usercenter/ycode/checkCode", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                TeldetoBaseStatus teldetoBaseStatus = GsonUtils.object(result, TeldetoBaseStatus.class);
                if (teldetoBaseStatus.getCode().equals(LoginUtils.IS_OK)) {
                    onYzmSuccessful();
                } else {
                    MSToast.showCenter(teldetoBaseStatus.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                MSToast.show("检查网络设置");
            }
        });
    }

    /**
     * Stopping the timer here ends the clipboard scan and keeps onFinish from clearing the
     * accepted code. The submit button is enabled only when the company-code field already has
     * text, for example text left from an earlier attempt; otherwise it shows the grey background
     * and cannot be clicked.
     */
    public void onYzmSuccessful() {
        timer.cancel();
        update_linear.setVisibility(View.VISIBLE);
        code_login.setVisibility(View.GONE);
        verify_edit_text.setVisibility(View.GONE);
        rela_two.setVisibility(View.GONE);
        change_phone.setVisibility(View.GONE);

        change_title.setText("绑定企业配置");
        change_Button_title.setText("绑定企业2/2");
        change_title_show.setVisibility(View.GONE);

        if (edit_pass_again.getText().toString().length() > 0) {
            pass_login_again.setClickable(true);
            pass_login_again.setBackgroundResource(R.drawable.login_button_bg);
        } else {
            pass_login_again.setClickable(false);
            pass_login_again.setBackgroundResource(R.drawable.login_button_bg_huise);
        }
        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);
    }

    public void onYzmError() {
        yzmErrorDialog = new YzmErrorDialog(this);
        yzmErrorDialog.show();
    }

    public void onError() {
        promptDialog = new PromptDialog(this, 2, this);
        promptDialog.show();
    }

    /**
     * Cancelling stops pending ticks from updating views after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public void DialogConfirm(int type, String phone) {
        if (type == 1) {
            mes = null;
            timer.start();
        } else {
            startActivity(SelectRolesActivity.getStartIntent(this, Ycode, ""));
        }
    }

    @Override
    public void DialogCancel(int type) {
        code_login.setVisibility(View.VISIBLE);
        yzm_rel.setVisibility(View.GONE);
    }

    void setcompany_error_pass_image_again() {
        edit_pass_again.setText("");
        error_pass_image_again.setVisibility(View.GONE);
    }


    /**
     * The helper's check runs on the company code before any network call. When the check fails,
     * the field's label text is shown as the error, and no request is sent.
     */
    void setcompany_pass_login_again() {
        if (!StringTeldetoUtils.containMes(edit_pass_again.getText().toString())) {
            onSetPassError("企业串码（必填)");
            return;
        }
        setPass(title_size_phone.getText().toString(),
                Ycode,
                edit_pass_again.getText().toString());

    }

    /**
     * Sends the upgrade with the login user id, phone, verified code and company code, using
     * "entry" as the operation method. On success the returned bind state is saved, and initData
     * runs again, so a "Pass" reply closes the screen and "Pending" shows the waiting panel. Any
     * other reply code passes the server message to onSetPassError.
     */
    private void setPass(String phone, String code, String psaaword) {
        Map map = new HashMap();
        map.put("userId", AppFunctionUtils.getLoginUserId());
        map.put("phone", phone);
        map.put("yCode", code);
        map.put("companyCode", psaaword);
        map.put("operationMethod", "entry");

        IRequest.post(this, "/usercenter/user/upgradeCompanyUser", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BindCompanyEntity bindCompanyEntity = GsonUtils.object(result, BindCompanyEntity.class);
                if (bindCompanyEntity.getCode().equals(LoginUtils.IS_OK)) {
                    LoginModel loginModel = DatabaseUtils.getLoginModel();
                    if (loginModel != null) {
                        loginModel.setBindState(bindCompanyEntity.getData().getBindState());
                    }
                    DatabaseUtils.indertLoginModel(loginModel);
                    initData();
                } else {
                    onSetPassError(bindCompanyEntity.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                MSToast.show("检查网络设置");
            }
        });
    }

    public void showMessage(String toastMes) {
        Toast.makeText(this, toastMes, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the error line and the message in a dialog. Only these two exact expiry messages send
     * the user back to request a new code, by hiding the code and company areas and re-enabling
     * the request button.
     */
    public void onSetPassError(String meaage) {

        error_again.setVisibility(View.VISIBLE);
        error_pass_image_again.setVisibility(View.GONE);

        yzmErrorDialog = new YzmErrorDialog(this);
        yzmErrorDialog.show();
        yzmErrorDialog.onsetTitle(meaage);
        if (meaage.equals("验证码已过期，请重新获取") || meaage.equals("请重新获取验证码")) {
            yzm_rel.setVisibility(View.GONE);
            update_linear.setVisibility(View.GONE);
            linear_one.setVisibility(View.VISIBLE);
            code_login.setVisibility(View.VISIBLE);
            code_login.setClickable(true);
        }
    }

    /**
     * pass_again holds the sequence passed to beforeTextChanged and is read in afterTextChanged.
     * Non-empty text shows the clear icon and enables submit. Empty text only hides the icon and
     * leaves the button as it was. Every edit hides the error line that onSetPassError showed.
     */
    private void initdata() {
        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        edit_pass_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                pass_again = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (pass_again.length() > 0) {
                    error_pass_image_again.setVisibility(View.VISIBLE);
                    pass_login_again.setClickable(true);
                    pass_login_again.setBackgroundResource(R.drawable.login_button_bg);
                } else {
                    error_pass_image_again.setVisibility(View.GONE);
                }
                error_again.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            this.finish();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_bind_company_new;
    }
}
