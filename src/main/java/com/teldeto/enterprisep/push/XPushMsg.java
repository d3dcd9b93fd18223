/*
 * Serializable holder for one push message from any channel, so it can travel as an intent extra
 * to PushMessageManager, which reads only the key-value map. Every field is final and is set once
 * by the constructor.
 */
package com.teldeto.enterprisep.push;

import java.io.Serializable;
import java.util.Map;

/**
 * 各推送通道收到的消息，统一交给 PushMessageManager
 */
public class XPushMsg implements Serializable {
    // 来源：1 小米，2 友盟，3 长连接
    private final int id;
    private final String title;
    private final String content;
    private final String msg;
    private final String extraMsg;
    // 业务参数，如 pushType、phone、callId
    private final Map<String, String> keyValue;
    private final String image;
    private final String msgId;

    public XPushMsg(int id, String title, String content, String msg, String extraMsg, Map<String, String> keyValue, String image, String msgId) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.msg = msg;
        this.extraMsg = extraMsg;
        // The map is stored as given, so later changes the caller makes to it show through
        // getKeyValue.
        this.keyValue = keyValue;
        this.image = image;
        this.msgId = msgId;
    }

    public int getId() {
        return id;
    }

    public Map<String, String> getKeyValue() {
        return keyValue;
    }

    @Override
    public String toString() {
        // Prints every field, including the map; PushMessageManager logs this text for a
        // duplicate.
        return "XPushMsg{id=" + id + ", title=" + title + ", content=" + content + ", msg=" + msg
                + ", extraMsg=" + extraMsg + ", keyValue=" + keyValue + ", image=" + image + ", msgId=" + msgId + "}";
    }
}
