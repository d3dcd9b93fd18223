/*
 * Stores login-related values in the SPUtils cache under fixed keys. loginWithActivity finishes a
 * login: it builds a LoginModel for the database and keeps one encrypted copy of the user as the
 * only ExternalUser row. It then starts the contacts service and network setup, binds the push
 * alias, and restarts the app at MainLaunchActivity in a new task.
 */
package com.teldeto.newitem.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.teldeto.YunApp;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.DESUtil;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.utils.SendBroadcast;
import com.teldeto.model.bean.ExternalUser;
import com.teldeto.model.bean.LoginAPPUser;
import com.teldeto.model.bean.LoginModel;
import com.teldeto.module_phone.service.ContactsService;
import com.teldeto.newitem.mian.MainLaunchActivity;
import com.teldeto.newitem.tools.UIAppManager;

public class LoginUtils {
    public static String GETLOGINTYPE = "yunkecapp";
    public static String CHANNELID = "TELDETO";
    public static String IS_OK = "10000";

    public static void setPhone(Context context, String phone) {
        SPUtils.putCache(context, "phone", phone);
    }

    public static String getPhone(Context context) {
        return (String) SPUtils.getCache(context, "phone", null);
    }


    public static void setRoles(Context context, String roles) {
        SPUtils.putCache(context, "Roles", roles);
    }

    public static String getRoles(Context context) {
        return (String) SPUtils.getCache(context, "Roles", null);
    }

    public static void setOneKey(Context context, boolean OneKey) {
        SPUtils.putCache(context, "OneKey", OneKey);
    }

    public static boolean getOneKey(Context context) {
        // Returns false when no value has been stored yet.
        return (boolean) SPUtils.getCache(context, "OneKey", false);
    }


    public static void saveUser(Context context, LoginAPPUser user) {
        SPUtils.putCache(context, "appUser", GsonUtils.toJson(user));
    }

    /**
     * Reads back the JSON that saveUser wrote under the same "appUser" key and parses it with
     * GsonUtils.
     */
    public static LoginAPPUser getUser(Context context) {
        String appUser = (String) SPUtils.getCache(context, "appUser", null);
        LoginAPPUser mLoginAPPUser = GsonUtils.object(appUser, LoginAPPUser.class);
        return mLoginAPPUser;
    }

    public static void setIsLogin(Context context, boolean isLogin) {
        SPUtils.putCache(context, "IsLogin", isLogin);
    }


    public static void loginWithActivity(Activity activity, LoginAPPUser appUser) {
        if (activity != null) {
            // Closes every tracked activity except those of the caller's class. The caller itself
            // stays open until it is finished further down.
            UIAppManager.finishAllExcludeSpecialActivity(activity.getClass().getName());
        }

        LoginModel loginModel = new LoginModel();
        loginModel.setId(appUser.getUserId());
        // Picks the company for the model. If the stored "compnyCode" is empty, the user's own
        // company code is used. If it is "personal", no company is set. Any other value, such as
        // "ABC", overrides the user's code.
        String compnyCode = (String) SPUtils.get(activity, "compnyCode", "");
        if (TextUtils.isEmpty(compnyCode)) {
            loginModel.setCompany(appUser.getCompanyCode());
        } else {
            if (!compnyCode.equals("personal")) {
                loginModel.setCompany(compnyCode);
            }
        }
        loginModel.setToken(appUser.getToken());
        loginModel.setPhone(appUser.getPhone());
        loginModel.setName(appUser.getName());
        loginModel.setHeadUrl(appUser.getHeadUrl());

        loginModel.setBindState(appUser.getBindState());
        DatabaseUtils.indertLoginModel(loginModel);
        String appUserJson = GsonUtils.toJson(appUser);
        insertExternalUser(appUserJson);

        // The file values are computed once and cached, so later logins reuse the cached string
        // instead of recomputing it.
        String loadFilesValue = CacheManager.getFilesValue();
        if (TextUtils.isEmpty(loadFilesValue)) {
            loadFilesValue = AppFunctionUtils.saveValueAndFiled();
            CacheManager.saveFilesValue(loadFilesValue);
        }

        ContactsService.startSelf(YunApp.mContext);
        AppFunctionUtils.getNetWork();
        SendBroadcast.resetToken(activity);

        // The push alias is bound only when a logged-in user id is available.
        if (!TextUtils.isEmpty(AppFunctionUtils.getLoginUserId())){
            YunApp.bindUserIdAlias();
        }
        activity.finish();
        Intent el = new Intent(YunApp.mContext, MainLaunchActivity.class);
        // The launch Intent uses the application context rather than an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is required to start it.
        el.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        YunApp.mContext.startActivity(el);
    }

    /**
     * Deletes every ExternalUser row before inserting the new one, so at most one record remains.
     * If encryption throws, the record is still inserted, but with no user JSON set.
     */
    public static void insertExternalUser(String json) {
        ExternalUser externalUser = new ExternalUser();
        //当前日期作为加密的key
        String key = DateUtils.getCurrentYMDTime();
        try {
            String s = DESUtil.enCrypto(json, key);
            externalUser.setUserJson(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Calls getCurrentYMDTime again, separately from the value used as the encryption key.
        externalUser.setLoginDate(DateUtils.getCurrentYMDTime());
        YunApp.daoSession.getExternalUserDao().deleteAll();
        YunApp.daoSession.getExternalUserDao().insert(externalUser);
    }


}
