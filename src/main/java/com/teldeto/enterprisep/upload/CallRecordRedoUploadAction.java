/*
 * A reupload action for call recordings that reads its parameters from the bundle through the base
 * class getters. saveReuploadInfo records the action type, a timestamp, a version tag, the upload
 * file path and the redo count in a readme.dat under VOICECALL_REUPLOAD_PATH. The file is written
 * inside a "_tmp" folder first and then renamed into a folder named by the plain timestamp.
 * doAction gives up once the redo count is above a configured maximum, which defaults to 10.
 * Otherwise it resets the file's reupload type and starts UploadService on the phone-call action.
 */
package com.teldeto.enterprisep.upload;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.teldeto.enterprisep.common.constant.MyDBConsts;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.utils.TeldetoUtil;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

class CallRecordRedoUploadAction extends ReuploadAction {

    //log caller tag
    private String mCallerLogTag 		= "";

    CallRecordRedoUploadAction(Context context, Bundle bundle, String callerLogTag) {
        super(context, bundle);
        mCallerLogTag = callerLogTag;
    }

    @Override
    public void saveReuploadInfo() {
        setRedoThisAction();
    }

    /**
     * Returns false only when the count is strictly above the maximum. With a maximum of 10,
     * redoTimes 11 gives false and redoTimes 10 still proceeds. In every other case it returns
     * true, even if starting the service fails, because startUploadService catches and logs its
     * exceptions.
     */
    @Override
    public boolean doAction() {
        int redo_times = getmParaInt("redoTimes");
        String uploadFilePathName = getmParaString("uploadFilePathName");
        int maxRedoTimes = TeldetoUtil.getConfigStringValueInt("OSS_CALL_BACK_REDO_TIMES_MAX",
                getmContext(), 10);
        TeldeToLog.v("oss upload CallRecordRedoUploadAction.doAction: maxRedoTimes=" + maxRedoTimes + " redoTimes=" + redo_times + " uploadFilePathName=" + uploadFilePathName);
        if (redo_times > maxRedoTimes) {
            //too many redo times
            TeldeToLog.v("oss upload CallRecordRedoUploadAction.doAction: too many redo times. uplaod path name=" + uploadFilePathName);
            return false;
        }
        FileUtil.resetReuploadType(uploadFilePathName, 0);
        startUploadService();
        return true;
    }

    /**
     * Every validation failure logs and returns before anything is written. The action type
     * becomes part of a folder path, so it must be non-empty and at most 100 characters. A
     * negative redo count is clamped to 0 and does not abort.
     */
    private void setRedoThisAction() {
        String action_type = getmParaString("reupload_action_type");
        if (TextUtils.isEmpty(action_type)) {
            TeldeToLog.e("CallRecordRedoUploadAction.setRedoThisAction: invalid type.");
            return;
        }
        else if (action_type.length() > 100) {
            TeldeToLog.e("CallRecordRedoUploadAction.setRedoThisAction: too long type. " + action_type);
            return;
        }

        String uploadFilePathName = getmParaString("uploadFilePathName");
        if (TextUtils.isEmpty(uploadFilePathName)) {
            TeldeToLog.e("CallRecordRedoUploadAction.setRedoThisAction: invalid upload file path name.");
            return;
        }

        int redo_times = getmParaInt("redoTimes");
        if (redo_times < 0) {
            TeldeToLog.e("CallRecordRedoUploadAction.setRedoThisAction: invalid redo times. redo times=" + redo_times + " upload file path name=" + uploadFilePathName);
            redo_times = 0;
        }

        String parentPath = MyDBConsts.VOICECALL_REUPLOAD_PATH;
        TeldeToLog.v("CallRecordRedoUploadAction.setRedoThisAction: parent work path=" + parentPath + " uploadFilePathName=" + uploadFilePathName + " redo times=" + redo_times);

        long timeStampNow = System.currentTimeMillis();
        // For example, action type A and time T write parentPath + "A/T_tmp/readme.dat" first,
        // then rename it to parentPath + "A/T/readme.dat". A record appears under the final path
        // only after every field has been written.
        String work_path = parentPath + action_type + "/" + timeStampNow + "_tmp/";    //save to tmp folder,for wait write completely.
        if (!FileUtil.isExist(work_path)) {
            FileUtil.makeDir(work_path);
        }

        String readme_path_name_tmp = work_path + "readme.dat";
        File readme_file_tmp = new File(readme_path_name_tmp);
        // An existing file is reused as it is. If creation throws, the method returns and leaves
        // the empty tmp folder behind.
        if (!readme_file_tmp.exists()) {
            try {
                readme_file_tmp.createNewFile();
            }
            catch (Exception e) {
                TeldeToLog.e("CallRecordRedoUploadAction.setRedoThisAction: create tmp readme caught exception. ", e);
                return;
            }
        }

        //write to readme
        RandomAccessFile rf = null;
        try {
            // Record layout: each string is written as a big-endian int byte count followed by its
            // UTF-8 bytes. The order is action type, an 8-byte timestamp, "version1", the upload
            // path, and finally an int redo count. For example, type "ab" is written as the int 2
            // followed by two bytes.
            rf = new RandomAccessFile(readme_file_tmp, "rw");

            byte[] bytes = action_type.getBytes(StandardCharsets.UTF_8);
            rf.writeInt(bytes.length);
            rf.write(bytes);

            rf.writeLong(timeStampNow);

            bytes = "version1".getBytes(StandardCharsets.UTF_8);
            rf.writeInt(bytes.length);
            rf.write(bytes);
            TeldeToLog.v("CallRecordRedoUploadAction.setRedoThisAction: write version version1");

            //path name
            bytes = uploadFilePathName.getBytes(StandardCharsets.UTF_8);
            rf.writeInt(bytes.length);
            rf.write(bytes);

            //redo times
            rf.writeInt(redo_times);
        }
        catch (Exception e) {
            TeldeToLog.e("CallRecordRedoUploadAction.setRedoThisAction: write tmp readme caught exception. ", e);
            // The finally block still closes the file after this return, but the partly written
            // tmp readme is left in place.
            return;
        }
        finally {
            if (rf != null) {
                try {
                    rf.close();
                }
                catch (Exception e) {
                    TeldeToLog.e("CallRecordRedoUploadAction.setRedoThisAction: close tmp readme caught exception. ", e);
                }
            }
        }

        //move readme from the tmp path to the final path
        String work_path_final = parentPath + action_type + "/" + timeStampNow + "/";
        String readme_path_name_final = work_path_final + "readme.dat";
        boolean b = FileUtil.renameFile(readme_path_name_tmp, readme_path_name_final);
        if (b) {
            TeldeToLog.v("CallRecordRedoUploadAction.setRedoThisAction: end. rename from " + readme_path_name_tmp + " to " + readme_path_name_final);
        }
        else {
            TeldeToLog.e("CallRecordRedoUploadAction.setRedoThisAction: failed to rename tmp path.. rename from " + readme_path_name_tmp + " to " + readme_path_name_final);
            // Removes only the tmp readme, so a failed rename leaves no record under either path,
            // although the tmp folder stays.
            FileUtil.deleteFile(readme_path_name_tmp);
        }
    }

    /**
     * Passes RECORD_UPLOAD_PATH as the service work path. It uses startForegroundService from
     * Android 8.0 onward, where the service must then call startForeground promptly. Any exception
     * is only logged.
     */
    private void startUploadService() {
        try {
            TeldeToLog.v("CallRecordRedoUploadAction.startUploadService:");
            Context mContext = getmContext();
            Intent intent = new Intent(mContext, UploadService.class);
            intent.setAction("mydb.ossupload.phonecall");
            Bundle bundle = new Bundle();
            bundle.putString("mydb.upload.para.workpath", MyDBConsts.RECORD_UPLOAD_PATH);

            intent.putExtra("mydb.upload.para", bundle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(intent);
            }
            else {
                mContext.startService(intent);
            }
        } catch (Exception e) {
            TeldeToLog.e("CallRecordRedoUploadAction.startUploadService: " + e.getMessage());
        }
    }

}
