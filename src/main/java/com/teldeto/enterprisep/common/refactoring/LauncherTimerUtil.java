/*
 * Schedules delayed pop-up screens (security authentication, periodic system-password check,
 * login, geofence and boot protocol) and shows them on the main thread. Each scheduling method
 * first cancels the Future held in its static field, then asks AppScheduleUtils to run a listener
 * after a delay. The listener only posts a Message whose code the main-looper Handler routes to a
 * show method. Each show method checks guards (cached auth, logged-in user, an existing pop-up,
 * the shared safeAuth flag) before finishing tracked activities and starting its screen. The
 * agreement path chains jumpXieyiActivty, handleAgreementResponse, unbindApp and jumpBootXieyi
 * through the shared showAgreement field to pick the "type" extra for BootProtocolActivity.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.joe.greendao.DaoSession;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.AidlUtilsManager;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.utils.AppUtils;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.TimeIntervalUtil;
import com.teldeto.enterprisep.common.utils.TimePointEnum;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.response.PhoneImeiRes;
import com.teldeto.enterprisep.module_phone.activity.PLoginActivity;
import com.teldeto.enterprisep.module_phone.service.ContactsService;
import com.teldeto.enterprisep.newitem.login.activity.BootProtocolActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.nsh.DailogActivity;
import com.teldeto.enterprisep.nsh.NshRequestUtils;
import com.teldeto.enterprisep.nsh.SafeAuthActivity;
import com.teldeto.enterprisep.weilan.CircleFenActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 定时弹出工具
 */
public class LauncherTimerUtil {

    /**
     * Pending security-authentication task. Message codes 3 and 4 both use this field, so
     * scheduling either one cancels whichever is still pending; closesafeFuture and cancelDingshi
     * also cancel it.
     */
    private static Future safeFuture = null;
    private static Future fenceTuture = null;
    private static Future loginFuture = null;
    /**
     * Shared between the agreement methods: jumpXieyiActivty loads it from the cache,
     * handleAgreementResponse may replace or clear it, and unbindApp and jumpBootXieyi branch on
     * its value.
     */
    private static String showAgreement = null;
    /**
     * Pending geofence pop-up task, replaced by fencingForbidDevice and cancelled by coloseFencing
     * and cancelDingshi.
     */
    private static Future fenceFuture = null;
    /**
     * Pending boot-protocol task, cancelled on reschedule or once showBootActivity finds the
     * agreement accepted.
     */
    private static Future bootFuture = null;

    // 处理消息队列
    private static final Handler handler = new Handler(Looper.getMainLooper()) {
        // Codes: 1 login, 2 geofence, 3 security auth with an Integer event type in obj, 4
        // periodic system-password check, 20 boot protocol; any other code is ignored. Runs on the
        // main looper, so the show methods run on the UI thread.
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    loginWithTanKuang();
                } else if (msg.what == 2) {
                    fenceingWithTanKuang();
                } else if (msg.what == 3) {
                    // obj is always the int boxed by safeAuthActivtiy, so the unboxing cast is
                    // non-null for code 3.
                    showSafeAuthActivity((Integer) msg.obj);
                } else if (msg.what == 4) {
                    showSafeTimeAuthActivity();
                } else if (msg.what == 20) {
                    showBootActivity();
                }
            } catch (Exception e) {
                // An exception escaping handleMessage would crash the main thread, so show
                // failures are only logged here.
                TeldeToLog.e("开启定时弹屏的错误" + e.getMessage());
            }
            super.handleMessage(msg);
        }
    };


    public static void safeAuthTimeActivtiy() {
        // Code 4 with type 0 after 1000 ms routes to showSafeTimeAuthActivity, which ignores the
        // type.
        safeAuthActivtiy(1000, 4, 0);
    }

    /**
     * 安全校验的定时器,这个必须调用否则没有办法显示校验
     */
    public static void safeAuthActivtiy(final int eventType) {

        // Code 3 after 800 ms; eventType is passed on as the "eventType" extra of
        // SafeAuthActivity.
        safeAuthActivtiy(800, 3, eventType);

    }

    public static void safeAuthActivtiy() {
        // Event type 0 is the default when the caller has none.
        safeAuthActivtiy(0);
    }

    // 安全认证定时器
    public static void safeAuthActivtiy(long time, final int what, final int type) {
        // Cancelling before scheduling keeps at most one referenced pending safe-auth task; the
        // cancel result is only logged.
        Log.e("teldetoEnterprisep", "安全认证 定时器开启 ----  " + AppScheduleUtils.cancelSchedule(safeFuture) + "---what---" + what);
        safeFuture = AppScheduleUtils.scheduleFuture(time, TimeUnit.MILLISECONDS, new AppScheduleUtils.ScheduleListener() {
            @Override
            public void scheduleListener() {
                try {
                    // The listener only posts a Message, so all screen work happens on the
                    // Handler's main thread rather than in the scheduler callback.
                    Message message = new Message();
                    message.what = what;
                    message.obj = type;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    Log.e("teldetoEnterprisep", "安全页面认证" + e);
                }
            }
        });
    }


    /**
     * 显示密码界面
     */
    private static void showSafeAuthActivity(int type) {
        Log.e("teldetoEnterprisep", "token 过期弹出 安全认证页面" + type);
        // A non-empty cached "nshssauth" value means authentication is already in place, so the
        // timer is cancelled and the safeAuth flag cleared instead of showing the page.
        String auth = (String) SPUtils.getCache(YunApp.mContext, "nshssauth", "");
        Log.e("teldetoEnterprisep", "token 过期弹出 安全认证页面" + auth);
        if (!TextUtils.isEmpty(auth)) {
            closesafeFuture();
            return;
        }

        String topActivity = AppUtils.getTopActivity(YunApp.mContext);
        boolean ishasPop = AppScheduleUtils.activityHasPoppedUp();
        Log.e("teldetoEnterprisep", "token 过期弹出 安全认证页面" + topActivity + "   ishasPop  " + ishasPop);
        // When another pop-up is already on screen, only the flag is set; fenceingWithTanKuang
        // checks it and stays hidden while authentication is owed.
        if (ishasPop) {
            Log.e("teldetoEnterprisep", "safe --- " + topActivity);
            AppGlobalVariable.safeAuth = true;
            return;
        }

        Log.e("teldetoEnterprisep", "token 过期弹出 安全认证页面" + topActivity + "   ishasPop  " + ishasPop);
        startSafeActivity(type);
    }

    /**
     * 关闭安全校验定时器
     */
    public static void closesafeFuture() {
        Log.e("teldetoEnterprisep", "安全认证 关闭定时器 -- 界面 -- " + AppScheduleUtils.cancelSchedule(safeFuture));
        AppGlobalVariable.safeAuth = false;
    }

    // 关闭设备锁屏页面
    public static void closeDialogActivity() {
        UIAppManager.finishAllDialogActivity();
    }

    /**
     * 显示的安全界面
     *
     * @param type
     */
    private static void startSafeActivity(int type) {
        // All tracked activities are finished first so SafeAuthActivity is the only screen.
        // FLAG_ACTIVITY_NEW_TASK is required by Android when the starting context is not an
        // Activity.
        finishAllActivity();
        Intent intent = new Intent(YunApp.mContext, SafeAuthActivity.class);
        intent.putExtra("eventType", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        YunApp.mContext.startActivity(intent);
    }

    /**
     * token 验证弹窗验证
     *
     * @param cls
     * @return 已有弹窗时返回 true
     */
    private static boolean showActivity(Class<?> cls) {

        // Geofence (circle) activities are closed even when the method returns early. Returns true
        // and sets safeAuth if a pop-up already exists; otherwise clears the tracked stack and
        // starts cls, returning false even if the start throws.
        UIAppManager.finishAllCicleActivity();

        if (AppScheduleUtils.activityHasPoppedUp()) {
            AppGlobalVariable.safeAuth = true;
            return true;
        }

        try {
            UIAppManager.finishAllSingActivity();
            UIAppManager.finishAll();
            Intent intent = new Intent(YunApp.mContext, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            YunApp.mContext.startActivity(intent);
        } catch (Exception e) {
            TeldeToLog.e("弹窗调用失败了" + e.getMessage());
        }
        return false;
    }


    /**
     * token 过期验证
     */
    private static void showSafeSysAuthActivity() {
        // The returned flag is not used; the call is made for its side effect of showing
        // DailogActivity.
        if (showActivity(DailogActivity.class)) {
        }
    }

    /**
     * 系统密码 时间周期认证
     */
    private static void showSafeTimeAuthActivity() {

        // With the system-password switch on, the password check alone decides: failing shows
        // DailogActivity, passing closes dialog activities. Either way the cycle checks below are
        // skipped.
        if (NshRequestUtils.isOpenSystemPass()) {
            if (!NshRequestUtils.checkPasswordToUnLock()) {
                showSafeSysAuthActivity();
            } else {
                closeDialogActivity();
            }
            return;
        }
        // The cycle check runs only when both the device switch and the cycle setting are on.
        if (!NshRequestUtils.isDeviceSwitch()) {
            return;
        }

        if (!NshRequestUtils.isCycle()) {
            return;
        }
        // Current time as an hour-minute string from DateUtils, compared with the cached "nshtime"
        // value.
        String time = DateUtils.getHourMinString(System.currentTimeMillis());

        String savedTime = (String) SPUtils.getCache(YunApp.mContext, "nshtime", "");
        Log.e("teldetoEnterprisep", "安全认证 检测周期 " + time + "---" + savedTime);
        if (NshRequestUtils.isTimeAlert(time)) {
            if (time.equals(savedTime)) {
            }
        }

    }


    /**
     * 获取用户id
     *
     * @return
     */
    private static String getUserId() {
        // Returns "" when no login model exists; callers treat an empty id as "not logged in".
        return GreenDaoUtils.getLoginModel() != null ? GreenDaoUtils.getLoginUserId() : "";
    }


    /**
     * 电子围栏的定时器
     */
    public static void fenceTimingTask() {
        // Returns early for these two device kinds.
        if (PhoneUtil.isApp()) {
            return;
        }

        if (PhoneUtil.isAnRuan()) { // 判断是否是安软的新品
            return;
        }
    }


    /**
     * 当前小时是否等于指定小时
     *
     * @return
     */
    public static boolean isMidnight(int center) {
        // HOUR_OF_DAY is 0–23 in the default time zone, so isMidnight(0) is true from 00:00
        // through 00:59.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour == center) {
            return true;
        }
        return false;
    }

    /**
     * 获取数据库操作类
     *
     * @return
     */
    private static DaoSession getDaoSession() {
        return YunApp.getDaoSession();
    }

    /**
     * 插入系统通信录=
     */
    private static void getTeldetoCustomer() {
        try {
            // Starts ContactsService with mode 1, then inserts or updates contacts; a failure is
            // logged, not thrown.
            ContactsService.startSelf(YunApp.mContext, 1);// 插入和update通话记录
            AppContactsUtils.insertAndUpdateContacts();
        } catch (Exception e) {
            TeldeToLog.e("插入系统通讯录=== " + e);
        }

    }

    /**
     * 删除外呼数据
     *
     */
    private static void deleteCallXnum() {
        try {
            //外呼和外呼数据也需要删除
            getDaoSession().getCallXNumModelDao().deleteAll();
            getDaoSession().getCallWaihuModelDao().deleteAll();
            getDaoSession().getCallXResultModelDao().deleteAll();
            getDaoSession().getTwoCallModelDao().deleteAll();
            getDaoSession().getPushCallResultModelDao().deleteAll();
        } catch (Exception e) {
            TeldeToLog.e("删除外呼数据=== " + e);
        }
    }

    /**
     * 在后台线程执行各项联网同步任务
     *
     */
    private static void configNetWork() {
        // The work runs on the io scheduler and never emits or completes; an exception from any
        // step skips the steps after it and reaches the error consumer, which logs it.
        Observable.create((ObservableEmitter<Object> emitter) -> {
            if (PhoneUtil.isJD()) {
                AppFunctionUtils.getJDShuju(); // 判断是否需要同步京东数据
            }
            AppFunctionUtils.updateVersion(YunApp.mContext);
            AppFunctionUtils.uploadCallBuChuanLogs();// 通话数据补传接口
            AppCusUploadUtils.synchrosAll();
            AppBlackListUtils.getTimeWaihu();

            // 判断是否需要上传声音文件
            TeldeToRecordUpload.getSingleton().uploadRecordFile();
            AppFunctionUtils.getNetWork();
            AidlUtilsManager.initConnection();
            AppFunctionUtils.updateError();
            SendBroadcast.sendmiuIWorkLive();

            // "awake" holds a millisecond timestamp with default 0, so the first run always starts
            // the service. Threshold is 30 min = 1,800,000 ms: saved 1,000,000 and now 2,900,000
            // give 1,900,000, which starts it.
            long time = (long) SPUtils.get(YunApp.mContext, "awake", (long) 0);
            if (System.currentTimeMillis() - time >= 60 * 30 * 1000) {
                TeldeToLog.e("去调用企业服务 ----  " + time + "-----" + System.currentTimeMillis());
                AppFunctionUtils.startEnterpriseService();
            }

            if (RequestConfig.isNshBank) {
                NshRequestUtils.bindShuanghu();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(o -> {
        }, e -> TeldeToLog.e("联网同步任务错误" + e.getMessage()));

        // These steps run on the calling thread right after subscribe returns, without waiting for
        // the background work.
        if (PhoneUtil.isVipKID() && TimeIntervalUtil.get().avalible(TimePointEnum.MYDB_UPDATE)) {
            //更新黑名单
            AppFunctionUtils.getDownLoadDianhua();
        }

        //移动到程序过期
        if (!PhoneUtil.isAnRuan() && !PhoneUtil.isApp() && !PhoneUtil.isTeldetoPhone()) {
            // Skipped for the three listed device kinds.
            AppFunctionUtils.showPhoneExpire();
        }
    }

    /**
     * 关闭登录弹窗的定时器
     */
    public static void closeLoginActivity() {
        // Only cancels the pending login task; any login screen already shown stays open.
        Log.e("teldetoEnterprisep", "登录 关闭定时器" + AppScheduleUtils.cancelSchedule(loginFuture));
    }

    /**
     * 弹出
     */
    public static void popUpLoginActivity() {

        // Nothing is scheduled for a logged-in user; otherwise the old task is cancelled and code
        // 1 is posted after 1 s.
        String userid = getUserId();
        if (!TextUtils.isEmpty(userid)) {
            return;
        }
        Log.e("teldetoEnterprisep", "登录 关闭定时器" + AppScheduleUtils.cancelSchedule(loginFuture));

        loginFuture = AppScheduleUtils.scheduleFuture(1, TimeUnit.SECONDS, new AppScheduleUtils.ScheduleListener() {
            @Override
            public void scheduleListener() {
                try {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    Log.e("teldetoEnterprisep", "登录页面认证" + e);
                }
            }
        });
    }

    /**
     * 弹窗
     */
    public static void loginWithTanKuang() {
        // Rechecked when the timer fires, since the user may have logged in meanwhile; if so, the
        // timer is cancelled.
        String userid = getUserId();
        if (!TextUtils.isEmpty(userid)) {
            Log.e("teldetoEnterprisep", "登录 关闭定时器" + AppScheduleUtils.cancelSchedule(loginFuture));
            return;
        }

        // Skips when AppScheduleUtils reports the login activity has already popped up.
        if (AppScheduleUtils.loginactivityPop()) {
            return;
        }

        finishWithProtocol(YunApp.mContext);
    }

    // 进入登录页面
    private static void startLoginActivity() {
        // Enterprise logins never get the phone login page.
        if (GreenDaoUtils.isEnterprise()) {
            return;
        }
        YunApp.startActivity(PLoginActivity.class);
    }

    /**
     * 处理是否需要跳转到登录页面还是协议页面
     *
     * @param context
     */
    public static void finishWithProtocol(Context context) {
        // New-enterprise devices and enterprise logins skip both the login page and the protocol
        // page.
        if (PhoneUtil.isNewEnterprisep() || GreenDaoUtils.isEnterprise()) {
            TeldeToLog.e("2 - isNewEnterprisep");
            return;
        }
        // && binds tighter than ||, so this is Vetu OR NshBank OR (login-type file AND user-type
        // file both present).
        if (PhoneUtil.isVetuPhone() || RequestConfig.isNshBank || FileUtil.isExfitLoginType() && FileUtil.isExfitYongHuType()) {
            // 登录页面不显示协议
            startLoginActivity();
            TeldeToLog.e("1 - 威图或者农商行 -- 2  协议未同意");
        } else {
            TeldeToLog.e("4 - sadsads");
            finishAllActivity();
            // 还是显示引导页面
            String type = "";
            // Type "20" when no user is logged in or the user-type file is missing, else "10"; the
            // chosen type may still be replaced in unbindApp.
            if (TextUtils.isEmpty(getUserId()) || !FileUtil.isExfitYongHuType()) {
                type = "20";
            } else {
                type = "10";
            }
            jumpXieyiActivty(context, type);
        }
    }

    // 关闭所有的页面
    public static void finishAllActivity() {
        UIAppManager.finishAllSingActivity();
        UIAppManager.finishAll();
    }

    // 弹窗页面
    private static void fenceingWithTanKuang() {

        // The safeAuth flag, set when a security check was deferred, takes priority over the
        // geofence screen.
        if (AppGlobalVariable.safeAuth) {
            return;
        }

        String topActivity = AppUtils.getTopActivity(YunApp.mContext);
        if (AppScheduleUtils.activityHasPoppedUp()) {
            Log.e("teldetoEnterprisep", "fenceing --- " + topActivity);
            return;
        }
        Log.e("teldetoEnterprisep", "fenceing --- 22222" + topActivity);
        // Shown only when no other pop-up is on screen.
        YunApp.startActivity(CircleFenActivity.class);
    }

    /**
     * 启动定时器
     */
    public static void startFencing(boolean isForbid) {
        // true schedules the geofence pop-up; false cancels it and closes geofence activities.
        // Errors are logged.
        Log.e("teldetoEnterprisep", "围栏 是否禁止使用设备 ----" + isForbid);
        try {
            if (isForbid) {
                fencingForbidDevice();
            } else {
                coloseFencing();
            }
        } catch (Exception e) {
            Log.e("打印错误", "出现错误" + e.getMessage());
        }
    }

    /**
     * 关闭围栏的定时器
     */
    public static void coloseFencing() {
        // Cancels the task and closes any geofence activity already on screen.
        Log.e("teldetoEnterprisep", "围栏 关闭定时器  界面关闭 ----  " + AppScheduleUtils.cancelSchedule(fenceFuture));
        UIAppManager.finishAllCicleActivity();
    }

    /**
     * 围栏相关判断
     */
    private static void fencingForbidDevice() {
        Log.e("teldetoEnterprisep", "围栏 关闭定时器" + AppScheduleUtils.cancelSchedule(fenceFuture));
        // Code 2 after 1000 ms, routed to fenceingWithTanKuang.
        fenceFuture = AppScheduleUtils.scheduleFuture(1000, TimeUnit.MILLISECONDS, new AppScheduleUtils.ScheduleListener() {
            @Override
            public void scheduleListener() {
                try {
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    Log.e("teldetoEnterprisep", "围栏页面认证" + e);
                }
            }
        });
    }

    // 清理所有的定时器
    public static void cancelDingshi() {
        // Cancels the geofence and security-auth tasks and closes both kinds of activity; login
        // and boot tasks are left running.
        boolean ff = AppScheduleUtils.cancelSchedule(fenceFuture);
        UIAppManager.finishAllCicleActivity();
        Log.e("teldetoEnterprisep", "围栏 关闭定时器 退出--- " + ff);

        Log.e("teldetoEnterprisep", "安全认证 关闭定时器  退出--- " + AppScheduleUtils.cancelSchedule(safeFuture));
        UIAppManager.finishAllSafeActivity();
    }

    // 启动引导页相关
    public static void startBootActivity() {
        Log.e("teldetoEnterprisep", "启动页关闭 关闭定时器" + AppScheduleUtils.cancelSchedule(bootFuture));
        // Code 20 after 1 s, routed to showBootActivity.
        bootFuture = AppScheduleUtils.scheduleFuture(1, TimeUnit.SECONDS, new AppScheduleUtils.ScheduleListener() {
            @Override
            public void scheduleListener() {
                try {
                    Message message = new Message();
                    message.what = 20;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    Log.e("teldetoEnterprisep", "围栏页面认证" + e);
                }
            }
        });
    }


    private static void showBootActivity() {
        // The login-type file marks the agreement as accepted: then the boot timer is cancelled;
        // otherwise the protocol page opens with type "10".
        if (AppScheduleUtils.loginactivityPop()) {
            return;
        }

        boolean isAgree = FileUtil.isExfitLoginType();
        Log.e("dddd","协议同意了===" + isAgree);
        if (isAgree) {
            AppScheduleUtils.cancelSchedule(bootFuture);
        } else {
            startBootProtocolActivity(YunApp.mContext, "10");
        }
    }

    public static void startBootProtocolActivity(Context context, String type) {
        // These device kinds and enterprise logins never see the protocol page.
        if (RequestConfig.isNshBank || PhoneUtil.isVipKID() ||
                PhoneUtil.isAnRuan() || PhoneUtil.isVetuPhone() || PhoneUtil.isNewEnterprisep() || GreenDaoUtils.isEnterprise()) {
            TeldeToLog.e("1 - sadsads");
            return;
        }

        try {
            TeldeToLog.e("4 - sadsads");
            // A failure while opening the protocol page is logged, not thrown.
            jumpXieyiActivty(context, type);
        } catch (Exception e) {
            TeldeToLog.e("启动协议页面错误" + e.getMessage());
        }
    }

    // 控制跳转
    private static void jumpXieyiActivty(Context context, String type) {
        Intent intent = new Intent(context, BootProtocolActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The server is queried only when the cached value is empty and an HTTP URL is configured.
        // Otherwise a synthetic {"code":"10000"} response without data goes through the same
        // handler, so the cached value is kept.
        showAgreement = SPUtils.getCache(YunApp.mContext, "showAgreement", "");
        Log.e("dddd","协议同意了   ===1 " + showAgreement + "--");
        String httpUrl = GreenDaoUtils.getHttpUrl();
        if (TextUtils.isEmpty(showAgreement) && !TextUtils.isEmpty(httpUrl)) {
            AppFunctionUtils.checkAgreeMent(new AppFunctionUtils.ResponseListener() {
                @Override
                public void success(String response) {
                    handleAgreementResponse(response, type, intent, context);
                }
            });
        } else {
            handleAgreementResponse("{\"code\":\"10000\"}", type, intent, context);
        }
    }

    private static void jumpBootXieyi(Intent intent, Context context) {
        // "3" creates both marker files, which finishWithProtocol and showBootActivity read as
        // accepted, and starts nothing. "1" opens type "30", "2" opens type "10", and any other
        // value opens nothing.
        if (showAgreement.equals("3")) {
            FileUtil.createLoginType();
            FileUtil.createYongHuType();
            return;
        }

        if (showAgreement.equals("1")) {
            intent.putExtra("type", "30");
            context.startActivity(intent);
        } else if (showAgreement.equals("2")) {
            intent.putExtra("type", "10");
            context.startActivity(intent);
        }
    }

    private static void handleAgreementResponse(String response, String type, Intent intent, Context context) {
        // "error" clears the value; a code-10000 reply with a non-empty showAgreement replaces it;
        // any other reply keeps the cached value.
        if (response.equals("error")) {
            showAgreement = "";
        } else {
            PhoneImeiRes phoneImeiRes = GsonUtils.object(response, PhoneImeiRes.class);
            if (phoneImeiRes.getCode().equals("10000")) {
                if (phoneImeiRes.getData() != null) {
                    if (!TextUtils.isEmpty(phoneImeiRes.getData().getShowAgreement())) {
                        showAgreement = phoneImeiRes.getData().getShowAgreement();
                    }
                }
            }
        }

        // Example: cache empty and server returns "1", so unbindApp passes it to jumpBootXieyi,
        // which opens type "30". An empty value opens the caller's type.
        if (!TextUtils.isEmpty(showAgreement)) {
            unbindApp(context, type, intent);
        } else {
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }

    // 解绑操作
    private static void unbindApp(Context context, String type, Intent intent) {
        // "0" behaves like an empty value: the page opens with the caller's type.
        if (showAgreement.equals("0")) {
            intent.putExtra("type", type);
            context.startActivity(intent);
            return;
        }

        jumpBootXieyi(intent, context);
    }
}
