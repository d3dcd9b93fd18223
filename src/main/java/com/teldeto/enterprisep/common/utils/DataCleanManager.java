/*
 * Empties the app's internal and external cache directories by walking each tree depth first and
 * deleting children before their parent.
 */
package com.teldeto.enterprisep.common.utils;

import com.teldeto.enterprisep.YunApp;

import java.io.File;

/**
 * 清除应用缓存
 */
public class DataCleanManager {

    // 删除内部和外部缓存目录下的全部文件，目录本身保留
    public static void deleAllData() {
        deleteChildren(YunApp.mContext.getCacheDir());
        deleteChildren(YunApp.mContext.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        // A null cache directory, or a plain file whose listing is null, ends the walk here.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteChildren(file);
            file.delete();
        }
    }
}
