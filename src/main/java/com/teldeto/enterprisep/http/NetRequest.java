/*
 * Uploads files and posts JSON requests through RequestManager, using one shared instance that
 * keeps no fields. The three upload methods check the file and the login, hand a multipart request
 * to RequestManager and return a status code at once. The server's answer to an upload arrives
 * later through CallBack. ossUploadCallRecordCallback and requestStsAuthentication go through
 * postAndWait instead, which blocks the calling thread until RequestManager answers or
 * WAIT_SECONDS pass, so they must be called off the main thread.
 */
package com.teldeto.enterprisep.http;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.teldeto.enterprisep.common.constant.MyDBTypeConsts;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.response.BaseResponse;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 日志和通话录音的上传，以及上传引擎在后台线程中等待结果的请求；都经 RequestManager 发出
 */
public class NetRequest {
    /**
     * Longest time postAndWait blocks; after that the caller gets null, even if the answer arrives
     * later.
     */
    private static final long WAIT_SECONDS = 30;
    /**
     * Both getNetRequest overloads hand out this instance, and since it has no fields, no state
     * passes from one call to another.
     */
    private static final NetRequest instance = new NetRequest();

    /**
     * Gets the outcome of an upload: onSuccess receives the raw response text, and fail is called
     * when RequestManager reports an error.
     */
    public interface CallBack {
        void onSuccess(String msg);

        void fail();
    }

    public static NetRequest getNetRequest() {
        return instance;
    }

    /**
     * Returns the same shared instance as the no-argument overload; the context is not stored.
     */
    public static NetRequest getNetRequest(Context context) {
        return instance;
    }

    // 上传日志压缩包
    public int uploadFile(Context context, String filePath, Map<String, String> params, CallBack callBack) {
        // Returns upload's code; the file goes in the part named systemFile, next to the caller's
        // params.
        return upload(RequestPathConfig.SENDLOG, "systemFile", filePath, params, callBack);
    }

    public int uploadRecord(Context context, String recordPathName, CallBack callBack) {
        // recordParams derives the user id, file name and call action id from the record's path.
        return upload(RequestPathConfig.UPLOAD_CALL_RECORD, "file", recordPathName, recordParams(recordPathName), callBack);
    }

    // 未匹配到通话的录音
    public int uploadUnmatchedRecord(Context context, String recordPathName, CallBack callBack) {
        return upload(RequestPathConfig.UPLOAD_UNMATCHED_CALL_RECORD, "file", recordPathName, recordParams(recordPathName), callBack);
    }

    /**
     * 录音已传到阿里云，通知后台
     *
     * @return "0" accepted, "-1" no answer (call back again), "1" refused
     */
    public String ossUploadCallRecordCallback(Context context, String objectName, String bucket, String callActionId, String callerLogTag) {
        // These three values are posted as a JSON body by postAndWait; callerLogTag only prefixes
        // the log line.
        Map<String, String> params = new HashMap<>();
        params.put(MyDBTypeConsts.HTTP_URL_CONNECTION_PARA_OBJ_NAME, objectName);
        params.put(MyDBTypeConsts.HTTP_URL_CONNECTION_PARA_BUCKET, bucket);
        params.put(MyDBTypeConsts.HTTP_URL_CONNECTION_PARA_CALL_ACTION_ID, callActionId);
        String json = postAndWait(RequestPathConfig.UPLOADAMRFILEOSSCALLBACK, params);
        // Null stands for an error, a timeout, an interruption or a call on the main thread, and
        // all of these are reported as -1.
        if (json == null) {
            return "-1";
        }
        TeldeToLog.v(callerLogTag + " ossUploadCallRecordCallback " + json);
        // Only the code 10000 counts as accepted and gives 0; any other code gives 1.
        return "10000".equals(GsonUtils.object(json, BaseResponse.class).getCode()) ? "0" : "1";
    }

    /**
     * 阿里云临时密钥：accessKeyId、accessKeySecret、token；失败时为 null
     */
    public Bundle requestStsAuthentication(Context context) {
        // An empty map is serialized, so the request body is the JSON of an empty object.
        String json = postAndWait(RequestPathConfig.GETOSSKEY, new HashMap<>());
        try {
            // A null answer, a body with no data key, or a data value that is not an object all
            // return null; text that cannot be parsed throws into the catch.
            JSONObject data = json == null ? null : new JSONObject(json).optJSONObject("data");
            if (data == null) {
                return null;
            }
            Bundle bundle = new Bundle();
            // optString gives an empty string for a missing key, so the bundle can hold empty
            // values instead of null.
            bundle.putString("accessKeyId", data.optString("accessKeyId"));
            bundle.putString("accessKeySecret", data.optString("accessKeySecret"));
            bundle.putString("token", data.optString("token"));
            return bundle;
        } catch (Exception e) {
            TeldeToLog.e("requestStsAuthentication " + e.getMessage());
            return null;
        }
    }

    private static Map<String, String> recordParams(String recordPathName) {
        Map<String, String> params = new HashMap<>();
        params.put(MyDBTypeConsts.HTTP_URL_CONNECTION_PARA_USERID, GreenDaoUtils.getLoginUserId());
        params.put(MyDBTypeConsts.HTTP_URL_CONNECTION_PARA_FILE_NAME, FileUtil.parseFileName(recordPathName));
        params.put(MyDBTypeConsts.HTTP_URL_CONNECTION_PARA_CALL_ACTION_ID, FileUtil.getCallActionId(recordPathName));
        return params;
    }

    /**
     * @return 0 sent, -1 no such file, -2 not logged in
     */
    private static int upload(String url, String fileKey, String filePath, Map<String, String> params, CallBack callBack) {
        // A null or empty path and a missing file both give -1. This check runs before the login
        // check, so a missing file gives -1 even when no user is logged in.
        File file = TextUtils.isEmpty(filePath) ? null : new File(filePath);
        if (file == null || !file.exists()) {
            return -1;
        }
        if (TextUtils.isEmpty(GreenDaoUtils.getLoginUserId())) {
            return -2;
        }
        Map<String, File> files = new HashMap<>();
        files.put(fileKey, file);
        // A return of 0 only means the request was handed to RequestManager; callBack is invoked
        // later and must not be null at that point.
        RequestManager.loadString(params, files, url, new RequestListener() {
            @Override
            public void onSuccess(String json) {
                callBack.onSuccess(json);
            }

            @Override
            public void onError(String error) {
                callBack.fail();
            }
        });
        return 0;
    }

    // Waits on the calling background thread for the answer; null on error, timeout or the main thread.
    private static String postAndWait(String url, Map<String, String> params) {
        // Waiting here would block the UI thread, so a call from the main thread gets null at
        // once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            TeldeToLog.e("NetRequest " + url + " cannot wait on the main thread");
            return null;
        }
        CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the anonymous listener pass a value back; it stays null on
        // error or when the wait times out first.
        String[] result = new String[1];
        RequestManager.loadString(GsonUtils.toJson(params), url, new RequestListener() {
            @Override
            public void onSuccess(String json) {
                result[0] = json;
                latch.countDown();
            }

            @Override
            public void onError(String error) {
                latch.countDown();
            }
        });
        try {
            // The boolean from await is ignored: after a timeout result[0] is still null, and an
            // answer written later is never returned.
            latch.await(WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it; the method then returns
            // what result holds, usually null.
            Thread.currentThread().interrupt();
        }
        return result[0];
    }
}
