/*
 * Turns each Umeng message into an XPushMsg with source type 2, tags its extras with receiverType
 * "2", and passes it inside an Intent to PushMessageManager. Custom-message callbacks are ignored,
 * and every notification request gets an empty Notification.
 */
package com.teldeto.enterprisep.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

import java.util.Map;

/**
 * @Description: 友盟消息接收
 */
public class UMengMessageHandler extends UmengMessageHandler {
    @Override
    public void handleMessage(Context context, final UMessage msg) {
        TeldeToLog.e("友盟收到的消息 XPush ---[handleMessage]:" + msg.extra);
        Intent intent = new Intent();
        Map<String, String> extra = msg.extra;
        // This writes into the message's own extra map, since the reference is not copied, and it
        // throws if the message has no extras.
        extra.put("receiverType","2");
        // String concatenation turns a null text into the string "null", and the same text is
        // passed for both text arguments.
        intent.putExtra("msg", new XPushMsg(2,
                msg.title,
                msg.text + "",
                msg.text + "",
                msg.custom,
                extra,
                msg.bar_image,
                msg.msg_id));
        PushMessageManager.getInstance().onMessage(intent);
    }

    /**
     * 自定义消息的回调方法
     */
    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        //自定义消息的回调方法
    }

    /**
     * 自定义通知栏样式的回调方法
     */
    @Override
    public Notification getNotification(Context context, UMessage msg) {
        TeldeToLog.e("XPush ---[getNotification]:" + msg.toString());
        // An empty Notification is returned for every message instead of a styled one.
        return new Notification();
    }
}
