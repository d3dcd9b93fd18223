/*
 * Drops push messages that reach the app through more than one channel and forwards each new one
 * to PushMessageService. onMessage reads the XPushMsg from the intent's "msg" extra. It builds a
 * key from four of its key-value entries and checks that key against a queue of the last 20 keys,
 * which all callers share through the single instance. A repeat is logged and dropped. For a new
 * message, every key-value pair is copied as a string extra onto an intent that starts
 * PushMessageService as a foreground service.
 */
package com.teldeto.enterprisep.push;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

/**
 * 推送消息分发：同一条消息可能从多个通道到达，只处理一次，然后交给 PushMessageService
 */
public class PushMessageManager {
    /**
     * Only the last 20 keys are remembered, so a copy that arrives after 20 other distinct
     * messages is forwarded again.
     */
    private static final int RECENT_SIZE = 20;
    private static final PushMessageManager instance = new PushMessageManager();
    // 最近处理过的消息
    private final Deque<String> recentKeys = new ArrayDeque<>();

    public static PushMessageManager getInstance() {
        return instance;
    }

    /**
     * @param intent carries the XPushMsg under "msg"
     */
    public void onMessage(Intent intent) {
        XPushMsg msg = (XPushMsg) intent.getSerializableExtra("msg");
        if (msg == null || msg.getKeyValue() == null) {
            return;
        }
        Map<String, String> keyValue = msg.getKeyValue();
        // The same push arrives once per channel; its type, number, call id and time identify it.
        String key = keyValue.get("pushType") + "|" + keyValue.get("phone") + "|" + keyValue.get("callId") + "|" + keyValue.get("timestamp");
        // The lock makes the contains check and the add one step, so two channels delivering the
        // same push at once cannot both pass.
        synchronized (recentKeys) {
            if (recentKeys.contains(key)) {
                TeldeToLog.e("重复的推送消息 " + msg);
                return;
            }
            recentKeys.addLast(key);
            // The oldest key leaves first: once the add makes 21 keys, removeFirst drops the
            // earliest one and the size is back to 20.
            if (recentKeys.size() > RECENT_SIZE) {
                recentKeys.removeFirst();
            }
        }
        Intent serviceIntent = new Intent(YunApp.mContext, PushMessageService.class);
        for (Map.Entry<String, String> entry : keyValue.entrySet()) {
            serviceIntent.putExtra(entry.getKey(), entry.getValue());
        }
        ContextCompat.startForegroundService(YunApp.mContext, serviceIntent);
    }
}
