/*
 * Runs a started service that listens for outgoing-call and phone-state broadcasts, and offers
 * static helpers used around a call's end. After a hang-up, loadLogCall waits 1 s and then looks
 * up the call's log entry on the main thread to open the call-result screen, and after 3 s it logs
 * the two newest audio files in MediaStore and refreshes today's call log. metaAudio links a
 * recording to a call record: it scans brand-specific recording folders, stores models for the two
 * newest files, and falls back to a time-range lookup in AppRecordUtils. The live service is
 * exposed through the static instance, which is set in onCreate and cleared in onDestroy.
 */
package com.teldeto.applog;

import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.teldeto.YunApp;
import com.teldeto.common.refactoring.AppCallLogUtils;
import com.teldeto.common.utils.FileUtil;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.model.bean.CallLogModel;
import com.teldeto.model.bean.VoiceCallModel;
import com.teldeto.push.NoficationUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AppCallLogService extends Service {

    /**
     * Non-null exactly while the receiver is registered; nulling it after unregistering keeps
     * stopService and onDestroy from unregistering twice.
     */
    private AppPhoneStateReceiver phoneStateReceiver;

    private static AppCallLogService instance;

    /**
     * Returns null before onCreate has run and after onDestroy.
     */
    public static AppCallLogService getInstance() {
        return instance;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, including repeated ones that skip receiver registration.
        NoficationUtil.startNotification(this);

        IntentFilter fileter = new IntentFilter();
        fileter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        fileter.addAction("android.intent.action.PHONE_STATE");
        // A higher priority places this receiver earlier among receivers of ordered broadcasts
        // such as the outgoing-call one.
        fileter.setPriority(10000);
        if (phoneStateReceiver == null) {
            phoneStateReceiver = new AppPhoneStateReceiver();
            // Registered only when the receiver is created, so repeated start commands reuse it.
            registerReceiver(phoneStateReceiver, fileter);
        }
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // does not read the intent, so a null redelivery is harmless.
        return START_STICKY;
    }

    /**
     * Unregisters before stopSelf, so the onDestroy that follows finds the field null and skips
     * its own unregister.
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
        // Clears the static reference only if it still points at this object, so a newer instance
        // is not dropped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 启动通话录音监听
     */
    public static void startRecording(Context mContext) {
        TeldeToLog.e("开启通话监听 startRecording");
        Intent intent = new Intent(mContext, AppCallLogService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The extra is set only on API 26 and up, and onStartCommand does not read it.
            intent.putExtra("LOGSERVICE", "START");
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }
    }

    /**
     * 查询通话详情
     */
    public static void loadLogCall(Context context, String number, long currentTime) {
        TeldeToLog.e("状态-挂断电话 调用 ---- PCallResultActivity ----" + number + "---currentTime---" + currentTime);
        // Two independent delays: the result lookup is delivered on the main thread after 1 s,
        // while the MediaStore logging and call-log refresh run after 3 s on RxJava's default
        // computation scheduler for timer.
        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    handleCallResult(context, number);
                });
        Observable.timer(3, TimeUnit.SECONDS).subscribe(time -> {
            getAudioFileList();
            AppRecordUtils.getTodayCallLog();
        });
    }

    private static void handleCallResult(Context context, String number) {
        // When the listener gets no record, the audio folder is media-scanned first, and the model
        // kept statically by the receiver is used once the scan completes.
        AppCallLogUtils.getCallResultCallLog(number, new AppCallLogUtils.AppOnCallResultListener() {
            @Override
            public void OnCallResultListener(CallLogModel callLogModel) {
                if (callLogModel != null) {
                    startCallresult(callLogModel, context, number);
                } else {
                    MediaScannerConnection.scanFile(context, new String[]{FileUtil.getAudioFilePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            CallLogModel model = AppPhoneStateReceiver.callLogModel;
                            startCallresult(model, context, number);
                        }

                    });

                }
            }
        });
    }

    /**
     * 查询电话录音
     */
    private static void getAudioFileList() {
        String[] projection = {
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME
        };
        Context context = YunApp.mContext;
        // Returns silently when the application context has not been set.
        if (context == null) return;
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // The clause and the argument list are built separately and must stay the same length:
        // seven placeholders for seven patterns.
        String selectionClause = buildSelectionClause();
        List<String> selectionArgs = buildSelectionArgs();
        // At most the 2 newest matches come back; from API 30 the LIMIT is passed as a query
        // argument instead of being appended after the ORDER BY term.
        Cursor cursor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Bundle queryArgs = new Bundle();
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selectionClause);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs.toArray(new String[0]));
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 2);
            cursor = context.getContentResolver().query(contentUri, projection, queryArgs, null);
        } else {
            String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC limit 2";
            cursor = context.getContentResolver().query(
                    contentUri,
                    projection,
                    selectionClause,
                    selectionArgs.toArray(new String[0]),
                    sortOrder
            );
        }
        try {
            // Matched paths are only logged here; nothing is stored or returned.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                    TeldeToLog.e("打印一下文件路径 ----  " + filePath);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("打印路径失败" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * The first LIKE is appended before the loop, and the loop from 1 adds the other six, e.g.
     * "_data LIKE ? OR _data LIKE ? …" with seven terms.
     */
    private static String buildSelectionClause() {
        List<String> supportedFormats = Arrays.asList("mp3", "amr", "wav", "wma", "m4a", "aac", "3gp");
        StringBuilder selectionClause = new StringBuilder();
        selectionClause.append(MediaStore.Files.FileColumns.DATA + " LIKE ?");
        for (int i = 1; i < supportedFormats.size(); i++) {
            selectionClause.append(" OR ").append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
        }
        return selectionClause.toString();
    }

    private static List<String> buildSelectionArgs() {
        List<String> selectionArgs = new ArrayList<>();
        List<String> supportedFormats = Arrays.asList("mp3", "amr", "wav", "wma", "m4a", "aac", "3gp");
        for (String format : supportedFormats) {
            // Each pattern matches the extension anywhere in the path, e.g. "%amr%" also matches a
            // folder name containing "amr".
            selectionArgs.add("%" + format + "%");
        }
        return selectionArgs;
    }


    /**
     * 匹配通话电话录音
     */
    public static void metaAudio(CallLogModel callLogModel, long endTime, long start) {
        // A file found in the brand folders wins; otherwise AppRecordUtils is asked for a
        // recording within the call's time range.
        File file = getAppAudioFileList(endTime, start);
        if (file != null && file.exists()) {
            processExistingFile(callLogModel, file, start);
        } else {
            processNonExistingFile(callLogModel, endTime, start);
        }
    }

    private static void processExistingFile(CallLogModel callLogModel, File file, long start) {
        TeldeToLog.e("打印最新的文件---" + file.getName() + "----" + start);
        callLogModel.setUrl(file.getName());
        // start is in seconds and lastModified in milliseconds, e.g. start 100 and lastModified
        // 165000 give 65000 ms.
        callLogModel.setStartCallTime(Math.abs(file.lastModified() - (start * 1000L)));
        callLogModel.setAppVoicePath(file.getAbsolutePath());
        // The model is looked up by file name, and a null result makes updateVoiceCallModel do
        // nothing.
        VoiceCallModel voiceCallModel = AppRecordUtils.queryCallFileList(file.getName());
        updateVoiceCallModel(voiceCallModel);
    }

    private static void processNonExistingFile(CallLogModel callLogModel, long endTime, long start) {
        VoiceCallModel voiceFile = AppRecordUtils.queryCallFileList(endTime, start);
        if (voiceFile != null) {
            callLogModel.setUrl(voiceFile.getFileName());
            callLogModel.setStartCallTime(Math.abs(voiceFile.getCreateTime() - (start * 1000L)));
            callLogModel.setAppVoicePath(voiceFile.getAbsolutePath());
            updateVoiceCallModel(voiceFile);
        }
    }

    private static void updateVoiceCallModel(VoiceCallModel voiceCallModel) {
        if (voiceCallModel != null) {
            // Marks the recording as matched before it is stored.
            voiceCallModel.setMate(1);
            AppRecordUtils.insertVoiceCallModel(voiceCallModel);
        }
    }


    private static File getAppAudioFileList(long endTime, long start) {
        String manufacturer = Build.BRAND;
        // The brand is uppercased to hit the map keys, e.g. "Xiaomi" becomes "XIAOMI".
        manufacturer = manufacturer.toUpperCase();
        TeldeToLog.e("打印一下厂商" + manufacturer);
        Map<String, List<String>> pathsMap = new HashMap<>();
        pathsMap.put("HONOR", Arrays.asList("Sounds/CallRecord", "record"));
        pathsMap.put("HUAWEI", Arrays.asList("Music/Recordings/Call Recordings", "Recordings/Call Recordings", "Recordings", "Sounds/CallRecord", "record"));
        pathsMap.put("OPPO", Arrays.asList("Music/Recordings/Call Recordings", "Recordings/Call Recordings", "Recordings"));
        pathsMap.put("REALME", Arrays.asList("Music/Recordings/Call Recordings", "Recordings/Call Recordings", "Recordings"));
        pathsMap.put("XIAOMI", Collections.singletonList("MIUI/sound_recorder/call_rec"));
        pathsMap.put("REDMI", Collections.singletonList("MIUI/sound_recorder/call_rec"));
        pathsMap.put("VIVO", Arrays.asList("Record/Call", "Recordings/Record/Call"));
        pathsMap.put("LENOVO", Collections.singletonList("Record/Call"));
        pathsMap.put("SMARTISAN", Collections.singletonList("smartisan/Recorder"));
        pathsMap.put("MEIZU", Collections.singletonList("Recorder/call"));
        pathsMap.put("DOOV", Collections.singletonList("voicecall"));
        pathsMap.put("LETV", Collections.singletonList("Android/media/com.android.dialer/voicecall"));
        pathsMap.put("ONEPLUS", Collections.singletonList("Music/Recordings/Call Recordings"));

        // Used when the brand has no entry or none of its candidate folders exists; the candidates
        // are tried in list order, and the first existing folder wins.
        String path = "MIUI/sound_recorder/call_rec";
        File soundRec = null;
        if (!TextUtils.isEmpty(manufacturer)) {
            List<String> recPaths = pathsMap.get(manufacturer);
            if (recPaths != null) {
                for (String recPath : recPaths) {
                    soundRec = new File(Environment.getExternalStorageDirectory(), recPath);
                    if (soundRec.exists()) {
                        path = soundRec.getPath();
                        break;
                    }
                }
            }
            return searchAudioFile(path, endTime, start);
        }
        // Reached only for an empty brand, where soundRec is still null.
        return soundRec;
    }

    private static File searchAudioFile(String path, long endTime, long start) {
        // Candidates are checked in the order FileUtil.orderByDate returns them, and the first
        // that AppRecordUtils.isValidFile accepts for the time range is returned.
        List<File> audioList = FileUtil.orderByDate(path);
        audioList = insertVoiceModel(audioList);
        for (File file : audioList) {
            if (AppRecordUtils.isValidFile(file, endTime, start)) {
                return file;
            }
        }
        return null;
    }

    private static List<File> insertVoiceModel(List<File> audioList) {
        List<File> files = new ArrayList<>();
        List<VoiceCallModel> modelList = new ArrayList<>();
        if (audioList != null && audioList.size() > 0) {
            // Only the first two listed files are considered, e.g. a folder of five yields at most
            // two candidates.
            int length = Math.min(audioList.size(), 2);
            for (int i = 0; i < length; i++) {
                File file = audioList.get(i);
                if (isValidFile(file)) {
                    // On SMARTISAN devices only files whose names start with "Calling" are kept;
                    // other brands keep every visible file.
                    if (!Build.BRAND.toUpperCase().contains("SMARTISAN") || file.getName().startsWith("Calling")) {
                        files.add(file);
                        VoiceCallModel model = createVoiceCallModel(file);
                        if (model != null) {
                            modelList.add(model);
                        }
                    }
                }
            }
            // Models are inserted as one batch, and only when at least one was built.
            if (!modelList.isEmpty()) {
                TeldeToLog.e("打印最新的2个文件名---" + modelList);
                AppRecordUtils.insertVoiceCallModel(modelList);
            }
        }
        return files;
    }

    private static boolean isValidFile(File file) {
        // Rejects null, missing and dot-prefixed hidden files.
        return file != null && file.exists() && !file.getName().startsWith(".");
    }

    private static VoiceCallModel createVoiceCallModel(File file) {
        VoiceCallModel model = new VoiceCallModel();
        model.setCreateTime(file.lastModified());
        model.setFileName(file.getName());
        model.setFilePath(file.getPath());
        model.setAbsolutePath(file.getAbsolutePath());
        return model;
    }


    /**
     * 通话结果
     */
    private static void startCallresult(CallLogModel callLogModel, Context context, String number) {
        Intent intent = new Intent();
        // The activity is addressed by a class name built from the package, e.g. "com.example"
        // gives "com.example.module_phone.activity.PCallResultActivity".
        intent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".module_phone.activity.PCallResultActivity"));
        Bundle bundle = new Bundle();
        bundle.putString("number", number);
        bundle.putString("source", "app_log");
        bundle.putLong("start", callLogModel.getStart());
        // callSeconds is cut to an int, then widened back to a long; omitted when unknown.
        if (callLogModel.getCallSeconds() != null) {
            bundle.putLong("duration", callLogModel.getCallSeconds().intValue());
        }
        // Carries the same value as "start".
        bundle.putLong("startCallTime", callLogModel.getStart());
        intent.putExtra("content", bundle);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and
        // SINGLE_TOP reuses the screen if it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

}
