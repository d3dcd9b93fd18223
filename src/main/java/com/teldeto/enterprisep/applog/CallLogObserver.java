/*
 * Watches call-log content changes. On each change it reads the last outgoing number, normalizes
 * it with PhoneUtil, logs it and sets AppGlobalVariable.ChangeDataBase to true.
 */
package com.teldeto.enterprisep.applog;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.CallLog;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

/**
 * @describe 监听电话外呼记录改变
 */
public class CallLogObserver extends ContentObserver {

    /**
     * Creates a content observer.
     */
    public CallLogObserver(Handler handler) {
        super(handler);


    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {

        // Uses the app-wide context, since the observer holds none of its own.
        String lastOutgoingCall = CallLog.Calls.getLastOutgoingCall(YunApp.mContext);
        lastOutgoingCall = PhoneUtil.getOrigineNumber(lastOutgoingCall);
        TeldeToLog.e("通话记录数据库内容变化，产生呼叫记录   " + selfChange + " uri " + uri + " callLog " + lastOutgoingCall);

        // This class never clears the flag.
        AppGlobalVariable.ChangeDataBase = true;
        super.onChange(selfChange, uri);
    }
}
