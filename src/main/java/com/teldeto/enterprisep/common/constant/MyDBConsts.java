/*
 * Builds every call-recording folder path from one root under external storage: pending, uploading
 * and kept-after-upload folders, each with an unmatch subfolder, plus a re-upload folder.
 */
package com.teldeto.enterprisep.common.constant;

import android.os.Environment;

/**
 * 通话录音上传使用的目录
 */
public class MyDBConsts {
    /**
     * Computed once when the class loads, together with all paths built from it.
     */
    private static final String ROOT_PATH = Environment.getExternalStorageDirectory() + "/TeldeToEnterprise/CallRecord/";

    // 待上传
    public static final String RECORD_UPLOAD_PATH = ROOT_PATH + "upload/";
    // 上传中
    public static final String RECORD_UPLOADING_PATH = ROOT_PATH + "uploading/";
    // 已上传但需保留
    public static final String RECORD_UPLOAD_SUCCESS_RESERVED_PATH = ROOT_PATH + "reserved/";
    // 未匹配到通话的录音
    public static final String RECORD_UNMATCHED_UPLOAD_PATH = RECORD_UPLOAD_PATH + "unmatch/";
    public static final String RECORD_UNMATCHED_UPLOADING_PATH = RECORD_UPLOADING_PATH + "unmatch/";
    public static final String RECORD_UNMATCHED_UPLOAD_SUCCESS_RESERVED_PATH = RECORD_UPLOAD_SUCCESS_RESERVED_PATH + "unmatch/";
    // 重传信息
    public static final String VOICECALL_REUPLOAD_PATH = ROOT_PATH + "reupload/";
}
