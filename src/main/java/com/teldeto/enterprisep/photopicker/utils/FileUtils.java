/*
 * Reports whether a path exists on disk, as a file or a directory, and returns false for null,
 * blank or inaccessible paths instead of throwing.
 */
package com.teldeto.enterprisep.photopicker.utils;

import android.util.Log;

import java.io.File;

/**
 * @Description: 文件工具
 */
public class FileUtils {
    public static boolean fileIsExists(String file){
        if(file == null || file.trim().length() == 0) return false;
        try {
            File f=new File(file);
            if(!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        Log.e("TMG",file+"file not exists");
        return true;
    }
}
