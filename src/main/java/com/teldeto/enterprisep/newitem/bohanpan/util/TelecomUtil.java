/*
 * Gives callers the system call log's content Uri, to which a record id is appended for deletion.
 */
package com.teldeto.enterprisep.newitem.bohanpan.util;

import android.content.Context;
import android.net.Uri;
import android.provider.CallLog;

/**
 * 系统通话记录相关工具。
 */
public class TelecomUtil {

    /**
     * 系统通话记录的 Uri（删除时用它加上记录 id）。
     */
    public static Uri getCallLogUri(Context context) {
        return CallLog.Calls.CONTENT_URI;
    }
}
