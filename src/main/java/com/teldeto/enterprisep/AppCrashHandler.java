/*
 * Installs a process-wide handler for uncaught exceptions. It logs each crash and stores its
 * message in the local database unless the message contains one of four ignored fragments. It then
 * passes the crash on to the handler that was installed before it, or kills the process if there
 * was none. getInstance creates and installs it on the first call, and later calls return that
 * same object.
 */
package com.teldeto.enterprisep;

import android.content.Context;

import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.HttpErrorSM;

/**
 * 应用crash捕获类
 */
public class AppCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "MyDBCrash";

    private static AppCrashHandler mAppCrasHandler = null;

    //默认的系统的crash handler
    private Thread.UncaughtExceptionHandler mDefaultCrashHandler = null;

    private AppCrashHandler(Context context) {
        // The previous default is kept before it is replaced, so crashes still reach it
        // afterwards.
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();//获得系统的CrashHandler
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    static public AppCrashHandler getInstance(Context context) {
        if (mAppCrasHandler == null) {
            mAppCrasHandler = new AppCrashHandler(context);
        }
        return mAppCrasHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        TeldeToLog.isDebuggable();
        try {
            TeldeToLog.e("MyDBAPP.uncaughtException: com.teldeto.enterprisep crashed. ",
                    new Exception("com.teldeto.enterprisep crashed.", ex));
            String message = ex.getMessage();
            // A crash whose message contains any of these strings is not stored.
            if (message == null || !(message.contains("NameNotFoundException")
                    || message.contains("Unable to start service")
                    || message.contains("Unable to create service")
                    || message.contains("Inconsistency detected"))) {
                // 崩溃信息存入数据库
                HttpErrorSM errorSM = new HttpErrorSM();
                // Concatenating with an empty string turns a null message into the text "null"
                // rather than storing a null field.
                errorSM.setErrMsg("" + ex.getMessage());
                errorSM.setTimestamp("" + System.currentTimeMillis());
                errorSM.setApicode("810002");
                GreenDaoUtils.insertError(errorSM);
            }
        } catch (Exception e) {
        }
        // Runs even when logging or storing failed, because the catch above swallows those errors.
        if (mDefaultCrashHandler != null) {
            mDefaultCrashHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());//结束进程
        }
    }
}
