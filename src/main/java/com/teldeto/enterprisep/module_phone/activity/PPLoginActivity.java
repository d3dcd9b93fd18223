/*
 * Runs the login screen, which chooses between a login web page shown in a WebView and a one-key
 * login authorization page from an SDK, then stores the signed-in user and starts post-login work.
 * initView builds a non-cancellable loading dialog, configures the WebView and its JavaScript
 * bridge, checks for a stored user, and lets LoginStatus pick the path. On the web path, each
 * finished page from the login origin gets device parameters through loginCheck, and the page
 * answers through the $App bridge into loadSuccess. On the SDK path, setLoginAuth opens the
 * authorization page after a delay, and a success token is exchanged by flashLogin. Failures on
 * that path fall back to the code/password login screen. The activity passed to start is finished
 * together with this one.
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.refactoring.AppPushScoket;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.LLAddressPhoneTool;
import com.teldeto.enterprisep.model.bean.LoginAPPUser;
import com.teldeto.enterprisep.model.bean.LoginModel;
import com.teldeto.enterprisep.model.bean.TeldetoLoginEntity;
import com.teldeto.enterprisep.model.response.RegisterResponse;
import com.teldeto.enterprisep.module_phone.service.ContactsService;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.login.ConfigUtils;
import com.teldeto.enterprisep.newitem.login.LoginUtils;
import com.teldeto.enterprisep.newitem.login.activity.CodeAndPasLoginActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.PublicPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PPLoginActivity extends BaseImmerBarActivity{
    /**
     * Static so that finish() can also close the activity that launched this screen; every call to
     * start overwrites it, including with null.
     */
    private static Activity mStartFrom;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 1;
    private WebView mVbLogin;
    private String loginUrl;
    /**
     * Written by WebViewClient page callbacks and read by the bridge methods on the WebView's own
     * thread; volatile makes the latest page URL visible to that thread.
     */
    private volatile String currentPageUrl;
    private final long exitTime = 0;

    /**
     * With an activity, launches with no transition animation; with null, starts from the
     * application context instead, and mStartFrom stays null so finish() closes nothing else.
     */
    public static void start(Activity context) {
        mStartFrom = context;
        if (context != null) {
            context.startActivity(new Intent(mStartFrom, PPLoginActivity.class));
            //禁用动画
            context.overridePendingTransition(0, 0);
        } else {
            // 没有Activity时用应用上下文在新任务中启动
            Intent start = new Intent(YunApp.mContext, PPLoginActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application context.
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            YunApp.mContext.startActivity(start);
        }
    }

    @Override
    protected void initView() {
        // The dialog must exist before LoginStatus runs, because setLoginAuth calls dialog.show()
        // without a null check.
        dialog = new Dialog(this);

        Window window = dialog.getWindow();
        if (window != null) {
            // Window.setDimAmount 背景灰度
            window.setDimAmount(0f);
        }

        //设置contentView
        dialog.setContentView(R.layout.login_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);// 点击加载框以外的区域不取消
        dialog.setCancelable(false);// 点击返回键不取消
        mVbLogin = findViewById(R.id.vb_login);
        // The WebView client and the $App bridge are installed before LoginStatus may call
        // loadUrl, so the very first page already has origin tracking and the bridge.
        webViewLogin();
        // Runs before LoginStatus; even when a stored user triggers finishAll, LoginStatus is
        // still called afterwards.
        autoCheckLogin();
        LoginStatus();
    }

    /**
     * Picks the login path: no network goes to the SDK page, PhoneUtil.isApp() true goes to the
     * SDK page, otherwise the web page is loaded if a login URL is configured. Example: network
     * up, isApp false, empty URL gives a hidden WebView and the SDK page.
     */
    private void LoginStatus() {
        if (NetworkUtils.isAvailable()) {
            if (PhoneUtil.isApp()) {
                setLoginAuth();
            } else {
                if (!TextUtils.isEmpty(RequestPathConfig.getLOGINURL())) {
                    mVbLogin.setVisibility(View.VISIBLE);
                    // Kept as the reference origin for isLoginOrigin and as the page to reload
                    // from the error popups.
                    loginUrl = RequestPathConfig.getLOGINURL();
                    mVbLogin.loadUrl(loginUrl);
                } else {
                    mVbLogin.setVisibility(View.GONE);
                    setLoginAuth();
                }
            }
        } else {
            setLoginAuth();
        }
    }

    /**
     * A non-empty stored user id leads to UIAppManager.finishAll; any exception from the database
     * read is swallowed so initView carries on.
     */
    private void autoCheckLogin() {
        try {
            String loginUserId = GreenDaoUtils.getLoginUserId();
            if (!TextUtils.isEmpty(loginUserId)) {
                TeldeToLog.e("登录页面" + GreenDaoUtils.getLoginUserId());
                UIAppManager.finishAll();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 请求权限
     * 申请电话权限
     */
    private void requestPermission() {
        // LoginStatus reruns only when every permission in the group is granted; on any denial the
        // user is sent to the permission settings page for the denied list.
        XXPermissions.with(this)
                // 申请多个权限
                .permission(AppGlobalVariable.YUNKEGROUP)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            LoginStatus();
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        XXPermissions.startPermissionActivity(PPLoginActivity.this, permissions);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1025 is handled, and it re-checks the whole group rather than reading
        // grantResults, so LoginStatus runs only if all of the group is granted now.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(this, AppGlobalVariable.YUNKEGROUP)) {
                LoginStatus();
            } else {
                TeldeToLog.e("请求权限");
            }
        }
    }

    /**
     * Loading dialog shown while the authorization page is opened; cancelled by the open-status
     * callback and dismissed in onStop and onDestroy.
     */
    private Dialog dialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Shows the dialog, waits 1500 ms on the main looper, applies the theme config and opens the
     * authorization page. The first listener reports whether the page opened; the second reports
     * what the user did on it and goes to dataProcessing.
     */
    private void setLoginAuth() {


        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(PPLoginActivity.this));
                OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                    @Override
                    public void getOpenLoginAuthStatus(int code, String msg) {
                        TeldeToLog.e("拉起授权页" + code + msg);
                        if (dialog != null) {
                            dialog.cancel();
                        }
                        // A code other than 1000 means the page did not open, so the code/password
                        // login screen is started instead.
                        if (code != 1000) {
                            isShowPwd = true;
                            CodeAndPasLoginActivity.start(PPLoginActivity.this);
                        }
                        // Runs on both outcomes, so this activity and the one in mStartFrom close
                        // as soon as opening succeeds or fails; later results still arrive through
                        // the second listener.
                        finish();
                    }
                }, new OneKeyLoginListener() {
                    @Override
                    public void getOneKeyLoginStatus(int code, String msg) {
                        TeldeToLog.e("拉起授权页" + code + msg);
                        dataProcessing(code, msg);

                    }
                });
            }
        }, 1500);


    }

    /**
     * Sets the flag and start time, then hands the code and raw result to startResultActivity.
     */
    private void dataProcessing(int code, String result) {
        isShowPwd = true;
        startTime = System.currentTimeMillis();

        startResultActivity(code, result);
    }

    /**
     * Code 1000 parses the result as JSON and sends its "token" to flashLogin; optString gives an
     * empty string if the key is absent, and a parse error is only printed. Code 1011 only closes
     * the authorization page. Any other code shows a toast, opens code/password login and closes
     * the page.
     */
    private void startResultActivity(int code, String result) {

        if (code == 1000) {//点击登录按钮success
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                String token = jsonObject.optString("token");
                //一键登录接口
                flashLogin(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 1011) {//点击返回按钮
            OneKeyLoginManager.getInstance().finishAuthActivity();
        } else {
            MSToast.show("登录失败，请选择其他方式登录");
            CodeAndPasLoginActivity.start(this);
            OneKeyLoginManager.getInstance().finishAuthActivity();
            //其他点击事件处理
        }
    }

    private boolean isShowPwd = false;

    /**
     * Posts the token with fixed app, version, device and platform fields plus the app version
     * code and login type to the flash login endpoint. An OK code with data saves the user, closes
     * the authorization page and continues via loginSuccess. An OK code with null data does
     * nothing more. Any other code or a request error shows a message and falls back to
     * code/password login.
     */
    private void flashLogin(String result) {
        String version = PhoneUtil.getTeldetoAppVersionCode();

        Map<String, String> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("accessToken", result);
        map.put("version", "2.3.0.1");
        map.put("device", "android");
        map.put("appVersion", version);
        map.put("platform", "android");
        map.put("loginType", LoginUtils.GETLOGINTYPE);
        IRequest.post(this, "/usercenter/login/flashLogin", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                TeldetoLoginEntity teldetoLoginEntity = GsonUtils.object(result, TeldetoLoginEntity.class);
                if (teldetoLoginEntity.getCode().equals(LoginUtils.IS_OK)) {
                    if (teldetoLoginEntity.getData() != null) {
                        LoginUtils.saveUser(PPLoginActivity.this, teldetoLoginEntity.getData());
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        //登录成功
                        loginSuccess(teldetoLoginEntity.getData());
                    }
                } else {
                    MSToast.show(teldetoLoginEntity.getMessage());
                    isShowPwd = true;
                    CodeAndPasLoginActivity.start(PPLoginActivity.this);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                }
            }

            @Override
            public void onError(String e) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                isShowPwd = true;
                CodeAndPasLoginActivity.start(PPLoginActivity.this);
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });

    }

    @Override
    protected int setContentView() {
        return R.layout.login_activity_one_key_check;
    }


    /**
     * Also finishes the activity given to start, so both leave the stack together; mStartFrom is
     * not cleared here.
     */
    @Override
    public void finish() {
        super.finish();
        if (mStartFrom != null) {
            mStartFrom.finish();

        }
    }


    private long startTime = 0;

    /**
     * A back key press is consumed and ignored, so the screen cannot be left with back; other keys
     * get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passes the saved user on to LoginUtils.loginWithSelectDeptActivity with this activity as
     * context.
     */
    private void loginSuccess(LoginAPPUser result) {
        LoginUtils.loginWithSelectDeptActivity(this, result, null, null, true);
    }



    public class JsJavaBridge {

        private final Activity activity;
        private final WebView webView;

        /**
         * js调用 Android Native
         *
         * @param activity 当前Activity
         * @param webView  当前WebView
         */
        public JsJavaBridge(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }


        @JavascriptInterface
        public void loginCallback(final String json) {
            // Only a page whose scheme, host and port match loginUrl may deliver a login result; a
            // callback from any other page is dropped.
            if (!isLoginOrigin(currentPageUrl)) {
                return;
            }
            // The bridge runs on the WebView's own thread; the WebView and the screen are used on
            // the main thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    //登录成功
                    System.out.println("登录成功" + json + mVbLogin.getOriginalUrl());
                    loadSuccess(json);
                }
            });
        }

        /**
         * A call from script with no argument lands on this overload. On the main thread it shows
         * a popup whose confirm button clears the cache and reloads loginUrl, while cancel does
         * nothing.
         */
        @JavascriptInterface
        public void loginError() {
            //登录失败
            System.out.println("登录失败");
            webView.post(new Runnable() {
                @Override
                public void run() {
                    new PublicPopup(PPLoginActivity.this).setCancelGone(true).setListner(new PublicPopup.DialogClickListner() {
                        @Override
                        public void dialogItemSuccessClick() {
                            mVbLogin.clearCache(true);
                            mVbLogin.loadUrl(loginUrl);
                        }

                        @Override
                        public void dialogItemCancleClick() {

                        }
                    }).showPublicPop();
                }
            });
        }


        /**
         * A call with one string argument lands here and only logs the JSON.
         */
        @JavascriptInterface
        public void loginError(String json) {
            //登录失败
            System.out.println("登录失败" + json);
            TeldeToLog.e("json = " + json);

        }

    }

    private boolean isLoginOrigin(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(loginUrl)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri login = Uri.parse(loginUrl);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(login.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(login.getHost())
                && page.getPort() == login.getPort();
    }

    /**
     * Code "10000" stores the user via setDataFromNet, with any exception swallowed so finishAll
     * still runs. Any other code with a non-empty message shows it in a popup offering a reload,
     * and every "<br>" becomes a newline. Example: "Wrong<br>Retry" shows two lines. A null
     * response or empty message shows nothing.
     */
    private void loadSuccess(String json) {
        RegisterResponse response = GsonUtils.object(json, RegisterResponse.class);
        if (response != null && response.getCode().equals("10000")) {
            //登录成功
            try {
                setDataFromNet(response);
            } catch (Exception e) {
            }
            UIAppManager.finishAll();
        } else {
            if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                String message;
                if (response.getMessage().contains("<br>")) {
                    message = response.getMessage().replaceAll("<br>", "\n");
                } else {
                    message = response.getMessage();
                }
                new PublicPopup(this).setContent(message).setCancelGone(true).setListner(new PublicPopup.DialogClickListner() {
                    @Override
                    public void dialogItemSuccessClick() {
                        mVbLogin.clearCache(true);
                        mVbLogin.loadUrl(loginUrl);
                    }

                    @Override
                    public void dialogItemCancleClick() {

                    }
                }).showPublicPop();
            }
        }

    }


    /**
     * 配置登录页WebView
     */
    private void webViewLogin() {
        // JavaScript and DOM storage are on and caching is off, so each load fetches the login
        // page fresh; file URLs cannot read other files or other origins.
        WebSettings settings = mVbLogin.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setMixedContentMode(-1);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);//允许访问文件
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        // Read once here and captured by the client, so every later page finish sends these same
        // values.
        String imei = PhoneUtil.getIMEI();
        String version = PhoneUtil.getTeldetoAppVersionCode();
        mVbLogin.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Recording the URL at page start lets the bridge's origin check follow the page
                // being loaded before it finishes.
                currentPageUrl = s;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                currentPageUrl = s;
                // Pages outside the login origin get no loginCheck call.
                if (!isLoginOrigin(s)) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("channelId", "TELDETO_PHONE");
                map.put("device", AppGlobalVariable.channelId + "手机");
                map.put("imei", imei);
                map.put("latitude", String.valueOf(0.0));
                map.put("longitude", String.valueOf(0.0));
                map.put("net", "Wift");
                map.put("platform", "TELDETO_PHONE");
                map.put("version", version);
                // The parameters are sent as JSON inside single quotes in a loginCheck(...) call;
                // latitude and longitude are always 0.0 and the returned value is ignored.
                String loginParams = GsonUtils.toJson(map);

                mVbLogin.evaluateJavascript("javascript:loginCheck('" + loginParams + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }


            @Override
            public void onReceivedError(WebView webView, int i, String description, String s2) {
                super.onReceivedError(webView, i, description, s2);
            }
        });

        // Added after the client is set, and under the same name the bridge comment above relies
        // on.
        mVbLogin.addJavascriptInterface(new JsJavaBridge(this, mVbLogin), "$App");
    }

    /**
     * Copies the response user fields into a LoginModel, taking the company from companyCode or,
     * if that is empty, from userCompanyId. Example: companyCode "" and userCompanyId "42" give
     * company "42". It then stores the model and the external user JSON and starts the follow-up
     * fetches, broadcast and alias binding. An exception here skips all later steps, because
     * loadSuccess swallows it.
     */
    private void setDataFromNet(RegisterResponse response) {
        LoginModel loginModel = new LoginModel();
        loginModel.setId(response.getData().getUserId());
        if (!TextUtils.isEmpty(response.getData().getCompanyCode())) {
            loginModel.setCompany(response.getData().getCompanyCode());
        } else {
            loginModel.setCompany(response.getData().getUserCompanyId());
        }
        loginModel.setToken(response.getData().getToken());
        loginModel.setPhone(response.getData().getPhone());
        loginModel.setName(response.getData().getName());

        loginModel.setHeadUrl(response.getData().getHeadUrl());

        loginModel.setLatitude(response.getData().getLatitude());
        loginModel.setLongitude(response.getData().getLongitude());
        loginModel.setUserRealname(response.getData().getName());
        loginModel.setUserCellphone(response.getData().getPhone());

        loginModel.setMajor(response.getData().getMajor());

        GreenDaoUtils.insertLoginModel(loginModel);
        LoginUtils.insertExternalUser(GsonUtils.toJson(response.getData()));

        // ContactsService starts only when the insert left a readable login user id.
        if (!TextUtils.isEmpty(GreenDaoUtils.getLoginUserId())) {
            ContactsService.startSelf(YunApp.mContext);
        }

        //获取黑名单数据
        AppBlackListUtils.getBlackList();
        // Contact data is refreshed only when PhoneUtil.isShowNeiBu() is true, after removing the
        // "edittimestamp" preference.
        if (PhoneUtil.isShowNeiBu()) {

            SPUtils.remove(YunApp.mContext, "edittimestamp");
            LLAddressPhoneTool.getPhoneData();
        }
        AppFunctionUtils.getNetWork();
        SendBroadcast.resetToken(PPLoginActivity.this);
        //重新绑定推送别名
        AppPushScoket.binDAlias();
    }


    /**
     * Dismissing here keeps the loading dialog from staying on screen when the activity goes to
     * the background; onDestroy dismisses again for the case where onStop was skipped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
