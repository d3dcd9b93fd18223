/*
 * Groups file handling on external storage: recursive delete, move, listing and Base64 reading,
 * plus marker files in a fixed type directory and the life cycle of call recordings. Recordings
 * move from the recording directory into the upload directory. Each upload file then has a JSON
 * record in the attach directory, named after the file's name, holding reupload_type and
 * redo_times. putAttachInfo reads that record, sets one key and rewrites the whole file, so
 * saveRedoInfo and resetReuploadType keep each other's key. resetReuploadType with 4, and
 * moveUploadSuccessReserved, end the cycle by removing or moving the file and, as asked, its
 * record.
 */
package com.teldeto.enterprisep.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.teldeto.enterprisep.common.constant.MyDBConsts;
import com.teldeto.enterprisep.common.refactoring.TeldeToRecordUpload;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件操作：日志、协议标记、通话录音和上传记录
 */
public class FileUtil {
    // 协议标记文件所在目录，卸载后仍保留
    private static final String TYPE_PATH = "/TeldeToEnterprise/Type/";
    // 记录每个上传文件的上传状态和重传次数，放在上传目录之外
    private static final String ATTACH_PATH = "/TeldeToEnterprise/CallRecord/attach/";

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean isExist(String path) {
        return new File(path).exists();
    }

    public static void makeDir(String path) {
        new File(path).mkdirs();
    }

    // 删除文件，目录连同其中内容一起删除
    public static void deleteFile(String path) {
        // Same recursive delete as deleteLog; a missing path does nothing.
        deleteRecursive(new File(path));
    }

    public static void deleteLog(String path) {
        deleteRecursive(new File(path));
    }

    /**
     * Children go first because File.delete fails on a non-empty directory; listFiles is null for
     * a plain file or a missing path, so those fall straight to delete.
     */
    private static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    // 重命名或移动文件，目标目录不存在时先创建
    public static boolean renameFile(String from, String to) {
        File target = new File(to);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // renameTo can fail, for example across storage volumes; the false result is passed back
        // and the source stays where it was.
        return new File(from).renameTo(target);
    }

    // 把目录下的所有文件（含子目录中的）加入 files
    public static void getFiles(List<File> files, String path) {
        File[] children = new File(path).listFiles();
        if (children == null) {
            return;
        }
        // Only files are added, never directories, and a missing or unreadable path adds nothing.
        for (File child : children) {
            if (child.isDirectory()) {
                getFiles(files, child.getAbsolutePath());
            } else {
                files.add(child);
            }
        }
    }

    // 目录下的文件，最新修改的在前
    public static List<File> orderByDate(String path) {
        // Only the direct plain files, not those inside subdirectories.
        File[] children = new File(path).listFiles(File::isFile);
        List<File> files = new ArrayList<>(children == null ? new ArrayList<>() : Arrays.asList(children));
        // Comparing b before a sorts newest first: a file modified at 2000 ms comes ahead of one
        // at 1000 ms.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    public static String fileToBase64(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // Loops because one read may return fewer bytes; if the stream ends early, only the
            // bytes read are encoded.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (Exception e) {
            TeldeToLog.e("fileToBase64 " + e.getMessage());
            // Any failure gives an empty string, not null.
            return "";
        }
    }

    // 选择文件返回的 Uri 转为文件路径
    public static String Uri2Path(Context context, Uri uri) {
        // file Uris already hold the path; other Uris are asked for the media DATA column, and
        // null is returned when no row comes back or the query fails.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            TeldeToLog.e("Uri2Path " + e.getMessage());
        }
        return null;
    }

    /**
     * 附件类型：1 文档，2 图片，3 音频，4 视频，5 其他
     */
    public static String getFileType(String url) {
        String name = url == null ? "" : url.toLowerCase();
        // With no dot, lastIndexOf gives -1, so the whole name is taken as the extension: "a.PDF"
        // becomes "pdf" and gives 1, while "readme" and a null url give 5.
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "doc": case "docx": case "xls": case "xlsx": case "ppt": case "pptx": case "pdf": case "txt":
                return "1";
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
                return "2";
            case "mp3": case "amr": case "wav": case "m4a": case "aac":
                return "3";
            case "mp4": case "3gp": case "avi": case "mov":
                return "4";
            default:
                return "5";
        }
    }

    // ------------------------------------------------------------ 协议标记

    // 已同意用户协议
    public static void createYongHuType() {
        createTypeFile("yonghu.type");
    }

    public static boolean isExfitYongHuType() {
        // A marker counts as set when its file exists; its content is never read.
        return isExist(getSDCardPath() + TYPE_PATH + "yonghu.type");
    }

    // 已同意开机协议
    public static void createLoginType() {
        createTypeFile("login.type");
    }

    public static boolean isExfitLoginType() {
        return isExist(getSDCardPath() + TYPE_PATH + "login.type");
    }

    // 已登录过
    public static void createLoginStuatus() {
        createTypeFile("login.status");
    }

    private static void createTypeFile(String name) {
        try {
            // The directory is made first so createNewFile has a parent; an existing marker is
            // kept, and errors are only logged.
            makeDir(getSDCardPath() + TYPE_PATH);
            new File(getSDCardPath() + TYPE_PATH + name).createNewFile();
        } catch (Exception e) {
            TeldeToLog.e("createTypeFile " + name + " " + e.getMessage());
        }
    }

    // ------------------------------------------------------------ 通话录音

    // 录音目录中的录音文件
    public static File recordFile(String fileName) {
        return new File(Environment.getExternalStorageDirectory() + TeldeToRecordUpload.recordFile + fileName);
    }

    public static void delete(String fileName) {
        recordFile(fileName).delete();
    }

    // 把录音目录中的录音移到待上传目录
    public static void moveVoiceCallRecord() {
        // Only plain files at the top level move, each keeping its name; a failed move leaves the
        // file in place and is not reported.
        File[] records = new File(Environment.getExternalStorageDirectory() + TeldeToRecordUpload.recordFile).listFiles(File::isFile);
        if (records == null) {
            return;
        }
        for (File record : records) {
            renameFile(record.getAbsolutePath(), MyDBConsts.RECORD_UPLOAD_PATH + record.getName());
        }
    }

    public static boolean isUnmatchedCallRecordFile(String path) {
        // Plain substring test on the path.
        return path != null && path.contains("/unmatch/");
    }

    public static String parseFileName(String path) {
        return path == null ? null : new File(path).getName();
    }

    // 上传文件的绝对路径，是其上传记录的键
    public static String parseFilePath(String path) {
        return new File(path).getAbsolutePath();
    }

    /**
     * 录音文件名中的通话 id：文件名去掉扩展名后最后一个 "_" 之后的部分，如 13800000000_1700000000000_abc.amr 的 abc
     */
    public static String getCallActionId(String path) {
        String name = parseFileName(path);
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with its only dot whole; a name without "_" gives an
        // empty id.
        String base = dot > 0 ? name.substring(0, dot) : name;
        int underline = base.lastIndexOf('_');
        return underline < 0 ? "" : base.substring(underline + 1);
    }

    /**
     * 断点续传记录名 "原文件名.tag.序号" 中的原文件名；不含 tag 时返回空字符串
     */
    public static String pareOrgFileNameFromReuploadFileName(String reuploadFileName, String tag) {
        if (reuploadFileName == null) {
            return "";
        }
        int index = reuploadFileName.lastIndexOf("." + tag);
        // index <= 0 covers a tag that is not found and one at the very start; "a.amr.tag.1" with
        // tag "tag" gives "a.amr".
        return index <= 0 ? "" : reuploadFileName.substring(0, index);
    }

    // 上传文件的记录文件
    public static String getUploadAttachInfoFilePathName(String uploadFileName) {
        // Only the file name is used, so uploads with the same name in different directories share
        // one record.
        return getSDCardPath() + ATTACH_PATH + parseFileName(uploadFileName) + ".attach";
    }

    public static JSONObject readRedoInfo(String filePathName) {
        File info = new File(getUploadAttachInfoFilePathName(filePathName));
        if (!info.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(info)) {
            byte[] bytes = new byte[(int) info.length()];
            // A single read into a buffer of the file's length; null comes back when there is no
            // record or its text is not a JSON object.
            int read = in.read(bytes);
            return new JSONObject(new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8));
        } catch (Exception e) {
            TeldeToLog.e("readRedoInfo " + e.getMessage());
            return null;
        }
    }

    public static void saveRedoInfo(String filePathName, int redoTimes) {
        putAttachInfo(filePathName, "redo_times", redoTimes);
    }

    /**
     * 设置上传状态：0 待上传，1 等待重传，2 停止重传，3 上传中，4 已上传（删除文件和记录）
     */
    public static void resetReuploadType(String uploadFilePathName, int type) {
        // 4 ends the cycle: the file and its record are removed and no type is written.
        if (type == 4) {
            deleteFile(uploadFilePathName);
            deleteFile(getUploadAttachInfoFilePathName(uploadFilePathName));
            return;
        }
        putAttachInfo(uploadFilePathName, "reupload_type", type);
    }

    /**
     * 已上传但需保留的录音移到保留目录
     *
     * @param deleteAttachInfo also delete the upload record beside the file
     */
    public static void moveUploadSuccessReserved(String uploadFilePathName, String reservedPath, boolean deleteAttachInfo) {
        // Plain concatenation, so reservedPath must end with a separator.
        renameFile(uploadFilePathName, reservedPath + parseFileName(uploadFilePathName));
        if (deleteAttachInfo) {
            deleteFile(getUploadAttachInfoFilePathName(uploadFilePathName));
        }
    }

    private static void putAttachInfo(String filePathName, String key, int value) {
        // The record is read before the stream opens, since FileOutputStream empties the file;
        // reading after would drop the other key.
        JSONObject info = readRedoInfo(filePathName);
        // Creates the attach directory so the first record for any file can be written.
        makeDir(getSDCardPath() + ATTACH_PATH);
        try (FileOutputStream out = new FileOutputStream(getUploadAttachInfoFilePathName(filePathName))) {
            if (info == null) {
                info = new JSONObject();
            }
            info.put(key, value);
            out.write(info.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            TeldeToLog.e("putAttachInfo " + filePathName + " " + e.getMessage());
        }
    }
}
