package com.melrarel.sipdialer.utils;

import com.teldeto.enterprisep.YunApp;

import java.io.File;

/**
 * Where SIP call recordings are written.
 */
public class FileUtils {

    public static String getRecordingsDirectory() {
        File dir = new File(YunApp.mContext.getExternalFilesDir(null), "recordings");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
