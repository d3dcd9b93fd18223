/*
 * Reads the system call log through the ContentResolver and turns its rows into CallLogModel
 * objects with toCallLogModel. queryEnterprisep copies rows newer than a saved timestamp into the
 * local call-log table and then moves that timestamp forward, so rows already copied are not read
 * again. getCallResultCallLog reads the newest row for one number. The remaining helpers do the
 * following: rewrite encoded numbers in the call log back to original numbers, delete uploaded
 * local rows, list pending network-call rows, and record the newest recording file after a call.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.provider.CallLog;
import android.text.TextUtils;

import com.joe.greendao.CallLogModelDao;
import com.joe.greendao.SipCallLogModelDao;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.CallLogModel;
import com.teldeto.enterprisep.model.bean.RecordModel;
import com.teldeto.enterprisep.model.bean.SipCallLogModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统通话记录的读取和处理
 */
public class AppCallLogUtils {
    // 上次读取到的系统通话记录时间
    private static final String KEY_LAST_CALL_TIME = "lastSystemCallLogTime";
    // 挂断后多久内生成的录音属于这通电话
    private static final long RECORD_WINDOW = 2 * 60 * 1000L;
    // 工作手机通话记录中，这通电话录音的文件名（在录音目录下）
    private static final String RECORD_FILE = "record_file";

    public interface StartResultListener {
        void callBack(CallLogModel callLogModel);
    }

    // 自研系统 8.0 及以上
    public static boolean getRomVersion() {
        return PhoneUtil.isTeldetoPhone() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    // 新版 MIUI 助手
    public static boolean getVersion() {
        return PhoneUtil.getVersion173();
    }

    /**
     * 号码最近一次的系统通话记录；没有时回调 null
     */
    public static void getCallResultCallLog(String phone, StartResultListener listener) {
        CallLogModel model = null;
        // Exact number match sorted newest first; only the first row is read.
        try (Cursor cursor = resolver().query(CallLog.Calls.CONTENT_URI, null, CallLog.Calls.NUMBER + "=?",
                new String[]{phone}, CallLog.Calls.DATE + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                model = toCallLogModel(cursor);
            }
        } catch (Exception e) {
            TeldeToLog.e("getCallResultCallLog " + e.getMessage());
        }
        // The listener runs on the calling thread after the cursor is closed, and it also runs
        // when the query throws, with null.
        listener.callBack(model);
    }

    /**
     * 把上次之后新增的系统通话记录存入待上传的通话记录表
     */
    public static void queryEnterprisep() {
        // The default of 0 makes the first run copy the whole call log.
        long lastTime = SPUtils.get(YunApp.mContext, KEY_LAST_CALL_TIME, 0L);
        List<CallLogModel> models = new ArrayList<>();
        try (Cursor cursor = resolver().query(CallLog.Calls.CONTENT_URI, null, CallLog.Calls.DATE + ">?",
                new String[]{String.valueOf(lastTime)}, CallLog.Calls.DATE + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                CallLogModel model = toCallLogModel(cursor);
                models.add(model);
                // Rows arrive in date order, so this ends at the newest date read; for example,
                // rows at 1000 and 2000 after a saved 500 leave 2000.
                lastTime = Math.max(lastTime, model.getStart());
            }
        } catch (Exception e) {
            TeldeToLog.e("queryEnterprisep " + e.getMessage());
        }
        // The timestamp is saved only when rows were read and only after they are inserted, so a
        // query that yields nothing leaves it unchanged.
        if (!models.isEmpty()) {
            GreenDaoUtils.insertCallLog(models.toArray(new CallLogModel[0]));
            SPUtils.put(YunApp.mContext, KEY_LAST_CALL_TIME, lastTime);
        }
    }

    private static CallLogModel toCallLogModel(Cursor cursor) {
        CallLogModel model = new CallLogModel();
        long date = cursor.getLong(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE));
        int type = cursor.getInt(cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE));
        model.setCellPhone(PhoneUtil.getDecodeNumber(cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER))));
        model.setCustomerName(cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)));
        model.setCallSeconds(cursor.getInt(cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION)));
        // 外呼1，呼入0（未接来电也是呼入）；没有通话时长的电话算未接
        model.setCallType(type == CallLog.Calls.OUTGOING_TYPE ? 1 : 0);
        model.setIsMissedCall(model.getCallSeconds() <= 0);
        model.setStartCallTime(date);
        // The call-log date serves both as the start time and as the key that delCallLog matches
        // together with the number.
        model.setStart(date);
        // getColumnIndex returns -1 when the provider has no such column, and the url is then
        // null.
        int record = cursor.getColumnIndex(RECORD_FILE);
        model.setUrl(record < 0 ? null : cursor.getString(record));
        return model;
    }

    // 删除已上传的通话记录
    public static void delCallLog(String phone, Long start) {
        // Matches the number and the start exactly; when nothing matches, nothing is deleted.
        List<CallLogModel> models = YunApp.getDaoSession().getCallLogModelDao().queryBuilder()
                .where(CallLogModelDao.Properties.CellPhone.eq(phone), CallLogModelDao.Properties.Start.eq(start)).list();
        YunApp.getDaoSession().getCallLogModelDao().deleteInTx(models);
    }

    // 尚未上传成功的网络电话记录
    public static List<SipCallLogModel> getSipCallLogModels() {
        // Every row whose Delete flag is anything other than 1 is returned.
        return YunApp.getDaoSession().getSipCallLogModelDao().queryBuilder()
                .where(SipCallLogModelDao.Properties.Delete.notEq(1)).list();
    }

    /**
     * 系统通话记录中加密的号码换成原号码
     */
    public static void replaceContentCallLog(String number) {
        // Nothing is written when there is no original number or when it equals the current one.
        String origine = PhoneUtil.getOrigineNumber(number);
        if (TextUtils.isEmpty(origine) || origine.equals(number)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, origine);
        try {
            // Updates every call-log row that has exactly this number.
            resolver().update(CallLog.Calls.CONTENT_URI, values, CallLog.Calls.NUMBER + "=?", new String[]{number});
        } catch (Exception e) {
            TeldeToLog.e("replaceContentCallLog " + e.getMessage());
        }
    }

    // 检查全部系统通话记录中的加密号码
    public static void checkAllContentCallLog() {
        // Distinct numbers are collected and the cursor is closed before any update runs, so the
        // table is not changed while it is being read.
        List<String> numbers = new ArrayList<>();
        try (Cursor cursor = resolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.NUMBER}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(0);
                if (!TextUtils.isEmpty(number) && !numbers.contains(number)) {
                    numbers.add(number);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("checkAllContentCallLog " + e.getMessage());
        }
        for (String number : numbers) {
            replaceContentCallLog(number);
        }
    }

    /**
     * 挂断后查找这通电话的录音，记入待上传的录音表
     */
    public static void searchFindRecorderFile() {
        List<File> files = FileUtil.orderByDate(Environment.getExternalStorageDirectory() + TeldeToRecordUpload.recordFile);
        // Only the first file of the ordered list is considered, and it must be modified within
        // RECORD_WINDOW (120000 ms); for example, a file written 90 s ago is recorded and one from
        // 3 min ago is not.
        if (files.isEmpty() || System.currentTimeMillis() - files.get(0).lastModified() > RECORD_WINDOW) {
            return;
        }
        RecordModel recordModel = new RecordModel();
        recordModel.setUserId(GreenDaoUtils.getLoginUserId());
        recordModel.setFilePath(files.get(0).getAbsolutePath());
        GreenDaoUtils.insertRecordModel(recordModel);
    }

    private static ContentResolver resolver() {
        return YunApp.mContext.getContentResolver();
    }
}
