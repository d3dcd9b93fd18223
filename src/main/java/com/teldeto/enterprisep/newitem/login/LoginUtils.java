/*
 * Stores login values in the SP cache and routes the app after a successful login. Login entry
 * points save a LoginModel to GreenDao and then pick a screen. The identity-choice screen opens
 * when continuing, department selection when an applyId is given, and otherwise the main launch
 * screen after a phone-config request. A config response with a non-success code logs the user
 * out. Any other response starts follow-up work: network and config fetches, saving the encrypted
 * user JSON, the contacts service, a token reset and alias binding.
 */
package com.teldeto.enterprisep.newitem.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppPushScoket;
import com.teldeto.enterprisep.common.utils.DESUtil;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ExternalUser;
import com.teldeto.enterprisep.model.bean.LoginAPPUser;
import com.teldeto.enterprisep.model.bean.LoginModel;
import com.teldeto.enterprisep.model.bean.PhoneConfigBean;
import com.teldeto.enterprisep.module_phone.service.ContactsService;
import com.teldeto.enterprisep.newitem.login.activity.ChooseIdentityActivity;
import com.teldeto.enterprisep.newitem.login.activity.SelectDepartmentActivity;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

public class LoginUtils {
    public static String CHANNELID = "TELDETO";
    /**
     * Evaluated once when the class loads; it picks one of two login type strings depending on
     * PhoneUtil.isApp().
     */
    public static String GETLOGINTYPE = PhoneUtil.isApp() ? "yunkecapp" : "phone";
    public static String IS_OK = "10000";

    public static void setPhone(Context context, String phone) {
        SPUtils.putCache(context, "phone", phone);
    }

    public static String getPhone(Context context) {
        // Returns an empty string when no phone number has been cached.
        return SPUtils.getCache(context, "phone", "");
    }

    public static void setRoles(Context context, String roles) {
        SPUtils.putCache(context, "Roles", roles);
    }

    public static String getRoles(Context context) {
        return SPUtils.getCache(context, "Roles", "");
    }

    //是否一键登陆
    public static void setOneKey(Context context, boolean onekey) {
        SPUtils.putCache(context, "OneKey", onekey);
    }

    public static boolean getOneKey(Context context) {
        // Defaults to false when the flag has never been written.
        return SPUtils.getCache(context, "OneKey", false);
    }


    public static void saveUser(Context context, LoginAPPUser loginUser) {
        // The whole user object is stored as one JSON string under the key appUser, and getUser
        // parses it back from the same key.
        String s = GsonUtils.toJson(loginUser);
        SPUtils.putCache(context, "appUser", s);
    }

    public static LoginAPPUser getUser(Context context) {
        String fileStr = SPUtils.getCache(context, "appUser", "");
        return GsonUtils.object(fileStr, LoginAPPUser.class);
    }


    public static void setIsLogin(Context context, boolean isContinue) {
        SPUtils.putCache(context, "IsLogin", isContinue);
    }



    /**
     * 登录后跳转到对应页面
     *
     * @param activity  页面
     * @param loginUser 登录用户
     * @param applyId   通过申请
     */
    public static void loginWithSelectDeptActivity(Activity activity, LoginAPPUser loginUser, String applyId, String companyCode, boolean isContinue) {
        // When not continuing, the caller is finished first. loginSuccess still uses it as the
        // context to start the next screen and calls finish on it again.
        if (!isContinue) {
            if (activity != null) activity.finish();
        }
        loginSuccess(activity, loginUser, applyId, companyCode, isContinue);
    }

    /**
     * 登陆成功后
     */
    private static void loginSuccess(final Activity activity, LoginAPPUser loginUser, String applyId, String companyCode, boolean isContinue) {
        // The cache is cleared before the insert further down, so the new LoginModel is not wiped
        // out.
        GreenDaoUtils.clearAllCache();
        TeldeToLog.e("appuser" + loginUser.toString());
        LoginModel loginModel = new LoginModel();
        // userId wins when non-empty, otherwise id is used. Example: userId "" and id "42" give a
        // model id of "42".
        if (!TextUtils.isEmpty(loginUser.getUserId())) {
            loginModel.setId(loginUser.getUserId());
        } else {
            loginModel.setId(loginUser.getId());
        }
        // A companyCode passed by the caller takes priority over the one on the user record.
        if (!TextUtils.isEmpty(companyCode)) {
            loginModel.setCompany(companyCode);
        } else {
            loginModel.setCompany(loginUser.getCompanyCode());
        }
        loginModel.setToken(loginUser.getToken());
        loginModel.setPhone(loginUser.getPhone());
        loginModel.setName(loginUser.getName());
        loginModel.setHeadUrl(loginUser.getHeadUrl());
        loginModel.setBindState(loginUser.getBindState());

        GreenDaoUtils.insertLoginModel(loginModel);
        if (isContinue) {
            Bundle bundle = new Bundle();
            // The bundle carries the raw userId, not the id chosen for the model above, so it may
            // be empty even when the model has an id.
            bundle.putString("userId", loginUser.getUserId());
            bundle.putString("phone", loginUser.getPhone());
            UIAppManager.start(activity, ChooseIdentityActivity.class, bundle);
            activity.finish();
        } else {

            // applyId only decides this branch. The value put in the bundle comes from the user
            // record's company apply id.
            if (!TextUtils.isEmpty(applyId)) {
                Bundle bundle = new Bundle();
                bundle.putString("applyId", loginUser.getCompanyApplyId());
                bundle.putString("type", "saleReg");
                if (!TextUtils.isEmpty(companyCode)) {
                    bundle.putString("companyCode", companyCode);
                }
                UIAppManager.start(activity, SelectDepartmentActivity.class, bundle);
                activity.finish();
            } else {
                // The config request is started, then the activity is finished and the main screen
                // opened, without waiting for the request's callback.
                loginSuccess(loginUser, activity);
                activity.finish();
                UIAppManager.start(activity, MainLaunchActivity.class);
            }
        }
    }

    private static void loginSuccess(LoginAPPUser appUser, final Activity activity) {
        AppFunctionUtils.getPhoneConfig(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                PhoneConfigBean phoneConfigBeans = GsonUtils.object(json, PhoneConfigBean.class);
                // The logout path runs only when the response parses and its code is not "10000".
                // A response that parses to null falls into the success branch.
                if (phoneConfigBeans != null && !"10000".equals(phoneConfigBeans.getCode())) {
                    MSToast.show(phoneConfigBeans.getMessage());
                    // Clearing the domain table and logging out are wrapped, so any failure is
                    // only logged and does not escape the callback.
                    try {
                        YunApp.getDaoSession()
                                .getHttpDomainDao()
                                .deleteAll();
                        YunApp.exitLoginP(null);
                    } catch (Exception e) {
                        TeldeToLog.e("退出登录==" + e.getMessage());
                    }
                } else {
                    AppFunctionUtils.getNetWork();
                    AppFunctionUtils.getPhoneConfig(null);
                    // The user object passed into this method is saved again as JSON and encrypted
                    // through insertExternalUser.
                    LoginUtils.insertExternalUser(GsonUtils.toJson(appUser));
                    //保存通讯录数据库
                    ContactsService.startSelf(YunApp.mContext);
                    //重置token
                    SendBroadcast.resetToken(activity);
                    //设置别名
                    AppPushScoket.binDAlias();
                }
            }

            @Override
            public void onError(String message) {
                // On a network error only a toast is shown; the main screen has already been
                // opened and no follow-up work runs.
                MSToast.showCenter("您的网络不太给力,<br>请稍后再试");
            }
        });
    }

    public static void loginWithActivity(Activity activity, LoginAPPUser loginUser, String companyCode) {
        // With applyId null and isContinue false, this always takes the main-launch path.
        loginWithSelectDeptActivity(activity, loginUser, null, companyCode, false);
    }

    /**
     * 将登录信息存储到数据库
     *
     * @param saveInfo 用户的json数据
     */
    public static void insertExternalUser(String saveInfo) {
        //再保存登录时用户的json数据（用来对比权限使用）
        ExternalUser externalUser = new ExternalUser();
        // The current date string from DateUtils is used as the DES key. loginDate is set from the
        // same date function just below.
        String currentYMDTime = DateUtils.getCurrentYMDTime();//获取当前
        try {
            // If encryption throws, the record is still saved, only without userJson.
            externalUser.setUserJson(DESUtil.enCrypto(saveInfo, currentYMDTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        externalUser.setLoginDate(DateUtils.getCurrentYMDTime());
        // deleteAll followed by the insert keeps at most one ExternalUser row in the table.
        YunApp.getDaoSession().getExternalUserDao().deleteAll();
        YunApp.getDaoSession().getExternalUserDao().insertOrReplaceInTx(externalUser);
    }
}
