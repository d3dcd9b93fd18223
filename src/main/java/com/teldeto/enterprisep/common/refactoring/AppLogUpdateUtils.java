/*
 * Collects log folders from external storage, zips them and uploads each zip over Wi‑Fi, one after
 * another. zipandUpdate clears top-level files whose names start with "159", zips and uploads the
 * voicelog folder, then starts a pass over teldeto_log; the broadcast receiver can start that pass
 * too. The pass keeps the parent folder in the static yufile and the child folder names in the
 * static fileLits. Each child folder is cut down to its three newest files, zipped, emptied after
 * a successful zip, and uploaded, and the upload callback pops the next name. The static
 * timeSystem, fixed when the class loads, prefixes every zip name.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import cn.leo.magic.annotation.RunOnIOThread;

import com.leo618.zip.IZipCallback;
import com.leo618.zip.ZipManager;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.NetRequest;
import com.teldeto.enterprisep.networklibs.NetType;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppLogUpdateUtils {
    /**
     * Read once when the class loads, so every zip made in this process shares the same prefix;
     * with timeSystem 1000 the voicelog zip is <root>/1000_voicelog.zip.
     */
    private static long timeSystem = System.currentTimeMillis();
    /**
     * Parent folder of the current teldeto_log pass, set by findFiles and handed back to
     * updateFileLogList from the zip and upload callbacks.
     */
    private static File yufile;
    /**
     * Queue of teldeto_log child names still to upload; findFiles fills it and updateFileLogList
     * pops from the front.
     */
    private static List<String> fileLits;

    // 日志是否已上传
    public static boolean isUploadLog = false;

    /**
     * 上传日志信息到服务器
     *
     * @param type       日志类型
     * @param function   所属功能
     * @param level      日志级别
     * @param systemFile 压缩包地址
     */
    public static void updateLog(String type, String function, String level, String systemFile) {
        String upserId = AppFunctionUtils.getLoginUserId();
        String token = AppFunctionUtils.getLoginToken();
        // Skips only when both the user id and the token are empty; either one is enough to go on.
        if (TextUtils.isEmpty(upserId) && TextUtils.isEmpty(token)) {
            return;
        }
        NetType netType = NetworkUtils.getNetType();
        if (!(netType == NetType.WIFI)) {
            return;//非WIFI的情况直接return掉了
        }
        if (TextUtils.isEmpty(systemFile)) {
            return;//没有压缩文件直接return掉了
        }
        String imei = PhoneUtil.getIMEI();
        String sysVersion = PhoneUtil.getTeldetoAppVersionCode();
        String platVersion;
        if (CallUtils.compatMiPhone()) {
            platVersion = PhoneUtil.checkMIUI();
        } else {
            platVersion = PhoneUtil.getBuildVersion();
        }
        String baseVersion = PhoneUtil.getBaseBandVersion();
        String linuxVersion = PhoneUtil.getKernelVersion();
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("function", function);
        params.put("level", level);
        params.put("imei", imei);
        params.put("sysVersion", sysVersion);
        params.put("platVersion", platVersion);
        params.put("baseVersion", baseVersion);
        params.put("linuxVersion", linuxVersion);

        Map<String, File> filedata = new HashMap<>();
        File systemFile1 = new File(systemFile);
        if (systemFile1.length() > 0) {  //判断文件是否为空
            filedata.put("systemFile", systemFile1);
        }
        // The zip path itself is handed to uploadFile together with the device and version fields
        // in params.
        NetRequest.getNetRequest(null).uploadFile(YunApp.mContext, systemFile, params, new NetRequest.CallBack() {
            @Override
            public void onSuccess(String ret) {
                // The zip is removed only after a successful upload; on failure it stays in the
                // storage root.
                FileUtil.deleteLog(systemFile);
                // Both outcomes of a folder upload move on to the next queued folder, so uploads
                // run one after another; the voicelog upload (level "0") leaves the queue alone.
                // If the method returns early above, the queue stops here.
                if (!"0".equals(level)) {
                    updateFileLogList(yufile);
                }
            }

            @Override
            public void fail() {
                if (!"0".equals(level)) {
                    updateFileLogList(yufile);
                }
            }
        });
    }

    @RunOnIOThread
    public static void zipandUpdate(String question) {
        // Walks only the top level of external storage: folders are passed over, files starting
        // with "159" are deleted, and every other file is just logged.
        String sDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File volDir = new File(sDir);
        File[] volFiles = volDir.listFiles();
        if (volFiles != null) {
            for (File file : volFiles) {
                if (file == null) continue;
                if (!file.isFile()) {
                } else {
                    if (file.getName().startsWith("159")) {
                        FileUtil.deleteLog(file.getAbsolutePath());
                    }
                    TeldeToLog.e("输出文件" + file.getAbsolutePath());
                }
            }
        }
        zipVoiceLogWenjian();//压缩语音日志要的文件
    }

    private static void zipVoiceLogWenjian() {
        String filePath = Environment.getExternalStorageDirectory() + "/voicelog/";
        String yunkefinalzip = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + timeSystem + "_" + "voicelog.zip";

        ZipManager.zip(filePath, yunkefinalzip, new IZipCallback() {
            @Override
            public void onFinish(boolean success) {
                // Clears the voicelog folder once zipping succeeds, then uploads the zip and
                // starts the teldeto_log folder pass.
                ArrayList<File> files = new ArrayList<>();
                FileUtil.getFiles(files, filePath);
                // The voicelog files are deleted only when zipping succeeded, but the upload and
                // the folder pass below start either way.
                if (success && files.size() > 0) {
                    for (int i = 0; i < files.size(); i++) {
                        TeldeToLog.e("地址" + files.get(i).getAbsolutePath());
                        FileUtil.deleteLog(files.get(i).getAbsolutePath());
                    }
                }
                updateLog("1", timeSystem + "_" + "云客日志", "0", yunkefinalzip);
                // Starts the teldeto_log pass straight after handing off the voicelog upload,
                // without waiting for its result.
                updatelogWithFile();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }
        });

    }


    public static void updateTeldetoLog(String filePath, String zipname, ArrayList<File> simFiles, String type, String logtxt) {

        // The zip is written to the storage root, outside the folder being zipped.
        String yunkefinalzip = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + zipname;
        ZipManager.zip(filePath, yunkefinalzip, new IZipCallback() {
            @Override
            public void onFinish(boolean success) {
                // Runs only when the zip succeeded, and deletes every listed child, including
                // any already removed by delsurplusFile.
                if (success && simFiles != null && simFiles.size() > 0) {
                    for (File file : simFiles) {
                        if (file == null) continue;
                        // simFiles hold bare child names, so the full path is rebuilt from
                        // filePath.
                        FileUtil.deleteLog(filePath + "/" + file.getPath());
                    }
                }
                if (success) {
                    // Level "1" makes the upload callback pop the next queued folder on success
                    // and on failure.
                    updateLog(type, logtxt, "1", yunkefinalzip);
                } else {
                    // A failed zip skips the upload and moves straight on to the next folder, so
                    // the pass keeps going.
                    updateFileLogList(yufile);
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    public static void findFolder(String filepath) {
        File file = new File(filepath);
        // File drops the trailing slash, so "/sdcard/teldeto_log/" splits into parent "/sdcard" and
        // name "teldeto_log".
        findFiles(file.getParent() + File.separator, file.getName());
    }

    private static void findFiles(String filePath, String folderPath) {
        String fileFolder;
        fileFolder = folderPath;
        // Sets the shared parent used by every later step of the pass, for example
        // <root>/teldeto_log.
        yufile = new File(filePath + fileFolder);
        if (yufile == null)
            return;
        if (yufile.isFile()) {//单个文件不进行处理
            TeldeToLog.e("文件的话 就直接删除");
            return;
        }
        // An empty or unreadable folder ends the pass here, before fileLits is replaced.
        String[] childens = yufile.list();
        if (childens == null || childens.length == 0)
            return;
        if (yufile == null)
            return;

        List<String> lists = Arrays.asList(childens);
        // Copied into an ArrayList because the Arrays.asList view cannot shrink, and
        // updateFileLogList removes from it.
        fileLits = new ArrayList<>(lists);
        updateFileLogList(yufile);
    }

    private static void updateFileLogList(File yufile) {
        // With children ["x","y"], the first call takes "x" and leaves ["y"]; the next call, made
        // from the callback of x's upload, takes "y"; after that the list is empty and nothing
        // more runs.
        if (fileLits != null && fileLits.size() > 0) {
            String fileName = fileLits.get(0);
            fileLits.remove(fileName);
            findFolderWithFiles(yufile.getPath(), fileName, timeSystem);
        }
    }

    private static void findFolderWithFiles(String filepath, String foldername, long timeSystem) {
        File file = new File(filepath, foldername);
        // Returns without calling updateFileLogList, so on this path the pass halts at a plain
        // file.
        if (file.isFile()) {
            TeldeToLog.e("输出" + file);
            return;
        }
        String[] childens = file.list();
        ArrayList<File> files = new ArrayList<>();
        if (childens != null && childens.length > 0) {
            for (int i = 0; i < childens.length; i++) {
                // Only names are stored, relative to the folder; later steps join them with
                // filepath and foldername.
                files.add(new File(childens[i]));
                // Starts the log capture services once for each non-empty folder, on its last
                // name.
                if (i == childens.length - 1) {
                    qidongLogUpdate();
                }
            }
        }
        //文件夹内超过三个文件（foldername）开始删除。
        delsurplusFile(filepath, foldername, files);
        TeldeToLog.e("输出文件" + files.toString());//最多带三个文件
        // Trimming runs first, so the folder is zipped with at most its three newest files; files
        // still holds every original name, so after a successful zip the kept three are deleted as
        // well.
        updateTeldetoLog(filepath + "/" + foldername, timeSystem + "_" + foldername + "" + ".zip", files, "1", timeSystem + "_" + "云客" + foldername);//最新的文件再上传


    }

    private static void delsurplusFile(String filepath, String foldername, ArrayList<File> files) {
        if (files.size() > 0) {
            // File.list() gives no fixed order. After sorting newest first by modification time,
            // the first three entries are kept and the rest are deleted.
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // b comes before a so the order is newest first; names are resolved against
                    // the folder because the File objects hold bare names.
                    return Long.compare(new File(filepath + "/" + foldername, b.getPath()).lastModified(),
                            new File(filepath + "/" + foldername, a.getPath()).lastModified());
                }
            });
            for (int i = 0; i < files.size(); i++) {
                // With five files sorted newest first, indexes 3 and 4 are deleted and 0 to 2
                // remain.
                if (i >= 3) {
                    FileUtil.deleteLog(filepath + "/" + foldername + "/" + files.get(i).getPath());//删除多余文件
                }
            }
        }
    }

    /**
     * Starts the same teldeto_log pass as zipandUpdate, without the voicelog step.
     */
    public static class CalldcastLogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A finished log capture starts the teldeto_log folder upload.
            if (intent.getAction().equals("com.teldeto.log_catch_finish")) {
                updatelogWithFile();
            }
        }
    }

    /**
     * On phones matched by compatMiPhone only the MIUI log service is started; on others the log
     * service and the settings power service are started.
     */
    public static void qidongLogUpdate() {
        if (CallUtils.compatMiPhone()) {
            startAdbLogMIUIService(YunApp.mContext);
        } else {
            startAdbLogService(YunApp.mContext);
            startPowerService(YunApp.mContext);//开启电池用量记录
        }
    }

    //小米
    private static void startAdbLogMIUIService(Context context) {
        try {
            ComponentName componentName = new ComponentName("com.teldeto.versioncontrol", "com.teldeto.versioncontrol.log.MiuiLogService");
            Intent intent = new Intent();
            intent.putExtra("from", "teldeto_enterprisep");
            intent.setComponent(componentName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From API 26 on, startForegroundService is used; any exception, such as the target
            // package being absent, is swallowed silently.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
        }
    }

    private static void startAdbLogService(Context context) {
        try {
            ComponentName componentName = new ComponentName("com.teldeto.yunkelogservice", "com.teldeto.yunkelogservice.TeldetoLogService");
            Intent intent = new Intent();
            intent.putExtra("from", "teldeto_enterprisep");
            intent.setComponent(componentName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Same start pattern as the MIUI service, aimed at a different package and class.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 启动电池服务
     */
    private static void startPowerService(Context context) {
        try {
            ComponentName componentName = new ComponentName("com.android.settings", "com.android.settings.fuelgauge.MyPowerService");
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            // Always a plain startService with no foreground variant; failures only print a stack
            // trace.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void updatelogWithFile() {
        // Entry point of the folder pass, called after the voicelog zip finishes and from the
        // receiver.
        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/teldeto_log/";
        AppLogUpdateUtils.findFolder(filepath);
    }

}
