/*
 * Receives Xiaomi push callbacks. Only pass-through messages are acted on: their content is
 * decoded into a string map, title and text are taken from it, the map is tagged receiverType "1",
 * and everything is wrapped as an XPushMsg with source type 1 in an Intent for PushMessageManager.
 * The notification, command and registration callbacks only log.
 */
package com.teldeto.enterprisep.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 小米消息监听器
 */
public class XiaoMiPushReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        TeldeToLog.e("小米收到的信息 XPush ---[onReceivePassThroughMessage]:" + message.getContent());
        // The content is URL-encoded UTF-8 JSON for a string-to-string map. Decoding and parsing
        // failures are logged, and the message is then dropped.
        if (!TextUtils.isEmpty(message.getContent())) {
            try {
                Intent intent = new Intent();
                String jsonDes = URLDecoder.decode(message.getContent(), "UTF-8");
                Type type = new TypeToken<HashMap<String, String>>() {
                }.getType();
                Map<String, String> extra = new Gson().fromJson(jsonDes, type);
                Log.e("dddd", "dddd" + extra.toString());
                String title = "";
                // A missing key leaves an empty string, but a key that is present with a null
                // value yields null.
                if (extra.containsKey("title")) {
                    title = extra.get("title");
                }
                String text = "";
                if (extra.containsKey("text")) {
                    text = extra.get("text");
                }
                // This overwrites any receiverType already in the payload, so handlers can tell a
                // Xiaomi message from a Umeng one.
                extra.put("receiverType", "1");
                // Unlike the Umeng path, the fourth argument is null, and the custom and image
                // fields are empty strings.
                intent.putExtra("msg", new XPushMsg(1, title,
                        text,
                        null,
                        "",
                        extra,
                        "",
                        ""));
                PushMessageManager.getInstance().onMessage(intent);

            } catch (Exception e) {
                Log.e("teldetoEnterprisep", "XPush ---[onReceivePassThroughMessage] failed: ", e);

            }
        }
    }

    /**
     * A click is only logged; nothing is forwarded.
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        TeldeToLog.e("XPush --- [onNotificationMessageClicked]:" + message);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.e("teldetoEnterprisep", "XPush ---[onNotificationMessageArrived]:" + message);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.e("teldetoEnterprisep", "XPush ---[onCommandResult]:" + message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.e("teldetoEnterprisep", "XPush ---[onReceiveRegisterResult] is called. " + " reason:" + message);
    }
}
