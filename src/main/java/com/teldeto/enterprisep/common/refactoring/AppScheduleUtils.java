/*
 * Runs periodic callbacks on one shared single-thread scheduler and reports whether certain
 * screens are in front. scheduleFuture puts a listener on the static executor and returns its
 * future. cancelSchedule later cancels that future and takes it off the executor. Because every
 * schedule shares that executor, callbacks from all schedules run one at a time. The two pop-up
 * checks return true at once whenever the screen-off test fails; otherwise they match substrings
 * of the top activity's name.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.text.TextUtils;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.AppUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppScheduleUtils {

    /**
     * There is one worker thread, so a slow listener delays every other scheduled task, and runs
     * never overlap.
     */
    private static ScheduledThreadPoolExecutor safeexecutorService = new ScheduledThreadPoolExecutor(1);

    private static void interval() {

        // 设置定时任务 4秒后执行任务 周期为4秒
        Observable.interval(4, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        TeldeToLog.e("打印出来数据" + aLong);
                    }
                });
    }


    /**
     * The callback is invoked on the scheduler's worker thread, not on the caller's thread.
     */
    public interface ScheduleListener {

        void scheduleListener();
    }

    /**
     * k sets the period, and unit applies to both k and the fixed initial delay of 1. With k=5 and
     * SECONDS, the listener runs at about 1 s, 6 s, 11 s. A null listener still schedules a task
     * that does nothing each period.
     */
    public static Future scheduleFuture(long k, TimeUnit unit, AppScheduleUtils.ScheduleListener listener) {
        //周期性的任务
        ScheduledFuture<?> future = null;
        future = safeexecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Only Exception is caught, so an Error thrown by the listener still ends this
                // schedule for good.
                try {
                    if (listener != null) {
                        listener.scheduleListener();
                    }
                } catch (Exception e) {
                    TeldeToLog.e("未保持一直走 需要catch住线程 否则报错线程池将停止继续运行");
                }
            }
        }, 1, k, unit);

        return future;

    }

    /**
     * Returns true only when this call cancelled a future that was not already cancelled. A null
     * or already-cancelled future gives false. Any exception is swallowed and the flag as set so
     * far is returned.
     */
    public static boolean cancelSchedule(Future f) {

        boolean isCancelled = false;

        try {
            if (f!=null)
            if (!f.isCancelled()) {
                // Passing true interrupts the worker if the listener is running at that moment.
                f.cancel(true);
                isCancelled = f.isCancelled();
                // Futures from this executor also implement Runnable. Removing one drops the
                // cancelled entry from the work queue now instead of leaving it there until its
                // due time.
                safeexecutorService.remove((Runnable) f);
            }
        } catch (Exception e) {

        }
        return isCancelled;
    }

    /**
     * A screen judged on counts as popped up straight away. Only with the screen off is the
     * foreground activity's name tested against the listed substrings.
     */
    public static boolean activityHasPoppedUp() {
        /**服务保活  activity 情况是否有activity正在前台
         */
        if (!PhoneUtil.isScreenOFF(YunApp.mContext)) {
            return true;
        }
        String activityname = AppUtils.getTopActivity(YunApp.mContext);
        if (
                activityname.contains("CircleFenActivity")
                        || activityname.contains("DailogActivity")
                        || activityname.contains("SafeAuthActivity")
                        || activityname.contains("BootProtocolActivity")
                        || activityname.contains("NshXieYiActivity")
                        || activityname.contains("applicationlock")

        ) {
            return true;
        }
        return false;
    }

    public static boolean loginactivityPop() {
        /**服务保活  activity 情况是否有activity正在前台
         */
        if (!PhoneUtil.isScreenOFF(YunApp.mContext)) {
            return true;
        }
        String activityname = AppUtils.getTopActivity(YunApp.mContext);
        // An empty or null name returns false here before any substring test runs.
        if (TextUtils.isEmpty(activityname)) {
            return false;
        }

        // Matching is by substring, so any activity name containing one of these fragments also
        // counts.
        if (
                activityname.contains("PLoginActivity")
                        || activityname.contains("BootProtocolActivity")
                        || activityname.contains("PForgetPasswordActivity")
                        || activityname.contains("WifiSettingsActivity")
                        || activityname.contains("GrantPermissionsActivity")
                        || activityname.contains("NshXieYiActivity")
                        || activityname.contains("SubSettings")
                        || activityname.contains("applicationlock")

        ) {
            return true;
        }
        return false;
    }


}
