/*
 * Started service that reads a "message" extra and splits it on a fixed delimiter. When field 15
 * is non-empty and field 11 equals "1", it opens PCallAweitaActivity with field 15 as "url" and
 * "1" as "type". The parsing runs between NoficationUtil's start and stop notification calls. Any
 * exception is logged and swallowed, including the one from split when the message extra is
 * absent, so the stop call still runs.
 */
package com.teldeto.enterprisep.module_phone.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.push.NoficationUtil;

public class AWeiTaService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TeldeToLog.e("企业服务 -- 调用服务 -- AWeiTaService");

        // A null intent is replaced so the extra lookups below return null instead of failing on
        // the intent itself.
        if (intent == null) {
            intent = new Intent();
        }

        NoficationUtil.startNotification(this);
        try {
            intent.getStringExtra("number");
            String message = intent.getStringExtra("message");
            String[] msgParam = message.split("e0aa92d");
            // split never returns null. With fewer than 16 parts, index 15 does not exist, so a
            // 12-part message forwards nothing.
            if (msgParam != null && msgParam.length >= 16) {
                String customerId = msgParam[15];
                String existClue = msgParam[11];
                // Forwards only when the page address is non-empty and field 11 is exactly "1", so
                // the activity always receives type "1".
                if (!TextUtils.isEmpty(customerId) && existClue != null && existClue.equals("1")) {
                    startCallresult(getApplicationContext(), customerId, existClue);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("调用错误" + e.getMessage());
        }
        // Reached whether or not parsing threw, because the catch keeps control inside this
        // method.
        NoficationUtil.stopNotioncation(this,startId);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The activity is named by class string under the app's package, so it must exist at that
     * path. NEW_TASK is required because the caller passes the application context rather than an
     * activity. SINGLE_TOP reuses a top instance of the activity.
     */
    private static void startCallresult(Context context, String customerId, String callType) {
        Intent callIntent = new Intent();
        callIntent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".module_phone.activity.PCallAweitaActivity"));
        Bundle bundle = new Bundle();
        bundle.putString("url", customerId);
        bundle.putString("type", "" + callType);
        callIntent.putExtras(bundle);
        callIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(callIntent);
    }
}
