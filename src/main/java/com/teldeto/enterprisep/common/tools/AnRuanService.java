/*
 * Starts when another app sends an intent carrying the emm_ extras, and uses them to log the user
 * in without any screen. onStartCommand reads the SSO token, user name and device id from the
 * intent and saves a non-empty device id. If a logged-in user id is already stored, it goes
 * straight to the main screen; otherwise it posts the values to the app-login endpoint. A
 * successful reply becomes a LoginModel saved through GreenDaoUtils. The main launch activity then
 * opens, and three seconds later the post-login setup runs: token broadcast, push alias, socket,
 * contacts sync and blacklist.
 */
package com.teldeto.enterprisep.common.tools;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppPushScoket;
import com.teldeto.enterprisep.common.utils.FileUtil;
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
import com.teldeto.enterprisep.module_phone.service.ContactsService;
import com.teldeto.enterprisep.newitem.login.LoginUtils;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * A started service with no binding; all work happens once per start command.
 */
public class AnRuanService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; the service is driven only by start requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, so a repeated start checks the stored user id again and may open
        // the main activity again.
        getLoginInfo(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void getLoginInfo(Intent intent) {
        try {
            // Each value stays an empty string when its extra is absent, so the login request
            // still gets an entry for every field.
            String ssoToken = "", phoneNum = "", imei = "";
            if (intent.hasExtra("emm_ssotoken")) {
                ssoToken = intent.getStringExtra("emm_ssotoken");
            }
            if (intent.hasExtra("emm_username")) {
                phoneNum = intent.getStringExtra("emm_username"); //通过配置手机区域中的统一账号变量可以获取到手机号码。
            }
            if (intent.hasExtra("emm_deviceid")) {
                imei = intent.getStringExtra("emm_deviceid");
            }
            // Saved only when non-empty, so an intent without a device id does not overwrite an
            // IMEI saved earlier.
            if (!TextUtils.isEmpty(imei))
                SPUtils.putPhoneIMEI(this,"IMEI",imei);
            TeldeToLog.e("AnRuanService  ==  "+phoneNum+"---"+imei);

            // Any exception raised while reading extras or starting the login is caught below and
            // dropped, so the service start itself does not fail.
            anRuanLogin(phoneNum,ssoToken,imei);
        } catch (Exception e) {
        }
    }

    //安软登陆
    private void anRuanLogin(String phoneNum, String ssoToken, String imei) {
        String userId = GreenDaoUtils.getLoginUserId();
        //如果包含userid不需要在登陆上传
        if (!TextUtils.isEmpty(userId)){
            TeldeToLog.e("已经登录无需在次登录安软 +跳转到主页面  ");
            startMainActivty();
            return;
        }
        String currentVersionCode = PhoneUtil.getTeldetoAppVersionCode();
        Map<String, String> params = new HashMap<>();
        params.put("channelId", LoginUtils.CHANNELID);
        params.put("device", PhoneUtil.getDeviceName());
        params.put("phone", phoneNum);
        params.put("platform", "android");
        params.put("version", currentVersionCode);

        params.put("arToken", ssoToken);
        params.put("imei", imei);
        params.put("loginType", LoginUtils.GETLOGINTYPE);//安软登录

        // Sends the request asynchronously and returns at once; the outcome arrives later through
        // the listener.
        IRequest.post(this, "/usercenter/login/appLogin", params)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        TeldetoLoginEntity teldetoLoginEntity = GsonUtils.object(result, TeldetoLoginEntity.class);
                        // A code other than LoginUtils.IS_OK shows the server message. An OK code
                        // with null data does nothing, leaving the user logged out and the main
                        // screen closed.
                        if (teldetoLoginEntity.getCode().equals(LoginUtils.IS_OK)) {
                            if (teldetoLoginEntity.getData() != null) {
                                LoginAPPUser login = teldetoLoginEntity.getData();
                                setUserData(login);
                            }
                        } else {
                            MSToast.showCenter(teldetoLoginEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Network errors are only logged, with no retry and no navigation.
                        TeldeToLog.e("错误输出就就在此请求");
                    }
                });

    }
    //安软登录 保存用户 登录
    private void setUserData(LoginAPPUser login) {
        LoginModel loginModel = new LoginModel();
        loginModel.setId(login.getUserId());
        loginModel.setToken(login.getToken());
        loginModel.setPhone(login.getPhone());
        loginModel.setName(login.getName());
        loginModel.setHeadUrl(login.getHeadUrl());
        // Company is set only when the reply has a non-empty code; otherwise LoginModel keeps its
        // default.
        if (!TextUtils.isEmpty(login.getCompanyCode())) {
            loginModel.setCompany(login.getCompanyCode());
        }

        // Coordinates start at 0.0 because the login reply carries no location.
        loginModel.setLatitude(0.0);
        loginModel.setLongitude(0.0);
        //保存用户信息 ---------------------------------------------------------------------------------------
        loginModel.setUserRealname(login.getName());
        loginModel.setUserCellphone(login.getPhone());
        // parseInt throws NumberFormatException if userType is null or not numeric, which stops
        // the save and the navigation below.
        loginModel.setUserType(Integer.parseInt(login.getUserType()));
        loginModel.setBindState("Pass");
        //保存用户信息 ---------------------------------------------------------------------------------------
        GreenDaoUtils.insertLoginModel(loginModel);
        startMainActivty();
    }

    private void startMainActivty() {
        // Handler() binds to the calling thread's Looper. The setup runs 3000 ms after the
        // activity start below has been issued.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                yibujiazai();
            }
        },3000);
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a Service context,
        // which has no task of its own.
        startActivity(new Intent(this, MainLaunchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    private void yibujiazai() {
        SendBroadcast.resetToken(this);
        //绑定别名
        AppPushScoket.binDAlias();
        //创建登录成功标识文件
        FileUtil.createLoginStuatus();

        //启动联系人/通讯录 服务时间查询
        ContactsService.startSelf(YunApp.mContext);
        // When isShowNeiBu is true, the stored edittimestamp is removed before the phone-number
        // rules are fetched again.
        if (PhoneUtil.isShowNeiBu()) {
            SPUtils.remove(YunApp.mContext, "edittimestamp");
            //获取网络正则表达式
            LLAddressPhoneTool.getPhoneData();
        }

        AppFunctionUtils.getNetWork();
        //跳转到首页后建立socket连接
        AppPushScoket.startConnect();
        //拉取黑名单列表
        AppBlackListUtils.getBlackList();
    }
}
