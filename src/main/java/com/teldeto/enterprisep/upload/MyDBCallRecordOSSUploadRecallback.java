/*
 * Retries the server callback that confirms an uploaded call recording, and saves the action's
 * parameters to disk when it must be run again. doAction reads its parameters from the bundle held
 * by ReuploadAction and calls NetRequest with them. A result of "-1" raises redoTimes and writes a
 * retry record; "0" deletes the local upload file and its attach-info file. setRedoThisAction
 * builds that record as a length-prefixed readme.dat inside a timestamped "_tmp" directory, then
 * renames the directory. saveReuploadInfo writes the same record without changing the count.
 */
package com.teldeto.enterprisep.upload;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.teldeto.enterprisep.common.constant.MyDBConsts;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.utils.TeldetoUtil;
import com.teldeto.enterprisep.http.NetRequest;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public class MyDBCallRecordOSSUploadRecallback extends ReuploadAction {
    /**
     * Caller tag passed through to the callback request, where it labels the request.
     */
    private String mCallerLogTag = "";

    MyDBCallRecordOSSUploadRecallback(Context context, Bundle para, String caller) {
        super(context, para);
        mCallerLogTag = caller;
    }

    @Override
    public void saveReuploadInfo() {
        // Saves the parameters as they stand, so redoTimes is written without being incremented.
        setRedoThisAction();
    }

    @Override
    public boolean doAction() {
        int redo_times = getmParaInt("redoTimes");
        String objectName = getmParaString("objName");
        String bucket = getmParaString("KEY_BUCKET");
        String uploadFileName = getmParaString("uploadFilePathName");
        String call_id = getmParaString("KEY_CALL_ACTION_ID");
        // Defaults to 20 when no config value is found. The check below is strictly greater, so
        // with the default, attempts with redoTimes 0 through 20 run and 21 stops.
        final int max_redo_times = TeldetoUtil.getConfigStringValueInt("OSS_CALL_BACK_REDO_TIMES_MAX", getmContext(), 20);
        if (redo_times > max_redo_times) {
            TeldeToLog.v("oss upload MyDBCallRecordOSSUploadRecallback.doAction: too many redo times. objectName=" + objectName + " bucket=" + bucket);
            // False only when the retry limit is passed; every call that reaches the request
            // returns true, whatever res_code is.
            return false;
        }
        String res_code = NetRequest.getNetRequest().ossUploadCallRecordCallback(getmContext(), objectName, bucket, call_id, mCallerLogTag);
        TeldeToLog.v("oss upload MyDBCallRecordOSSUploadRecallback.doAction: objectName=" + objectName + " bucket=" + bucket + " callActionId=" + call_id + " uploadFilePathName=" + uploadFileName
                + " maxRedoTimes=" + max_redo_times + " res_code=" + res_code);
        // Any code other than "-1" or "0" keeps the local files and writes no retry record.
        switch (res_code) {
            case "-1": {
                /*call back again*/
                setmParaInt("redoTimes", redo_times + 1);
                // Runs after setmParaInt, so the incremented redoTimes is the value written into
                // readme.dat.
                setRedoThisAction();
                break;
            }
            case "0": {
                /*delete file*/
                FileUtil.deleteFile(uploadFileName);
                // Deletes the companion attach-info file, whose path FileUtil derives from the
                // upload path.
                FileUtil.deleteFile(FileUtil.getUploadAttachInfoFilePathName(uploadFileName));
                break;
            }
        }
        return true;
    }

    /**
     * Each required parameter must be non-empty before anything is written. A failed check logs
     * and returns, so no record is created.
     */
    private void setRedoThisAction() {
        String objectName = getmParaString("objName");
        if (TextUtils.isEmpty(objectName)) {
            TeldeToLog.e("MyDBCallRecordOSSUploadRecallback.setRedoThisAction: invalid object name.");
            return;
        }
        String bucket = getmParaString("KEY_BUCKET");
        if (TextUtils.isEmpty(bucket)) {
            TeldeToLog.e("MyDBCallRecordOSSUploadRecallback.setRedoThisAction: invalid bucket.");
            return;
        }
        String type = getmParaString("reupload_action_type");
        if (TextUtils.isEmpty(type)) {
            TeldeToLog.e("MyDBFileOSSUploadRecallback.setRedoThisAction: invalid type.");
            return;
        }
        // Bounded because type becomes a directory segment of the record path below.
        if (type.length() > 100) {
            TeldeToLog.e("MyDBFileOSSUploadRecallback.setRedoThisAction: too long type. " + type);
            return;
        }
        String upload_file_name = getmParaString("uploadFilePathName");
        if (TextUtils.isEmpty(upload_file_name)) {
            TeldeToLog.e("MyDBCallRecordOSSUploadRecallback.setRedoThisAction: invalid upload file path name.");
            return;
        }
        String org_upload_file_name = getmParaString("orgUploadFilePathName");
        if (TextUtils.isEmpty(org_upload_file_name)) {
            TeldeToLog.e("MyDBCallRecordOSSUploadRecallback.setRedoThisAction: invalid org upload file path name.");
            return;
        }
        int redo_times = getmParaInt("redoTimes");
        String call_id = getmParaString("KEY_CALL_ACTION_ID");
        String work_path = MyDBConsts.VOICECALL_REUPLOAD_PATH;
        TeldeToLog.v("MyDBCallRecordOSSUploadRecallback.setRedoThisAction: parent work path=" + work_path + " object name=" + objectName + " bucket=" + bucket + " uploadFileName=" + upload_file_name + " redo times=" + redo_times);
        // One timestamp both names the record directory and is stored inside readme.dat.
        long cur_lts = System.currentTimeMillis();
        // The record is written under a "_tmp" name and renamed only after the write succeeds, so
        // a finished directory name appears only once readme.dat is complete.
        String tmp_path = work_path + type + "/" + cur_lts + "_tmp/";
        if (!FileUtil.isExist(tmp_path)) {
            FileUtil.makeDir(tmp_path);
        }
        String tmp_readme_path_name = tmp_path + "readme.dat";
        File fTmpReadme = new File(tmp_readme_path_name);
        if (!fTmpReadme.exists()) {
            try {
                fTmpReadme.createNewFile();
            } catch (Exception e) {
                TeldeToLog.e("MyDBCallRecordOSSUploadRecallback.setRedoThisAction: create tmp readme caught exception. ", e);
                return;
            }
        }
        RandomAccessFile raf = null;
        // Each string is stored as a 4-byte big-endian length followed by its UTF-8 bytes; for
        // example, type "ab" becomes 00 00 00 02 then two bytes. The order is type, timestamp (8
        // bytes), "version1", object name, bucket, upload path, original path, redoTimes (4
        // bytes), call id. A reader must use this same order.
        try {
            raf = new RandomAccessFile(fTmpReadme, "rw");
            byte[] bTmp = type.getBytes(StandardCharsets.UTF_8);
            raf.writeInt(bTmp.length);
            raf.write(bTmp);
            raf.writeLong(cur_lts);
            String strVersion = "version1";
            bTmp = strVersion.getBytes(StandardCharsets.UTF_8);
            raf.writeInt(bTmp.length);
            raf.write(bTmp);
            TeldeToLog.v("MyDBCallRecordOSSUploadRecallback.setRedoThisAction: write version " + strVersion);
            bTmp = objectName.getBytes(StandardCharsets.UTF_8);
            raf.writeInt(bTmp.length);
            raf.write(bTmp);
            bTmp = bucket.getBytes(StandardCharsets.UTF_8);
            raf.writeInt(bTmp.length);
            raf.write(bTmp);
            bTmp = upload_file_name.getBytes(StandardCharsets.UTF_8);
            raf.writeInt(bTmp.length);
            raf.write(bTmp);
            bTmp = org_upload_file_name.getBytes(StandardCharsets.UTF_8);
            raf.writeInt(bTmp.length);
            raf.write(bTmp);
            raf.writeInt(redo_times);
            // An empty call id is stored as length 0 with no bytes, the same encoding an empty
            // string would get.
            if (TextUtils.isEmpty(call_id)) {
                raf.writeInt(0);
            } else {
                bTmp = call_id.getBytes(StandardCharsets.UTF_8);
                raf.writeInt(bTmp.length);
                raf.write(bTmp);
            }

        } catch (Exception e) {
            TeldeToLog.e("MyDBCallRecordOSSUploadRecallback.setRedoThisAction: write tmp readme caught exception. ", e);
            // Returns before the rename, so a failed write leaves only the "_tmp" directory with a
            // partial file.
            return;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (Exception e) {
                    TeldeToLog.e("MyDBCallRecordOSSUploadRecallback.setRedoThisAction: close tmp readme caught exception. ", e);
                }
            }
        }
        // The final path is the temporary one without the "_tmp" suffix.
        String rename_path = work_path + type + "/" + cur_lts + "/";
        FileUtil.renameFile(tmp_path, rename_path);
        TeldeToLog.v("MyDBCallRecordOSSUploadRecallback.setRedoThisAction: end. rename from " + tmp_path + " to " + rename_path);
    }
}
