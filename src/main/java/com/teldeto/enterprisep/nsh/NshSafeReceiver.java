/*
 * Reacts to screen-on, unlock and boot broadcasts only while RequestConfig.isNshBank is set, and
 * uses the cached config to decide whether to open the auth screen through LauncherTimerUtil.
 * Screen-on and boot both clear the "nshssauth" cache first. Screen-on needs the device switch
 * plus event 3 and skips the prompt when "openDay" equals today's DateUtils.getMhTotime() value.
 * Boot needs event 2 and sets NshRequestUtils.screnType to 2.
 */
package com.teldeto.enterprisep.nsh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.refactoring.LauncherTimerUtil;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

public class NshSafeReceiver extends BroadcastReceiver {
    public NshSafeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (RequestConfig.isNshBank) {
            String action = intent.getAction();
            TeldeToLog.e("安全认证---" + action);

            if ("android.intent.action.SCREEN_ON".equals(action)) {
                Log.e("teldetoEnterprisep", "开屏监听");
                // Removed on every screen-on before the checks, so it is gone even when no auth is
                // launched.
                SPUtils.removeCache(context, "nshssauth");
                if (NshRequestUtils.isDeviceSwitch()) {
                    if (NshRequestUtils.isEvent(3)) {//监听是否包含当前选择
                        String pachDay = SPUtils.getCache(YunApp.mContext, "openDay", "");//当天已弹出过认证则不再弹出
                        // When openDay matches the current getMhTotime() value, the auth prompt is
                        // skipped for the rest of that period.
                        if (!TextUtils.isEmpty(pachDay) && DateUtils.getMhTotime().equals(pachDay)) {
                            TeldeToLog.e("安全认证---" + "当天初次使用已经弹出了认证---" + pachDay);
                            return;
                        }
                        LauncherTimerUtil.safeAuthActivtiy(3);
                    }
                }

            } else if ("android.intent.action.USER_PRESENT".equals(action)) {
                Log.e("teldetoEnterprisep", "解锁监听");
            } else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {//开机广播时候
                Log.e("teldetoEnterprisep", "开机广播");
                SPUtils.removeCache(context, "nshssauth");
                if (NshRequestUtils.isDeviceSwitch()) {
                    if (NshRequestUtils.isEvent(2)) {//如果 开机广播 这一项开启
                        TeldeToLog.e("安全认证 开机广播 开启认证");
                        // Set before launching so the unchanged-config branch of querynshConfig
                        // does not re-arm the timer.
                        NshRequestUtils.screnType = 2;
                        LauncherTimerUtil.safeAuthActivtiy();
                    }
                } else {
                    Log.e("安全认证", "5开机广播 未开启认证");
                    // With the switch off, boot cancels any pending auth timer, while screen-on
                    // does nothing.
                    LauncherTimerUtil.closesafeFuture();
                }
            }
        }
    }
}
