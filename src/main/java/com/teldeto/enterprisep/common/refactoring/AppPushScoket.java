/*
 * Registers the app with MiPushClient and PushAgent, binds both to the logged-in user id as an
 * alias, and passes start and stop of the push long connection to WebSocketManager. binDAlias
 * keeps the alias it set in boundAlias, so unbindAlas removes that same alias even if the stored
 * login user has since changed. The login id is used only when nothing was bound.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.text.TextUtils;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.push.UMengMessageHandler;
import com.umeng.message.PushAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 推送：小米、友盟推送按用户 id 绑定别名，另有推送长连接
 */
public class AppPushScoket {
    private static final String MI_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_APP_KEY = "YOUR_MI_APP_KEY";
    /**
     * Alias type for PushAgent; setAlias and deleteAlias must use the same value.
     */
    private static final String ALIAS_TYPE = "userId";
    // 最近一次绑定的别名，解绑时使用
    private static String boundAlias;

    public static void initMiPush() {
        MiPushClient.registerPush(YunApp.mContext, MI_APP_ID, MI_APP_KEY);
    }

    public static void initUMengPush() {
        PushAgent pushAgent = PushAgent.getInstance(YunApp.mContext);
        pushAgent.setMessageHandler(new UMengMessageHandler());
        pushAgent.register();
    }

    // 推送别名绑定为当前用户 id
    public static void binDAlias() {
        String userId = GreenDaoUtils.getLoginUserId();
        // With no login user nothing is bound, and boundAlias keeps its earlier value.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        boundAlias = userId;
        MiPushClient.setAlias(YunApp.mContext, userId, null);
        PushAgent.getInstance(YunApp.mContext).setAlias(userId, ALIAS_TYPE);
        TeldeToLog.e("绑定推送别名 " + userId);
    }

    public static void unbindAlas() {
        String alias = !TextUtils.isEmpty(boundAlias) ? boundAlias : GreenDaoUtils.getLoginUserId();
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        MiPushClient.unsetAlias(YunApp.mContext, alias, null);
        PushAgent.getInstance(YunApp.mContext).deleteAlias(alias, ALIAS_TYPE);
        // Cleared so a later unbind with no new bind falls back to the login id.
        boundAlias = null;
        TeldeToLog.e("解绑推送别名 " + alias);
    }

    public static void startConnect() {
        WebSocketManager.connect();
    }

    public static void closeWebSocket() {
        WebSocketManager.close();
    }
}
