/*
 * Reacts to phone-state broadcasts that carry a number, normalizing it with
 * PhoneUtil.getOrigineNumber. On idle it looks up the customer and inserts a cached customer into
 * contacts on an io thread. It also schedules delayed steps relative to the broadcast: call-log
 * replacement at 0.5 s, a "callLog" event at 1.5 s, the call-log service start at 5 s and a full
 * call-log check at 10 s. The state listener is unregistered at once, before any of these fire,
 * and ringing sets AppGlobalVariable.xiangling to true.
 */
package com.teldeto.enterprisep.applog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.teldeto.enterprisep.common.refactoring.AppCallLogUtils;
import com.teldeto.enterprisep.common.refactoring.AppContactsUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.CustomerModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PhoneStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        // Outgoing-call broadcasts and broadcasts without an incoming number are ignored entirely.
        if (!intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int stateNum = tm.getCallState();
            if (!TextUtils.isEmpty(number)) {
                String origineNumber = PhoneUtil.getOrigineNumber(number);
                switch (stateNum) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        AppCallLogUtils.searchFindRecorderFile();
                        AppFunctionUtils.getCustomerFromNet( origineNumber );
                        // The source never emits or completes. It runs the contact insert on an io
                        // thread, and any exception thrown there reaches the error callback and is
                        // logged.
                        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                            CustomerModel customerInfo = UtilsCustomer.getCustomerInfoFromCache( origineNumber );
                            if (customerInfo != null) {
                                TeldeToLog.e("挂断电话插入数据" + customerInfo.getCellPhone() + " -- " + customerInfo.getCustomerName());
                                AppContactsUtils.insertContacsts(customerInfo.getCustomerName(), customerInfo.getCellPhone());

                            }
                        }).subscribeOn(Schedulers.io())
                                .subscribe(o -> {
                                }, e -> TeldeToLog.e("挂断电话插入数据错误" + e.getMessage()));

                        //通话结束

                        Observable.timer(10, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .subscribe(aLong -> AppCallLogUtils.checkAllContentCallLog());


                        // Takes the raw extra number, not origineNumber, unlike the customer
                        // lookup above.
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .subscribe(aLong -> AppCallLogUtils.replaceContentCallLog( number ));

                        // Unlike in AppPhoneStateReceiver, this start is not gated by
                        // PhoneUtil.isApp or the MIUI check.
                        Observable.timer(5, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .subscribe(aLong -> AppFunctionUtils.startCallLogYunService());


                        TeldeToLog.e("挂断电话 ====" + stateNum + "===" + origineNumber + "===="+ System.currentTimeMillis()+"==="+AppGlobalVariable.ChangeDataBase);

                        Observable.timer(1500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .subscribe(aLong -> EventBus.getDefault().post("callLog"));

                         // Runs synchronously in the receiver, so the listener is gone before any
                         // of the scheduled timers fire.
                         CallUtils.unRegisterStateListener();
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        //接通电话
                        Log.e("logService --- ", "接通中" + origineNumber);
                        break;
                    // 电话激活中
                    case TelephonyManager.CALL_STATE_RINGING:
                        Log.e("logService --- ", "响铃中" + origineNumber);
                        // Only the ringing state sets this flag, and this class never resets it.
                        AppGlobalVariable.xiangling = true;
                        break;
                }
            }
        }
    }
}
