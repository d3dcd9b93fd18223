package com.teldeto.enterprisep.linpphone;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.melrarel.sipdialer.LinphoneManager;
import com.melrarel.sipdialer.teldeto.DataBaseUtils;
import com.melrarel.sipdialer.teldeto.SPUtils;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;

/**
 * The SIP line: fetches the account from the server, keeps it where the sipdialer code reads it
 * (default preferences "sipAcount", "requestHttpUrl", "appstoreappstore"), and places SIP calls.
 */
public class SipUtils {

    /**
     * The stored SIP account name; empty when this user has no SIP line.
     */
    public static String getSipAcount() {
        return SPUtils.getSipAcount(YunApp.mContext);
    }

    /**
     * Asks the server for the SIP account and stores it. listener (may be null) gets the raw JSON
     * when the answer holds an account.
     */
    public static void getSipAccount(final JsonListener listener) {
        IRequest.post(YunApp.mContext, RequestPathConfig.GETSIPACOUNT).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                SipAcount sipAcount = GsonUtils.object(json, SipAcount.class);
                if (sipAcount == null || sipAcount.getData() == null || TextUtils.isEmpty(sipAcount.getData().getAccount())) {
                    return;
                }
                SPUtils.setSipModel(YunApp.mContext, "sipAcount", sipAcount.getData().getAccount());
                if (listener != null) {
                    listener.callBackJson(json);
                }
            }

            @Override
            public void onError(String error) {
                TeldeToLog.e("获取 sip 账号失败 " + error);
            }
        });
    }

    /**
     * Forgets the SIP line: the stored account and the core's account configuration.
     */
    public static void quit() {
        SPUtils.setSipModel(YunApp.mContext, "sipAcount", "");
        DataBaseUtils.clearSipAcount();
    }

    public static void saveAppstore(boolean isApp) {
        PreferenceManager.getDefaultSharedPreferences(YunApp.mContext).edit().putBoolean("appstoreappstore", isApp).apply();
    }

    public static void saveHttpUrl(String url) {
        SPUtils.setSipModel(YunApp.mContext, "requestHttpUrl", url);
    }

    /**
     * Dials phone over the SIP line. task and pc are the call's task and plan ids, already cached
     * by CallUtils for the call log.
     */
    public static void callNumber(String phone, String task, String pc) {
        TeldeToLog.e("sip 拨打 " + phone + " task=" + task + " pc=" + pc);
        LinphoneManager.getCallManager().newOutgoingCall(phone, null);
    }

    public interface JsonListener {
        void callBackJson(String json);
    }
}
