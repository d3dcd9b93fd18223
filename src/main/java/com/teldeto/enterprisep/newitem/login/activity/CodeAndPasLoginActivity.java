/*
 * Runs a phone-number login screen that switches between verification-code mode and password mode
 * by rewriting the same views and the main button's label. Text watchers on the phone and password
 * fields decide when the main button is clickable, and an 11-digit number triggers a lookup of the
 * companies tied to it. A company list, once filled, lets the user pick an entry whose code and
 * server domain are kept. A click on the main button first asks for agreement consent, then acts
 * on the button's own label: code mode checks the number and requests a code before opening the
 * code-entry screen, while password mode encrypts the password and posts the login. The messages
 * field carries the server's word about the number between the phone check, the prompt dialog and
 * the code request.
 */
package com.teldeto.enterprisep.newitem.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.teldeto.enterprisep.common.utils.DESUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.ViewUtil;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.HttpDomain;
import com.teldeto.enterprisep.model.bean.LoginAPPUser;
import com.teldeto.enterprisep.model.bean.TeldetoBaseStatus;
import com.teldeto.enterprisep.model.bean.TeldetoLoginEntity;
import com.teldeto.enterprisep.model.response.ListPhoneRes;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.login.ClearableEditText;
import com.teldeto.enterprisep.newitem.login.LoginUtils;
import com.teldeto.enterprisep.newitem.login.PromptDialog;
import com.teldeto.enterprisep.newitem.login.YzmErrorDialog;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.PublicPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PromptDialog.CallBack so that confirming the unregistered-user prompt resends a code
 * request through DialogConfirm.
 */
public class CodeAndPasLoginActivity extends BaseImmerBarActivity implements View.OnClickListener, PromptDialog.CallBack {
    /**
     * Must equal the label set on mCodeLogin in the pass_login branch, because the code_login
     * click compares the button text against it to pick password login.
     */
    private static final String LOGIN_WITH_PHONE = "登录";
    /**
     * Must equal the label set on mCodeLogin in the yzm_login branch; a match on the button text
     * routes the click to chekPhone.
     */
    private static final String GET_CHECK_CODE = "获取验证码";
    private LLMediumTextView mTvTitleBiaoti;
    private TextView mTvContent;
    private ClearableEditText mEditPhone;
    private EditText mEditPass;
    private TextView mPassLogin;
    private ImageView mErrorPhoneImage;
    private ImageView mErrorPassImage;
    private RelativeLayout mLlMima;
    private TextView mYzmLogin;
    private TextView mErrorPass;
    /**
     * Server message about the number, set by onCheckSuccessful or onLoginError_; getYzmRequest
     * maps it to a code type and onSuccessful forwards it to CodeInputActivity.
     */
    private String messages;
    private RelativeLayout mPhonePass;
    private CheckBox mCkPassIsshow;
    private TextView mXieyi;
    private TextView mForgetPass;
    private Button mCodeLogin;
    private TextView mTvPhoneError;
    /**
     * Sent as companyCode on login; it stays an empty string until a company entry with a
     * non-empty code is adopted.
     */
    String compnyCode = "";
    private String passTemp;
    private String phoneTemp;
    private TextView mTvPrivacy;
    private ImageView ckImage;
    /**
     * Set to true when the phone lookup returns more than one entry; nothing in this class sets it
     * back to false.
     */
    private boolean isChooseIdentity = false;
    private ListView mLvCompnay;
    private PhoneAdapter phoneAdapter;
    /**
     * Company list last passed to initShujuPhone; the adapter's change listener walks this list to
     * move the selection mark.
     */
    private List<ListPhoneRes.DataBean> data;

    /**
     * Starts the screen with no extras.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, CodeAndPasLoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_code_pass_login;
    }

    @Override
    protected void initView() {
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
        ckImage = (ImageView) findViewById(R.id.ck_image);
        // The button starts gray and unclickable; only the text watchers or a mode switch make it
        // clickable again.
        mCodeLogin.setClickable(false);
        mCodeLogin.setBackgroundResource(R.drawable.login_button_bg_huise);

        mLvCompnay = (ListView) findViewById(R.id.lv_compnay);
        // Shows the alternate logo only when PhoneUtil.isYunhu() reports true.
        if (PhoneUtil.isYunhu()) {
            ImageView imageView = findViewById(R.id.iv_login_logo);
            imageView.setImageResource(R.mipmap.yunhuzhushouicon);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // setListener attaches a change listener to phoneAdapter, so the adapter must already
        // exist when that runs.
        phoneAdapter = new PhoneAdapter(this);
        mLvCompnay.setAdapter(phoneAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mEditPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field instead of s, so the checks below always see the current
                // full text.
                phoneTemp = mEditPhone.getText().toString();
                // More than 11 characters counts as a bad number: the error text is shown and the
                // button is grayed out.
                if (phoneTemp.length() > 11) {
                    mTvPhoneError.setText("请输入正确的手机格式！");
                    mTvPhoneError.setVisibility(View.VISIBLE);
                    mCodeLogin.setClickable(false);
                    mCodeLogin.setBackgroundResource(R.drawable.login_button_bg_huise);
                } else if (phoneTemp.length() == 11) {
                    checkCompanyWithPhone(phoneTemp);
                    if (mLlMima.getVisibility() != View.VISIBLE) {
                        mCodeLogin.setClickable(true);
                        mCodeLogin.setBackgroundResource(R.drawable.login_button_bg);
                        // The number is stored through LoginUtils each time it reaches 11
                        // characters in code mode.
                        LoginUtils.setPhone(CodeAndPasLoginActivity.this, s.toString());
                    }

                } else {
                    // Under 11 characters the company list and the phone error are hidden and the
                    // button is disabled again.
                    mLvCompnay.setVisibility(View.GONE);
                    mTvPhoneError.setVisibility(View.GONE);
                    mCodeLogin.setClickable(false);
                    mCodeLogin.setBackgroundResource(R.drawable.login_button_bg_huise);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditPass.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            // Overrides the TextWatcher method even without the annotation; the show-password
            // toggle appears as soon as editing starts.
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                mCkPassIsshow.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs for setText(""), which is why the clear-icon branch in onClick hides
                // the icon only after clearing the text.
                passTemp = s.toString();
                mErrorPassImage.setVisibility(View.VISIBLE);
                mEditPass.setBackgroundResource(R.drawable.et_underline_unselected);
                mErrorPass.setVisibility(View.GONE);
                // Enables the button only for an 11-character phone and a non-empty password; the
                // formats themselves are checked later in loginWithPass.
                if (!TextUtils.isEmpty(mEditPhone.getText().toString()) && mEditPhone.getText().toString().length() == 11 && !TextUtils.isEmpty(passTemp) && passTemp.length() > 0) {

                    mCodeLogin.setClickable(true);
                    mCodeLogin.setBackgroundResource(R.drawable.login_button_bg);
                } else {
                    mCodeLogin.setClickable(false);
                    mCodeLogin.setBackgroundResource(R.drawable.login_button_bg_huise);
                }
            }
        });
        phoneAdapter.setChangeListener(new PhoneAdapter.PhoneChangeListener() {
            @Override
            public void changeComPnay(ListPhoneRes.DataBean bean) {
                // Marks every entry whose company equals the chosen one and clears the mark on all
                // the others, then redraws the list.
                for (ListPhoneRes.DataBean dataBean : data) {
                    dataBean.setSelected(dataBean.getCompany().equals(bean.getCompany()));
                }
                phoneAdapter.notifyDataSetChanged();
                // An empty code on the chosen entry keeps the previously adopted compnyCode.
                if (!TextUtils.isEmpty(bean.getCompanyCode())) {
                    CodeAndPasLoginActivity.this.compnyCode = bean.getCompanyCode();
                }
                // The chosen entry's domain is saved as an HttpDomain through GreenDaoUtils.
                HttpDomain domain = new HttpDomain();
                domain.setHttpUrl(bean.getDomain());
                GreenDaoUtils.insertHttpDomain(domain);
            }
        });
    }

    /**
     * Sizes the company list to count rows of 48dp each; for example, count 3 gives 144dp,
     * converted to pixels by ViewUtil.dip2px.
     */
    public void resetHeight(int count) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLvCompnay.getLayoutParams();
        layoutParams.height = ViewUtil.dip2px(this, 48 * count);
        mLvCompnay.setLayoutParams(layoutParams);
    }

    /**
     * 通过手机号查询所属企业，属于多个企业时标记需要选择身份
     */
    private void checkCompanyWithPhone(String phone) {
        // Asks the server which companies the number belongs to.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);

        IRequest.post(this, "/usercenter/login/listUserByPhone", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                ListPhoneRes entity = GsonUtils.object(response, ListPhoneRes.class);
                // Only code "10000" with two or more entries changes state, by setting
                // isChooseIdentity; any other reply leaves the screen unchanged, and only a
                // network error shows a toast.
                if (entity.getCode().equals("10000")) {
                    if (entity.getData() != null && entity.getData().size() > 1) {
                        isChooseIdentity = true;
                    }

                }

            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Shows the list only when there are several entries. A single entry is adopted at once: its
     * non-empty company code is kept and its domain is saved.
     */
    private void initShujuPhone(List<ListPhoneRes.DataBean> data) {
        this.data = data;

        if (data.size() > 1) {
            mLvCompnay.setVisibility(View.VISIBLE);
        } else if (data.size() == 1) {
            ListPhoneRes.DataBean bean = data.get(0);
            if (!TextUtils.isEmpty(bean.getCompanyCode())) {
                compnyCode = bean.getCompanyCode();
            }
            HttpDomain domain = new HttpDomain();
            domain.setHttpUrl(bean.getDomain());
            GreenDaoUtils.insertHttpDomain(domain);
        }

        // Caps the visible height at three rows: 5 entries give resetHeight(3), so 144dp; 2 give
        // 96dp; an empty list gives a height of 0.
        if (data.size() >= 3) {
            resetHeight(3);
        } else {
            resetHeight(data.size());
        }
        phoneAdapter.setDataBeans(data);
    }


    @Override
    public void onClick(View view) {
        // Every branch below is picked by the id of the clicked view.
        switch (view.getId()) {
            case R.id.xieyi: {
                Bundle bundle = new Bundle();
                bundle.putString("type", "yonghuxieyi");
                // The type extra tells XieyiZhanShiActivity which text to show: "yonghuxieyi"
                // here, "yinsi" for the privacy link.
                UIAppManager.start(CodeAndPasLoginActivity.this, XieyiZhanShiActivity.class, bundle);
                break;
            }
            case R.id.tv_privacy: {
                Bundle bundle = new Bundle();
                bundle.putString("type", "yinsi");
                UIAppManager.start(CodeAndPasLoginActivity.this, XieyiZhanShiActivity.class, bundle);
                break;
            }
            case R.id.ck_pass_isshow://密码是否可见
                setisShowPass();
                break;

            case R.id.forget_pass://忘记密码
                startActivity(ForgetPassActivity.getStartIntent(this));
                break;
            case R.id.yzm_login://切换到验证码登录
                // Switches to code mode: the password row is hidden and the button label becomes
                // GET_CHECK_CODE.
                mTvTitleBiaoti.setText("手机号登录/注册");
                mTvContent.setVisibility(View.VISIBLE);

                mCodeLogin.setText("获取验证码");
                mPhonePass.setVisibility(View.GONE);
                mPassLogin.setVisibility(View.VISIBLE);
                mLlMima.setVisibility(View.GONE);
                // Switching modes does not fire the phone watcher, so the button is enabled here
                // when 11 characters are already typed.
                if (mEditPhone.getText().toString().length() == 11) {
                    mCodeLogin.setClickable(true);
                    mCodeLogin.setBackgroundResource(R.drawable.login_button_bg);
                }

                break;
            // Switches to password mode. The button is always disabled here and waits for the
            // password watcher to enable it.
            case R.id.pass_login://密码登录
                mTvTitleBiaoti.setText("密码登录");
                mTvContent.setVisibility(View.INVISIBLE);

                mCodeLogin.setText("登录");
                mPhonePass.setVisibility(View.VISIBLE);
                mPassLogin.setVisibility(View.GONE);
                mLlMima.setVisibility(View.VISIBLE);
                mCodeLogin.setClickable(false);
                mCodeLogin.setBackgroundResource(R.drawable.login_button_bg_huise);
                break;

            case R.id.error_pass_image:
                // setText("") runs afterTextChanged, which makes the clear icon visible, so the
                // following GONE must come after it.
                mEditPass.setText("");
                mErrorPassImage.setVisibility(View.GONE);
                break;

            case R.id.code_login://获取验证码或登录
                // ckImage visibility stores the consent: GONE means the user has not agreed yet,
                // so the popup is shown first.
                if (ckImage.getVisibility() == View.GONE) {
                    final PublicPopup popup = new PublicPopup(this);
                    popup.setTitle("登录即同意<font color='red'>用户协议</>和<font color='red'>隐私政策</>");

                    popup.setCancelText("不同意");
                    popup.setSubmitText("同意");
                    popup.setListner(new PublicPopup.DialogClickListner() {
                        @Override
                        public void dialogItemSuccessClick() {
                            // Agreeing makes ckImage visible, so later clicks in this activity
                            // skip the popup, and the pending action then runs at once.
                            ckImage.setVisibility(View.VISIBLE);
                            // Labels other than the two constants make the click do nothing.
                            if (mCodeLogin.getText().toString().equals(GET_CHECK_CODE)) {
                                chekPhone();
                            } else if (mCodeLogin.getText().toString().equals(LOGIN_WITH_PHONE)) {
                                loginWithPass();
                            }
                        }

                        @Override
                        public void dialogItemCancleClick() {

                        }
                    });
                    popup.showPublicPop();
                } else {
                    // Consent already given, so the click goes straight to the action chosen by
                    // the button label.
                    if (mCodeLogin.getText().toString().equals(GET_CHECK_CODE)) {
                        chekPhone();
                    } else if (mCodeLogin.getText().toString().equals(LOGIN_WITH_PHONE)) {
                        loginWithPass();
                    }
                }


                break;
            default:
                break;
        }
    }

    /**
     * 用户是否查看密码
     */
    private void setisShowPass() {
        // By the time this runs the click has already toggled the checkbox, so its new state
        // chooses plain or masked text.
        setSeePassword(mCkPassIsshow.isChecked());
    }

    /**
     * 显示或隐藏密码
     *
     * @param seePassword true 显示 false 不显示
     */
    public void setSeePassword(boolean seePassword) {
        mCkPassIsshow.setChecked(seePassword);
        // HideReturnsTransformationMethod shows the password as plain text, and
        // PasswordTransformationMethod masks it.
        mEditPass.setTransformationMethod(seePassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // A non-empty field keeps the caret at the end after the swap; an empty one hides the
        // clear icon instead.
        if (!mEditPass.getText().toString().equals("") && mEditPass.getText().toString() != null) {
            mEditPass.setSelection(mEditPass.getText().toString().length()); // 将光标放在文末
        } else {
            mErrorPassImage.setVisibility(View.GONE);
        }
    }

    /**密码登录处理
     *
     */
    private void loginWithPass() {
        // Checks the phone first, then the password through PhoneUtil.containSpace; login runs
        // only when both calls return true.
        if (!PhoneUtil.isMobileNO(mEditPhone.getText().toString())) {
            setError_phone();
        } else if (!PhoneUtil.containSpace(mEditPass.getText().toString())) {
            setError_pass("密码格式错误！");
        } else {
            login(mEditPhone.getText().toString(), mEditPass.getText().toString());
        }
    }

    private void login(String phone, String password) {

        // An empty password is not encrypted; any other password is replaced by the result of
        // DESUtil.encrypt before it is sent.
        if (!TextUtils.isEmpty(password)) {
            try {
                password = DESUtil.encrypt(password);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String version = PhoneUtil.getTeldetoAppVersionCode();
        Map<String, String> params = new HashMap<>();
        params.put("channelId", LoginUtils.CHANNELID);
        params.put("device", PhoneUtil.getDeviceName());
        params.put("phone", phone);
        params.put("platform", "android");
        try {
            params.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("version", version);//此处为版本，告诉服务器本机的版本
        params.put("loginType", LoginUtils.GETLOGINTYPE);//登录类型
        // The company code is an empty string unless a company entry has been adopted.
        params.put("companyCode", compnyCode);
        // The progress view is dismissed in both callbacks, before the response is handled.
        loadDingShow("登录中");
        IRequest.post(this, "/usercenter/login/appLogin", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                dismiss();
                TeldetoLoginEntity entity = GsonUtils.object(response, TeldetoLoginEntity.class);
                // The user is saved before onLoginSuccessful moves on. A success code with null
                // data only dismisses the progress view.
                if (entity.getCode().equals(LoginUtils.IS_OK)) {
                    if (entity.getData() != null) {
                        LoginUtils.saveUser(CodeAndPasLoginActivity.this, entity.getData());
                        onLoginSuccessful(entity.getData());
                    }
                } else {
                    // Matches the server message exactly and maps it to a type for onLoginError_:
                    // 3 for an unregistered number, 2 for a wrong password, 1 for a bad phone
                    // format. Any other message becomes a toast.
                    if (entity.getMessage().equals("账号未注册") || entity.getMessage().equals("用户不存在")) {
                        onLoginError_("该手机号尚未注册", 3);
                    } else if (entity.getMessage().equals("密码输入")) {
                        onLoginError_("密码输入错误，请重新输入", 2);
                    } else if (entity.getMessage().equals("手机号格式错误")) {
                        onLoginError_("手机号格式错误，请重新输入", 1);
                    } else {
                        MSToast.showCenter(entity.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                dismiss();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    YzmErrorDialog yzmErrorDialog;

    /**
     * Type 3 sets messages to "用户未注册", so confirming the PromptDialog calls DialogConfirm, and
     * getYzmRequest then requests the code with type "Register".
     */
    public void onLoginError_(String msg, int type) {
        if (type == 3) {
            messages = "用户未注册";
            promptDialog = new PromptDialog(this, 2, this);
            promptDialog.showProPop();
            return;
        }
        // Types 1 and 2 both focus the password field and underline it in red; type 1 also hides
        // the phone error text.
        if (type == 1) {
            mTvPhoneError.setVisibility(View.GONE);
            mEditPass.requestFocus();
            mEditPass.setBackgroundResource(R.drawable.et_underline_unselected_error);
        } else {
            mEditPass.requestFocus();
            mEditPass.setBackgroundResource(R.drawable.et_underline_unselected_error);
        }
        // A new dialog is made on each error, and its title is set after show().
        yzmErrorDialog = new YzmErrorDialog(this);

        yzmErrorDialog.show();
        yzmErrorDialog.onsetTitle(msg);
    }

    /**
     * 登录成功处理
     *
     * @param result 登录用户的实体
     */
    public void onLoginSuccessful(LoginAPPUser result) {
        // Clears the one-key flag and stores the user type as the roles, then hands the user and
        // compnyCode to the department-selection step.
        LoginUtils.setOneKey(CodeAndPasLoginActivity.this, false);
        LoginUtils.setRoles(CodeAndPasLoginActivity.this, result.getUserType());
        LoginUtils.loginWithSelectDeptActivity(CodeAndPasLoginActivity.this, result, null, compnyCode, true);
    }

    /**
     * Shows the message under the password field and underlines it in red; it hides
     * mErrorPhoneImage, not the password clear icon.
     */
    void setError_pass(String msg) {
        mErrorPass.setText(msg);
        mErrorPass.setVisibility(View.VISIBLE);
        mErrorPhoneImage.setVisibility(View.GONE);
        mEditPass.setBackgroundResource(R.drawable.et_underline_unselected_error);
    }

    /**
     * Flags the phone field only and leaves the button state as it is.
     */
    void setError_phone() {
        mTvPhoneError.setText("请输入正确的手机格式！");
        mTvPhoneError.setVisibility(View.VISIBLE);
        mEditPhone.setBackgroundResource(R.drawable.et_underline_unselected_error);
    }

    /**
     * 获取验证码处理
     */

    void chekPhone() {
        // Disables the button with setEnabled, which is separate from the clickable flag the
        // watchers use, so repeated taps do nothing while the check runs. Each outcome below
        // enables it again.
        mCodeLogin.setEnabled(false);
        if (!PhoneUtil.isMobileNO(mEditPhone.getText().toString())) {
            mTvPhoneError.setText("请输入正确的手机格式！");
            mTvPhoneError.setVisibility(View.VISIBLE);
            mEditPhone.setBackgroundResource(R.drawable.et_underline_unselected_error);
            mCodeLogin.setEnabled(true);
        } else {
            String phone = mEditPhone.getText().toString();
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            IRequest.post(this, "/usercenter/login/checkPhone", params).execute(new RequestListener() {
                @Override
                public void onSuccess(String response) {
                    // The message is passed on whatever the response code is; onCheckSuccessful
                    // decides from the message alone.
                    TeldetoBaseStatus entity = GsonUtils.object(response, TeldetoBaseStatus.class);
                    CodeAndPasLoginActivity.this.onCheckSuccessful(entity.getMessage());
                    mCodeLogin.setEnabled(true);
                }

                @Override
                public void onError(String error) {
                    MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    mCodeLogin.setEnabled(true);
                }
            });
        }
    }


    public void onCheckSuccessful(String messages) {
        this.messages = messages;
        // When PhoneUtil.getReg accepts the message, the prompt dialog opens; otherwise the code
        // is requested right away.
        if (PhoneUtil.getReg(CodeAndPasLoginActivity.this.messages)) {
            onError_(CodeAndPasLoginActivity.this.messages);
        } else {
            getYzm();
        }
    }

    public void onError_(String msg) {
        // Opens the PromptDialog only when PhoneUtil.getReg accepts msg.
        if (PhoneUtil.getReg(msg)) {
            promptDialog = new PromptDialog(this, 2, this);
            promptDialog.showProPop();
        }
    }

    private PromptDialog promptDialog;

    /**
     * Saves the number, then requests a code with the current time in milliseconds and the stored
     * messages.
     */
    void getYzm() {
        String phone = mEditPhone.getText().toString();
        LoginUtils.setPhone(this, phone);
        long time = System.currentTimeMillis();
        getYzmRequest(phone, time + "", messages);
    }

    /**
     * 发送验证码
     */
    private void getYzmRequest(String phone, String time, String messages) {
        // Maps the message to the request type, for example "忘记密码" to "ForgotPassword"; any
        // message not listed becomes "Login".
        String type;
        if (messages.equals("用户未注册")) {
            type = "Register";
        } else if (messages.equals("忘记密码")) {
            type = "ForgotPassword";
        } else if (messages.equals("绑定企业")) {
            type = "UpgradeCompanyUser";
        } else if (messages.equals("取消绑定")) {
            type = "CancelCompanyUser";
        } else if (messages.equals("重置手机号")) {
            type = "RevisePhone";
        } else {
            type = "Login";
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        params.put("timestamp", time);
        // security holds DESUtil.encryptCODE of "<phone>&<type>&<millis>", and the same
        // millisecond string is also sent as timestamp.
        String jiamiStr = null;
        try {
            jiamiStr = DESUtil.encryptCODE(phone + "&" + type + "&" + time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("security", jiamiStr);

        // The number is stored under "appLoginPhone" before the request is sent, so it is saved
        // even if sending fails.
        SPUtils.put(this, "appLoginPhone", phone);
        IRequest.post(this, "/usercenter/ycode/appSend", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                TeldetoBaseStatus entity = GsonUtils.object(response, TeldetoBaseStatus.class);
                // Only LoginUtils.IS_OK opens the code-entry screen; any other code shows the
                // server message.
                if (entity.getCode().equals(LoginUtils.IS_OK)) {
                    onSuccessful();
                } else {
                    MSToast.showCenter(entity.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Reads the phone field again rather than the number that was sent, and passes messages so the
     * next screen knows the purpose of the code.
     */
    private void onSuccessful() {
        String phone = mEditPhone.getText().toString();
        Intent in = new Intent(CodeAndPasLoginActivity.this, CodeInputActivity.class);
        in.putExtra("message", messages);
        in.putExtra("phone", phone);
        startActivity(in);
    }

    /**
     * Ignores dialogType and message and resends the code request with the current phone text and
     * the stored messages.
     */
    @Override
    public void DialogConfirm(int dialogType, String message) {
        String phone = mEditPhone.getText().toString();
        long time = System.currentTimeMillis();
        getYzmRequest(phone, time + "", messages);
    }

    /**
     * Cancelling leaves the screen as it is.
     */
    @Override
    public void DialogCancel(int dialogType) {

    }

}
