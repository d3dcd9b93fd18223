/*
 * Records a finished linphone SIP call in the system call log and passes it on to the rest of the
 * app. endCallLog takes the number and name from the static phone and name fields. It inserts a
 * call-log row through insertCallLog; then, only while isShowCallresult is set, it starts
 * CallLogService and may open PCallResultActivity. Recording details come from the newest file
 * under the recordings directory, found by a recursive scan sorted by modification time.
 */
package com.melrarel.sipdialer.teldeto;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.text.TextUtils;
import android.util.Log;

import com.melrarel.sipdialer.utils.FileUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.linphone.core.Call;

public class TeldetoUtils {
    /**
     * Set outside this class; endCallLog logs phone and name, and a non-empty pc stops the result
     * screen from opening.
     */
    public static String phone, name, task, pc;//TODO--拨打的电话号码
    /**
     * Gates the service notification and the result screen in endCallLog, which resets it to false
     * unless it returns early for pc, for an already visible result screen, or on an exception.
     */
    public static boolean isShowCallresult;//TODO--是否弹出写跟进界面标记;

    /**
     * Stores callId as the call date in milliseconds, calllTios as the duration in seconds, and
     * calltype and unread as text. Returns the new row's Uri, or null if the insert throws, for
     * example with a SecurityException when call-log write permission is missing.
     */
    public static Uri insertCallLog(Context context, String callname, String numberStr, int calllTios, long
            callId, String calltype, String unread) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, numberStr);
        values.put(CallLog.Calls.DATE, Long.valueOf(callId));
        values.put(CallLog.Calls.DURATION, Integer.valueOf(calllTios));
        values.put(CallLog.Calls.TYPE, calltype);
        values.put(CallLog.Calls.NEW, unread);
        if (!TextUtils.isEmpty(callname)) {
            values.put("name", callname);
        }
        Uri result = null;
        try {
            result = context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
        } catch (Exception e) {
            Log.e("打印", "插入失败");
        }
        return result;
    }

    public static void endCallLog(Context context, Call sipCall) {
        if (sipCall == null) {
            return;
        }
        org.linphone.core.CallLog callLog = sipCall.getCallLog();
        // linphone gives the start date in seconds; multiplying by 1000 gives milliseconds, so 12
        // s becomes 12000.
        long startCallTime = callLog.getStartDate() * 1000;
        int duration = callLog.getDuration();
        String callid = callLog.getCallId();
        String calltel = phone;
        String name1 = name;
        // The number and name come from the static fields, not from sipCall.
        Uri insert = insertCallLog(context, name1, calltel, duration, startCallTime, "2", "0");
        Log.e("打印", "插入成功" + insert + "  " + name1 + "  " + calltel);

        if (insert != null) { //TODO--插入通话记录成功，通知更新列表
            // new Handler() binds to the calling thread's Looper, so that thread must have one;
            // the refresh event is posted 1.5 s later, and only when the row was inserted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post("callLog");//TODO--刷新记录
                }
            }, 1500);
        }

        //录音查询最新文件
        searchRecorderFileSIPCall(0);

        if (!isShowCallresult) {
            return;
        }
        try {
            //TODO-- 1 通知后台服务
            Bundle bundle = new Bundle();
            bundle.putString("sipId", callid);
            bundle.putString("name", name1);
            // Spaces are stripped only in this bundle; the result screen gets the number
            // unchanged.
            bundle.putString("number", calltel.replace(" ", ""));
            bundle.putLong("start", startCallTime);//TODO--开始通话时间
            bundle.putLong("startCallTime", startCallTime);//TODO--开始通话时间
            bundle.putInt("callType", 0);
            bundle.putInt("duration", duration);//通话时长
            bundle.putString("source", "app_log");
            // Each getLuyinSipCallfile call rescans the directory; the file fields are sent only
            // for a call longer than 0 s.
            if (getLuyinSipCallfile() != null) {//TODO--录音文件
                if (duration > 0) {//TODO--通话时长大于0 传递文件参数
                    File luyinSipCallfile = getLuyinSipCallfile();
                    bundle.putString("filename", luyinSipCallfile.getName());
                    bundle.putString("filePath", luyinSipCallfile.getAbsolutePath());//TODO--附加其他参数
                    bundle.putString("fileCreaTime", luyinSipCallfile.lastModified() + "");//文件修改时间
                }
            }
            bundle.putInt("action", 4);
            Intent intent = new Intent();
            // The component name is built from the app's own package name, so the service must sit
            // under module_phone.service in it.
            intent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".module_phone.service.CallLogService"));
            intent.putExtra("content", bundle);
            context.startService(intent);//TODO-- 启动服务把通话记录交给后台


            //TODO-- 打开写跟进页面
            boolean isClocked = DataBaseUtils.isResultActivityEnabled(context);
            Log.e("打印", "挂机弹屏" + insert + "  " + name1 + "  " + calltel + "---" + isClocked + " --pc-- " + pc);

            // Returns before isShowCallresult is reset, so the flag stays set.
            if (!TextUtils.isEmpty(pc)) {//TODO--pc打电话时不弹
                return;
            }

            // Opens the result screen only when isResultActivityEnabled returns false and a number
            // is known.
            if (!isClocked && !TextUtils.isEmpty(calltel)) {
                Bundle resultBundle = new Bundle();
                if (!TextUtils.isEmpty(name1)) {
                    resultBundle.putString("name", name1);
                }
                resultBundle.putString("number", calltel);
                if (getLuyinSipCallfile() != null) {
                    resultBundle.putString("filename", getLuyinSipCallfile().getName());
                }
                resultBundle.putLong("start", startCallTime);//TODO--开始通话时间
                resultBundle.putInt("callType", 2);
                // This duration is in milliseconds, unlike the service bundle's seconds: 45 s
                // becomes 45000.
                resultBundle.putLong("duration", duration * 1000);//通话时长
                resultBundle.putLong("startCallTime", startCallTime);


                resultBundle.putString("source", "app_log");
                resultBundle.putString("siptype", "sip");

                Intent it = new Intent();
                it.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".module_phone.activity.PCallResultActivity"));
                it.putExtra("content", resultBundle);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                String topActivity = getTopActivity(context);
                // Avoids a second result screen, and also returns before the flag is reset.
                if (topActivity.contains("PCallResultActivity")) {
                    return;
                }
                context.startActivity(it);
            }
            isShowCallresult = false;

        } catch (Exception e) {
            Log.e("打印  sip 结束", e.getMessage());
        }
    }


    //获取Activity栈栈顶的Activity
    public static String getTopActivity(Context context) {
        // getRunningTasks(1) returns at most the most recent task; the method gives that task's
        // top activity class name, or "" when the list is empty.
        ActivityManager m = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn;
        if (m.getRunningTasks(1).size() > 0) {
            cn = m.getRunningTasks(1).get(0).topActivity;
            Log.d("测试", "pkg:" + cn.getPackageName());
            Log.d("测试", "cls:" + cn.getClassName());
        } else {
            cn = null;
        }
        return cn != null ? cn.getClassName() : "";
    }

    /**
     * Picks by modification time alone, across all subfolders; returns null when no file exists.
     */
    public static File getLuyinSipCallfile() {//TODO--获取最新的录音文件
        String recordingsDirectory = FileUtils.getRecordingsDirectory();//录音文件所在文件夹路径
        List<File> sortedRecords = listFileSortByModifyTime(recordingsDirectory);//sip录音文件列表
        if (sortedRecords != null && sortedRecords.size() > 0) {
            return sortedRecords.get(0);//返回最新的一条录音文件;
        }
        return null;
    }

    public static void searchRecorderFileSIPCall(long dateLong) {
        String recordingsDirectory = FileUtils.getRecordingsDirectory();//录音文件所在文件夹路径
        List<File> sortedRecords = listFileSortByModifyTime(recordingsDirectory);//sip录音文件列表
        if (sortedRecords != null) {
            // With 25 files, dateLong 0 logs all 25 and any other value logs 10, each with
            // lastModified minus dateLong.
            int goucheng5ge = sortedRecords.size() <= 10 ? sortedRecords.size() : 10;
            if (dateLong == 0) {
                goucheng5ge = sortedRecords.size();//全部打印出来
            }
            for (int i = 0; i < goucheng5ge; i++) {
                File file = sortedRecords.get(i);
                Log.e("打印", "最新的SIP5个文件名 ------- " + file.getName() + "---" + file.lastModified() + " --datelong--  " + dateLong + " --相差--- " + (file
                        .lastModified() - dateLong));//file.lastModified()文件保存时间
            }
        }
    }


    /**
     * 对目录下的文件进行排序(降序)
     */
    private static List<File> listFileSortByModifyTime(String path) {
        // Collections.sort is stable, so files with equal times keep their scan order.
        List<File> fileList = getFilesye(path, new ArrayList<File>());
        //如果集合有数据
        if (fileList != null && fileList.size() > 0) {
            /**
             *   文件最后修改时间的比较
             */
            Collections.sort(fileList, new Comparator<File>() {
                public int compare(File file, File newFile) {
                    if (file.lastModified() > newFile.lastModified()) //较新的文件排在前面
                    {
                        return -1;
                    } else if (file.lastModified() == newFile.lastModified()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        return fileList;
    }

    private static List<File> getFilesye(String path, List<File> files) {
        File realFile = new File(path);
        // Collects regular files recursively and skips .nomedia; a path that is not a directory
        // adds nothing.
        if (realFile.isDirectory()) {
            File[] subfiles = realFile.listFiles();
            for (File file : subfiles) {
                if (file.isDirectory()) {
                    getFilesye(file.getAbsolutePath(), files);
                } else {
                    if (null != file && file.getName().equals(".nomedia")) {
                        continue;
                    }
                    files.add(file);
                }
            }
        }
        return files;
    }

    /**
     * MD5单向加密
     */
    public static String md5Decode(String str) {
        byte[] digest;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Hashes the UTF-8 bytes, unlike getMd5Value, which uses the default charset.
            digest = md.digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            // Both checked exceptions are rethrown unchecked, so this method never returns an
            // empty string.
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e2) {
            throw new RuntimeException("UnsupportedEncodingException", e2);
        }
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // b & 0xff gives 0–255 and values below 16 get a leading 0, so the output is always 32
            // lowercase hex characters.
            int num = b & 0xff;
            if (num < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(num));
        }
        return sb.toString();
    }

}
