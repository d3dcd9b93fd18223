/*
 * Runs a password-reset screen that moves through three panes on one layout, switched only by
 * visibility: phone entry, SMS code entry and new-password entry. The phone is sent to checkPhone,
 * and the server message it returns is kept in messages. PhoneUtil.getReg on that message decides
 * between the forgot-password path and a prompt to register instead. A code request via
 * getYzmRequest opens the code pane and starts a 60-second CountDownTimer built by setTime. A
 * completed code goes through checkCode and is kept in Ycode, then either leads to
 * SelectRolesActivity or opens the password pane. The password pane's submit sends phone, Ycode
 * and the new password to setPass, which returns the user to CodeAndPasLoginActivity.
 */
package com.teldeto.enterprisep.newitem.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.DESUtil;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.TeldetoBaseStatus;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.login.ClearableEditText;
import com.teldeto.enterprisep.newitem.login.LoginUtils;
import com.teldeto.enterprisep.newitem.login.PromptDialog;
import com.teldeto.enterprisep.newitem.login.VerifyEditText;
import com.teldeto.enterprisep.newitem.login.YzmErrorDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the TextWatcher for the phone field, the completion listener for the code field, the
 * callback for PromptDialog buttons and the click listener for the back icon. Every pane shares
 * the same fields, so each pane switch must reset the visibility of the other two.
 */
public class ForgetPassActivity extends BaseImmerBarActivity implements
        TextWatcher, VerifyEditText.inputCompleteListener, PromptDialog.CallBack, View.OnClickListener {
    /**
     * 获得启动Actiivty的Intent
     *
     * @param context 上下文对象
     * @return 启动本Actiivty的Intent
     */
    public static Intent getStartIntent(Context context) {
        // Carries no extras; any previously used phone is read back from LoginUtils in initView
        // instead.
        Intent starter = new Intent(context, ForgetPassActivity.class);
        return starter;
    }

    ClearableEditText edit_code_phone;
    TextView title, title_size, title_size_phone;
    Button code_login;
    TextView forget_error;
    RelativeLayout yzm_rel, phone_rel;
    TextView verify_yuying, verify_time;
    TextView titleText;
    /**
     * Recreated on each prompt; the type passed in (1 or 2) comes back in DialogConfirm and
     * selects what confirming does.
     */
    PromptDialog promptDialog;
    VerifyEditText verify_edit_text;
    LinearLayout update_linear;
    EditText edit_pass,
            edit_pass_again;
    CheckBox isshow,
            isshow_again;
    Button pass_login_again;
    TextView error1,
            error_again;
    ImageView error_pass_image,
            error_pass_image_again;
    YzmErrorDialog yzmErrorDialog;
    /**
     * The six-character code the user typed, stored by inputComplete and later sent by setPass or
     * passed to SelectRolesActivity.
     */
    String Ycode;
    private int editStart;
    private int editEnd;
    /**
     * Reset to null whenever the countdown is (re)started; onTick only copies it into the code
     * field when it holds exactly 6 characters.
     */
    String mes = null;
    /**
     * Replaced by every setTime call; started by onSuccessful and DialogConfirm, cancelled by
     * onYzmSuccessful, setverify_yuying and onDestroy.
     */
    CountDownTimer timer;
    /**
     * The message text from the last checkPhone reply; null until that request succeeds, and
     * consulted through PhoneUtil.getReg to choose the registration branch at every later step.
     */
    String messages;
    private CharSequence temp;
    private CharSequence pass_again,
            temp_pass;
    private ImageView mIvLeft;

    @Override
    protected int setContentView() {
        return R.layout.login_activity_forget_pass;
    }

    @Override
    protected void initView() {
        forget_error = (TextView) findViewById(R.id.forget_error);
        title = (TextView) findViewById(R.id.forget_title);
        title_size = (TextView) findViewById(R.id.forget_title_size);
        title_size_phone = (TextView) findViewById(R.id.forget_title_size_phone);
        code_login = (Button) findViewById(R.id.forget_code_login);
        pass_login_again = (Button) findViewById(R.id.pass_login_again);
        edit_code_phone = (ClearableEditText) findViewById(R.id.forget_edit_code_phone);
        verify_edit_text = (VerifyEditText) findViewById(R.id.forget_verify_edit_text);
        yzm_rel = (RelativeLayout) findViewById(R.id.forget_yzm_rel);
        phone_rel = (RelativeLayout) findViewById(R.id.forget_phone_rel);
        verify_yuying = (TextView) findViewById(R.id.forget_verify_yuying);
        verify_time = (TextView) findViewById(R.id.forget_verify_time);

        update_linear = (LinearLayout) findViewById(R.id.update_linear);
        edit_pass = (EditText) findViewById(R.id.edit_pass);
        isshow = (CheckBox) findViewById(R.id.isshow);
        error_pass_image = (ImageView) findViewById(R.id.error_pass_image);
        edit_pass_again = (EditText) findViewById(R.id.edit_pass_again);
        isshow_again = (CheckBox) findViewById(R.id.isshow_again);
        error_pass_image_again = (ImageView) findViewById(R.id.error_pass_image_again);
        error1 = (TextView) findViewById(R.id.error);
        error_again = (TextView) findViewById(R.id.error_again);
        // Swaps the header logo when PhoneUtil.isYunhu holds; otherwise the layout's own image
        // stays.
        if (PhoneUtil.isYunhu()) {
            ((ImageView) findViewById(R.id.iv_login_logo)).setImageResource(R.mipmap.yunhuzhushouicon);
        }
        // Must follow the findViewById calls above, because initdata attaches watchers to the
        // password fields and sets their backgrounds.
        initdata();
        verify_edit_text.setInputCompleteListener(this);
        yzm_rel.setVisibility(View.GONE);
        // Creates the timer up front so onSuccessful, DialogConfirm and onDestroy can use it
        // without a null check.
        setTime();
        title.setText("忘记密码");
        title_size.setText("请输入您的手机号码");
        title_size_phone.setVisibility(View.GONE);
        // The watcher is attached before the prefill below, so setText there already runs
        // afterTextChanged on the saved number.
        edit_code_phone.addTextChangedListener(this);
        update_linear.setVisibility(View.GONE);
        isshow.setChecked(false);
        isshow_again.setChecked(false);

        // Prefills the last phone saved by onSuccessful and enables the button; with no saved
        // phone the button starts grey and not clickable.
        if (!TextUtils.isEmpty(LoginUtils.getPhone(this))) {

            edit_code_phone.setText(LoginUtils.getPhone(this));
            edit_code_phone.setSelection(edit_code_phone.getText().length());
            code_login.setClickable(true);
            code_login.setBackgroundResource(R.drawable.login_button_bg);
        } else {
            code_login.setClickable(false);
            code_login.setBackgroundResource(R.drawable.login_button_bg_huise);
        }
        edit_code_phone.requestFocus();
        findViewById(R.id.forget_code_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setcode_login();
            }
        });
        findViewById(R.id.forget_verify_yuying).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setverify_yuying();
            }
        });
        findViewById(R.id.forget_verify_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setforget_verify_time();
            }
        });
        findViewById(R.id.error_pass_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seterror_pass_image();
            }
        });
        findViewById(R.id.error_pass_image_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seterror_pass_image_again();
            }
        });
        findViewById(R.id.isshow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setisshow();
            }
        });
        findViewById(R.id.isshow_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setisshow_again();
            }
        });
        findViewById(R.id.pass_login_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setpass_login_again();
            }
        });
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home action closes the screen the same way the back icon does in onClick.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves text in forget_error, which setcode_login treats as a block on sending until the
     * field is edited back to 11 characters.
     */
    void setError_phone() {
        forget_error.setText("请输入正确的手机格式！");
        forget_error.setVisibility(View.VISIBLE);
        edit_code_phone.setBackgroundResource(R.drawable.et_underline_unselected_error);
    }

    /**
     * Example: 11 characters that fail isMobileNO call setError_phone on the first tap; every
     * later tap only re-shows the phone pane, because forget_error now holds text, until
     * afterTextChanged sees 11 characters again and clears it.
     */
    void setcode_login() {
        if ((!forget_error.getText().toString().equals("")
                && forget_error.getText().toString() != null)) {
            code_login.setVisibility(View.VISIBLE);
            yzm_rel.setVisibility(View.GONE);
            phone_rel.setVisibility(View.VISIBLE);
        } else {

            if (!PhoneUtil.isMobileNO(edit_code_phone.getText().toString())) {
                setError_phone();
                return;
            }
            checkPhone(edit_code_phone.getText().toString());
        }
    }

    /**
     * Posts only the phone number. On success it forwards just the reply's message and ignores its
     * status code, so the registration decision rests entirely on that message text.
     */
    private void checkPhone(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        IRequest.post(this, "/usercenter/login/checkPhone", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                TeldetoBaseStatus teldetoBaseStatus = GsonUtils.object(result, TeldetoBaseStatus.class);
                onCheckSuccessful(teldetoBaseStatus.getMessage());
            }

            @Override
            public void onError(String error) {
                // A network failure leaves the screen on the phone pane; only a toast is shown.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * 验证码已发送，切换到验证码输入界面
     */
    public void onSuccessful() {
        // Runs only after the code-send request returns LoginUtils.IS_OK. It hides the phone pane,
        // shows the code pane, starts the countdown and saves the phone so the next visit prefills
        // it.
        code_login.setVisibility(View.GONE);
        yzm_rel.setVisibility(View.VISIBLE);
        phone_rel.setVisibility(View.GONE);
        timer.start();
        mes = null;
        edit_code_phone.clearFocus();
        verify_edit_text.requestFocus();
        title.setText("忘记密码");
        title_size.setText("验证码已通过短信发送至 ");
        title_size_phone.setVisibility(View.VISIBLE);
        title_size_phone.setText(edit_code_phone.getText().toString());
        LoginUtils.setPhone(ForgetPassActivity.this, edit_code_phone.getText().toString());

    }

    void setverify_yuying() {
        // Stops the countdown and blanks its label while the type-1 prompt is open; confirming it
        // restarts the same timer in DialogConfirm.
        timer.cancel();
        verify_time.setText("");
        promptDialog = new PromptDialog(ForgetPassActivity.this, 1, ForgetPassActivity.this);
        promptDialog.showProPop();
    }

    void setforget_verify_time() {
        // Acts only once the label holds the text written by onFinish, so taps during the
        // countdown are ignored. A fresh timer is built first, then the code request picks
        // Register or ForgotPassword from messages.
        if (verify_time.getText().toString().equals("重新获取验证码!")) {
            setTime();
            getYzmRequest(edit_code_phone.getText().toString(),
                    System.currentTimeMillis() + "", PhoneUtil.getReg(messages) ? "用户未注册" : "忘记密码");
        }
    }

    void setTime() {
        // Runs 60000 ms with 1000 ms ticks; the label shows whole seconds by integer division,
        // e.g. 59400 ms remaining shows 59.
        timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                verify_time.setText("" + (int) (millisUntilFinished / 1000) + "s 重新获取");
                if (mes == null) {
                    if (mes != null) {
                        if (mes.length() == 6)
                            verify_edit_text.setList(mes);
                    }
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, the partly typed code is cleared and the label text is set,
                // which setforget_verify_time checks before resending.
                verify_edit_text.isClear();
                verify_time.setText("重新获取验证码!");
            }
        };
    }

    public void onCheckSuccessful(String message) {
        // Stores the reply message for later steps. A message that PhoneUtil.getReg accepts opens
        // the register prompt through onError_; any other message sends a forgot-password code at
        // once.
        messages = message;
        if (PhoneUtil.getReg(message)) {
            onError_(messages);
        } else {
            getYzmRequest(edit_code_phone.getText().toString(),
                    System.currentTimeMillis() + "", "忘记密码");
        }
    }

    private void getYzmRequest(String phone, String timestamp, String message) {
        // Maps the Chinese action label to the server's type name; a label matching none of the
        // five keeps the default "Login". This page sends only the forgot-password and
        // unregistered-user labels.
        String type = "Login";
        if (message.equals("用户未注册")) {
            type = "Register";
        } else if (message.equals("忘记密码")) {
            type = "ForgotPassword";
        } else if (message.equals("绑定企业")) {
            type = "UpgradeCompanyUser";
        } else if (message.equals("取消绑定")) {
            type = "CancelCompanyUser";
        } else if (message.equals("重置手机号")) {
            type = "RevisePhone";
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        map.put("timestamp", timestamp);
        String encrypt = null;
        try {
            // The security value is DESUtil.encryptCODE of phone, type and millisecond timestamp
            // joined by "&", e.g. "p&ForgotPassword&1700000000000". The same three values also go
            // as plain fields.
            encrypt = DESUtil.encryptCODE(phone + "&" + type + "&" + timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("security", encrypt);
        IRequest.post(this, "/usercenter/ycode/appSend", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                TeldetoBaseStatus teldetoBaseStatus = GsonUtils.object(result, TeldetoBaseStatus.class);
                // Only a reply code equal to LoginUtils.IS_OK switches to the code pane; any other
                // code shows the server message and leaves the current pane as it is.
                if (teldetoBaseStatus.getCode().equals(LoginUtils.IS_OK)) {
                    onSuccessful();
                } else {
                    MSToast.showCenter(teldetoBaseStatus.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        editStart = edit_code_phone.getSelectionStart();
        editEnd = edit_code_phone.getSelectionEnd();
        // Example: 12 characters show the format error and red underline; exactly 11 clears the
        // error and enables the button; 0 to 10 hide the error and grey the button.
        if (edit_code_phone.getText().toString().length() > 11) {
            forget_error.setText("请输入正确的手机格式！");
            forget_error.setVisibility(View.VISIBLE);
            code_login.setVisibility(View.VISIBLE);
            phone_rel.setVisibility(View.VISIBLE);
            edit_code_phone.setBackgroundResource(R.drawable.et_underline_unselected_error);
        } else if (edit_code_phone.getText().toString().length() == 11) {
            code_login.setClickable(true);
            code_login.setBackgroundResource(R.drawable.login_button_bg);
            edit_code_phone.setBackgroundResource(R.drawable.et_underline_unselected);
            forget_error.setText("");
            forget_error.setVisibility(View.GONE);
            code_login.setVisibility(View.VISIBLE);
            phone_rel.setVisibility(View.VISIBLE);
        } else {
            forget_error.setVisibility(View.GONE);
            edit_code_phone.setBackgroundResource(R.drawable.et_underline_unselected);
            code_login.setClickable(false);
            code_login.setBackgroundResource(R.drawable.login_button_bg_huise);
        }

    }

    @Override
    public void inputComplete(VerifyEditText et, String input) {
        // Saved before the check so that setPass and SelectRolesActivity can reuse the code. The
        // type follows the same getReg test on messages used when the code was requested, so the
        // check matches the send.
        this.Ycode = input;
        if (PhoneUtil.getReg(messages)) {
            checkCode(edit_code_phone.getText().toString(),
                    System.currentTimeMillis() + "", "用户未注册", input);
        } else {
            checkCode(edit_code_phone.getText().toString(),
                    System.currentTimeMillis() + "", "忘记密码", input);
        }
    }

    private void checkCode(String phone, String timestamp, String message, final String ycode) {


        // Repeats the label-to-type mapping of getYzmRequest, so both requests sign the same
        // phone, type and timestamp layout; the checked code is added as a separate field.
        String type = "Login";
        if (message.equals("用户未注册")) {
            type = "Register";
        } else if (message.equals("忘记密码")) {
            type = "ForgotPassword";
        } else if (message.equals("绑定企业")) {
            type = "UpgradeCompanyUser";
        } else if (message.equals("取消绑定")) {
            type = "CancelCompanyUser";
        } else if (message.equals("重置手机号")) {
            type = "RevisePhone";
        }
        Map<String, String> param = new HashMap<String, String>();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        map.put("timestamp", timestamp);
        String encrypt = null;
        try {
            encrypt = DESUtil.encryptCODE(phone + "&" + type + "&" + timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("security", encrypt);
        map.put("code", ycode);
        IRequest.post(this, "/usercenter/ycode/checkCode", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                TeldetoBaseStatus teldetoBaseStatus = GsonUtils.object(result, TeldetoBaseStatus.class);
                // A non-OK code shows the code-error dialog and leaves the code pane open; a
                // network failure only toasts.
                if (teldetoBaseStatus.getCode().equals(LoginUtils.IS_OK)) {
                    onCheckCodeSucc(true);
                } else {
                    onYzmError();
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * 验证码验证成功
     *
     */
    public void onCheckCodeSucc(boolean ependent) {
        // 未注册则跳转到角色选择，否则进入重置密码界面
        if (ependent) {
            // With a false argument nothing happens. For a number getReg marks as unregistered,
            // saved roles are cleared and role selection opens with the verified code, closing
            // this screen; otherwise the password pane opens.
            if (PhoneUtil.getReg(messages)) {
                LoginUtils.setRoles(ForgetPassActivity.this, null);
                startActivity(SelectRolesActivity
                        .getStartIntent(ForgetPassActivity.this, Ycode, ""));
                finish();
            } else {
                onYzmSuccessful();
            }
        }
    }

    public void onYzmSuccessful() {
        // Cancelling first keeps onFinish from clearing the code field and relabelling the hidden
        // pane. The submit button starts grey and unclickable; only the confirmation field's
        // watcher in initdata enables it.
        timer.cancel();
        update_linear.setVisibility(View.VISIBLE);
        code_login.setVisibility(View.GONE);
        yzm_rel.setVisibility(View.GONE);
        phone_rel.setVisibility(View.GONE);
        verify_edit_text.clearFocus();
        edit_code_phone.clearFocus();
        edit_pass.requestFocus();

        title_size.setText("手机号为");
        title.setText("重置密码");
        title_size_phone.setText(edit_code_phone.getText().toString());
        pass_login_again.setClickable(false);
        pass_login_again.setBackgroundResource(R.drawable.login_button_bg_huise);
        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        edit_pass.setBackgroundResource(R.drawable.et_underline_unselected_huise);
    }

    /**
     * 验证码失败
     */
    public void onYzmError() {
        // Builds a new dialog on every failed check rather than reusing the earlier one.
        yzmErrorDialog = new YzmErrorDialog(this);
        yzmErrorDialog.show();
    }

    public void onError_(String message) {
        // Shows the type-2 prompt only when getReg accepts the message; otherwise nothing is shown
        // and the user stays on the phone pane.
        if (PhoneUtil.getReg(message)) {
            promptDialog = new PromptDialog(this, 2, this);
            promptDialog.showProPop();
        }
    }

    @Override
    protected void onDestroy() {
        // timer is never null here because initView always runs setTime.
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public void DialogConfirm(int type, String message) {
        // Type 1 restarts the countdown from the full 60 seconds, since CountDownTimer.start
        // resets its end time. Any other type requests a code labelled as unregistered, which
        // getYzmRequest maps to Register.
        if (type == 1) {
            mes = null;
            timer.start();
        } else {
            title.setText("忘记密码");
            getYzmRequest(edit_code_phone.getText().toString(),
                    System.currentTimeMillis() + "", "用户未注册");
        }
    }

    @Override
    public void DialogCancel(int type) {
        // For either prompt type, cancelling returns to the phone pane and hides the code pane.
        code_login.setVisibility(View.VISIBLE);
        yzm_rel.setVisibility(View.GONE);
        phone_rel.setVisibility(View.VISIBLE);
        verify_edit_text.clearFocus();
        edit_code_phone.requestFocus();
        edit_pass.requestFocus();
    }

    void seterror_pass_image() {

        // Clearing the text fires the field's watcher, which redraws the error state for an empty
        // password.
        edit_pass.setText("");
        error_pass_image.setVisibility(View.GONE);
    }

    void seterror_pass_image_again() {

        edit_pass_again.setText("");
        error_pass_image_again.setVisibility(View.GONE);
    }

    void setisshow() {
        // The CheckBox has already toggled by the time onClick runs, so isChecked is the new
        // state.
        setSeePassword(isshow.isChecked());

    }

    void setisshow_again() {
        setSeePasswordAgain(isshow_again.isChecked());
    }

    void setpass_login_again() {
        // Equality is checked before format, so a mismatch is reported even when both entries are
        // also badly formed. The format checks then run on each field in turn and stop at the
        // first failure.
        if (edit_pass.getText().toString().equals(
                edit_pass_again.getText().toString())) {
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
            // Ycode is the code stored by inputComplete during the code step.
            setPass(edit_code_phone.getText().toString(), Ycode, edit_pass.getText().toString());
        } else {
            onSetPassError();
        }
    }

    private void setPass(String phone, String ycode, String password) {
        // Sends phone, the verified code and the new password as plain form fields, with no
        // security signature like the code requests use.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("ycode", ycode);
        try {
            map.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        IRequest.post(this, "/usercenter/login/passwordForgot", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                TeldetoBaseStatus teldetoBaseStatus = GsonUtils.object(result, TeldetoBaseStatus.class);
                // Any code other than LoginUtils.IS_OK shows the server message and keeps the
                // password pane open for another try.
                if (teldetoBaseStatus.getCode().equals(LoginUtils.IS_OK)) {
                    onSetPassSuccessful();
                } else {
                    MSToast.showCenter(teldetoBaseStatus.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");

            }
        });

    }

    public void onSetPassSuccessful() {
        // Opens the code-or-password login screen and closes this one, so back does not return to
        // the reset flow.
        MSToast.show(this, "密码已更新，请重新登录");
        Intent intent = new Intent(this, CodeAndPasLoginActivity.class);
        startActivity(intent);
        finish();
    }

    public void onSetPassError() {
        // Marks both fields as mismatched and hides both clear icons, then shows the error dialog
        // with a mismatch title.
        error1.setVisibility(View.VISIBLE);
        error_again.setVisibility(View.VISIBLE);
        error_pass_image.setVisibility(View.GONE);
        error_pass_image_again.setVisibility(View.GONE);
        error1.setText("密码不一致!");
        error_again.setText("密码不一致!");
        yzmErrorDialog = new YzmErrorDialog(this);
        yzmErrorDialog.show();
        yzmErrorDialog.onsetTitle("密码输入不一致，请重新输入");
    }

    private void initdata() {
        // Both password fields start with the grey underline; the watchers below change it as the
        // user types.
        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        edit_pass.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        edit_pass_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                pass_again = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A confirmation entry that PhoneUtil.containSpace rejects shows the clear icon,
                // the error text and a red underline. An accepted entry hides both and enables the
                // submit button. The first field's error text is hidden on every edit here.
                if (!PhoneUtil.containSpace(edit_pass_again.getText()
                        .toString())) {
                    error_pass_image_again.setVisibility(View.VISIBLE);
                    error_again.setText("密码格式错误！");
                    error_again.setVisibility(View.VISIBLE);

                    edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_error);
                } else {
                    error_again.setVisibility(View.GONE);
                    error_pass_image_again.setVisibility(View.GONE);
                    pass_login_again.setClickable(true);
                    pass_login_again.setBackgroundResource(R.drawable.login_button_bg);

                }
                error1.setVisibility(View.GONE);
            }
        });
        edit_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp_pass = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the confirmation watcher, but never enables the submit button and keeps
                // the normal underline even on error. The confirmation field's error text is
                // hidden on every edit here.
                if (!PhoneUtil.containSpace(edit_pass.getText().toString())) {
                    error_pass_image.setVisibility(View.VISIBLE);
                    error1.setVisibility(View.VISIBLE);
                    error1.setText("密码格式错误！");
                    edit_pass.setBackgroundResource(R.drawable.et_underline_unselected);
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
     * 切换新密码的明文/密文显示
     *
     * @param seePassword 是否显示密码
     */
    public void setSeePassword(boolean seePassword) {
        // 如果选中，显示密码
        isshow.setChecked(seePassword);
        // HideReturnsTransformationMethod shows the text as typed, while
        // PasswordTransformationMethod masks it. An empty field also hides its clear icon.
        edit_pass.setTransformationMethod(seePassword ? HideReturnsTransformationMethod
                .getInstance() : PasswordTransformationMethod.getInstance());
        if (edit_pass.getText().toString().equals("")
                || edit_pass.getText().toString() == null) {
            error_pass_image.setVisibility(View.GONE);
        }

    }

    /**
     * 切换确认密码的明文/密文显示
     *
     * @param seePassword 是否显示密码
     */
    public void setSeePasswordAgain(boolean seePassword) {
        // 如果选中，显示密码
        isshow_again.setChecked(seePassword);
        // Same toggle as setSeePassword, applied to the confirmation field and its clear icon.
        edit_pass_again.setTransformationMethod(seePassword ? HideReturnsTransformationMethod
                .getInstance() : PasswordTransformationMethod.getInstance());
        if (edit_pass_again.getText().toString().equals("")
                || edit_pass_again.getText().toString() == null) {
            error_pass_image_again.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is registered with this listener; any other id falls through to the
        // default case and does nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }
}
