/*
 * Deletes a legacy voice log directory on external storage once, guarded by a shared-preferences
 * flag.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.os.Environment;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

public class LauncherAppLication {

    /**
     * 删除旧版本存储 未删除的日志
     */

    public static void delOldLog() {
        /**是否删除日志功能
         */
        try {
            // The flag defaults to true, so the first call deletes; later calls skip once it is
            // stored false.
            boolean delVoicelog = (boolean) SPUtils.get(YunApp.mContext, "delVoicelog", true);
            if (delVoicelog) {
                String path = Environment.getExternalStorageDirectory() + "/voicelog/";
                FileUtil.deleteLog(path);
                // The flag is written only after deleteLog returns, so if it throws, the flag
                // stays true and the next call retries.
                SPUtils.put(YunApp.mContext, "delVoicelog", false);

            }
        } catch (Exception e) {
            TeldeToLog.e("删除日志文件");

        }

    }

}
