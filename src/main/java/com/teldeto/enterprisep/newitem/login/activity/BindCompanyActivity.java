/*
 * Binds the logged-in user to a company in two steps: verify an SMS code, then submit a company
 * code. initView wires the views, fills in the phone number from local storage and prepares a
 * 60-second resend countdown. initData asks the server for the current bind state and switches
 * between a pending panel and the normal form. Sending the code reveals the code box; a complete
 * code is checked with the server, and a match reveals the company-code field. Submitting posts
 * the stored code with the company code, saves the returned state locally and calls initData
 * again. The handlers share timer, Ycode and mes, and setTime must run before any of them touches
 * timer.
 */
package com.teldeto.enterprisep.newitem.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.DESUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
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

public class BindCompanyActivity extends BaseImmerBarActivity implements VerifyEditText.inputCompleteListener, PromptDialog.CallBack, View.OnClickListener {


    TextView title;

    TextView title_size;
    TextView title_size_phone, change_title_show;

    Button code_login, pass_login_again;

    VerifyEditText verify_edit_text;

    RelativeLayout yzm_rel;

    TextView verify_yuying, verify_time;

    LinearLayout update_linear;

    private TextView change_title;
    TextView change_phone;
    Button change_Button_title;
    LinearLayout linear_one;
    RelativeLayout rela_two;

    /**
     * Last code typed in the verify box; setPass sends it again with the company code, and
     * DialogConfirm passes it to SelectRolesActivity.
     */
    String Ycode;
    private ImageView mIvLeft;

    TextInputLayout textinputlayout;
    EditText edit_pass_again;
    ImageView error_pass_image_again;
    TextView error_again;
    /**
     * Text captured in beforeTextChanged; afterTextChanged reads it to decide whether to show the
     * clear icon and enable submit.
     */
    private CharSequence pass_again;
    PromptDialog promptDialog;
    private TextView tv_apply_hint;
    private View rl_pending;
    private View ll_normal;
    /**
     * Latest bind data from getUserCompanyBindState; it stays at its old value when a later
     * response is not OK.
     */
    private BindCompanyEntity.ApplyBindCompanyEntity mBindData;

    /**
     * comType is stored as a String extra under "comtype"; for example 2 becomes "2".
     */
    public static Intent getStartIntent(Context mContext, int comType) {
        Intent intent = new Intent(mContext, BindCompanyActivity.class);
        intent.putExtra("comtype", comType + "");
        return intent;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_bind_company_new;
    }

    @Override
    protected void initView() {
        tv_apply_hint = (TextView) findViewById(R.id.tv_apply_hint);

        rl_pending = findViewById(R.id.rl_pending);
        ll_normal = findViewById(R.id.ll_normal);

        title = findViewById(R.id.company_title);
        change_Button_title = findViewById(R.id.change_title);
        title_size = findViewById(R.id.company_title_size);
        title_size_phone = findViewById(R.id.company_title_size_phone);
        code_login = findViewById(R.id.company_code_login);
        pass_login_again = findViewById(R.id.company_pass_login_again);
        verify_edit_text = findViewById(R.id.company_verify_edit_text);
        yzm_rel = findViewById(R.id.company_yzm_rel);
        verify_yuying = findViewById(R.id.company_verify_yuying);
        verify_time = findViewById(R.id.company_verify_time);
        update_linear = findViewById(R.id.update_linear);

        linear_one = findViewById(R.id.linear_one);
        rela_two = findViewById(R.id.rela_two);

        textinputlayout = findViewById(R.id.textinputlayout);
        edit_pass_again = findViewById(R.id.company_edit_pass_again);
        error_pass_image_again = findViewById(R.id.company_error_pass_image_again);
        error_again = findViewById(R.id.company_error_again);

        change_phone = findViewById(R.id.change_phone);
        change_title_show = findViewById(R.id.yzm_title_show);
        change_title = findViewById(R.id.yzm_title);

        // initdata, in lower case, is a separate helper from the initData override; it installs
        // the watcher on the company-code field.
        initdata();

        initShow();

        verify_edit_text.setInputCompleteListener(this);
        // The code entry area and the company-code section (update_linear) start hidden and are
        // revealed step by step by onSuccessful and onYzmSuccessful.
        yzm_rel.setVisibility(View.GONE);
        // Creates timer without starting it; every later start or cancel, including the one in
        // onDestroy, relies on this having run.
        setTime();
        update_linear.setVisibility(View.GONE);
        findViewById(R.id.company_code_login).setOnClickListener(v -> setcode_login());
        findViewById(R.id.company_verify_yuying).setOnClickListener(v -> setcompany_verify_yuying());
        findViewById(R.id.company_error_pass_image_again).setOnClickListener(v -> setcompany_error_pass_image_again());
        findViewById(R.id.company_pass_login_again).setOnClickListener(v -> setcompany_pass_login_again());
        verify_time.setOnClickListener(v -> setverify_time());
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
    }

    /**
     * verify_time doubles as the resend link. It acts only on the exact text set by onFinish, so
     * taps during the countdown (for example "42s 重新获取") or after the voice prompt blanks it do
     * nothing.
     */
    private void setverify_time() {
        if (verify_time.getText().toString().equals("重新获取验证码!")) {
            getYzmRequest(title_size_phone.getText().toString());
            mes = null;
            timer.start();
        }
    }

    /**
     * Saves the returned bind state into the locally stored LoginModel, then picks a panel.
     * "Pending" hides the form and fills the hint with the remark, so a remark R gives
     * "您提交的R申请正在审核". "Refuse" shows a toast and the form, "Pass" leaves visibility as it is, and
     * any other state shows the form.
     */
    @Override
    protected void initData() {
        super.initData();
        Map<String, String> params = new HashMap<>();
        IRequest.post(BindCompanyActivity.this, "/usercenter/user/getUserCompanyBindState", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BindCompanyEntity mData = GsonUtils.object(result, BindCompanyEntity.class);
                if (mData.getCode().equals(LoginUtils.IS_OK)) {
                    mBindData = mData.getData();
                    // 根据状态，刷新页面
                    LoginModel loginModel = GreenDaoUtils.getLoginModel();
                    if (loginModel != null && mBindData != null) {
                        loginModel.setBindState(mBindData.getBindState());
                    }
                    GreenDaoUtils.insertLoginModel(loginModel);
                }
                // With no bind data, neither panel's visibility is changed.
                if (mBindData == null) {
                    return;
                }
                if("Pass".equals(mBindData.getBindState())){
                    // 已通过审核，页面保持不变
                }else if("Pending".equals(mBindData.getBindState())){
                    tv_apply_hint.setText(String.format("您提交的%s申请正在审核", mBindData.getRemark()));
                    rl_pending.setVisibility(View.VISIBLE);
                    ll_normal.setVisibility(View.GONE);
                }else if("Refuse".equals(mBindData.getBindState())){
                    MSToast.show("申请被拒绝！");
                    rl_pending.setVisibility(View.GONE);
                    ll_normal.setVisibility(View.VISIBLE);
                }else{
                    rl_pending.setVisibility(View.GONE);
                    ll_normal.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * title_size_phone becomes the phone source for getYzmRequest, checkCode and setPass, so it
     * must be filled before any of them runs.
     */
    private void initShow() {
        title_size.setText("当前账号 ");
        title_size_phone.setText(GreenDaoUtils.getUserPhone());
    }

    void setcode_login() {
        getYzmRequest(title_size_phone.getText().toString());
    }

    /**
     * Requests an SMS code of type UpgradeCompanyUser. The plain timestamp is also the one inside
     * the DES-encrypted security string, for example phone P and timestamp 123 give
     * encryptCODE("P&UpgradeCompanyUser&123"). If encryption throws, security stays null and is
     * still put in the map.
     */
    private void getYzmRequest(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        String timestamp = System.currentTimeMillis() + "";
        params.put("type", "UpgradeCompanyUser");
        params.put("timestamp", timestamp);
        String security = null;
        try {//security ： phone + & + type + & + timestamp 加密
            security = DESUtil.encryptCODE(phone + "&" + "UpgradeCompanyUser" + "&" + timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("security", security);
        IRequest.post(BindCompanyActivity.this, "/usercenter/ycode/appSend", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                TeldetoBaseStatus bean = GsonUtils.object(result, TeldetoBaseStatus.class);
                if (bean.getCode().equals(LoginUtils.IS_OK)) {
                    onSuccessful();
                } else {
                    MSToast.showCenter(bean.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Moves from the send button to code entry: hides the first section, shows an emptied code box
     * with the phone number, and starts the countdown.
     */
    public void onSuccessful() {
        //验证码已发送：显示验证码输入区并开始倒计时
        code_login.setVisibility(View.GONE);
        yzm_rel.setVisibility(View.VISIBLE);
        timer.start();
        mes = null;
        linear_one.setVisibility(View.GONE);
        change_phone.setText(GreenDaoUtils.getUserPhone());
        change_title_show.setVisibility(View.VISIBLE);
        verify_edit_text.setVisibility(View.VISIBLE);
        verify_edit_text.isClear();
        rela_two.setVisibility(View.VISIBLE);
        change_title.setText("填写验证码");
        change_title_show.setText("验证码已通过短信发送至 ");

    }

    /**
     * 无法接收短信验证码
     * 弹出语音验证码提示
     */
    void setcompany_verify_yuying() {
        // Stops the countdown and blanks its text, which also disables the resend tap; the type-1
        // prompt reports back through DialogConfirm or DialogCancel.
        timer.cancel();
        verify_time.setText("");
        promptDialog = new PromptDialog(BindCompanyActivity.this, 1, this);
        promptDialog.showProPop();
        MSToast.show("语音验证码");
    }

    /**
     * Countdown length in milliseconds; with the 1000 ms interval in setTime, that gives about 60
     * ticks.
     */
    final int time = 60000;
    CountDownTimer timer;

    /**
     * onTick shows whole seconds by integer division, so 45300 ms left gives "45s 重新获取". onFinish
     * clears the code box and writes the exact text that setverify_time compares against.
     */
    void setTime() {
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verify_time.setText(millisUntilFinished / 1000 + "s 重新获取");
                if (mes == null && mes != null && mes.length() == 6) {
                    verify_edit_text.setList(mes);
                }
            }

            @Override
            public void onFinish() {
                verify_edit_text.isClear();
                verify_time.setText("重新获取验证码!");
            }
        };
    }

    /**
     * Set to null each time the countdown is started or restarted.
     */
    private String mes = null;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by VerifyEditText once the code is fully entered. The code is kept in Ycode before
     * the check because setPass and DialogConfirm reuse it, and each check gets a fresh timestamp.
     */
    @Override
    public void inputComplete(VerifyEditText verifyEditText, String inputCode) {
        Ycode = inputCode;
        checkCode(title_size_phone.getText().toString(), System.currentTimeMillis() + "", "绑定企业", inputCode);
    }

    /**
     * 验证码验证
     */
    private void checkCode(String phone, String timestamp, String type, String code) {
        String mType = "";
        // Maps the label to the server type. Here the only caller passes "绑定企业", giving
        // UpgradeCompanyUser, the same type getYzmRequest used when sending the code; an unknown
        // label falls through to "Login".
        switch (type) {
            case "用户未注册":
                mType = "Register";
                break;
            case "忘记密码":
                mType = "ForgotPassword";
                break;
            case "绑定企业":
                mType = "UpgradeCompanyUser";
                break;
            case "取消绑定":
                mType = "CancelCompanyUser";
                break;
            case "重置手机号":
                mType = "RevisePhone";
                break;
            default:
                mType = "Login";
                break;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", mType);
        params.put("timestamp", timestamp);
        String security = null;
        try {//security ： phone + & + type + & + timestamp 加密
            // Same security scheme as getYzmRequest, but built from the mapped type instead of a
            // fixed one.
            security = DESUtil.encryptCODE(phone + "&" + mType + "&" + timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("security", security);
        params.put("code", code);
        IRequest.post(BindCompanyActivity.this, "/usercenter/ycode/checkCode", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                TeldetoBaseStatus bean = GsonUtils.object(result, TeldetoBaseStatus.class);
                // Only an OK code reveals the company-code step; otherwise the server message is
                // shown and the code box is left as it is.
                if (bean.getCode().equals(LoginUtils.IS_OK)) {
                    onYzmSuccessful();
                } else {
                    MSToast.showCenter(bean.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * 验证码验证成功
     */
    public void onYzmSuccessful() {
        // The accepted code ends the countdown, so onFinish will not clear the box or offer a
        // resend.
        timer.cancel();
        update_linear.setVisibility(View.VISIBLE);
        code_login.setVisibility(View.GONE);
        verify_edit_text.setVisibility(View.GONE);
        rela_two.setVisibility(View.GONE);
        change_phone.setVisibility(View.GONE);

        change_title.setText("绑定企业配置");
        change_Button_title.setText("绑定企业2/2");
        change_title_show.setVisibility(View.GONE);

        // Submit starts enabled only if the company-code field already has text; otherwise it
        // stays grey and not clickable until the watcher in initdata enables it.
        if (edit_pass_again.getText().toString().length() > 0) {
            pass_login_again.setClickable(true);
            pass_login_again.setBackgroundResource(R.drawable.login_button_bg);
        } else {
            pass_login_again.setClickable(false);
            pass_login_again.setBackgroundResource(R.drawable.login_button_bg_huise);
        }
        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);
    }

    YzmErrorDialog yzmErrorDialog;

    /**
     * 验证码错误弹窗
     */
    public void onYzmError() {
        // Builds a new dialog on each call; each one closes itself after 2 seconds.
        yzmErrorDialog = new YzmErrorDialog(BindCompanyActivity.this);
        yzmErrorDialog.show();
    }

    public void onError() {
        // Type 2 prompt; confirming it goes to the non-1 branch of DialogConfirm, which opens
        // SelectRolesActivity.
        promptDialog = new PromptDialog(BindCompanyActivity.this, 2, this);
        promptDialog.showProPop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update views after the activity is destroyed.
        timer.cancel();
    }

    /**
     * @param type 弹窗类型：1 语音验证码弹窗，2 其他
     * @param s
     */
    @Override
    public void DialogConfirm(int type, String s) {
        // Type 1 (voice prompt) restarts the countdown; any other type opens SelectRolesActivity
        // with Ycode and an empty second argument.
        if (type == 1) {
            mes = null;
            timer.start();
        } else {
            startActivity(SelectRolesActivity.getStartIntent(BindCompanyActivity.this, Ycode, ""));
        }
    }

    @Override
    public void DialogCancel(int type) {
        // For any type, goes back to the send button and hides code entry without restarting the
        // countdown.
        code_login.setVisibility(View.VISIBLE);
        yzm_rel.setVisibility(View.GONE);
    }

    void setcompany_error_pass_image_again() {
        // Emptying the text also fires the watcher, which sees the earlier text in pass_again, so
        // the icon is hidden explicitly here.
        edit_pass_again.setText("");
        error_pass_image_again.setVisibility(View.GONE);
    }

    void setcompany_pass_login_again() {
        String mEtGsxx = edit_pass_again.getText().toString();
        // When StringTeldetoUtils.containMes rejects the input, the required-field message is
        // shown through onSetPassError and nothing is sent.
        if (!StringTeldetoUtils.containMes(mEtGsxx)) {
            onSetPassError("企业串码（必填)");
        } else {
            setPass(title_size_phone.getText().toString(), Ycode, mEtGsxx);
        }
    }

    /**
     * 绑定企业接口
     *
     * @param mobile :手机号
     * @param code   ：验证码
     * @param module ：企业串码
     */
    private void setPass(String mobile, String code, String module) {
        // Sends the user id from local storage, the phone, the verified Ycode and the company code
        // with operationMethod "entry". On OK, it stores the returned bind state in the local
        // LoginModel and calls initData again, so, for example, a "Pending" result switches to the
        // pending panel.
        Map<String, String> params = new HashMap<>();
        params.put("userId", GreenDaoUtils.getLoginUserId());
        params.put("phone", mobile);
        params.put("yCode", code);
        params.put("companyCode", module);
        params.put("operationMethod", "entry");
        IRequest.post(BindCompanyActivity.this, "/usercenter/user/upgradeCompanyUser", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BindCompanyEntity mData = GsonUtils.object(result, BindCompanyEntity.class);
                if (mData.getCode().equals(LoginUtils.IS_OK)) {
                    // 根据状态，刷新页面
                    LoginModel loginModel = GreenDaoUtils.getLoginModel();
                    if (loginModel != null) {
                        loginModel.setBindState(mData.getData().getBindState());
                    }
                    GreenDaoUtils.insertLoginModel(loginModel);
                    initData();
                } else {
                    // Server errors go through onSetPassError, which may send the user back to the
                    // code step.
                    onSetPassError(mData.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    public void showMessage(String message) {
        MSToast.show(message);
    }


    /**
     * 绑定失败提示
     *
     * @param status
     */
    public void onSetPassError(String status) {
        // Shows the inline error, hides the clear icon and shows the auto-closing dialog before
        // setting its title, as onsetTitle requires. Either of the two expiry messages resets the
        // screen to the first step: code entry and company section are hidden and the send button
        // is shown and clickable again.
        error_again.setVisibility(View.VISIBLE);
        error_pass_image_again.setVisibility(View.GONE);
        yzmErrorDialog = new YzmErrorDialog(BindCompanyActivity.this);
        yzmErrorDialog.show();
        yzmErrorDialog.onsetTitle(status);
        if (status.equals("验证码已过期，请重新获取") || status.equals("请重新获取验证码")) {
            yzm_rel.setVisibility(View.GONE);
            update_linear.setVisibility(View.GONE);
            linear_one.setVisibility(View.VISIBLE);
            code_login.setVisibility(View.VISIBLE);
            code_login.setClickable(true);
        }
    }


    /**
     * afterTextChanged checks the text captured before the edit. If it was not empty, the clear
     * icon is shown and submit is enabled with the active background; if it was empty, only the
     * icon is hidden, so submit keeps its state. Any edit hides the inline error.
     */
    private void initdata() {
        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);
        edit_pass_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                pass_again = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
        // Only the back arrow is handled, and it closes the screen like the home item in
        // onOptionsItemSelected.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
