package com.teldeto.enterprisep.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开系统短信编辑页面
 */
public class SMSUtils {

    public static void send(Context context, String phone) {
        send(context, phone, "");
    }

    public static void send(Context context, String phone, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 给通讯录中的同事发短信
     *
     * @param isAddressBook the number comes from the company address book
     * @param name          the colleague's name, handed to the sms app with the number
     */
    public static void sendAddress(Context context, String phone, boolean isAddressBook, String name) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", "");
        intent.putExtra("isAddressBook", isAddressBook);
        intent.putExtra("name", name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
