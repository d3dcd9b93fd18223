/*
 * Single shared factory that maps a Bundle's reupload_action_type to the matching ReuploadAction;
 * saveReuploadInfo has that action save its parameters. Two types are known. Any other value, a
 * missing key or a null Bundle yields null and an error log.
 */
package com.teldeto.enterprisep.upload;

import android.content.Context;
import android.os.Bundle;

import com.teldeto.enterprisep.common.utils.TeldeToLog;

/**
 * 按 reupload_action_type 创建重传动作
 */
class ReuploadActionBuilder {
    private static final ReuploadActionBuilder instance = new ReuploadActionBuilder();

    static ReuploadActionBuilder getInstance() {
        return instance;
    }

    // 把重传参数写入重传目录
    void saveReuploadInfo(Context context, Bundle param, String callerLogTag) {
        ReuploadAction action = buildReuploadEngine(context, param, callerLogTag);
        // An unknown type was already logged in buildReuploadEngine and is otherwise ignored here,
        // so nothing is saved.
        if (action != null) {
            action.saveReuploadInfo();
        }
    }

    /**
     * @return the action for the type, or null for an unknown type
     */
    ReuploadAction buildReuploadEngine(Context context, Bundle param, String callerLogTag) {
        String type = param == null ? null : param.getString("reupload_action_type");
        if ("oss_upload_call_record_cb".equals(type)) {
            return new MyDBCallRecordOSSUploadRecallback(context, param, callerLogTag);
        }
        if ("oss_upload_call_record".equals(type)) {
            return new CallRecordRedoUploadAction(context, param, callerLogTag);
        }
        TeldeToLog.e("ReuploadActionBuilder: unknown reupload type " + type);
        return null;
    }
}
