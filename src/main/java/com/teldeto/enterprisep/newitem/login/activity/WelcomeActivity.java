/*
 * Splash screen that decides where the app goes at launch. onCreate sets the layout and calls
 * showLaunchActivity, which picks a splash image and a path from the PhoneUtil platform checks:
 * isApp and isYunhu builds show a first-run agreement popup, and the other builds show a fixed or
 * cached remote image. Each branch reaches finishToActivity, the popup branch only after the user
 * agrees. finishToActivity opens a login screen or MainLaunchActivity depending on whether a
 * stored login user id exists, then finishes this activity. The loginWithAnruan path instead
 * gathers a token, username and device id and hands them to AnRuanService, which the index field
 * lets start only once.
 */
package com.teldeto.enterprisep.newitem.login.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.appiron.emm.virtual.IEMMCallBack;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.AidlUtilsManager;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.tools.AnRuanService;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.module_phone.activity.PLoginActivity;
import com.teldeto.enterprisep.module_phone.activity.PPLoginActivity;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.wode.UserAgementPopup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Splash image, set either from a mipmap resource or loaded by Glide from a cached URL,
     * depending on the platform branch.
     */
    private ImageView mIvIcon;
    /**
     * Values passed on to AnRuanService. They are filled from the AIDL callback or from launch
     * intent extras, and stay empty strings when neither source supplies them.
     */
    private String ssoToken="";
    private String ssoUsername="";
    private String emmDeviceid="";
    /**
     * Set to 1 after startAnRuanService has started the service, so any later call returns early
     * instead of starting it a second time.
     */
    private int index=-1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy; the two UIAppManager calls must stay paired.
        UIAppManager.onCreate(this);
        ImmersionBar.with(this).reset().init();
        setContentView(R.layout.activity_welcome);
        mIvIcon = (ImageView) findViewById(R.id.iv_icon);
        // Runs after setContentView and the view lookup because every branch writes into mIvIcon.
        showLaunchActivity();
        // Builds that are neither isApp nor isYunhu start the enterprise service and open the AIDL
        // connection. loginWithAnruan uses AidlUtilsManager.mOutsideService when it is non-null
        // and otherwise reads the intent extras.
        if(!PhoneUtil.isApp()&&!PhoneUtil.isYunhu()){
            AppFunctionUtils.startEnterpriseService();
            AidlUtilsManager.initConnection();
        }
    }

    private void showLaunchActivity() {
        if(PhoneUtil.isApp()||PhoneUtil.isYunhu()){
            // Any non-empty stored isFirst value skips the popup. An empty or missing value shows
            // the agreement popup first.
            Object isFirst = SPUtils.get(this, "isFirst", "");
            if(!TextUtils.isEmpty((String) isFirst)){
                appToActivity();
            }else {
                UserAgementPopup usePop = new UserAgementPopup(this);
                usePop.showUserAgmentPop();
                usePop.setListener(new UserAgementPopup.UserAgreeListener() {
                    @Override
                    public void xieyiAgree() {
                        YunApp.getInstance().registerApp();
                        YunApp.phoneAgree();
                        // Continues after a one-second timer and observes on the main thread,
                        // because appToActivity changes the image view and starts activities.
                        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    appToActivity();
                                });
                    }
                });
            }

        }else {
            // NSH builds go straight on with no image change. VipKID builds swap the image and the
            // enabled launcher component. All other builds show the cached or default image first.
            if(PhoneUtil.isNSH()){
                finishToActivity();
            }else if(PhoneUtil.isVipKID()){
                mIvIcon.setImageResource(R.mipmap.bg_splash_vip);
                // Disables this activity's component and enables the one named by the package plus
                // ".activity_main_vip".
                changeAppName(getComponentName().getClassName(), getPackageName()+".activity_main_vip");
                finishToActivity();
            }else {
                // Both subscribeOn and observeOn use the main thread, so the image is set first
                // and finishToActivity then runs on the UI thread.
                Observable.create(o -> {
                    String appShowImgUrl = SPUtils.getCache(this, "appShowImgUrl", "");
                    showLuanchImgUrl(appShowImgUrl);
                    o.onNext("success");
                    Log.e("dddd","ddddddd"+appShowImgUrl);
                }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(o -> {
                            Log.e("dddd","ddddddd finishToActivity");
                            finishToActivity();
                        });
            }
        }

    }

    /**
     * Requests the network and phone configuration, picks the Yunhu or default splash image, and
     * then moves on to the login or main screen.
     */
    private void appToActivity() {
        AppFunctionUtils.getNetWork();
        AppFunctionUtils.getPhoneConfig(null);
        if(PhoneUtil.isYunhu()){
            mIvIcon.setImageResource(R.mipmap.yunhulaunch);
        }else {
            mIvIcon.setImageResource(R.mipmap.bg_welcome);
        }
        finishToActivity();
    }
    /**
     * A non-empty cached URL is loaded through Glide. Without one, isTeldeTo builds get bg_welcome
     * and the rest get bg_welcome_qudao.
     */
    private void showLuanchImgUrl(String appShowImgUrl){
        if(!TextUtils.isEmpty(appShowImgUrl)){
            showLaunchImage(appShowImgUrl);
        }else {
            if(PhoneUtil.isTeldeTo()){
                mIvIcon.setImageResource(R.mipmap.bg_welcome);
            }else {
                mIvIcon.setImageResource(R.mipmap.bg_welcome_qudao);
            }
        }
    }


    private void showLaunchImage(String url) {
        Log.e("teldetoEnterprisep", "appShowImgUrl " + url);
        // Disk and memory caching are both off, so each launch fetches the URL again and a changed
        // image at the same URL is shown.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(this).load(url).apply(requestOptions).into(mIvIcon);

    }

    //已登录进入主页，未登录跳转到对应的登录页面
    private void finishToActivity() {
        // With no logged-in user id, the login path depends on the platform check; otherwise the
        // main screen opens. Exceptions are logged and shown in a toast, and finish() below still runs.
        try {
            //小宝版本发送广播
            if(PhoneUtil.isXiaoBao()){
              SendBroadcast.sendXiaoBaoCallke(WelcomeActivity.this);
            }
            // An empty or null id counts as logged out. The platform checks are then tried in
            // order: isAnRuan, then isApp, then enterprise data in the local store.
            String loginUserId = GreenDaoUtils.getLoginUserId();
            if(TextUtils.isEmpty(loginUserId)){
                if(PhoneUtil.isAnRuan()) {
                    loginWithAnruan();
                }else if(PhoneUtil.isApp()){
                    UIAppManager.start(this, PPLoginActivity.class);
                }else {
                    if(GreenDaoUtils.isEnterprise()){
                        // Loads the user info from the enterprise store before handing off to the
                        // external login activity.
                        GreenDaoUtils.getUserInfoFromEnterprise();
                        Intent intent = new Intent();
                        // Starts a login activity in the separate "com.teldeto.enterprisep.service"
                        // package. If that app is not installed, startActivity throws and the
                        // catch logs it and shows a toast.
                        ComponentName cpn = new ComponentName("com.teldeto.enterprisep.service", "com.teldeto.enterprisep.service.login.activity.CodeAndPasLoginActivity");
                        intent.setComponent(cpn);
                        startActivity(intent);
                    }else {
                        UIAppManager.start(this, PLoginActivity.class);
                    }
                }
            }else {
                UIAppManager.start(this, MainLaunchActivity.class);
            }
        }catch (Exception e){
            TeldeToLog.e("登录的错误"+e.getMessage());
            MSToast.show("无法打开登录页面");
        }

        // On the AnRuan path with a bound service, this line runs before the asynchronous
        // getAppToken callback arrives.
        finish();
    }

    //安软登录，服务未连接时从启动参数读取
    private void loginWithAnruan() {
        // With the AIDL service bound, the token comes back asynchronously through IEMMCallBack.
        // The username and device id are then read by key from the same service.
        if(AidlUtilsManager.mOutsideService!=null){
            try {
                AidlUtilsManager.mOutsideService.getAppToken("com.teldeto.enterprisep", new IEMMCallBack.Stub() {
                    @Override
                    public void onSuccess(String s) throws RemoteException {//获取到的是ssoToken
                        ssoToken=s;
                        ssoUsername = AidlUtilsManager.mOutsideService.getParam("emm_username");
                        emmDeviceid  = AidlUtilsManager.mOutsideService.getParam("EMM_DEVICE_ID");
                        startAnRuanService(ssoToken,ssoUsername,emmDeviceid);
                    }

                    @Override
                    public void onFail(int i, String s) throws RemoteException {
                        TeldeToLog.e("sss--onFail"+s);
                        // On failure the remote session is logged out and AnRuanService is not
                        // started.
                        AidlUtilsManager.mOutsideService.logout(null);
                        MSToast.show("登录信息为空退出安软登录");
                    }
                });
            } catch (RemoteException e) {
                TeldeToLog.e("安软的错误"+e.getMessage());
                e.printStackTrace();
            }
        }else {
            // Without a bound service, each value is taken from the launch intent only if it is
            // present. Missing extras keep the empty-string defaults, and startAnRuanService still
            // runs.
            if(getIntent().hasExtra("emm_ssotoken")){
                ssoToken=getIntent().getStringExtra("emm_ssotoken");
            }
            if(getIntent().hasExtra("emm_username")){
                ssoUsername=getIntent().getStringExtra("emm_username");
            }
            if(getIntent().hasExtra("emm_deviceid")){
                emmDeviceid=getIntent().getStringExtra("emm_deviceid");
            }
            startAnRuanService(ssoToken,ssoUsername,emmDeviceid);
        }

    }

    private void startAnRuanService(String s,String username,String deviceid) {
        // Starts AnRuanService at most once per activity instance: after the first start index is
        // 1, and every later call returns here.
        if(index==1){
            return;
        }
        Bundle bundle = new Bundle();
        TeldeToLog.e("sss--onSuccess----"+username+"---"+deviceid);
        bundle.putString("emm_ssotoken",s);
        bundle.putString("emm_username",username);
        bundle.putString("emm_deviceid",deviceid);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, AnRuanService.class);
        startService(intent);
        finish();
        index=1;
    }
    /**
     * Switches the enabled launcher component: the first class name is disabled and the second
     * enabled, both in this package. DONT_KILL_APP keeps the running process alive during the
     * switch.
     */
    private void changeAppName(String oadClassName,String newClassName){
        PackageManager packageManager = getApplicationContext().getPackageManager();
        packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(),oadClassName),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(getBaseContext(),newClassName),PackageManager.COMPONENT_ENABLED_STATE_ENABLED,PackageManager.DONT_KILL_APP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UIAppManager.onDestory(this);
    }
}
