/*
 * Base for uploaders that work through a folder given in the Bundle under
 * "mydb.upload.para.workpath". run calls preprocess, which fails when no path is given and
 * otherwise makes the folder, and only on success calls the subclass's doRun, which loops on
 * hasNext and doNext. hasNext picks a file that has no redo info or has reupload_type 0.
 * moveBackUploadingPath returns files from an in-progress folder to the upload folder.
 */
package com.teldeto.enterprisep.upload;

import android.content.Context;
import android.os.Bundle;

import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * 上传目录中文件的上传流程：preprocess，再由 doRun 循环 hasNext/doNext。
 * Files whose upload record says scheduled for reupload (1), stopped (2) or uploading (3) are skipped.
 */
abstract class MyDBUploadFileBase {
    private final Context mContext;
    private final Bundle mParam;

    MyDBUploadFileBase(Context context, Bundle param) {
        mContext = context;
        mParam = param;
    }

    // 执行一次上传
    public void run() {
        if (preprocess()) {
            doRun();
        }
    }

    protected abstract void doRun();

    /**
     * @return [0] keep scanning, [1] the file name was valid
     */
    protected abstract boolean[] doNext(String uploadFilePathName);

    protected abstract int getMaxRedoTimes();

    protected abstract String getClassifyType();

    protected abstract int getUploadWay();

    // 准备工作目录
    protected boolean preprocess() {
        String workPath = getWorkPath();
        if (workPath == null) {
            uploadEngineLogE("MyDBUploadFileBase.preprocess: no work path.");
            return false;
        }
        FileUtil.makeDir(workPath);
        return true;
    }

    protected String hasNext() {
        return hasNext(getWorkPath());
    }

    // 目录中最早的、等待上传的文件
    protected String hasNext(String path) {
        List<File> files = FileUtil.orderByDate(path);
        // The scan runs from the end of the list that FileUtil.orderByDate returns, and the first
        // eligible file from that end wins.
        for (int i = files.size() - 1; i >= 0; i--) {
            String pathName = files.get(i).getAbsolutePath();
            JSONObject info = FileUtil.readRedoInfo(pathName);
            // Missing redo info counts as type 0, and any non-zero type makes the file skipped,
            // not only the values 1 to 3.
            int type = info == null ? 0 : info.optInt("reupload_type", 0);
            if (type == 0) {
                return pathName;
            }
        }
        // Null when the folder is empty or every file is skipped.
        return null;
    }

    // 上传被中断时留在"上传中"目录的文件移回待上传目录
    protected void moveBackUploadingPath(String uploadingPath, String uploadPath) {
        for (File file : FileUtil.orderByDate(uploadingPath)) {
            // The target is uploadPath followed directly by the file name, so uploadPath must end
            // with a separator.
            FileUtil.renameFile(file.getAbsolutePath(), uploadPath + file.getName());
        }
    }

    protected String getWorkPath() {
        // A null Bundle or a missing key gives null, which makes preprocess fail and run do
        // nothing.
        return mParam == null ? null : mParam.getString("mydb.upload.para.workpath");
    }

    protected Context getContext() {
        return mContext;
    }

    protected String getCallerLogTAG() {
        return getClass().getSimpleName();
    }

    protected void uploadEngineLogV(String msg) {
        TeldeToLog.v(msg);
    }

    protected void uploadEngineLogE(String msg) {
        TeldeToLog.e(msg);
    }

    protected void uploadEngineLogE(String msg, Exception e) {
        TeldeToLog.e(msg, e);
    }
}
