/*
 * Converts an image file to WebP and returns the path of the file the caller should use.
 * convertPic2Webp logs the native decoder version and the input size, returns the input path
 * untouched for a zero-length or absent file, and otherwise delegates to encode2Webp. encode2Webp
 * decodes the image into a Bitmap, copies its pixels into a byte array and hands them to the
 * libwebp RGBA encoder. It writes the result to the output path and falls back to the input path
 * when decoding or writing fails.
 */
package com.bririnex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.webp.libwebp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * webp转换工具类
 */
public class OptUtil {

    static {
        // The native library must be loaded before any libwebp call, so it is done once when the
        // class is first initialised.
        System.loadLibrary("webp");
    }

    private static final String TAG = OptUtil.class.getSimpleName();


    public static String convertPic2Webp(String inputPicPath, String outputPicPath) {
        Log.e(TAG, "libwebp 函数库版本 : " + libwebp.WebPGetDecoderVersion());
        Log.e(TAG, "convertPic2Webp  inputPicPath: " + inputPicPath + "---" + outputPicPath);
        File rawFile = new File(inputPicPath);
        long rawFileSize = rawFile.length();
        Log.e(TAG, "convertPic2Webp raw size : " + rawFileSize);
        // File.length() is also 0 for a missing file, so a nonexistent input is returned unchanged
        // rather than decoded.
        if (rawFileSize == 0) {
            return inputPicPath;
        }
        // The returned path may be the input path, so the size logged next is then the original
        // file's size.
        String webpPath = encode2Webp(inputPicPath, outputPicPath);
        File webpFile = new File(webpPath);
        long webpFileSize = webpFile.length();
        Log.e(TAG, "convertPic2Webp webp size : " + webpFileSize);
        return webpPath;
    }

    private static String encode2Webp(String inputPicPath, String outputPicPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(inputPicPath);
        if (bitmap == null) {
            return inputPicPath;
        }
        int picHeight = bitmap.getHeight();
        int picWidth = bitmap.getWidth();
        // The buffer is sized from getByteCount() so copyPixelsToBuffer fills it exactly, and its
        // backing array is passed straight to the encoder.
        ByteBuffer xraw = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(xraw);
        byte[] data = xraw.array();
        // Quality 80 on libwebp's 0–100 lossy scale.
        float quality = 80;
        // Rows are described as 4 bytes per pixel, e.g. a 100-pixel-wide image gives a stride of
        // 400.
        int stride = 4 * picWidth;
        byte[] result = libwebp.WebPEncodeRGBA(data, picWidth, picHeight, stride, quality);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outputPicPath);
            fos.write(result);
        } catch (Exception e) {
            e.printStackTrace();
            return inputPicPath;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The output path is returned only when writing succeeded; a failed write hands back the
        // input path.
        return outputPicPath;
    }
}
