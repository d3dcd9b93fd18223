/*
 * Handles one push command per start request. It first enters the foreground, then refuses to act
 * when no login token is stored. Otherwise it dispatches on "pushType": "plancustomCellPhone"
 * places an outbound call, either from JSON in "extendedFields" (enriched with looked-up values
 * and stored first) or from plain extras, and "phone_sms_send" sends an SMS. Every path, including
 * a caught exception, ends by scheduling stopSelf(startId), which on O and above stops the service
 * after 2 seconds.
 */
package com.teldeto.enterprisep.push;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melrarel.sipdialer.teldeto.TeldetoUtils;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.JDCallModel;

import io.reactivex.rxjava3.core.Observable;

/**
 * @Description: 推送消息接收处理器--外呼
 */
public class PushMessageService extends Service {

    /**
     * These fields are written only by getPhoneDiffTime.
     */
    long current = 0;
    long pushTime = 0;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            TeldeToLog.e("拨打电话 === ");
            // Entering the foreground comes before any early return, so the login check below also
            // runs as a foreground service.
            NoficationUtil.startNotification(this);
            if (TextUtils.isEmpty(GreenDaoUtils.getLoginToken())) {
                MSToast.show("工作台未登录，无法拨打电话");
                // When not logged in, the user sees a toast, a stop is scheduled and the command
                // returns without reading the intent.
                NoficationUtil.stopNotioncation(this, startId);
                return super.onStartCommand(intent, flags, startId);
            }
            // A null intent makes this call throw, and the catch below logs it.
            String receivedType = intent.getStringExtra("pushType");
            if (!TextUtils.isEmpty(receivedType)) {
                if (receivedType.equals("plancustomCellPhone")) {
                    String jdCustomField = intent.getStringExtra("extendedFields");
                    if (!TextUtils.isEmpty(jdCustomField)) {
                        TeldeToLog.e("jdCustomField" + jdCustomField);
                        JDCallModel callModel = GsonUtils.object(jdCustomField, JDCallModel.class);
                        // No scheduler is set, so this block runs synchronously during subscribe,
                        // before jdCallOut; an exception inside it goes to the error consumer and
                        // is only logged, so the call still goes ahead.
                        Observable.create(emitter -> {
                            // A stored value replaces the raw product type only when the lookup
                            // finds a non-empty value.
                            if (!TextUtils.isEmpty(callModel.getJdProductType())) {
                                String value = GreenDaoUtils.getProValue(callModel.getJdProductType());
                                if (!TextUtils.isEmpty(value)) {
                                    callModel.setJdProductType(value);
                                }
                            }
                            if (!TextUtils.isEmpty(callModel.getJdPhoneRelation())) {
                                String value = GreenDaoUtils.getContactValue(callModel.getJdPhoneRelation());
                                if (!TextUtils.isEmpty(value)) {
                                    callModel.setJdPhoneRelation(value);
                                }
                            }
                            callModel.setJdPhone(callModel.getJdPhone());
                            callModel.setTimestamp(System.currentTimeMillis());
                            callModel.setJdCustomField(jdCustomField);
                            // Entries from this path are stored with flag 1.
                            GreenDaoUtils.insertJdPhone(callModel.getJdPhone(), 1);
                            GreenDaoUtils.insertJDCallModel(callModel);
                        }).subscribe(o -> {
                        }, e -> TeldeToLog.e("打印推送错误" + e.getMessage()));
                        // The call uses jdLine "1" and no callType, so callOut always takes the
                        // callWithPushCallPhone branch here.
                        jdCallOut(callModel.getJdPhone(), callModel.getJdCallId(), "1");
                    } else {
                        String phone = intent.getStringExtra("phone");
                        String timestamp = intent.getStringExtra("timestamp");
                        String callId = intent.getStringExtra("callId");
                        String callType = intent.getStringExtra("callType");
                        // Only in the isTeldeTo case is the phone recorded, with flag 0, where the
                        // extendedFields path uses 1.
                        if (PhoneUtil.isTeldeTo()) {
                            GreenDaoUtils.insertJdPhone(phone, 0);
                        }
                        // Unlike the extendedFields path, this passes callType, which can route
                        // the call through callCheckNumber.
                        ptCallOut(phone, callId, "1", callType);
                    }
                } else if (receivedType.equals("phone_sms_send")) {
                    String phone = intent.getStringExtra("phone");
                    String timestamp = intent.getStringExtra("timestamp");
                    String sms = intent.getStringExtra("sms");
                    sendSms(phone, timestamp, sms);
                }
            }
        } catch (Exception e) {
            // Any exception, including a parse failure in callOut, is only logged, and the code
            // falls through to the stop below.
            TeldeToLog.e("打印推送错误" + e.getMessage());
        }
        // This is reached after success or after a caught exception; only the not-logged-in path
        // returns earlier.
        NoficationUtil.stopNotioncation(this, startId);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 发送短信
     *
     * @param phone
     * @param timeSms
     * @param sms
     */
    @SuppressLint("CheckResult")
    private void sendSms(String phone, String timeSms, String sms) {
        // Sends an SMS only when a phone number is present, the timestamp differs from the last
        // one handled, and the push is at most about 30 seconds old.
        if (!TextUtils.isEmpty(phone)) {
            // 发送短信
            try {
                if (TextUtils.isEmpty(YunApp.timeSms) || !YunApp.timeSms.equals(timeSms)) {
                    // The timestamp is recorded before the age check, so a stale message still
                    // marks that timestamp as seen, and a repeat of it is skipped.
                    YunApp.timeSms = timeSms;
                    // A null or non-numeric timestamp throws NumberFormatException here; it is
                    // printed, and no SMS is sent.
                    long diff = getPhoneDiffTime(timeSms);
                    // The difference is an absolute value, so timestamps up to 30 seconds in the
                    // future are also accepted. For example, a push stamped 1000 and handled at
                    // 25000 (diff 24000) is sent, while one 31000 ms apart is dropped.
                    if (0 <= diff && diff < 30 * 1000) {
                        SendBroadcast.sendSms(YunApp.mContext, phone, sms);
                        GreenDaoUtils.addJDSmsInfo(YunApp.mContext, phone, sms, phone);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A call from extendedFields; it never has a callType.
     */
    private void jdCallOut(String phone, String callId, String jdLine) {
        callOut(phone, callId, jdLine, null, null, null, null, null);
    }

    private void ptCallOut(String phone, String callId, String jdLine, String callType) {
        callOut(phone, callId, jdLine, callType, null, null, null, null);
    }

    /**
     * Dials only when the phone is not already in a call; otherwise the request is just logged and
     * dropped.
     */
    private void callOut(String phone, String callId, String jdLine, String callType, String uniqueId, String formCode, String bizId, String contactName) {
        if (!PhoneUtil.phoneIsInUse(YunApp.mContext)) {
            // The static TeldetoUtils fields and the stored push model are set before dialing.
            TeldetoUtils.name = contactName;
            TeldetoUtils.phone = phone;
            TeldetoUtils.pc = jdLine;
            CallUtils.insertPushModel(phone, callId, jdLine, uniqueId, formCode, bizId, contactName);
            if (TextUtils.isEmpty(callType)) {
                CallUtils.callWithPushCallPhone(YunApp.mContext, phone, callId, jdLine, uniqueId);
            } else {
                // A non-numeric callType throws NumberFormatException here, which reaches the
                // catch in onStartCommand. For example, "3" goes to callCheckNumber with type 3,
                // while "6" or higher, like an empty callType, goes to callWithPushCallPhone.
                int tpCallType = Integer.parseInt(callType);
                if (tpCallType < 6) {
                    CallUtils.callCheckNumber(YunApp.mContext, phone, callId, jdLine, uniqueId, formCode, null, tpCallType);
                } else {
                    CallUtils.callWithPushCallPhone(YunApp.mContext, phone, callId, jdLine, uniqueId);
                }
            }
        } else {
            TeldeToLog.e("外呼处于通话中,无法外呼");
        }
    }

    /**
     * Returns the absolute gap in milliseconds between now and the pushed epoch-millisecond
     * timestamp; a non-numeric timestamp throws.
     */
    private long getPhoneDiffTime(String timeStamp){
        this.current = System.currentTimeMillis();
        this.pushTime = Long.valueOf(timeStamp);
        return Math.abs(this.current - this.pushTime);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is used only through start requests; binding returns null.
        return null;
    }
}
