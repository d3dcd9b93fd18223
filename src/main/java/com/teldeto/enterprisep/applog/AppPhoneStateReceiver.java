/*
 * Handles phone-state broadcasts for the call held in AppGlobalVariable.appPhone and runs the
 * hang-up work when the phone returns to idle. Outgoing-call broadcasts are ignored, and so is any
 * broadcast while appPhone is empty. On idle it looks up the customer, adds a cached customer to
 * contacts and replaces the system call-log entry after 800 ms. Then, depending on
 * PhoneUtil.isApp, it either hands the number to AppCallLogService.loadLogCall or checks the call
 * log and may call startCallLogYunService.
 */
package com.teldeto.enterprisep.applog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.refactoring.AppCallLogUtils;
import com.teldeto.enterprisep.common.refactoring.AppContactsUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.CustomerModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AppPhoneStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra number is only logged; every later step uses appPhone instead.
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

        if (!intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            // 挂断逻辑
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The state is read from TelephonyManager at receive time, not from the broadcast
            // extras.
            int stateNum = tm.getCallState();
            String appPhone = AppGlobalVariable.appPhone;

            TeldeToLog.e("打印当前的手机号码" + appPhone  + "---监听数据---" + number);
            if (TextUtils.isEmpty( appPhone)) {
                return;
            }
            switch (stateNum) {
                case TelephonyManager.CALL_STATE_IDLE:
                    // 获取当前结束时间戳
                    long currentTime = System.currentTimeMillis();
                    TeldeToLog.e("挂断电话" + stateNum + "---" + appPhone + "---" + currentTime);
                    AppCallLogUtils.searchFindRecorderFile();
                    AppFunctionUtils.getCustomerFromNet( appPhone );
                    //查询当前的内存--看看有没有当前客户


                    CustomerModel customerInfo = UtilsCustomer.getCustomerInfoFromCache( appPhone);
                    if (customerInfo != null) {
                        AppContactsUtils.insertContacsts(customerInfo.getCustomerName(), customerInfo.getCellPhone());
                    }


                    // 替换系统通话记录

                    Observable.timer(800, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .subscribe(aLong -> AppCallLogUtils.replaceContentCallLog( appPhone ));

                    //通话结束
                    if (!PhoneUtil.isApp()) {
                        AppCallLogUtils.checkAllContentCallLog();
                    }


                    if (PhoneUtil.isApp()) {

                        if (!TextUtils.isEmpty( appPhone )) {
                            // Spaces are stripped, so "12 34" becomes "1234" before loadLogCall;
                            // currentTime is the hang-up time in milliseconds.
                            final String phone = appPhone.replace(" ", "");
                            AppCallLogService.loadLogCall(YunApp.mContext, phone, currentTime);
                        }

                    } else {

                            // On MIUI devices this branch skips the service start.
                            if (!PhoneUtil.isMiuiPhone()) {
                                AppFunctionUtils.startCallLogYunService();
                            }
                    }

                    // The event is the plain string "callLog", so a subscriber must accept a
                    // String to receive it.
                    EventBus.getDefault().post("callLog");

                    // Stops the service that registered the receiver, which also unregisters it,
                    // so later state changes go unhandled until startRecording runs again.
                    AppCallLogService.getInstance().stopService();

                    Log.e("logService --- ", "挂断" + "CALL_STATE_IDLE" + appPhone);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    //接通电话
                    Log.e("logService --- ", "接通中" + "CALL_STATE_OFFHOOK" + appPhone);
                    break;
                // 电话激活中
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.e("logService --- ", "响铃中" + "CALL_STATE_RINGING" + appPhone);
                    break;
            }

        }


    }
}
