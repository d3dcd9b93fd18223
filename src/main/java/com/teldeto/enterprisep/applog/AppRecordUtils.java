package com.teldeto.enterprisep.applog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.CallLog;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.joe.greendao.VoiceCallModelDao;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.SipCallRecordModel;
import com.teldeto.enterprisep.model.bean.VoiceCallModel;
import com.teldeto.enterprisep.upload.OssServiceUtils;

import java.io.File;
import java.util.Calendar;
import java.util.List;

/**
 * 手机自带通话录音（App 版）：录音文件记录 (VoiceCallModel) 的保存与匹配、上传到阿里云 OSS、
 * 以及各厂商自动录音设置的检查与跳转。
 */
public class AppRecordUtils {

    /**
     * A recording counts for a call when it was last written between the call's start and one
     * minute after its end.
     */
    private static final long MATCH_WINDOW_MS = 60 * 1000L;

    private static VoiceCallModelDao getVoiceCallModelDao() {
        return YunApp.getDaoSession().getVoiceCallModelDao();
    }

    /**
     * OSS object key of a recording file name.
     */
    public static String getOSSNoURl(String fileName) {
        return "callrecord/" + GreenDaoUtils.getLoginUserId() + "/" + fileName;
    }

    /**
     * Download address of a recording file name once uploaded.
     */
    public static String getOSSURL(String fileName) {
        String base = CacheManager.getAliYunCallRecordUrl();
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return base + getOSSNoURl(fileName);
    }

    public static void insertVoiceCallModel(VoiceCallModel model) {
        getVoiceCallModelDao().insertOrReplace(model);
    }

    public static void insertVoiceCallModel(List<VoiceCallModel> models) {
        getVoiceCallModelDao().insertOrReplaceInTx(models);
    }

    public static VoiceCallModel queryCallFileList(String fileName) {
        List<VoiceCallModel> list = getVoiceCallModelDao().queryBuilder()
                .where(VoiceCallModelDao.Properties.FileName.eq(fileName)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The newest unmatched recording written during the call. Times are in seconds.
     */
    public static VoiceCallModel queryCallFileList(long startCallTime, long endCallTime) {
        return queryUnmatched(toMillis(startCallTime), toMillis(endCallTime) + MATCH_WINDOW_MS);
    }

    /**
     * The newest unmatched recording of a call that started at start and lasted callSeconds.
     */
    public static VoiceCallModel queryCallFileList(long start, long callSeconds, int type) {
        long startMs = toMillis(start);
        return queryUnmatched(startMs, startMs + callSeconds * 1000L + MATCH_WINDOW_MS);
    }

    private static VoiceCallModel queryUnmatched(long fromMs, long toMs) {
        List<VoiceCallModel> list = getVoiceCallModelDao().queryBuilder()
                .where(VoiceCallModelDao.Properties.Mate.eq(0),
                        VoiceCallModelDao.Properties.CreateTime.between(fromMs, toMs))
                .orderDesc(VoiceCallModelDao.Properties.CreateTime).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Whether file was written during the call from startCallTime to endCallTime (seconds).
     */
    public static boolean isValidFile(File file, long startCallTime, long endCallTime) {
        if (file == null || !file.exists()) {
            return false;
        }
        long modified = file.lastModified();
        return modified >= toMillis(startCallTime) && modified <= toMillis(endCallTime) + MATCH_WINDOW_MS;
    }

    private static long toMillis(long time) {
        // Call times come as seconds or as milliseconds; 10^11 s lies far in the future.
        return time < 100000000000L ? time * 1000L : time;
    }

    /**
     * Length of an audio file in seconds; 0 when it can't be read.
     */
    public static int getDuration(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : (int) (Long.parseLong(duration) / 1000);
        } catch (Exception e) {
            TeldeToLog.e("读取录音时长失败 " + e.getMessage());
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Notes the number the app is about to dial; the hang-up handling matches the system call
     * log and the recording against it.
     */
    public static void insertAppCallLog(String phone) {
        TeldeToLog.e("App 拨打 " + phone + " " + System.currentTimeMillis());
    }

    /**
     * Logs today's entries of the system call log, newest first.
     */
    public static void getTodayCallLog() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        try (Cursor cursor = YunApp.mContext.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION},
                CallLog.Calls.DATE + " >= ?", new String[]{String.valueOf(today.getTimeInMillis())},
                CallLog.Calls.DATE + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                TeldeToLog.e("今日通话 " + cursor.getString(0) + " -- " + cursor.getLong(1) + " -- " + cursor.getLong(2));
            }
        } catch (Exception e) {
            TeldeToLog.e("读取今日通话记录失败 " + e.getMessage());
        }
    }

    /**
     * Uploads a SIP call's recording and drops its queued row once uploaded.
     */
    public static void updateRecordWithApp(final SipCallRecordModel recordModel, String url, String filePath) {
        upload(url, filePath, new Runnable() {
            @Override
            public void run() {
                GreenDaoUtils.delSipFileModel(recordModel);
            }
        });
    }

    /**
     * Uploads the local recording filePath under the name url.
     */
    public static void updateRecordWithApp(String url, String filePath) {
        upload(url, filePath, null);
    }

    /**
     * Uploads every recording already matched to a call, removing each row once uploaded.
     */
    public static void uploadAllAppRecord() {
        List<VoiceCallModel> list = getVoiceCallModelDao().queryBuilder()
                .where(VoiceCallModelDao.Properties.Mate.eq(1)).list();
        for (final VoiceCallModel model : list) {
            upload(model.getFileName(), model.getAbsolutePath(), new Runnable() {
                @Override
                public void run() {
                    getVoiceCallModelDao().delete(model);
                }
            });
        }
    }

    private static void upload(String fileName, String filePath, final Runnable onSuccess) {
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            TeldeToLog.e("录音文件不存在 " + filePath);
            return;
        }
        String bucket = CacheManager.getAliYunbucketName();
        OSS oss = OssServiceUtils.initOssUpload(YunApp.mContext);
        if (TextUtils.isEmpty(bucket) || oss == null) {
            TeldeToLog.e("oss 未配置，录音暂不上传 " + fileName);
            return;
        }
        PutObjectRequest put = new PutObjectRequest(bucket, getOSSNoURl(fileName), filePath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                TeldeToLog.e("oss 录音上传成功 " + request.getObjectKey());
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException e, ServiceException e1) {
                TeldeToLog.e("oss 录音上传失败 " + request.getObjectKey());
            }
        });
    }

    /**
     * Huawei/Honor: whether automatic call recording is switched on.
     */
    public static boolean checkHuaweiRecord() {
        return Settings.Secure.getInt(YunApp.mContext.getContentResolver(), "enable_record_auto_key", 0) == 1;
    }

    /**
     * Xiaomi/Redmi: whether automatic call recording is switched on.
     */
    public static boolean checkXiaomiRecord() {
        return Settings.System.getInt(YunApp.mContext.getContentResolver(), "button_auto_record_call", 0) == 1;
    }

    public static void startHuaweiRecord() {
        openCallSettings();
    }

    public static void startOppoRecord() {
        openCallSettings();
    }

    public static void startXiaomiRecord() {
        openCallSettings();
    }

    public static void startViVoRecord() {
        openCallSettings();
    }

    /**
     * Opens the phone's call settings, where the user turns automatic recording on.
     */
    private static void openCallSettings() {
        Intent intent = new Intent(TelecomManager.ACTION_SHOW_CALL_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            YunApp.mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            TeldeToLog.e("打开通话设置失败 " + e.getMessage());
        }
    }
}
