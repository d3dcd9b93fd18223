package com.teldeto.enterprisep;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.joe.greendao.DaoMaster;
import com.joe.greendao.DaoSession;
import com.teldeto.enterprisep.common.constant.ConstantValue;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.refactoring.AppPushScoket;
import com.teldeto.enterprisep.common.refactoring.LauncherAppLication;
import com.teldeto.enterprisep.common.refactoring.LauncherTimerUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.module_phone.activity.PPLoginActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用入口：打开 greenDAO 数据库，保存全局的 Context 和会话
 */
public class YunApp extends Application {
    private static final String DB_NAME = "teldeto.db";

    public static Context mContext;
    public static DaoSession daoSession;
    public static String channelName;
    // 用户当前位置
    public static String yonghuweizhi;
    public static String timeSms;
    public static String source;

    private static YunApp instance;
    private static SQLiteDatabase db;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        AppCrashHandler.getInstance(this);
        initDatabase();
        channelName = AppGlobalVariable.channelName;
        LauncherAppLication.delOldLog();
    }

    private void initDatabase() {
        JoeOpenHelper helper = new JoeOpenHelper(this, DB_NAME);
        db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
        // rows cached from a database opened before belong to that one
        GreenDaoUtils.clearAllCache();
    }

    public static YunApp getInstance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static SQLiteDatabase getDb() {
        return db;
    }

    /**
     * 用户同意协议后注册微信
     */
    public void registerApp() {
        WXAPIFactory.createWXAPI(this, ConstantValue.WX_APP_ID, true).registerApp(ConstantValue.WX_APP_ID);
    }

    /**
     * 用户同意隐私协议后初始化定位和地图
     */
    public static void phoneAgree() {
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.setAgreePrivacy(mContext, true);
        SDKInitializer.initialize(mContext);
    }

    // 从应用上下文打开页面
    public static void startActivity(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public static void exitLoginP() {
        exitLoginP(null);
    }

    /**
     * 退出登录：解绑推送，关闭长连接，清除登录和业务数据。
     * A logout forced by a server answer also closes every screen and opens the login; a local
     * one (null) leaves the screens to the caller.
     *
     * @param response the server answer that forced the logout; its message is shown by the caller
     */
    public static void exitLoginP(BaseResponse response) {
        AppPushScoket.unbindAlas();
        AppPushScoket.closeWebSocket();
        JoeOpenHelper.clearAllTables();
        GreenDaoUtils.clearAllCache();
        AppGlobalVariable.isLoginSuccess = false;
        if (response != null) {
            toLogin();
        }
    }

    // 退出登录并回到登录页
    public static void exitMain(Activity activity) {
        exitLoginP(null);
        toLogin();
        activity.finish();
    }

    // App 版本打开登录页，工作手机经协议检查后弹出登录页
    private static void toLogin() {
        UIAppManager.finishAll();
        if (PhoneUtil.isApp()) {
            startActivity(PPLoginActivity.class);
        } else {
            LauncherTimerUtil.popUpLoginActivity();
        }
    }
}
