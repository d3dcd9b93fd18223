// Stand-in for the leo618 zip library (not on Maven Central): zips a file or a folder's contents,
// with a password when one is given, handing the work on to zip4j.
package com.leo618.zip;

import android.text.TextUtils;
import android.util.Log;
import java.io.File;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public class ZipManager {
    private static final String TAG = "ZipManager";

    public static void zip(String targetPath, String destinationFilePath, IZipCallback callback) {
        zip(targetPath, destinationFilePath, "", callback);
    }

    public static void zip(String targetPath, String destinationFilePath, String password, IZipCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        boolean success = false;
        try {
            File target = new File(targetPath);
            ZipParameters parameters = new ZipParameters();
            ZipFile zipFile;
            if (TextUtils.isEmpty(password)) {
                zipFile = new ZipFile(destinationFilePath);
            } else {
                parameters.setEncryptFiles(true);
                parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
                zipFile = new ZipFile(destinationFilePath, password.toCharArray());
            }
            if (target.isDirectory()) {
                File[] children = target.listFiles();
                if (children != null) {
                    for (File child : children) {
                        if (child.isDirectory()) {
                            zipFile.addFolder(child, parameters);
                        } else {
                            zipFile.addFile(child, parameters);
                        }
                    }
                }
            } else {
                zipFile.addFile(target, parameters);
            }
            zipFile.close();
            success = new File(destinationFilePath).exists();
        } catch (Exception e) {
            Log.e(TAG, "zip failed: " + targetPath, e);
        }
        // The work runs on the calling thread, and onProgress is called only once, with 100, after
        // a success, whereas the library reports progress while the zip is being written.
        if (callback != null) {
            if (success) {
                callback.onProgress(100);
            }
            callback.onFinish(success);
        }
    }
}
