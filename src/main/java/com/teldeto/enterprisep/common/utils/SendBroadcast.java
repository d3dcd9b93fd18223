/*
 * Sends refresh and command broadcasts. Most go through sendToDialer, which limits them to the
 * dialer package; unbind goes to two helper packages, the work-live signal goes to one fixed
 * package, and the task-list actions stay inside the app through LocalBroadcastManager. Each
 * cross-app action is the shared prefix plus a short name, and extras carry the phone number, the
 * message text or customer JSON strings. sendAll also posts a refresh event on the default
 * EventBus.
 */
package com.teldeto.enterprisep.common.utils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.constant.ConstantValue;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送广播：任务列表的刷新在应用内发送，其余发给拨号盘和助手应用
 */
public class SendBroadcast {
    /**
     * Prefix for every action sent to other apps; the local task actions use their own names.
     */
    private static final String ACTION_PREFIX = "com.teldeto.enterprisep.";

    // 通知拨号盘和本应用的客户列表刷新全部客户
    public static void sendAll(Context context) {
        sendToDialer(context, new Intent(ACTION_PREFIX + "updateall"));
        // Posted after the dialer broadcast; EventBus delivers it only to subscribers registered
        // at this moment, so a screen created later misses it.
        EventBus.getDefault().post(APPConfig.REFRESHCUS);
    }

    public static void sendAllToYuLaoBan(Context context) {
        sendToDialer(context, new Intent(ACTION_PREFIX + "updateallyulaoban"));
    }

    public static void sendCustomer(Context context) {
        sendToDialer(context, new Intent(ACTION_PREFIX + "updatecustomer"));
    }

    public static void sendCustomerDetails(Context context, String phone) {
        Intent intent = new Intent(ACTION_PREFIX + "customerdetails");
        intent.putExtra("number", phone);
        sendToDialer(context, intent);
    }

    // customers: one json string a customer
    public static void updateCustomer(Context context, ArrayList<String> customers) {
        Intent intent = new Intent(ACTION_PREFIX + "updatecustomerlist");
        intent.putStringArrayListExtra("customers", customers);
        sendToDialer(context, intent);
    }

    public static void deleteCustomerJia(Context context, List<String> list) {
        Intent intent = new Intent(ACTION_PREFIX + "deletecustomer");
        // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
        intent.putStringArrayListExtra("customers", new ArrayList<>(list));
        sendToDialer(context, intent);
    }

    public static void sendSms(Context context, String phone, String sms) {
        Intent intent = new Intent(ACTION_PREFIX + "sendsms");
        intent.putExtra("number", phone);
        intent.putExtra("sms", sms);
        sendToDialer(context, intent);
    }

    public static void sendCallTask(Context context) {
        sendToDialer(context, new Intent(ACTION_PREFIX + "calltask"));
    }

    public static void sendPhoneupCanPop(Context context) {
        sendToDialer(context, new Intent(ACTION_PREFIX + "phoneupcanpop"));
    }

    // 小宝版本通知拨号盘
    public static void sendXiaoBaoCallke(Context context) {
        Intent intent = new Intent(ACTION_PREFIX + "xiaobao");
        // The cached xiaobao value is read at send time and is empty when it is unset.
        intent.putExtra("xiaobao", SPUtils.getCache(context, "xiaobao", ""));
        sendToDialer(context, intent);
    }

    // 重置token
    public static void resetToken(Context context) {
        sendToDialer(context, new Intent(ACTION_PREFIX + "resettoken"));
    }

    // 用户变化，解绑助手
    public static void unBind(Context context) {
        Intent intent = new Intent(ACTION_PREFIX + "unbind");
        // setPackage makes the broadcast explicit, so only that package receives it.
        intent.setPackage(AppGlobalVariable.wxzHelper);
        context.sendBroadcast(intent);
    }

    public static void unBindWXZ(Context context) {
        Intent intent = new Intent(ACTION_PREFIX + "unbind");
        intent.setPackage(AppGlobalVariable.wxzWzs);
        context.sendBroadcast(intent);
    }

    // 工作台保活
    public static void sendmiuIWorkLive() {
        Intent intent = new Intent(ACTION_PREFIX + "worklive");
        intent.setPackage("com.teldeto.enterprisep.miui");
        // Uses the application context because no context is passed in.
        YunApp.mContext.sendBroadcast(intent);
    }

    // A finished task call is moved to the completed list, which reloads on this action.
    public static void sendTaskConduct(Context context) {
        // Local broadcasts reach only receivers registered with LocalBroadcastManager in this
        // process, not manifest receivers.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.teldeto.main.complete"));
    }

    public static void sendTaskCloudPin(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.teldeto.main.cloudpin"));
    }

    public static void sendTaskCloudPin(Context context, int index) {
        Intent intent = new Intent("com.teldeto.main.cloudpin");
        // The overload without an index sends no extra, so receivers must read index with a
        // default.
        intent.putExtra("index", index);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private static void sendToDialer(Context context, Intent intent) {
        // Every dialer-bound broadcast passes through here, so the target package is set in one
        // place.
        intent.setPackage(ConstantValue.DIALER_PACKAGE_NAME);
        context.sendBroadcast(intent);
    }
}
