/*
 * Keeps one push WebSocket. connect opens it only from the Closed state with a login user id and
 * URL, and close shuts it on purpose. The Listener reports open, close and failure through
 * setState, which posts the online/offline string on EventBus. Writes to webSocket and
 * closedByUser happen under the class lock, and callbacks act only while their socket is still the
 * current one.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.push.PushMessageManager;
import com.teldeto.enterprisep.push.XPushMsg;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 推送长连接：连接状态变化时发出 EventBus 的 "online"/"offline"，收到的消息交给 PushMessageManager。
 * 连接断开后 10 秒重连，主动关闭的除外。
 */
public class WebSocketManager {
    public enum WebSocketState {
        Connecting, Ok, Closed
    }

    /**
     * Only Closed lets connect() proceed, so a second call cannot open a parallel socket.
     */
    public static volatile WebSocketState socketState = WebSocketState.Closed;

    private static final long RECONNECT_DELAY = 10;
    /**
     * A 30-second ping makes a dead connection show up through onFailure.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build();
    private static WebSocket webSocket;
    private static boolean closedByUser;

    public static synchronized void connect() {
        String userId = GreenDaoUtils.getLoginUserId();
        String url = GreenDaoUtils.getWebSocketURL();
        if (socketState != WebSocketState.Closed || TextUtils.isEmpty(userId) || TextUtils.isEmpty(url)) {
            return;
        }
        closedByUser = false;
        // Set before the socket exists, so a racing connect() returns early; no event is posted
        // for Connecting.
        socketState = WebSocketState.Connecting;
        Request request = new Request.Builder()
                .url(url + "?userId=" + userId + "&token=" + GreenDaoUtils.getLoginToken())
                .build();
        webSocket = client.newWebSocket(request, new Listener());
    }

    public static synchronized void close() {
        closedByUser = true;
        if (webSocket != null) {
            // webSocket is nulled at once, so the later onClosed for this socket fails the
            // identity check and does not reconnect.
            webSocket.close(1000, "logout");
            webSocket = null;
        }
        setState(WebSocketState.Closed);
    }

    private static void setState(WebSocketState state) {
        socketState = state;
        EventBus.getDefault().post(state == WebSocketState.Ok ? "online" : "offline");
    }

    private static class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            setState(WebSocketState.Ok);
        }

        // 消息为业务参数的 json 对象
        @Override
        public void onMessage(WebSocket socket, String text) {
            try {
                // Text that does not parse as a string map throws here and is only logged by the
                // catch below.
                Map<String, String> keyValue = new Gson().fromJson(text, new TypeToken<Map<String, String>>() {
                }.getType());
                Intent intent = new Intent();
                intent.putExtra("msg", new XPushMsg(3, keyValue.get("title"), keyValue.get("text"), text, "", keyValue, "", ""));
                PushMessageManager.getInstance().onMessage(intent);
            } catch (Exception e) {
                TeldeToLog.e("长连接消息 " + text + " " + e.getMessage());
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            synchronized (WebSocketManager.class) {
                if (socket == webSocket) {
                    lost();
                }
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            TeldeToLog.e("长连接断开 " + t.getMessage());
            synchronized (WebSocketManager.class) {
                if (socket == webSocket) {
                    lost();
                }
            }
        }

        private void lost() {
            synchronized (WebSocketManager.class) {
                webSocket = null;
                setState(WebSocketState.Closed);
                if (!closedByUser) {
                    // After RECONNECT_DELAY seconds, connect() proceeds only if the state is still
                    // Closed and a user is logged in.
                    io.reactivex.rxjava3.core.Observable.timer(RECONNECT_DELAY, TimeUnit.SECONDS).subscribe(aLong -> connect());
                }
            }
        }
    }
}
