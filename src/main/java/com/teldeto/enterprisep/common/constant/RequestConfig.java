/*
 * Holds app-wide configuration as static fields and fills them in once, when the class is first
 * initialized, from the integer isConfig. The static block picks one branch per isConfig value,
 * sets the flags and server addresses for it, then passes isApp to SipUtils and logs the result.
 * Other classes read these fields directly, so every value here is fixed by the time any of them
 * is first touched.
 */
package com.teldeto.enterprisep.common.constant;

import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.linpphone.SipUtils;

/**
 * 提供对RequestConfig的统一管理
 */
public class RequestConfig {

    /**
     * No initializer, so it holds Java's default 0 when the static block below reads it during
     * class initialization; the branch chosen there depends on that value.
     */
    public static int isConfig;//根据不同的版本，进行对应的配置

    /**
     * Set in every branch, true or false depending on which isConfig value matched; the else
     * branch sets it false.
     */
    public static boolean isNotPrivate;

    public static boolean isNshBank;//银行视频版本为true

    public static boolean isNewBindWeChat = true;//是否是新的解绑微信界面

    public static boolean isNewTask = true;//是否是新的任务界面

    /**
     * Derived rather than set by hand: each branch evaluates the same expression, so it is true
     * only when isConfig is 3, 4 or 5.
     */
    public static boolean isApp;

    public static boolean isEmm;//是否是企业微信

    /**
     * Starts as an empty string and is replaced in every branch of the static block.
     */
    public static String BASE_IP = "";

    public static String WEBSOCKETURL = "";

    /**
     * Stays an empty string when the branch taken does not assign it, as in the isConfig 4 and 6
     * branches.
     */
    public static String QIYEWEIHTTPURL = "";


    /**
     * Only the isConfig 0 and 1 branches assign it; with any other value it stays null, not empty.
     */
    public static String DIANWANG_URL;


    //开启新UI界面
    public static boolean isNewUI;


    static {
        // The chain is a plain equality match, so branch order does not change the result. The 12
        // branch before 9 is still exclusive, and any value not listed, such as 13 or -1, falls
        // through to the final else.
        if (isConfig == 0) {
            isNotPrivate = false;
            // The three flags are recomputed from isConfig in each branch, so only one group can
            // be true at a time. For isConfig 0 all three come out false; for 8 only isNshBank is
            // true.
            isApp = isConfig == 3 || isConfig == 4 || isConfig == 5;
            isEmm = isConfig == 6 || isConfig == 7;
            isNshBank = isConfig == 8 || isConfig == 9 || isConfig == 12;

            BASE_IP = "https://api.service.example";

            WEBSOCKETURL = "ws://push.service.example:80/netty/ws";

            QIYEWEIHTTPURL = "https://msg.service.example/QwMsg";

            DIANWANG_URL = "https://portal.service.example/sub-customer/recordingDetail?";


        } else if (isConfig == 1) {
            isNotPrivate = true;
            isApp = isConfig == 3 || isConfig == 4 || isConfig == 5;
            isEmm = isConfig == 6 || isConfig == 7;
            isNshBank = isConfig == 8 || isConfig == 9 || isConfig == 12;

            BASE_IP = "http://staging.service.example";

            WEBSOCKETURL = "ws://push.staging.service.example:80/netty/ws";

            QIYEWEIHTTPURL = "https://msg.staging.service.example/QwMsg";

            DIANWANG_URL = "https://staging.service.example/sub-customer/recordingDetail?";

        } else if (isConfig == 2) {
            isNotPrivate = true;
            isApp = isConfig == 3 || isConfig == 4 || isConfig == 5;
            isEmm = isConfig == 6 || isConfig == 7;
            isNshBank = isConfig == 8 || isConfig == 9 || isConfig == 12;

            BASE_IP = "http://preview.service.example";

            WEBSOCKETURL = "ws://push.preview.service.example:80/netty/ws";

            QIYEWEIHTTPURL = "https://msg.service.example/QwMsg";

        } else if (isConfig == 3) {
            isNotPrivate = false;
            isApp = isConfig == 3 || isConfig == 4 || isConfig == 5;
            isEmm = isConfig == 6 || isConfig == 7;
            isNshBank = isConfig == 8 || isConfig == 9 || isConfig == 12;
            isNewUI = true;

            BASE_IP = "https://api.service.example";

            WEBSOCKETURL = "ws://push.service.example:80/netty/ws";

            QIYEWEIHTTPURL = "https://msg.service.example/QwMsg";

        } else if (isConfig == 4) {
            isNotPrivate = true;
            isApp = isConfig == 3 || isConfig == 4 || isConfig == 5;
            isEmm = isConfig == 6 || isConfig == 7;
            isNshBank = isConfig == 8 || isConfig == 9 || isConfig == 12;
            isNewUI = true;

            BASE_IP = "http://preview.service.example";

            WEBSOCKETURL = "ws://push.preview.service.example:80/netty/ws";

        } else if (isConfig == 5) {
            isNotPrivate = true;
            isApp = isConfig == 3 || isConfig == 4 || isConfig == 5;
            isEmm = isConfig == 6 || isConfig == 7;
            isNshBank = isConfig == 8 || isConfig == 9 || isConfig == 12;
            isNewUI = true;

            BASE_IP = "http://staging.service.example";

            WEBSOCKETURL = "ws://push.staging.service.example:80/netty/ws";

            QIYEWEIHTTPURL = "https://msg.staging.service.example/QwMsg";

        } else if (isConfig == 6) {
            isNotPrivate = true;
            isApp = isConfig == 3 || isConfig == 4 || isConfig == 5;
            isEmm = isConfig == 6 || isConfig == 7;
            isNshBank = isConfig == 8 || isConfig == 9 || isConfig == 12;

            BASE_IP = "http://staging.service.example";

            WEBSOCKETURL = "ws://push.staging.service.example:80/netty/ws";

        } else if (isConfig == 7) {
            isNotPrivate = false;
            isApp = isConfig == 3 || isConfig == 4 || isConfig == 5;
            isEmm = isConfig == 6 || isConfig == 7;
            isNshBank = isConfig == 8 || isConfig == 9 || isConfig == 12;

            BASE_IP = "https://api.service.example";

            WEBSOCKETURL = "ws://push.service.example:80/netty/ws";

            QIYEWEIHTTPURL = "https://msg.service.example/QwMsg";

        } else if (isConfig == 8) {
            isNotPrivate = true;
            isApp = isConfig == 3 || isConfig == 4 || isConfig == 5;
            isEmm = isConfig == 6 || isConfig == 7;
            isNshBank = isConfig == 8 || isConfig == 9 || isConfig == 12;

            // The bank branches use secure wss WebSocket addresses on the same host and port as
            // BASE_IP, unlike the ws addresses used elsewhere.
            BASE_IP = "https://staging.bank.example:8125";

            WEBSOCKETURL = "wss://staging.bank.example:8125/netty/ws";

            QIYEWEIHTTPURL = "https://msg.staging.service.example/QwMsg";

        } else if (isConfig == 12) {
            isNotPrivate = true;
            isApp = isConfig == 3 || isConfig == 4 || isConfig == 5;
            isEmm = isConfig == 6 || isConfig == 7;
            isNshBank = isConfig == 8 || isConfig == 9 || isConfig == 12;

            BASE_IP = "https://staging.bank.example:8126";

            WEBSOCKETURL = "wss://staging.bank.example:8126/netty/ws";

            QIYEWEIHTTPURL = "https://msg.staging.service.example/QwMsg";

        } else if (isConfig == 9) {
            isNotPrivate = true;
            isApp = isConfig == 3 || isConfig == 4 || isConfig == 5;
            isEmm = isConfig == 6 || isConfig == 7;
            isNshBank = isConfig == 8 || isConfig == 9 || isConfig == 12;

            BASE_IP = "https://portal.bank.example";

            WEBSOCKETURL = "wss://portal.bank.example/netty/ws";

            QIYEWEIHTTPURL = "https://msg.staging.service.example/QwMsg";

        } else if (isConfig == 10) {
            isNotPrivate = true;
            isApp = isConfig == 3 || isConfig == 4 || isConfig == 5;
            isEmm = isConfig == 6 || isConfig == 7;
            isNshBank = isConfig == 8 || isConfig == 9 || isConfig == 12;

            BASE_IP = "http://staging.service.example";

            WEBSOCKETURL = "ws://push.staging.service.example:80/netty/ws";

            QIYEWEIHTTPURL = "https://msg.staging.service.example/QwMsg";

        } else if (isConfig == 11) {
            isNotPrivate = true;
            isApp = isConfig == 3 || isConfig == 4 || isConfig == 5;
            isEmm = isConfig == 6 || isConfig == 7;
            isNshBank = isConfig == 8 || isConfig == 9 || isConfig == 12;

            BASE_IP = "https://demo.client.example:8008";

            WEBSOCKETURL = "ws://push.staging.service.example:80/netty/ws";

            QIYEWEIHTTPURL = "https://msg.staging.service.example/QwMsg";

        } else {
            // Fallback for values without their own branch: the flags are computed as usual, which
            // gives false for unmatched values such as 13, and the addresses match the isConfig 0
            // branch.
            isNotPrivate = false;
            isApp = isConfig == 3 || isConfig == 4 || isConfig == 5;
            isEmm = isConfig == 6 || isConfig == 7;
            isNshBank = isConfig == 8 || isConfig == 9 || isConfig == 12;

            BASE_IP = "https://api.service.example";

            WEBSOCKETURL = "ws://push.service.example:80/netty/ws";

            QIYEWEIHTTPURL = "https://msg.service.example/QwMsg";

        }
        // Runs after the branch so it receives the isApp value just computed; it runs once, during
        // class initialization.
        SipUtils.saveAppstore(isApp);

        // Logs the chosen isConfig and the resulting flags and addresses so the configuration in
        // effect can be checked; QIYEWEIHTTPURL, DIANWANG_URL and isNewUI are not included.
        TeldeToLog.e("获取配置信息 --" + isConfig + " -- " + isNotPrivate + " -- " + isApp + " -- " + isEmm + " -- " + BASE_IP + " -- " + WEBSOCKETURL);

    }
}
