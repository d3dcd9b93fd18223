/*
 * Walks a logged-in user through turning their account into a company account: request an SMS
 * code, enter it, then submit a company name. initData asks the server for the current bind state
 * and shows either the pending panel or the normal form. A tap on the request button calls
 * getYzmRequest, whose success shows the code entry and starts the 60-second countdown. A
 * completed code goes through checkCode, whose success shows the company-name form, and submitting
 * that form calls setPass, which stores the new bind state locally and closes the screen.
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

/**
 * The activity is its own listener for code entry, prompt-dialog buttons and the back arrow, so
 * the callbacks below are driven by VerifyEditText, PromptDialog and the iv_left view.
 */
public class ChangeCompanyActivity extends BaseImmerBarActivity implements VerifyEditText.inputCompleteListener, PromptDialog.CallBack,
        View.OnClickListener {

    private ImageView mIvLeft;

    LinearLayout linear_one;
    LinearLayout update_linear;
    TextView titleText;
    TextView title;
    TextView title_size;
    TextView title_size_phone;
    TextView verify_time;
    Button code_login;
    Button pass_login_again;
    VerifyEditText verify_edit_text;
    RelativeLayout yzm_rel;
    TextView verify_yuying;
    YzmErrorDialog yzmErrorDialog;

    TextView change_phone;
    TextView change_title_show;
    TextView change_title;
    TextView tv_apply_hint;
    /**
     * Bind-state payload from getUserCompanyBindState; it stays null until that request succeeds
     * with an OK code.
     */
    private BindCompanyEntity.ApplyBindCompanyEntity mBindData;
    private View rl_pending;
    private View ll_normal;

    /**
     * The type is written as a string extra under "comtype", so a reader must call getStringExtra
     * rather than getIntExtra.
     */
    public static Intent getStartIntent(Context context, int comtype) {
        Intent intent = new Intent(context, ChangeCompanyActivity.class);
        intent.putExtra("comtype", comtype + "");
        return intent;
    }

    /**
     * Binds every view first, because initdata, initShow and setTime touch these fields, and then
     * sets the starting visibility with the code entry and the upgrade form both hidden.
     */
    @Override
    protected void initView() {
        tv_apply_hint = findViewById(R.id.tv_apply_hint);
        rl_pending = findViewById(R.id.rl_pending);
        ll_normal = findViewById(R.id.ll_normal);
        update_linear = (LinearLayout) findViewById(R.id.update_linear);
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

        linear_one = (LinearLayout) findViewById(R.id.linear_one);
        rela_two = (RelativeLayout) findViewById(R.id.rela_two);
        textinputlayout = (TextInputLayout) findViewById(R.id.textinputlayout);
        edit_pass_again = (EditText) findViewById(R.id.company_edit_pass_again);
        error_pass_image_again = (ImageView) findViewById(R.id.company_error_pass_image_again);
        error_again = (TextView) findViewById(R.id.company_error_again);
        change_phone = (TextView) findViewById(R.id.change_phone);
        change_title_show = (TextView) findViewById(R.id.yzm_title_show);
        change_title = (TextView) findViewById(R.id.yzm_title);

        // Attaches the company-name watcher before any listeners are wired, so the clear icon and
        // submit button already track typing.
        initdata();
        initShow();
        verify_edit_text.setInputCompleteListener(this);
        yzm_rel.setVisibility(View.GONE);
        // Creates the countdown timer; every later start, cancel and onDestroy call depends on
        // this having run.
        setTime();
        update_linear.setVisibility(View.GONE);

        // request verification code
        findViewById(R.id.company_code_login).setOnClickListener(view ->
        setcode_login()
        );

        // voice verification code
        findViewById(R.id.company_verify_yuying).setOnClickListener(view ->
        setcompany_verify_yuying()
        );

        // submit company name
        findViewById(R.id.company_pass_login_again).setOnClickListener(view ->
        setcompany_pass_login_again()
        );

        // clear company name input
        findViewById(R.id.company_error_pass_image_again).setOnClickListener(view ->
        setcompany_error_pass_image_again()
        );

        // resend verification code once the countdown has finished
        verify_time.setOnClickListener(view -> {
            setverify_time();
        });

        mIvLeft = findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);

    }

    /**
     * Runs alongside the view setup and only adjusts panels once the server replies, so the form
     * is visible until the response arrives.
     */
    @Override
    protected void initData() {
        super.initData();

        Map<String, String> map = new HashMap<>();
        IRequest.post(this, "/usercenter/user/getUserCompanyBindState", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                BindCompanyEntity entity = GsonUtils.object(data, BindCompanyEntity.class);
                // The bind state is copied onto the locally stored login model, and that model is
                // written back even if the lookup returned null.
                if (entity.getCode().equals(LoginUtils.IS_OK)) {
                    mBindData = entity.getData();
                    LoginModel loginModel = GreenDaoUtils.getLoginModel();
                    if (loginModel != null && mBindData != null) {
                        loginModel.setBindState(mBindData.getBindState());
                    }
                    GreenDaoUtils.insertLoginModel(loginModel);
                }
                // Non-OK responses and responses without data stop here, leaving the panels as the
                // layout defines them.
                if (mBindData == null) {
                    return;
                }
                // A "Pass" state changes nothing here; "Pending" swaps in the pending panel with
                // the remark placed into the message's %s, "Refuse" shows a toast and the form,
                // and any other state shows only the form.
                if (!"Pass".equals(mBindData.getBindState())) {
                    if ("Pending".equals(mBindData.getBindState())) {
                        tv_apply_hint.setText(String.format("\u60a8\u63d0\u4ea4\u7684%s\u7533\u8bf7\u6b63\u5728\u5ba1\u6838", mBindData.getRemark()));
                        rl_pending.setVisibility(View.VISIBLE);
                        ll_normal.setVisibility(View.GONE);
                    } else if ("Refuse".equals(mBindData.getBindState())) {
                        MSToast.show("\u7533\u8bf7\u88ab\u62d2\u7edd\uff01");
                        rl_pending.setVisibility(View.GONE);
                        ll_normal.setVisibility(View.VISIBLE);
                    } else {
                        rl_pending.setVisibility(View.GONE);
                        ll_normal.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String data) {
                MSToast.showCenter("\u60a8\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b,<br>\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
            }
        });

    }

    /**
     * Fills the header; the phone number shown here is also read back from title_size_phone as the
     * phone for every request below.
     */
    private void initShow() {
        title.setText("\u8f6c\u4e3a\u4f01\u4e1a");
        title_size.setText("\u5f53\u524d\u8d26\u53f7 ");
        title_size_phone.setText(GreenDaoUtils.getUserPhone());

    }

    /**
     * Resending works only once onFinish has set this exact label, so taps during the countdown,
     * while the label reads "<n>s ...", do nothing.
     */
    private void setverify_time() {
        if (verify_time.getText().toString().equals("\u91cd\u65b0\u83b7\u53d6\u9a8c\u8bc1\u7801!")) {
            getYzmRequest(title_size_phone.getText().toString(), System.currentTimeMillis() + "", "\u7ed1\u5b9a\u4f01\u4e1a");
            mes = null;
            timer.start();
        }
    }


    /**
     * The fixed label passed here matches the branch in getYzmRequest that yields type
     * UpgradeCompanyUser.
     */
    void setcode_login() {
        getYzmRequest(title_size_phone.getText().toString(), System.currentTimeMillis() + "", "\u7ed1\u5b9a\u4f01\u4e1a");
    }

    /**
     * Code the user typed, kept from inputComplete so setPass can send it as yCode and
     * DialogConfirm can forward it to SelectRolesActivity.
     */
    String Ycode;

    // send verification code
    private void getYzmRequest(String title_size_phone, String currentTimeMillis, String s) {
        // Maps the caller's label to the server's code type by exact string match; any label
        // matching no branch falls through to "Login".
        String type = "";
        if (s.equals("\u7528\u6237\u672a\u6ce8\u518c")) {
            type = "Register";
        } else if (s.equals("\u5fd8\u8bb0\u5bc6\u7801")) {
            type = "ForgotPassword";
        } else if (s.equals("\u7ed1\u5b9a\u4f01\u4e1a")) {
            type = "UpgradeCompanyUser";
        } else if (s.equals("\u53d6\u6d88\u7ed1\u5b9a")) {
            type = "CancelCompanyUser";
        } else if (s.equals("\u91cd\u7f6e\u624b\u673a\u53f7")) {
            type = "RevisePhone";
        } else {
            type = "Login";
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", title_size_phone);
        map.put("type", type);
        map.put("timestamp", currentTimeMillis);
        // The signature is phone, type and timestamp joined with "&" and encrypted with DESUtil;
        // if encryption throws, the request still goes out with a null security value.
        String security = null;
        try {
            security = DESUtil.encryptCODE(title_size_phone + "&" + type + "&" + currentTimeMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("security", security);

        // Only an OK status moves the screen to the code-entry step; any other status shows the
        // server's message and the screen stays unchanged.
        IRequest.post(ChangeCompanyActivity.this, "/usercenter/ycode/appSend", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                TeldetoBaseStatus status = GsonUtils.object(data, TeldetoBaseStatus.class);
                if (status.getCode().equals(LoginUtils.IS_OK)) {
                    onSuccessful();
                } else {
                    MSToast.showCenter(status.getMessage());
                }
            }

            @Override
            public void onError(String data) {
                MSToast.showCenter("\u60a8\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b,<br>\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
            }
        });

    }

    /**
     * Hides the request button and the first section, shows the code entry and starts the
     * countdown, so a resend is possible only after 60 seconds.
     */
    public void onSuccessful() {
        code_login.setVisibility(View.GONE);
        yzm_rel.setVisibility(View.VISIBLE);
        timer.start();
        mes = null;
        verify_edit_text.setVisibility(View.VISIBLE);
        linear_one.setVisibility(View.GONE);
        change_phone.setText(GreenDaoUtils.getUserPhone());
        change_title.setText("\u586b\u5199\u9a8c\u8bc1\u7801");
        change_title_show.setText("\u9a8c\u8bc1\u7801\u5df2\u901a\u8fc7\u77ed\u4fe1\u53d1\u9001\u81f3 ");
    }

    // voice verification code
    void setcompany_verify_yuying() {
        // Stops the countdown and clears its label, so the plain resend path stays closed until
        // the dialog restarts the timer.
        timer.cancel();
        verify_time.setText("");
        // Mode 1 makes DialogConfirm restart the countdown instead of moving on to role selection.
        promptDialog = new PromptDialog(this, 1, this);
        promptDialog.showProPop();
        MSToast.show("\u8bed\u97f3\u9a8c\u8bc1\u7801");
    }


    /**
     * A single timer instance is reused: start restarts it from 60 seconds and cancel stops it, on
     * resend, voice code, successful check and destroy.
     */
    CountDownTimer timer;

    void setTime() {
        // Runs for 60000 ms with a tick every 1000 ms, roughly 60 ticks before onFinish.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // The tick value is the remaining milliseconds, so 59400 / 1000 gives 59 and the
                // label reads "59s " followed by the suffix.
                verify_time.setText(l / 1000 + "s \u91cd\u65b0\u83b7\u53d6");
                if (mes == null) {
                    if (mes != null && mes.length() == 6) {
                        verify_edit_text.setList(mes);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Clears the typed digits when time runs out, and the label set next is the exact
                // text setverify_time checks before it resends.
                verify_edit_text.isClear();
                verify_time.setText("\u91cd\u65b0\u83b7\u53d6\u9a8c\u8bc1\u7801!");
            }
        };
    }

    TextInputLayout textinputlayout;
    EditText edit_pass_again;
    ImageView error_pass_image_again;
    TextView error_again;
    /**
     * Holds the text passed to beforeTextChanged, and afterTextChanged reads it to decide whether
     * the clear icon shows.
     */
    private CharSequence pass_again;
    private CharSequence temp_pass;
    Button change_Button_title;

    /**
     * Called by VerifyEditText when the code is fully entered; the code is saved before checking
     * so later steps can reuse it.
     */
    @Override
    public void inputComplete(VerifyEditText view, String code) {
        Ycode = code;
        checkCode(title_size_phone.getText().toString(), System.currentTimeMillis() + "", "\u7ed1\u5b9a\u4f01\u4e1a", code);
    }

    /**
     * Builds the same signed parameters as getYzmRequest, with a fresh timestamp, and adds the
     * typed code.
     */
    private void checkCode(String title_size_phone, String currentTimeMillis, String s, String code) {
        String type = "";
        if (s.equals("\u7528\u6237\u672a\u6ce8\u518c")) {
            type = "Register";
        } else if (s.equals("\u5fd8\u8bb0\u5bc6\u7801")) {
            type = "ForgotPassword";
        } else if (s.equals("\u7ed1\u5b9a\u4f01\u4e1a")) {
            type = "UpgradeCompanyUser";
        } else if (s.equals("\u53d6\u6d88\u7ed1\u5b9a")) {
            type = "CancelCompanyUser";
        } else if (s.equals("\u91cd\u7f6e\u624b\u673a\u53f7")) {
            type = "RevisePhone";
        } else {
            type = "Login";
        }
        Map<String, String> maps = new HashMap<String, String>();
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", title_size_phone);
        map.put("type", type);
        map.put("timestamp", currentTimeMillis);
        String security = null;
        try {
            security = DESUtil.encryptCODE(title_size_phone + "&" + type + "&" + currentTimeMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("security", security);
        map.put("code", code);


        // An OK reply opens the company-name step; any other reply only shows the message, so the
        // user can retype the code.
        IRequest.post(ChangeCompanyActivity.this, "/usercenter/ycode/checkCode", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                TeldetoBaseStatus status = GsonUtils.object(data, TeldetoBaseStatus.class);
                if (status.getCode().equals(LoginUtils.IS_OK)) {
                    onYzmSuccessful();
                } else {
                    MSToast.showCenter(status.getMessage());
                }
            }

            @Override
            public void onError(String data) {
                MSToast.showCenter("\u60a8\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b,<br>\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
            }
        });


    }

    /**
     * Stops the countdown, hides the code-entry views and shows the upgrade form with the title
     * text ending in "2/2".
     */
    public void onYzmSuccessful() {
        timer.cancel();
        update_linear.setVisibility(View.VISIBLE);
        code_login.setVisibility(View.GONE);
        verify_edit_text.setVisibility(View.GONE);
        rela_two.setVisibility(View.GONE);
        change_phone.setVisibility(View.GONE);
        change_title.setText("\u5347\u7ea7\u4f01\u4e1a\u914d\u7f6e");
        change_Button_title.setText("\u5347\u7ea7\u4f01\u4e1a2/2");
        change_title_show.setVisibility(View.GONE);
        // Enables submit only if a company name was already typed; otherwise the watcher in
        // initdata enables it on the next edit.
        if (edit_pass_again.getText().toString().length() > 0) {
            pass_login_again.setClickable(true);
            pass_login_again.setBackgroundResource(R.drawable.login_button_bg);
        } else {
            pass_login_again.setClickable(false);
            pass_login_again.setBackgroundResource(R.drawable.login_button_bg_huise);
        }
        edit_pass_again.setBackgroundResource(R.drawable.et_underline_unselected_huise);
    }


    /**
     * Opens an error dialog with no title set, unlike onSetPassError, which passes the server
     * message.
     */
    public void onYzmError() {
        yzmErrorDialog = new YzmErrorDialog(this);
        yzmErrorDialog.show();
    }

    PromptDialog promptDialog;

    /**
     * Mode 2 makes DialogConfirm open SelectRolesActivity with the saved code instead of
     * restarting the timer.
     */
    public void onError() {
        promptDialog = new PromptDialog(this, 2, this);
        promptDialog.showProPop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Cancelling stops further ticks, which would otherwise keep updating views after the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /**
     * Reset to null whenever the countdown starts; onTick reads it only to decide whether to fill
     * the code entry.
     */
    String mes = null;

    /**
     * Mode 1, the voice-code prompt, restarts the countdown; every other mode goes on to role
     * selection with an empty third argument.
     */
    @Override
    public void DialogConfirm(int select, String leix) {
        if (select == 1) {
            timer.start();
            mes = null;
        } else {
            startActivity(SelectRolesActivity.getStartIntent(this, Ycode, ""));
        }
    }

    /**
     * Any cancel, whatever the mode, goes back to the request-code button and hides the code
     * entry.
     */
    @Override
    public void DialogCancel(int select) {
        code_login.setVisibility(View.VISIBLE);
        yzm_rel.setVisibility(View.GONE);
    }

    /**
     * Clears the company name, which fires the watcher, and hides the clear icon.
     */
    void setcompany_error_pass_image_again() {
        edit_pass_again.setText("");
        error_pass_image_again.setVisibility(View.GONE);
    }

    RelativeLayout rela_two;

    // upgrade to a company account with the entered company name
    void setcompany_pass_login_again() {

        // Only names that pass StringTeldetoUtils.containMes are sent; the rest open the error
        // dialog without contacting the server.
        if (StringTeldetoUtils.containMes(edit_pass_again.getText().toString())) {
            setPass(title_size_phone.getText().toString(), Ycode, null, edit_pass_again.getText().toString(), "50");
        } else {
            onSetPassError("\u586b\u5199\u516c\u53f8\u540d\u79f0\uff01");
        }
    }

    /**
     * The company code is sent as given, and this screen always passes null; the scale value is a
     * fixed "50" from the caller.
     */
    public void setPass(String phone, String ycode, String code, String name, String scalu) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", GreenDaoUtils.getLoginUserId());
        map.put("phone", phone);
        map.put("yCode", ycode);
        map.put("companyCode", code);
        map.put("companyName", name);
        map.put("companyScale", scalu);
        // The operation method is always "create", so the request creates a new company rather
        // than joining one.
        map.put("operationMethod", "create");

        IRequest.post(ChangeCompanyActivity.this, "/usercenter/user/upgradeCompanyUser", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                BindCompanyEntity entity = GsonUtils.object(data, BindCompanyEntity.class);
                // On success the returned bind state is stored on the local login model before the
                // screen closes, so other screens read the updated state.
                if (entity.getCode().equals(LoginUtils.IS_OK)) {
                    LoginModel loginModel = GreenDaoUtils.getLoginModel();
                    if (loginModel != null) {
                        loginModel.setBindState(entity.getData().getBindState());
                    }
                    GreenDaoUtils.insertLoginModel(loginModel);
                    finish();
                } else {
                    onSetPassError(entity.getMessage());
                }
            }

            @Override
            public void onError(String data) {
                MSToast.showCenter("\u60a8\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b,<br>\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
            }
        });

    }

    // show the error; an expired code sends the user back to request a new one
    public void onSetPassError(String mes) {
        // The parameter shadows the field mes, so the countdown's field is untouched; the message
        // is shown as the dialog title.
        error_again.setVisibility(View.VISIBLE);
        error_pass_image_again.setVisibility(View.GONE);
        yzmErrorDialog = new YzmErrorDialog(this);
        yzmErrorDialog.show();
        yzmErrorDialog.onsetTitle(mes);
        // The reset to the request-code step happens only for these two exact messages; any other
        // wording leaves the upgrade form open.
        if (mes.equals("\u9a8c\u8bc1\u7801\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6") || mes.equals("\u8bf7\u91cd\u65b0\u83b7\u53d6\u9a8c\u8bc1\u7801")) {
            yzm_rel.setVisibility(View.GONE);
            update_linear.setVisibility(View.GONE);
            linear_one.setVisibility(View.VISIBLE);
            code_login.setVisibility(View.VISIBLE);
            code_login.setClickable(true);
        }

    }


    /**
     * Starts the name field underlined in grey; typing shows the clear icon and enables submit,
     * while an empty field only hides the icon and leaves the button's state unchanged.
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
                // Any edit hides the inline error that onSetPassError displayed.
                error_again.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Layout the base activity inflates, which holds every view id looked up in initView.
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_change_company;
    }

    /**
     * Only the back arrow is registered with this listener, so other ids reaching here are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
