/*
 * Tracks phone calls after hang-up. A sticky service registers one AppPhoneStateReceiver for
 * outgoing-call and phone-state broadcasts, and it keeps itself in a static instance so that the
 * receiver can stop it. After a call, loadLogCall schedules the result handling and a scan of
 * recent audio files. metaAudio matches a call record to a recording by searching brand-specific
 * recorder folders, and falls back to stored recording entries when none is found. Matched
 * recordings are saved as VoiceCallModel rows with mate set to 1, and the result screen is opened
 * by component name with the call's number, start and duration.
 */
package com.teldeto.enterprisep.applog;

import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.melrarel.sipdialer.teldeto.TeldetoUtils;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.refactoring.AppCallLogUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.CallLogModel;
import com.teldeto.enterprisep.model.bean.VoiceCallModel;
import com.teldeto.enterprisep.push.NoficationUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AppCallLogService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this service, so an
     * older instance's teardown does not wipe a newer one; it is null while no service exists.
     */
    private static AppCallLogService instance;
    private AppPhoneStateReceiver phoneStateReceiver;
    public static AppCallLogService getInstance() {
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NoficationUtil.startNotification( this );
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        filter.addAction("android.intent.action.PHONE_STATE");
        // The priority only orders delivery among receivers of ordered broadcasts.
        filter.setPriority(10000);
        // One receiver instance is registered once and reused across repeated start commands.
        if (phoneStateReceiver == null) {
            phoneStateReceiver = new AppPhoneStateReceiver();
            registerReceiver(phoneStateReceiver, filter);
        }
        return START_STICKY;
    }
    /**
     * Unregisters and clears the receiver before stopSelf, so the later onDestroy sees null and
     * does not unregister it a second time.
     */
    public void stopService() {
        if (phoneStateReceiver != null) {
            unregisterReceiver(phoneStateReceiver);
            phoneStateReceiver = null;
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (phoneStateReceiver != null) {
            unregisterReceiver(phoneStateReceiver);
            phoneStateReceiver = null;
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * @describe 开启录音 监听通话状态
     */
    public static void startRecording(Context context) {
        TeldeToLog.e("开启通话监听 startRecording");
        Intent intent = new Intent(context, AppCallLogService.class);
        // From Android O a background start must go through startForegroundService; the LOGSERVICE
        // extra is set on that path only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("LOGSERVICE", "START");
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

    }


    /**
     * Runs two delayed jobs after a hang-up. At 1 second, on the main thread, it looks up the call
     * record and handles the result for number. At 3 seconds it logs recent audio paths and
     * refreshes today's call log. currentTime is only logged.
     */
    public static void loadLogCall(
            Context context, final String number, final long currentTime
                ) {

        TeldeToLog.e("状态-挂断电话 调用 ---- PCallResultActivity ----" + number + "---currentTime---" + currentTime);
        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    handleCallResult(context, number);
                });
        // Without observeOn this runs on RxJava's computation scheduler, the default for timer,
        // not on the main thread.
        Observable.timer(3, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    getAudioFileList();
                    AppRecordUtils.getTodayCallLog();
                });


    }


    /**
     * A null record does nothing. A known duration reports "1" when it is above zero and "0"
     * otherwise. The result screen opens whenever a task is set, either in TeldetoUtils.task or the
     * cached "yunketask", regardless of duration.
     */
    private static void handleCallResult(Context mContext, String phone) {
        AppCallLogUtils.getCallResultCallLog(phone, new AppCallLogUtils.StartResultListener() {
            @Override
            public void callBack( CallLogModel callLogModel) {
                if (callLogModel == null) {
                    TeldeToLog.e("状态-挂断电话 调用 ---- 记录为空 ----" + callLogModel);
                    return;
                }

                if (callLogModel.getCallSeconds()!=null) {
                    if (callLogModel.getCallSeconds() > 0) {
                        AppFunctionUtils.cusCallCallback(GreenDaoUtils.getUserPhone(), phone, "1");
                    } else {
                        AppFunctionUtils.cusCallCallback(GreenDaoUtils.getUserPhone(), phone, "0");
                    }
                }


                // With no task set, the screen opens only when dontpop is false, the call lasted
                // more than zero seconds and AppGlobalVariable.pcCall is empty; a null duration
                // returns without opening it.
                boolean dontpop = PhoneUtil.isResultActivityEnabled();
                String taskk = SPUtils.getCache(mContext, "yunketask", "");
                TeldeToLog.e("状态-挂断电话 调用 ---- PCallResultActivity2 ----" + phone
                        + "---" + callLogModel + "--TeldetoUtils.task--" + TeldetoUtils.task + "-taskk-" + taskk + "-dontpop-" + dontpop);

                if ((!TextUtils.isEmpty(TeldetoUtils.task)) || (!TextUtils.isEmpty(taskk))) {
                    startCallresult(callLogModel, mContext, phone);
                } else {
                    if (!dontpop) {
                        Integer callSeconds = callLogModel.getCallSeconds();
                        if (callSeconds == null) {
                            return;
                        }
                        if (callSeconds > 0) {
                            if (TextUtils.isEmpty(AppGlobalVariable.pcCall)) {
                              startCallresult(callLogModel, mContext, phone);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * @describe 读取音频文件
     */
    private static void getAudioFileList() {
        // Queries the external MediaStore files table for paths that match any audio extension and
        // only logs the paths of up to two newest rows. Nothing is returned or stored, and a query
        // failure is caught and logged.
        final String[] projection = {
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
        };
        // Reads the app-wide context; when it is null nothing is queried.
        Context mContext = YunApp.mContext;
        if (mContext == null) {
            return;
        }
        Uri contentUri = MediaStore.Files.getContentUri("external");
        String selection = buildSelectionClause();
        List<String> selectionArgs = buildSelectionArgs();

        // The LIMIT caps the result at the two newest rows by date_added; from API 30 it is passed
        // as a query argument instead of inside the sort-order string.
        Cursor cursor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bundle queryArgs = new Bundle();
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs.toArray(new String[0]));
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "date_added DESC");
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 2);
            cursor = mContext.getContentResolver().query(contentUri, projection, queryArgs, null);
        } else {
            cursor = mContext.getContentResolver().query(contentUri, projection, selection, selectionArgs.toArray(new String[0]), "date_added DESC limit 2");
        }

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                    TeldeToLog.e("打印一下文件路径 ----  " + filePath);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("打印路径失败" + e.getMessage());
        } finally {
            // The cursor is closed in finally, so a missing column from getColumnIndexOrThrow
            // still leaves it closed.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds one DATA LIKE ? placeholder per format, joined by OR. The first is set in the
     * constructor and the loop from 1 adds the other six, giving seven to match the seven
     * arguments from buildSelectionArgs, so both format lists must keep the same length and order.
     */
    private static String buildSelectionClause() {
        List<String> audioFormats = Arrays.asList("mp3", "amr", "wav", "wma", "m4a", "aac", "3gp");
        StringBuilder selection = new StringBuilder(MediaStore.Files.FileColumns.DATA + " LIKE ?");

        for (int i = 1; i < audioFormats.size(); i++) {
            selection.append(" OR ").append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
        }
        return selection.toString();
    }
    private static List<String> buildSelectionArgs() {
        List<String> selectionArgs = new ArrayList<>();
        List<String> audioFormats = Arrays.asList("mp3", "amr", "wav", "wma", "m4a", "aac", "3gp");

        for (String audioFormat : audioFormats) {
            // Wraps each format in % wildcards, so "%mp3%" matches mp3 anywhere in the path, not
            // only as the extension.
            selectionArgs.add("%" + audioFormat + "%");
        }
        return selectionArgs;
    }

    /**
     * @describe 挂断电话 处理录音
     */
    public static void metaAudio( CallLogModel model, long startCallTime, long endCallTime) {
        // Prefers a file found on disk for the call window; when none is found, it falls back to a
        // stored VoiceCallModel queried by the same start and end.
        File lastModified = AppCallLogService.getAppAudioFileList(startCallTime, endCallTime);
        if (lastModified != null && lastModified.exists()) {
            processExistingFile(model, lastModified, endCallTime);
        } else {
            processNonExistingFile(model, startCallTime, endCallTime);
        }
    }

    private static void processExistingFile(CallLogModel model, File file, long endCallTime) {
        TeldeToLog.e("打印最新的文件---" + file.getName() +"----"+ endCallTime);
        model.setUrl(file.getName());
        // endCallTime is multiplied by 1000 to compare with lastModified in milliseconds; for
        // example, lastModified 100500 and endCallTime 100 give |100500 - 100000| = 500, which is
        // stored as the start call time.
        model.setStartCallTime(Math.abs(file.lastModified() - endCallTime*1000));
        model.setAppVoicePath(file.getAbsolutePath());
        // The stored entry found by file name, if any, is marked with mate 1 and saved again.
        VoiceCallModel voiceCallModel = AppRecordUtils.queryCallFileList(file.getName());
        updateVoiceCallModel(voiceCallModel);

    }

    private static void processNonExistingFile(CallLogModel model, long startCallTime, long endCallTime) {
        // The model is left unchanged when no stored recording falls within startCallTime and
        // endCallTime.
        VoiceCallModel voiceCallModel = AppRecordUtils.queryCallFileList(startCallTime, endCallTime);
        if (voiceCallModel != null) {
            model.setUrl(voiceCallModel.getFileName());
            model.setStartCallTime(Math.abs(voiceCallModel.getCreateTime() - endCallTime*1000));
            model.setAppVoicePath(voiceCallModel.getAbsolutePath());
            updateVoiceCallModel(voiceCallModel);
        }
    }


    /**
     * Marks a recording as matched by setting mate to 1 and writes it through AppRecordUtils; a
     * null entry is ignored.
     */
    private static void updateVoiceCallModel(VoiceCallModel voiceCallModel) {
        if (voiceCallModel != null) {
            voiceCallModel.setMate(1);
            AppRecordUtils.insertVoiceCallModel(voiceCallModel);
        }
    }



    /**
     * Picks one recorder directory for the device brand. It returns the first recent file there
     * that AppRecordUtils.isValidFile accepts for the call window, or null.
     */
    private static File getAppAudioFileList(long startCallTime,long endCallTime ) {
        String brand = Build.BRAND.toUpperCase();
        TeldeToLog.e("打印一下厂商" + brand);
        // Fallback used when the brand has no entry or none of its folders exists; unlike a
        // matched folder, it stays this relative string rather than a path under external storage.
        String path = "MIUI/sound_recorder/call_rec";
        Map<String, List<String>> pathMap = new HashMap<>();
        pathMap.put("HONOR", Arrays.asList("Sounds/CallRecord", "record"));

        pathMap.put("HUAWEI", Arrays.asList("Music/Recordings/Call Recordings", "Recordings/Call Recordings", "Recordings", "Sounds/CallRecord", "record"));
        pathMap.put("OPPO", Arrays.asList("Music/Recordings/Call Recordings", "Recordings/Call Recordings", "Recordings"));
        pathMap.put("XIAOMI", Arrays.asList("MIUI/sound_recorder/call_rec"));
        pathMap.put("REDMI", Arrays.asList("MIUI/sound_recorder/call_rec"));
        pathMap.put("VIVO", Arrays.asList("Record/Call", "Recordings/Record/Call"));
        pathMap.put("LENOVO", Arrays.asList("Record/Call"));
        pathMap.put("SMARTISAN", Arrays.asList("smartisan/Recorder"));
        pathMap.put("MEIZU", Arrays.asList("Recorder/call"));
        pathMap.put("DOOV", Arrays.asList("voicecall"));
        pathMap.put("LETV", Arrays.asList("Android/media/com.android.dialer/voicecall"));
        pathMap.put("ONEPLUS", Arrays.asList("Music/Recordings/Call Recordings"));

        File lastModified = null;
        if (!TextUtils.isEmpty(brand)) {


            // The lookup is an exact match on the upper-cased Build.BRAND. For HUAWEI the five
            // candidates are tried in list order and the first existing folder wins, so the order
            // of each list sets its priority.
            List<String> paths = pathMap.get(brand);
            String selectedPath = path;
            if (paths != null) {
                for (String audioPath : paths) {
                    File checkPath = new File(Environment.getExternalStorageDirectory(), audioPath);
                    if (checkPath.exists()) {
                        selectedPath = checkPath.getPath();
                        break;
                    }
                }
            }

            lastModified = searchAudioFile(selectedPath, startCallTime, endCallTime );


        }


        return lastModified;
    }

    /**
     * Checks only the files kept by insertVoiceModel, in their list order, and returns the first
     * one accepted for the call window; it returns null when none qualifies or the list is empty.
     */
    private static File searchAudioFile(String path, long startCallTime, long endCallTime) {
        List<File> files = FileUtil.orderByDate(path);
        List<File> fileList = AppCallLogService.insertVoiceModel(files);
        for (File file : fileList) {
            if (AppRecordUtils.isValidFile(file, startCallTime, endCallTime)) {
                return file;
            }
        }
        return null;
    }




    /**
     * Looks at no more than the first two files of the list. Each one that exists and is not
     * hidden is kept and turned into a VoiceCallModel, and the kept models are inserted together
     * in one call.
     */
    private static List<File> insertVoiceModel(List<File> files) {
        List<File> fileList = new ArrayList<>();
        List<VoiceCallModel> voiceList = new ArrayList<>();

        if (files != null && files.size() > 0) {
            int count = Math.min(files.size(), 2);
            for (int i = 0; i < count; i++) {
                File file = files.get(i);
                // On a Smartisan device a file is kept only if its name starts with "Calling"; on
                // other brands the name prefix is not checked.
                if (isValidFile(file) && !(Build.BRAND.toUpperCase().contains("SMARTISAN") && !file.getName().startsWith("Calling"))) {
                    fileList.add(file);
                    VoiceCallModel voiceCall = createVoiceCallModel(file);
                    if (voiceCall != null) {
                        voiceList.add(voiceCall);
                    }
                }
            }

            if (!voiceList.isEmpty()) {
                TeldeToLog.e("打印最新的2个文件名---" + voiceList);
                AppRecordUtils.insertVoiceCallModel(voiceList);
            }
        }

        return fileList;
    }

    private static boolean isValidFile(File file) {
        // Names starting with a dot count as hidden and are skipped; a null or missing file also
        // fails.
        return file != null && file.exists() && !file.getName().startsWith(".");
    }

    private static VoiceCallModel createVoiceCallModel(File file) {
        // createTime holds lastModified in milliseconds, which processNonExistingFile later
        // compares with endCallTime times 1000.
        VoiceCallModel voiceCall = new VoiceCallModel();
        voiceCall.setCreateTime(file.lastModified());
        voiceCall.setFileName(file.getName());
        voiceCall.setFilePath(file.getPath());
        voiceCall.setAbsolutePath(file.getAbsolutePath());
        return voiceCall;
    }



    /**
     * Opens PCallResultActivity by class name in this package. start must be non-null because it
     * is unboxed to long; "duration" is omitted when callSeconds is null. start is sent twice, as
     * "start" and "startCallTime".
     */
    private static  void startCallresult(CallLogModel callLogModel, Context mContext, String number) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(mContext.getPackageName(), mContext.getPackageName() + ".module_phone.activity.PCallResultActivity"));
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        bundle.putString("source", "app_log");
        bundle.putLong("start", callLogModel.getStart());
        if (callLogModel.getCallSeconds() != null) {
            bundle.putLong("duration", callLogModel.getCallSeconds());
        }
        bundle.putLong("startCallTime", callLogModel.getStart());
        intent.putExtra("content", bundle);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be the application context
        // rather than an activity; SINGLE_TOP reuses the screen if it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }



}
