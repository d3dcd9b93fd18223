/*
 * Turns a personal account into a company account. It first asks the server for the current bind
 * state, then closes, shows a pending notice, or shows the normal form. In the normal form the
 * user requests an SMS code for the phone stored in the local login model and types it into a
 * VerifyEditText. Completing the input sends the code to the server for checking, and on success a
 * second step asks for a company name, which is submitted with the verified code. One 60-second
 * CountDownTimer is shared by the send, resend, voice-code dialog and destroy paths, and the mes
 * field controls clipboard polling during the countdown so a copied 6-character code fills the
 * input.
 */
package com.teldeto.newitem.login.activity;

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
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.DESUtil;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.LoginModel;
import com.teldeto.model.bean.TeldetoBaseStatus;
import com.teldeto.model.response.BindCompanyEntity;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.login.LoginUtils;
import com.teldeto.newitem.login.PromptDialog;
import com.teldeto.newitem.login.VerifyEditText;
import com.teldeto.newitem.login.YzmErrorDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 转为企业
 */
public class ChangeCompanyActivity extends BaseImmerBarActivity implements VerifyEditText.inputCompleteListener, PromptDialog.CallBack ,View.OnClickListener{

    TextView tv_apply_hint;
    private View rl_pending,ll_normal;
    private ImageView mIvLeft;

    /**
     * comType is stored as a string extra under "comtype", so 2 becomes "2".
     */
    public static Intent getStartIntent(Context context, int comType) {
        Intent intent = new Intent(context, ChangeCompanyActivity.class);
        intent.putExtra("comtype", "" + comType);
        return intent;
    }

    TextView title;//转为企业
    TextView titleText;
    Button change_Button_title;
    TextView title_size;//当前账号
    TextView title_size_phone;//当前手机号
    Button code_login;//获取验证码
    Button pass_login_again;//完成
    VerifyEditText verify_edit_text;//输入框
    RelativeLayout yzm_rel;//验证码输入框父布局
    TextView verify_yuying;//语音验证码
    TextView verify_time;//倒计时获取验证码
    LinearLayout update_linear;//第二步 公司名称
    LinearLayout linear_one;//验证码提示界面
    RelativeLayout rela_two;//验证码输入框
    TextInputLayout textinputlayout;//公司名称提示框
    EditText edit_pass_again;//公司名称

    ImageView error_pass_image_again;//清除公司名称
    String Ycode;
    TextView change_phone;//获取到的手机号
    CountDownTimer timer;//定时器
    TextView change_title;
    TextView change_title_show;//验证码已发送至

    TextView error_again;//错误提示

    YzmErrorDialog yzmErrorDialog;
    PromptDialog promptDialog;



    @Override
    protected void initView() {
        tv_apply_hint = (TextView) findViewById(R.id.tv_apply_hint);
        rl_pending = findViewById(R.id.rl_pending);
        ll_normal = findViewById(R.id.ll_normal);
        title = (TextView) findViewById(R.id.company_title);
        change_Button_title = (Button) findViewById(R.id.change_title);
        title_size = (TextView) findViewById(R.id.company_title_size);
        title_size_phone = (TextView) findViewById(R.id.company_title_size_phone);
        code_login = (Button) findViewById(R.id.company_code_login);
        pass_login_again = (Button) findViewById(R.id.company_pass_login_again);
        verify_edit_text = (VerifyEditText) findViewById(R.id.company_verify_edit_text);
        yzm_rel = (RelativeLayout) findViewById(R.id.company_yzm_rel);
        verify_yuying = (TextView) findViewById(R.id.company_verify_yuying);
        verify_time = (TextView) findViewById(R.id.company_verify_time);
        update_linear = (LinearLayout) findViewById(R.id.update_linear);
        linear_one = (LinearLayout) findViewById(R.id.linear_one);
        rela_two = (RelativeLayout) findViewById(R.id.rela_two);
        textinputlayout = (TextInputLayout) findViewById(R.id.textinputlayout);

        edit_pass_again = (EditText) findViewById(R.id.company_edit_pass_again);
        error_pass_image_again = (ImageView) findViewById(R.id.company_error_pass_image_again);
        error_again = (TextView) findViewById(R.id.company_error_again);
        change_phone = (TextView) findViewById(R.id.change_phone);
        change_title_show = (TextView) findViewById(R.id.yzm_title_show);
        change_title = (TextView) findViewById(R.id.yzm_title);
        // setupToobar gets the ClipboardManager that onTick reads, and initdata attaches the
        // company-name watcher before any text is set.
        setupToobar();
        initdata();

        initShow();
        verify_edit_text.setInputCompleteListener(this);
        // The code-entry area and step two start hidden, so only the get-code step shows until a
        // send succeeds.
        yzm_rel.setVisibility(View.GONE);
        // The timer must exist before any click handler or dialog callback calls timer.start() or
        // timer.cancel().
        setTime();
        update_linear.setVisibility(View.GONE);

        findViewById(R.id.company_code_login).setOnClickListener(v -> {
            //获取验证码
            setcode_login();
        });
        findViewById(R.id.company_verify_yuying).setOnClickListener(v -> {
            //语音验证码
            setcompany_verify_yuying();
        });
        findViewById(R.id.company_pass_login_again).setOnClickListener(v -> {
            //完成按钮 点击触发
            setcompany_pass_login_again();
        });
        findViewById(R.id.company_error_pass_image_again).setOnClickListener(v -> {
            setcompany_error_pass_image_again();
        });
        verify_time.setOnClickListener(v -> {
            //重新获取验证码
            setverify_time();
        });

        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The bind-state request carries no parameters.
        Map<String, String> map = new HashMap<>();
        IRequest.post(this, "/usercenter/user/getUserCompanyBindState", map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        BindCompanyEntity bindCompanyEntity = GsonUtils.object(response, BindCompanyEntity.class);
                        if (bindCompanyEntity.getCode().equals(LoginUtils.IS_OK)) {
                            // mBindData is replaced only when the reply code is LoginUtils.IS_OK.
                            // Otherwise it keeps its earlier value, which is null on first load,
                            // so the method returns at the null check below.
                            mBindData = bindCompanyEntity.getData();
                            LoginModel loginModel = DatabaseUtils.getLoginModel();
                            // Copies the server's bind state into the stored login model before
                            // saving it.
                            if (loginModel != null && mBindData != null) {loginModel.setBindState(mBindData.getBindState());}
                            DatabaseUtils.indertLoginModel(loginModel);
                        }
                        if (mBindData == null) {
                            return;
                        }
                        // "Pass" toasts and closes the screen, and "Pending" shows the pending
                        // panel. "Refuse" and any other state show the normal form, and Refuse
                        // also shows a toast.
                        if ("Pass".equals(mBindData.getBindState())) {
                            MSToast.show("申请通过！");
                            finish();
                        } else if ("Pending".equals(mBindData.getBindState())) {
                            // An applyType of "1" gives 开通企业; any other value gives 绑定企业.
                            tv_apply_hint.setText(String.format("您提交的%s申请正在审核", TextUtils.equals(mBindData.getApplyType(),"1")
                                    ?"开通企业" :"绑定企业"));
                            rl_pending.setVisibility(View.VISIBLE);
                            ll_normal.setVisibility(View.GONE);
                        }else if ("Refuse".equals(mBindData.getBindState())) {
                            MSToast.show("申请被拒绝！");
                            rl_pending.setVisibility(View.GONE);
                            ll_normal.setVisibility(View.VISIBLE);
                        }else {
                            rl_pending.setVisibility(View.GONE);
                            ll_normal.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String response) {
                        MSToast.show("检查网络设置");
                    }
                });
    }

    private void initShow() {
        title.setText("转为企业");
        title_size.setText("当前账号 ");
        // This label's text is the phone later sent by each code and upgrade request.
        title_size_phone.setText(DatabaseUtils.getLoginModel().getPhone());
    }

    ClipboardManager mClipboardManager;
    String mes = null;

    private void setupToobar() {
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private void setverify_time() {
        //重新获取验证码
        if (verify_time.getText().toString().equals("重新获取验证码!")) {
            getYzmRequest(title_size_phone.getText().toString(), "" + System.currentTimeMillis(), "绑定企业");
            // Setting mes to null lets the restarted countdown poll the clipboard again.
            mes = null;
            timer.start();
        }
    }

    void setcode_login() {
        // The layout and timer change only in onSuccessful, after the server accepts the send.
        getYzmRequest(title_size_phone.getText().toString(), "" + System.currentTimeMillis(), "绑定企业");
    }

    /**
     * 发送验证码
     *
     * @param phone
     * @param timeStamp
     * @param type
     */
    private void getYzmRequest(String phone, String timeStamp, String type) {
        String types = "";
        // Maps the Chinese action label to the server's type name. This screen always passes 绑定企业,
        // which gives UpgradeCompanyUser, and any unknown label falls back to Login.
        if (type.equals("用户未注册")) {
            // 验证码类型。Login：登录验证码，Register：注册验证码，ForgotPassword：忘记密码验证码，UpgradeCompanyUser:将个人用户升级为企业用户的验证码;CancelCompanyUser:取消绑定操作的验证码 RevisePhone 修改手机号验证码
            types = "Register";
        } else if (type.equals("忘记密码")) {
            types = "ForgotPassword";
        } else if (type.equals("绑定企业")) {
            types = "UpgradeCompanyUser";
        } else if (type.equals("取消绑定")) {
            types = "CancelCompanyUser";
        } else if (type.equals("重置手机号")) {
            types = "RevisePhone";
        } else {
            types = "Login";
        }

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", types);
        map.put("timestamp", timeStamp);

        String code = null;
        try {
            // The security value is the DES encryption of phone&type&timestamp, for example phone
            // + "&UpgradeCompanyUser&" + the millisecond timestamp. The same timestamp string is
            // sent in the timestamp field, and if encryption throws, security is sent as null.
            code = DESUtil.encryptCODE(phone + "&" + types + "&" + timeStamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("security", code);
        IRequest.post(this, "/usercenter/ycode/appSend", map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        TeldetoBaseStatus teldetoBaseStatus = GsonUtils.object(response, TeldetoBaseStatus.class);
                        // Only IS_OK switches to the code-entry layout; any other code shows the
                        // server's message in the centre of the screen.
                        if (teldetoBaseStatus.getCode().equals(LoginUtils.IS_OK)) {
                            onSuccessful();
                        } else {
                            MSToast.showCenter(teldetoBaseStatus.getMessage());
                        }
                    }

                    @Override
                    public void onError(String response) {
                        MSToast.show("检查网络设置");
                    }
                });
    }

    public void onSuccessful() {
        //正常显示获取验证码
        code_login.setVisibility(View.GONE);
        yzm_rel.setVisibility(View.VISIBLE);
        // Starts the countdown with mes reset, so the first tick reads the clipboard.
        timer.start();
        mes = null;
        verify_edit_text.setVisibility(View.VISIBLE);
        linear_one.setVisibility(View.GONE);
        change_phone.setText(DatabaseUtils.getLoginModel().getPhone());
        change_title.setText("填写验证码");
        change_title_show.setText("验证码已通过短信发送至 ");
    }

    void setcompany_verify_yuying() {
        //取消验证码定时器
        timer.cancel();
        verify_time.setText("");

        //验证码语音
        promptDialog = new PromptDialog(ChangeCompanyActivity.this, type_one, this);
        promptDialog.show();

        Toast.makeText(this, "语音验证码", Toast.LENGTH_SHORT).show();
    }

    /**
     * Tags passed to PromptDialog and returned in DialogConfirm and DialogCancel to tell the
     * voice-code prompt from the role prompt.
     */
    private final int type_one = 1;
    private final int type_two = 2;

    void setTime() {
        // Runs for 60 seconds with a tick every second.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Uses integer division, so 41500 ms remaining shows "41s 重新获取".
                verify_time.setText(millisUntilFinished / 1000 + "s 重新获取");

                // The clipboard is read only while mes is null. Once any non-null text is read,
                // even one not 6 characters long, polling stops until a send, resend or voice
                // confirm resets mes. Only a 6-character value fills the code box.
                if (mes == null) {
                    mes = PhoneUtil.doPaste(mClipboardManager);
                    if (mes != null && mes.length() == 6) {
                        verify_edit_text.setList(mes);
                    }
                }
            }


            @Override
            public void onFinish() {
                // When the time runs out, clears the clipboard and the typed code, then sets the
                // exact retry label that setverify_time checks.
                PhoneUtil.clearClipboard();
                //清除验证码界面验证码
                verify_edit_text.isClear();
                verify_time.setText("重新获取验证码!");
            }
        };
    }

    @Override
    public void inputComplete(VerifyEditText verifyEditText, String text) {
        //验证验证码成功与否
        Ycode = text;
        checkCode(title_size_phone.getText().toString(), "" + System.currentTimeMillis(), "绑定企业", text);
    }

    /**
     * 校验验证码
     *
     * @param phone
     * @param timeStamp
     * @param type
     * @param code
     */
    private void checkCode(String phone, String timeStamp, String type, String code) {
        // Uses the same label-to-type mapping and security value as getYzmRequest, and adds the
        // entered code as the "code" field.
        String types = "";
        if (type.equals("用户未注册")) {
            // 验证码类型。Login：登录验证码，Register：注册验证码，ForgotPassword：忘记密码验证码，UpgradeCompanyUser:将个人用户升级为企业用户的验证码;CancelCompanyUser:取消绑定操作的验证码 RevisePhone 修改手机号验证码
            types = "Register";
        } else if (type.equals("忘记密码")) {
            types = "ForgotPassword";
        } else if (type.equals("绑定企业")) {
            types = "UpgradeCompanyUser";
        } else if (type.equals("取消绑定")) {
            types = "CancelCompanyUser";
        } else if (type.equals("重置手机号")) {
            types = "RevisePhone";
        } else {
            types = "Login";
        }

        Map<String, String> map = new HashMap<>();
        map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", types);
        map.put("timestamp", timeStamp);

        String code2 = null;
        try {
            code2 = DESUtil.encryptCODE(phone + "&" + types + "&" + timeStamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("security", code2);

        map.put("code", code);

        IRequest.post(this, "/usercenter/ycode/checkCode", map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {

                        TeldetoBaseStatus teldetoBaseStatus = GsonUtils.object(response, TeldetoBaseStatus.class);
                        // Moves to step two only when the server accepts the code.
                        if (teldetoBaseStatus.getCode().equals(LoginUtils.IS_OK)) {
                            //下一步
                            onYzmSuccessful();
                        } else {
                            MSToast.showCenter(teldetoBaseStatus.getMessage());
                        }
                    }

                    @Override
                    public void onError(String response) {
                        MSToast.show("检查网络设置");
                    }
                });
    }

    public void onYzmSuccessful() {
        // Stopping the timer keeps onFinish from clearing the clipboard and the code input after a
        // successful check.
        timer.cancel();
        update_linear.setVisibility(View.VISIBLE);
        code_login.setVisibility(View.GONE);
        verify_edit_text.setVisibility(View.GONE);
        rela_two.setVisibility(View.GONE);
        change_phone.setVisibility(View.GONE);
        change_title.setText("升级企业配置");
        change_Button_title.setText("升级企业2/2");
        change_title_show.setVisibility(View.GONE);
        // The finish button starts enabled only if a company name is already present, for example
        // one kept after an earlier expired-code error.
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
        yzmErrorDialog = new YzmErrorDialog(ChangeCompanyActivity.this);
        yzmErrorDialog.show();
    }

    public void onError() {

        // Tagged type_two, so confirming opens SelectRolesActivity with Ycode and an empty string.
        promptDialog = new PromptDialog(ChangeCompanyActivity.this, type_two, this);
        promptDialog.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps ticks and onFinish from touching views after the activity is
        // destroyed.
        timer.cancel();
    }


    @Override
    public void DialogConfirm(int type, String content) {

        // Any tag other than type_one, which here means type_two, opens SelectRolesActivity.
        if (type == type_one) {
            timer.start();
            mes = null;
        } else {
            startActivity(SelectRolesActivity.getStartIntent(this, Ycode, ""));
        }

    }

    @Override
    public void DialogCancel(int type) {
        // Both dialog types end the same way: the get-code button comes back and the code area is
        // hidden.
        code_login.setVisibility(View.VISIBLE);
        yzm_rel.setVisibility(View.GONE);
    }

    void setcompany_error_pass_image_again() {
        // Clearing the text also fires the watcher, which hides the clear icon as well.
        edit_pass_again.setText("");
        error_pass_image_again.setVisibility(View.GONE);
    }

    void setcompany_pass_login_again() {
        // Stops submission and shows the error dialog when StringUtils.containMes rejects the
        // entered name.
        if (!StringUtils.containMes(edit_pass_again.getText().toString())) {
            onSetPassError("填写公司名称！");
            return;
        }
        // The company code is sent as null and the scale as the fixed string "50". The phone comes
        // from the label and the verification code from Ycode.
        setPass(title_size_phone.getText().toString(), Ycode, null, edit_pass_again.getText().toString(), "50");

    }

    public void setPass(String phone, String y_code, String company_code, String company_name, String company_scale) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppFunctionUtils.getLoginUserId());
        map.put("phone", phone);
        map.put("yCode", y_code);//传码
        map.put("companyCode", company_code);
        map.put("companyName", company_name);
        map.put("companyScale", company_scale);
        // operationMethod is always "create" on this screen.
        map.put("operationMethod", "create");
        IRequest.post(this, "/usercenter/user/upgradeCompanyUser", map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        BindCompanyEntity bindCompanyEntity = GsonUtils.object(response, BindCompanyEntity.class);
                        // On IS_OK, saves the returned bind state locally and closes the screen.
                        // Otherwise the server message goes to onSetPassError, which may send the
                        // user back to step one.
                        if (bindCompanyEntity.getCode().equals(LoginUtils.IS_OK)) {
                            LoginModel loginModel = DatabaseUtils.getLoginModel();
                            if (loginModel != null) {loginModel.setBindState(bindCompanyEntity.getData().getBindState());}
                            DatabaseUtils.indertLoginModel(loginModel);
                            finish();
                        } else {
                            onSetPassError(bindCompanyEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(String response) {
                        MSToast.show("检查网络设置");
                    }
                });
    }

    public void onSetPassError(String message) {
        //显示错误提示
        error_again.setVisibility(View.VISIBLE);
        error_pass_image_again.setVisibility(View.GONE);
        yzmErrorDialog = new YzmErrorDialog(ChangeCompanyActivity.this);
        yzmErrorDialog.show();
        yzmErrorDialog.onsetTitle(message);
        // Only these two exact messages reset the screen to step one with a clickable get-code
        // button; other messages leave step two in place.
        if (message.equals("验证码已过期，请重新获取") || message.equals("请重新获取验证码")) {
            yzm_rel.setVisibility(View.GONE);
            update_linear.setVisibility(View.GONE);
            linear_one.setVisibility(View.VISIBLE);
            code_login.setVisibility(View.VISIBLE);
            code_login.setClickable(true);
        }
    }

    private void initdata() {
        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);

        edit_pass_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The watcher decides visibility from this captured sequence, not from the
                // Editable passed to afterTextChanged.
                pass_again = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty name shows the clear icon and enables the finish button. An empty
                // name hides only the icon and leaves the button's clickable state as it was. Any
                // edit hides the error text.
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

    /**
     * pass_again holds the CharSequence passed to beforeTextChanged and is read in
     * afterTextChanged.
     */
    private CharSequence temp_pass, pass_again;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * The bind record from the last successful getUserCompanyBindState reply.
     */
    private BindCompanyEntity.ApplyBindCompanyEntity mBindData;

    @Override
    protected int setContentView() {
        // Layout resource that holds every view looked up in initView.
        return R.layout.activity_change_company;
    }
}
