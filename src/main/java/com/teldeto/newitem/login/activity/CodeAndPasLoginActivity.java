/*
 * Runs a login screen with two modes on one layout: code mode, where the main button reads
 * "获取验证码", and password mode, where it reads "登录". Typing the phone drives everything. At 11
 * characters the screen looks up the companies bound to that number, and a chosen company's code
 * goes into preferences while its domain is written through the DAO. In code mode, chekPhone asks
 * the server about the number, and the reply message is kept in messages. That message then picks
 * the code type sent to appSend and goes on to CodeInputActivity. In password mode, loginWithPass
 * validates the fields, and login encrypts the password, posts it and either saves the user or
 * maps known server messages to dialogs.
 */
package com.teldeto.newitem.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.DESUtil;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.utils.ViewUtil;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.HttpDomain;
import com.teldeto.model.bean.LoginAPPUser;
import com.teldeto.model.bean.TeldetoBaseStatus;
import com.teldeto.model.bean.TeldetoLoginEntity;
import com.teldeto.model.response.ListPhoneRes;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.login.ClearableEditText;
import com.teldeto.newitem.login.LoginUtils;
import com.teldeto.newitem.login.PromptDialog;
import com.teldeto.newitem.login.YzmErrorDialog;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.wode.UserAgementPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 验证码登录
 */

public class CodeAndPasLoginActivity extends BaseImmerBarActivity implements View.OnClickListener, PromptDialog.CallBack {
    private LLMediumTextView mTvTitleBiaoti;
    private TextView mTvContent;
    private ClearableEditText mEditPhone;
    private TextView mTvPhoneError;
    private ImageView mErrorPhoneImage;
    private EditText mEditPass;
    private CheckBox mCkPassIsshow;
    private ImageView mErrorPassImage;
    private TextView mErrorPass;
    private RelativeLayout mPhonePass;
    private Button mCodeLogin;
    private TextView mPassLogin;
    /**
     * Latest full text of the phone field, refreshed on every phone change.
     */
    private String phoneTemp;
    /**
     * Password text as seen by the password watcher; afterTextChanged overwrites the value taken
     * in beforeTextChanged.
     */
    private String passTemp;
    private TextView mYzmLogin;
    private TextView mForgetPass;
    private RelativeLayout mLlMima;
    private TextView mXieyi;
    private TextView mTvPrivacy;
    private ListView mLvCompnay;
    private PhoneAdapter phoneAdapter;
    /**
     * Company list from the last successful listUserByPhone reply; it stays null until then, and
     * the company-change listener loops over it.
     */
    private List<ListPhoneRes.DataBean> data;

    public static void start(Activity activity) {
        // The intent is fired first, then this class's name is passed as the one activity to keep
        // when all others are finished.
        activity.startActivity(new Intent(activity, CodeAndPasLoginActivity.class));
        // 关闭所有Activity
        UIAppManager.finishAllExcludeSpecialActivity(CodeAndPasLoginActivity.class.getName());
    }
    @Override
    protected int setContentView() {

        // Layout that holds both the code-mode and password-mode views.
        return R.layout.activity_code_pass_login;
    }

    @Override
    protected void initView() {
        // Binds every view and registers this activity as click listener for the clickable ones.
        mTvTitleBiaoti = (LLMediumTextView) findViewById(R.id.tv_title_biaoti);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mEditPhone = (ClearableEditText) findViewById(R.id.edit_phone);
        mTvPhoneError = (TextView) findViewById(R.id.tv_phone_error);
        mErrorPhoneImage = (ImageView) findViewById(R.id.error_phone_image);
        mEditPass = (EditText) findViewById(R.id.edit_pass);
        mCkPassIsshow = (CheckBox) findViewById(R.id.ck_pass_isshow);
        mCkPassIsshow.setOnClickListener(this);
        mErrorPassImage = (ImageView) findViewById(R.id.error_pass_image);
        mErrorPassImage.setOnClickListener(this);
        mErrorPass = (TextView) findViewById(R.id.error_pass);
        mPhonePass = (RelativeLayout) findViewById(R.id.phone_pass);
        mCodeLogin = (Button) findViewById(R.id.code_login);
        mCodeLogin.setOnClickListener(this);
        mPassLogin = (TextView) findViewById(R.id.pass_login);
        mPassLogin.setOnClickListener(this);
        mYzmLogin = (TextView) findViewById(R.id.yzm_login);
        mYzmLogin.setOnClickListener(this);
        mForgetPass = (TextView) findViewById(R.id.forget_pass);
        mForgetPass.setOnClickListener(this);
        mLlMima = (RelativeLayout) findViewById(R.id.ll_mima);
        mXieyi = (TextView) findViewById(R.id.xieyi);
        mXieyi.setOnClickListener(this);
        mTvPrivacy = (TextView) findViewById(R.id.tv_privacy);
        mTvPrivacy.setOnClickListener(this);

        // The main button starts disabled and grey, because both modes need an 11-character phone
        // first.
        mCodeLogin.setClickable(false);
        mCodeLogin.setBackgroundResource(R.drawable.login_button_bg_huise);
        mLvCompnay = (ListView) findViewById(R.id.lv_compnay);

    }

    @Override
    protected void initData() {
        super.initData();

        // setListener dereferences phoneAdapter, so it relies on this having run before it.
        phoneAdapter = new PhoneAdapter(this);
        mLvCompnay.setAdapter(phoneAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        //手机号输入监听
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s. Over 11 characters shows a format error,
                // exactly 11 queries companies, and fewer hides the list and disables the button;
                // typing the 11th digit, deleting it and retyping it queries again.
                phoneTemp = mEditPhone.getText().toString();
                if (phoneTemp.length() > 11) {
                    mTvPhoneError.setText("请输入正确的手机格式！");
                    mTvPhoneError.setVisibility(View.VISIBLE);
                    mCodeLogin.setClickable(false);
                    mCodeLogin.setBackgroundResource(R.drawable.login_button_bg_huise);
                } else if (phoneTemp.length() == 11) {

                    checkCompanyWithPhone(phoneTemp);

                    // The button is only enabled here in code mode, while the password row is
                    // hidden. In password mode, enabling waits for the password watcher, which
                    // also needs a non-empty password.
                    if (mLlMima.getVisibility() != View.VISIBLE) {
                        mCodeLogin.setClickable(true);
                        mCodeLogin.setBackgroundResource(R.drawable.login_button_bg);

                        LoginUtils.setPhone(CodeAndPasLoginActivity.this,s.toString());
                    }
                } else {
                    // Dropping below 11 characters hides any company list from a previous lookup.
                    mLvCompnay.setVisibility(View.GONE);
                    mTvPhoneError.setVisibility(View.GONE);
                    mCodeLogin.setClickable(false);
                    mCodeLogin.setBackgroundResource(R.drawable.login_button_bg_huise);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //密码输入监听
        mEditPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Shows the show/hide checkbox as soon as editing starts.
                passTemp = s.toString();
                mCkPassIsshow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit shows the clear icon, resets the underline from any red error state
                // and hides the password error text.
                passTemp = s.toString();
                mErrorPassImage.setVisibility(View.VISIBLE);
                mEditPass.setBackgroundResource(R.drawable.et_underline_unselected);
                mErrorPass.setVisibility(View.GONE);

                // Enables login only for an 11-character phone plus a non-empty password; the
                // length check is all that is tested here, full phone validation happens in
                // loginWithPass.
                if (!TextUtils.isEmpty(mEditPhone.getText().toString()) && mEditPhone.getText().toString().length() == 11 && !TextUtils.isEmpty(passTemp) && passTemp.length() > 0) {
                    mCodeLogin.setClickable(true);
                    mCodeLogin.setBackgroundResource(R.drawable.login_button_bg);
                } else {
                    mCodeLogin.setClickable(false);
                    mCodeLogin.setBackgroundResource(R.drawable.login_button_bg_huise);
                }
            }

        });

        // 公司改变的监听
        phoneAdapter.setChangeListener(new PhoneAdapter.PhoneChangeListener() {
            @Override
            public void changeComPnay(ListPhoneRes.DataBean bean) {
                // Marks as selected every entry whose company equals the tapped one and clears the
                // rest, so entries sharing a company name are selected together.
                for(ListPhoneRes.DataBean data1:data){
                    if(data1.getCompany().equals(bean.getCompany())){
                        data1.setSelected(true);
                    }else{
                        data1.setSelected(false);
                    }
                }
                phoneAdapter.notifyDataSetChanged();
                // An empty code leaves any previously stored "compnyCode" in place; login later
                // sends whatever is stored there.
                if (!TextUtils.isEmpty(bean.getCompanyCode())) {
                    SPUtils.put(CodeAndPasLoginActivity.this,"compnyCode",bean.getCompanyCode());
                }
                // Each choice writes an HttpDomain with the same fixed "only" value "10000" and
                // the company's domain URL through insertOrReplace.
                HttpDomain httpDomain = new HttpDomain();
                httpDomain.setOnly("10000");
                httpDomain.setHttpUrl(bean.getDomain());
                YunApp.daoSession.getHttpDomainDao().insertOrReplace(httpDomain);
            }
        });
    }

    /**
     * Sizes the company list to num rows of 48dp, e.g. 2 companies give 96dp. The cast means the
     * list's parent must be a LinearLayout.
     */
    public void resetHeight(int num) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLvCompnay.getLayoutParams();
        params.height = ViewUtil.dip2px(CodeAndPasLoginActivity.this, num * 48);
        mLvCompnay.setLayoutParams(params);
    }

    // 检验手机号和公司
    private void checkCompanyWithPhone(String number) {
        // Only a reply whose code is "10000" fills the list; other codes are ignored without a
        // message, and a failed request shows a toast.
        Map<String, String> map = new HashMap<>();
        map.put("phone", number);
        IRequest.post(this, "/usercenter/login/listUserByPhone", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                ListPhoneRes phoneRes = GsonUtils.object(data, ListPhoneRes.class);
                if (phoneRes.getCode().equals("10000")) {
                    initShujuPhone(phoneRes.getData());
                }
            }

            @Override
            public void onError(String ex) {
                MSToast.show("查询企业失败");
            }
        });
    }

    /**
     * Saves the list for the selection listener.
     */
    private void initShujuPhone(List<ListPhoneRes.DataBean> data) {
        this.data = data;
        // More than one company shows the list so the user can choose.
        if(data.size() > 1){
            mLvCompnay.setVisibility(View.VISIBLE);
        }else if(data.size() == 1){
            // A single company is applied at once without showing a list: its code and domain are
            // stored just as when tapped.
            ListPhoneRes.DataBean bean = data.get(0);
            if (!TextUtils.isEmpty(bean.getCompanyCode())) {
                SPUtils.put(CodeAndPasLoginActivity.this,"compnyCode",bean.getCompanyCode());
            }
            HttpDomain httpDomain = new HttpDomain();
            httpDomain.setOnly("10000");
            httpDomain.setHttpUrl(bean.getDomain());
            YunApp.daoSession.getHttpDomainDao().insertOrReplace(httpDomain);
        }
        // Height is capped at three rows: 5 companies give 3 × 48 = 144dp, and 0 companies give a
        // height of 0.
        if(data.size() >=3){
            resetHeight(3);
        }else {
            resetHeight(data.size());
        }
        phoneAdapter.setDataBeans(data);
    }

    @Override
    public void onClick(View v) {
        // All clicks registered in initView are dispatched here by view id.
        switch (v.getId()) {
            case R.id.ck_pass_isshow:
                setisShowPass();
                break;
            case R.id.error_pass_image:
                mEditPass.setText("");
                mErrorPassImage.setVisibility(View.GONE);
                break;
            case R.id.pass_login:
                // Switches to password mode. The button text "登录" set here is what the code_login
                // branch reads to choose password login.
                mTvTitleBiaoti.setText("密码登录");
                mTvContent.setVisibility(View.INVISIBLE);
                mCodeLogin.setText("登录");
                mPhonePass.setVisibility(View.VISIBLE);
                mPassLogin.setVisibility(View.GONE);
                mLlMima.setVisibility(View.VISIBLE);

                // Disabled until the password watcher sees both a valid-length phone and a
                // password.
                mCodeLogin.setClickable(false);
                mCodeLogin.setBackgroundResource(R.drawable.login_button_bg_huise);

                break;
            case R.id.yzm_login:
                // Back to code mode. The button is enabled again only if the phone already has 11
                // characters; otherwise it keeps its current state.
                mTvTitleBiaoti.setText("手机号登录/注册");
                mTvContent.setVisibility(View.VISIBLE);
                mCodeLogin.setText("获取验证码");
                mPhonePass.setVisibility(View.GONE);
                mPassLogin.setVisibility(View.VISIBLE);
                mLlMima.setVisibility(View.GONE);
                if (mEditPhone.getText().toString().length() == 11) {
                    mCodeLogin.setClickable(true);
                    mCodeLogin.setBackgroundResource(R.drawable.login_button_bg);
                }
                break;
            case R.id.code_login:
                // The current mode is read from the button text, so these strings must match the
                // ones set in the pass_login and yzm_login branches exactly.
                if (mCodeLogin.getText().toString().equals("获取验证码")) {
                    chekPhone();
                } else if (mCodeLogin.getText().toString().equals("登录")) {
                    loginWithPass();
                }

                break;
            case R.id.forget_pass:
                startActivity(ForgetPassActivity.getStartIntent(this));
                break;
            case R.id.xieyi:
            case R.id.tv_privacy://用户协议 隐私策略
                // Both links open the same agreement popup.
                new UserAgementPopup(CodeAndPasLoginActivity.this).showUserAgmentPop();
                break;
            default:
                break;
        }
    }

    private void setisShowPass() {
        // Mirrors the checkbox state, which the click has already toggled, into the field's
        // masking.
        if (mCkPassIsshow.isChecked()) {
            setSeePassword(true);
        } else {
            setSeePassword(false);
        }
    }

    public void setSeePassword(boolean seePassword) {
        // HideReturnsTransformationMethod shows plain text, while PasswordTransformationMethod
        // masks it.
        mCkPassIsshow.setChecked(seePassword);
        this.mEditPass.setTransformationMethod(seePassword ? HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
        // An empty field hides the clear icon. Otherwise the cursor is put back at the end, since
        // swapping the transformation can move it.
        if (mEditPass.getText().toString().equals("") || mEditPass.getText().toString() == null) {
            mErrorPassImage.setVisibility(View.GONE);
        } else {
            //将输入光标移到最后
            mEditPass.setSelection(mEditPass.getText().toString().length());
        }
    }

    //密码登录
    private void loginWithPass() {
        // Phone is checked first; a failure marks only the phone field and stops.
        if (!PhoneUtil.isMobileNO(mEditPhone.getText().toString())) {
            setError_phone();
            return;
        }

        // When PhoneUtil.containSpace returns false, the password is reported as badly formed and
        // no request is sent.
        if (!PhoneUtil.containSpace(mEditPass.getText().toString())) {
            setError_pass("密码格式错误！");
            return;
        }
        login(mEditPhone.getText().toString(), mEditPass.getText().toString());
    }

    /**
     * 密码登录
     *
     * @param phone
     * @param password
     */
    private void login(String phone, String password) {
        // An empty password is sent as it is; any other password is replaced by its DESUtil
        // encryption.
        if (!TextUtils.isEmpty(password)) {
            try {
                password = DESUtil.encrypt(password);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String appVersionCode = PhoneUtil.getInstance(this).getAppVersionCode();
        Map<String, String> map = new HashMap<>();
        map.put("channelId", LoginUtils.CHANNELID);
        map.put("device", PhoneUtil.getdeviceName());
        map.put("phone", phone);
        map.put("platform", "android");
        try {
            map.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("version", appVersionCode);
        map.put("loginType", LoginUtils.GETLOGINTYPE);
        // The company code stored by the company selection, or "" when none has been stored.
        map.put("companyCode", (String) SPUtils.get(this,"compnyCode",""));
        IRequest.post(this, "/usercenter/login/appLogin", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                TeldetoLoginEntity loginEntity = GsonUtils.object(data, TeldetoLoginEntity.class);
                // Success needs both the IS_OK code and non-null data; an OK reply with no data
                // does nothing.
                if (loginEntity.getCode().equals(LoginUtils.IS_OK)) {
                    if (loginEntity.getData() != null) {
                        LoginUtils.saveUser(CodeAndPasLoginActivity.this, loginEntity.getData());
                        onLoginSuccessful(loginEntity.getData());
                    }
                } else {
                    // Three server messages map to dialog kinds: unregistered gives 3, "密码输入"
                    // gives 2 and a phone format error gives 1. Any other message is toasted as it
                    // stands.
                    if (loginEntity.getMessage().equals("账号未注册") || loginEntity.getMessage().equals("用户不存在")) {
                        String message_ = "该手机号尚未注册";
                        onLoginError_(message_, 3);
                    } else if (loginEntity.getMessage().equals("密码输入")) {
                        onLoginError_("密码输入错误，请重新输入", 2);
                    } else if (loginEntity.getMessage().equals("手机号格式错误")) {
                        onLoginError_("手机号格式错误，请重新输入", 1);
                    } else {
                        MSToast.show(loginEntity.getMessage());
                    }
                }
            }

            @Override
            public void onError(String ex) {
                MSToast.show("请检查网络设置");
            }
        });
    }


    public void onLoginError_(String message_, int i) {
        // Kind 3 sets messages to "用户未注册" and opens a PromptDialog. Confirming it calls
        // DialogConfirm, which maps that message to the "Register" code type.
        if (i == 3) {
            messages = "用户未注册";
            promptDialog = new PromptDialog(this, 2, this);
            promptDialog.show();
            return;
        } else if (i == 1) {
            // Kind 1 first hides the phone error left over from code mode, then marks the password
            // field red like kind 2.
            mTvPhoneError.setVisibility(View.GONE);//先隐藏获取验证码时出现的phone错误提示
            mEditPass.requestFocus();
            mEditPass.setBackgroundResource(R.drawable.et_underline_unselected_error);
        } else {
            mEditPass.requestFocus();
            mEditPass.setBackgroundResource(R.drawable.et_underline_unselected_error);
        }
        // Kinds 1 and 2 both end in the error dialog, whose title is set after show.
        yzmErrorDialog = new YzmErrorDialog(this);
        yzmErrorDialog.show();
        yzmErrorDialog.onsetTitle(message_);
    }

    /**
     * Kept as a field so it can be recreated by either the login path or the phone check path.
     */
    private PromptDialog promptDialog;//提示
    YzmErrorDialog yzmErrorDialog;//验证码错误时的提示弹框

    public void onLoginSuccessful(LoginAPPUser appUser) {
        // Records a normal, not one-key, login and stores the user's role before handing the user
        // to LoginUtils.loginWithActivity.
        LoginUtils.setOneKey(this, false);//设置不是一键登录
        //设置当前角色
        LoginUtils.setRoles(this, appUser.getUserType());
        LoginUtils.loginWithActivity(this, appUser);
    }

    void setError_pass(String content) {
        // Shows the message under the password and turns its underline red; it hides the phone
        // error image, not the password one.
        mErrorPass.setText(content);
        mErrorPass.setVisibility(View.VISIBLE);
        mErrorPhoneImage.setVisibility(View.GONE);
        mEditPass.setBackgroundResource(R.drawable.et_underline_unselected_error);
    }

    void setError_phone() {
        // Same display as the format check in chekPhone.
        mTvPhoneError.setText("请输入正确的手机格式！");
        mTvPhoneError.setVisibility(View.VISIBLE);
        mEditPhone.setBackgroundResource(R.drawable.et_underline_unselected_error);
    }

    /**
     * 获取验证码            "Register"    注册      "ForgotPassword"  忘记密码      "RevisePhone"  重置手机号
     * "UpgradeCompanyUser"   绑定企业    "CancelCompanyUser"  取消绑定  "Login"  登录
     */
    private String messages;

    void chekPhone() {
        // A missing or malformed phone is marked red here and no request is made.
        if (!PhoneUtil.isMobileNO(mEditPhone.getText().toString())) {
            //未输入或输入的手机格式不正确
            mTvPhoneError.setText("请输入正确的手机格式！");
            mTvPhoneError.setVisibility(View.VISIBLE);
            mEditPhone.setBackgroundResource(R.drawable.et_underline_unselected_error);
            return;
        }

        String phone = mEditPhone.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        IRequest.post(this, "/usercenter/login/checkPhone", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                // The reply's message is passed on whatever its code is; a success code is not
                // checked.
                TeldetoBaseStatus baseStatus = GsonUtils.object(data, TeldetoBaseStatus.class);
                onCheckSuccessful(baseStatus.getMessage());
            }

            @Override
            public void onError(String ex) {
                MSToast.show("请检查网络设置");
            }
        });
    }

    public void onCheckSuccessful(String message) {
        // Stores the server message so that getYzmRequest and onSuccessful can use it later.
        messages = message;
        //操作类型： 校验
        if (PhoneUtil.getReg(message)) {
            onError_(messages);
        } else {
            getYzm();
        }
    }

    public void onError_(String message) {
        // Repeats the getReg test, so when reached from onCheckSuccessful it always opens the
        // dialog.
        if (PhoneUtil.getReg(message)) {
            promptDialog = new PromptDialog(this, 2, this);
            promptDialog.show();
        }
    }

    void getYzm() {
        String phone = mEditPhone.getText().toString();
        // Saves the phone and uses the current time in milliseconds, as a string, as the request
        // timestamp.
        LoginUtils.setPhone(this, phone);
        String type2 = "" + System.currentTimeMillis();
        /**
         * 获取验证码
         */
        getYzmRequest(phone, type2, messages);
    }

    /**
     * 获取验证码 请求
     *
     * @param phone
     * @param type2
     * @param message
     */
    private void getYzmRequest(String phone, String type2, String message) {

        // Maps the stored message to a code type. For example "用户未注册" gives "Register", and any
        // unlisted message gives "Login".
        String type = "";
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
        } else {
            type = "Login";
        }

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        map.put("timestamp", type2);
        // The security value is DESUtil.encryptCODE applied to phone, type and timestamp joined by
        // "&", e.g. "13800000000&Login&t" for timestamp t. The same three values are also sent in
        // plain form.
        String TAG = null;
        try {
            TAG = DESUtil.encryptCODE(phone + "&" + type + "&" + type2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("security", TAG);
        // The phone is stored under "appLoginPhone" before the send request is made.
        SPUtils.put(this, "appLoginPhone", phone);
        IRequest.post(this, "/usercenter/ycode/appSend", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                TeldetoBaseStatus baseStatus = GsonUtils.object(data, TeldetoBaseStatus.class);
                // Only an IS_OK reply moves on to code entry; any other reply shows the server
                // message in the centre of the screen.
                if (baseStatus.getCode().equals(LoginUtils.IS_OK)) {
                    onSuccessful();
                } else {
                    MSToast.showCenter(baseStatus.getMessage());
                }
            }

            @Override
            public void onError(String ex) {
                MSToast.show("检查网络设置");
            }
        });
    }


    /**
     * 手机验证成功进入验证码输入页面
     */
    private void onSuccessful() {
        // Passes the current phone field text and the stored message to CodeInputActivity.
        String phone = mEditPhone.getText().toString();

        Intent intent = new Intent(this, CodeInputActivity.class);
        intent.putExtra("message", messages);
        intent.putExtra("phone", phone);

        startActivity(intent);
    }

    /**
     * Ignores the dialog type and text. It resends the code request with the current phone, a
     * fresh timestamp and the stored message.
     */
    @Override
    public void DialogConfirm(int type, String message) {
        /**
         * 获取验证码
         */
        getYzmRequest(mEditPhone.getText().toString() , "" + System.currentTimeMillis(), messages);
    }

    /**
     * Cancelling sends nothing and leaves the screen as it is.
     */
    @Override
    public void DialogCancel(int type) {

    }
}
