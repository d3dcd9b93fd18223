package com.teldeto.enterprisep.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

public class ImageUtils {

    /**
     * 按质量压缩图片
     *
     * @param srcPath 原图
     * @param dstPath 压缩后保存的位置，可与原图相同
     * @param quality jpeg 质量 0-100
     * @return dstPath, or srcPath when the image cannot be read or written
     */
    public static String compressImage(String srcPath, String dstPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return srcPath;
        }
        try (FileOutputStream out = new FileOutputStream(dstPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return dstPath;
        } catch (Exception e) {
            TeldeToLog.e("compressImage " + e.getMessage());
            return srcPath;
        } finally {
            bitmap.recycle();
        }
    }
}
