/*
 * Wraps SPUtils key-value storage under YunApp.mContext in typed save/get pairs, so callers never
 * handle key strings. Per-user entries use suffix(userId) plus a fixed name as their key, which
 * keeps each user's call models apart. Global entries use a fixed key. Objects are stored as Gson
 * JSON and returned as raw JSON for the caller to parse, with an empty string meaning none.
 * Channel info comes from the GreenDao table instead, and the SIP flag uses SPUtils.put/get rather
 * than the putCache/getCache pair used elsewhere.
 */
package com.teldeto.enterprisep.common.tools;

import android.text.TextUtils;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.TaskCallModel;
import com.teldeto.enterprisep.model.response.ChannlInfo;

/**
 * SharedPreferences 数据缓存
 */

public class CacheManager {

    /**
     * Stores the model as JSON under "<userId>:club". A null model writes an empty string rather
     * than removing the key, so getClubCallModel then returns "".
     */
    public static void saveClubCallModel(String userId, CustomerModel model) {
        if (model != null) {
            String json = GsonUtils.toJson(model);
            SPUtils.putCache(YunApp.mContext, suffix(userId) + "club", json);
        } else {
            SPUtils.putCache(YunApp.mContext, suffix(userId) + "club", "");
        }
    }

    /**
     * Follows the saveClubCallModel pattern under the call_board_model key; a null model clears
     * the value to "".
     */
    public static void saveCallBoardModel(String userId, CustomerModel model) {
        if (model != null) {
            String json = GsonUtils.toJson(model);
            SPUtils.putCache(YunApp.mContext, suffix(userId) + "call_board_model", json);
        } else {
            SPUtils.putCache(YunApp.mContext, suffix(userId) + "call_board_model", "");
        }
    }

    /**
     * Besides the JSON, records the plan id under both task_modelID and task_modelCall, so each
     * can be removed on its own later. A null model clears only task_model and leaves both plan-id
     * keys in place.
     */
    public static void saveTaskCallModel(String userId, TaskCallModel model) {
        if (model != null) {
            String json = GsonUtils.toJson(model);

            saveTaskCallID(userId,model.getPlanId());
            saveCallTaskCallModel(userId,model.getPlanId());

            SPUtils.putCache(YunApp.mContext, suffix(userId) + "task_model", json);
        } else {

            SPUtils.putCache(YunApp.mContext, suffix(userId) + "task_model", "");
        }
    }


    /**
     * Returns the raw JSON, or "" when nothing was saved or the model was cleared.
     */
    public static String getTaskCallModel(String userId) {
        String json = SPUtils.getCache(YunApp.mContext, suffix(userId) + "task_model", "");
        return json;
    }
    /**
     * Example: userId "42" and planId "P1" store "P1" under "42:task_modelCall".
     */
    public static void saveCallTaskCallModel(String userId,String planId) {
        SPUtils.putCache(YunApp.mContext, suffix(userId) + "task_modelCall", planId);
    }

    /**
     * Removes the key entirely instead of writing an empty string, so the getter falls back to its
     * "" default.
     */
    public static void removeCallTaskCallModel(String userId){
        SPUtils.removeCache(YunApp.mContext, suffix(userId) + "task_modelCall");
    }

    public static String getCallTaskCallModel(String userId){
        return SPUtils.getCache(YunApp.mContext, suffix(userId) + "task_modelCall","");
    }

    public static void saveTaskCallID(String userId,String planId) {
        SPUtils.putCache(YunApp.mContext, suffix(userId) + "task_modelID", planId);
    }

    public static String getTaskCallID(String userId) {
        return SPUtils.getCache(YunApp.mContext, suffix(userId) + "task_modelID", "");
    }

    public static void removeTaskCallID(String userId) {
       SPUtils.removeCache(YunApp.mContext,suffix(userId) + "task_modelID");
    }


    public static String getNetWorkTime() {
        String netWorkTime = SPUtils.getCache(YunApp.mContext, "net_work_time", "");
        return netWorkTime;
    }

    /**
     * A null time is skipped rather than stored, so the previous value stays.
     */
    public static void saveNetWorkTime(String netWorkTime) {
        if (netWorkTime != null) {
            SPUtils.putCache(YunApp.mContext, "net_work_time", netWorkTime);
        }
    }

    public static String getSynchronizationTime() {
        // Reads the stored value twice, once for the debug log and once for the return.
        Log.d("teldetoEnterprisep", "--------同步时间----读取-" + SPUtils.getCache(YunApp.mContext, "synchronization_time", ""));
        String synchronizationTime = SPUtils.getCache(YunApp.mContext, "synchronization_time", "");
        return synchronizationTime;
    }

    public static void saveSynchronizationTime(String synchronizationTime) {
        // Null is skipped and the last sync time is kept; remoSynchronizationTime is the way to
        // clear it.
        if (synchronizationTime != null) {
            TeldeToLog.e("通讯录同步时间写入 ： " + synchronizationTime);
            Log.d("teldetoEnterprisep", "--------同步时间--写入---" + synchronizationTime);
            SPUtils.putCache(YunApp.mContext, "synchronization_time", synchronizationTime);
        }
    }

    public static void remoSynchronizationTime() {

        SPUtils.removeCache(YunApp.mContext, "synchronization_time");
    }

    /**
     * Returns "userId:" for a non-empty id, so "42" gives "42:". For a null or empty id it returns
     * null, and Java string concatenation turns that into keys starting with "null", so all calls
     * without an id share one set of entries.
     */
    private static String suffix(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            return userId + ":";
        }
        return null;
    }

    public static String getSMSOnCall() {
        return SPUtils.getCache(YunApp.mContext, "sms_on_call", "");
    }

    public static void saveDatabase(boolean isDatabase) {
        SPUtils.putCache(YunApp.mContext, "database", isDatabase);
    }

    public static boolean getDatabase() {
        // The cast unboxes the stored Boolean; false is returned when nothing was saved.
        return (boolean) SPUtils.getCache(YunApp.mContext, "database", false);
    }

    public static void saveProgresses(String progresses) {
        SPUtils.putCache(YunApp.mContext, "progress_es", progresses);
    }

    public static String getProgresses() {
        return SPUtils.getCache(YunApp.mContext, "progress_es", "");
    }

    public static void saveZhiWei(String zhiwei) {
        SPUtils.putCache(YunApp.mContext, "zhiwei_zw", zhiwei);
    }

    public static String getZhiWei() {
        return SPUtils.getCache(YunApp.mContext, "zhiwei_zw", "");
    }

    public static void saveLishi(String lishi) {
        SPUtils.putCache(YunApp.mContext, "lishi_zw", lishi);
    }

    public static String getLishi() {
        return SPUtils.getCache(YunApp.mContext, "lishi_zw", "");
    }


    public static void saveGroupValue(String groups) {
        SPUtils.putCache(YunApp.mContext, "groups", groups);
    }

    public static String getGroupValue() {
        return SPUtils.getCache(YunApp.mContext, "groups", "");
    }


    /**
     * Returns null when the table gives an empty string or when the query or Gson parsing throws;
     * the exception is only printed.
     */
    public static ChannlInfo getChannelInfo() {
        ChannlInfo teldetoChannelInfo = null;
        try {
            String teldetoChannelInfojson = GreenDaoUtils.queryChannelInfoTable();
            if (!TextUtils.isEmpty(teldetoChannelInfojson)) {
                teldetoChannelInfo = GsonUtils.object(teldetoChannelInfojson, ChannlInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return teldetoChannelInfo;
    }

    public static String getClubCallModel(String userId) {
        String json = SPUtils.getCache(YunApp.mContext, suffix(userId) + "club", "");
        return json;
    }

    public static String getCallBoardModel(String userId) {
        String json = SPUtils.getCache(YunApp.mContext, suffix(userId) + "call_board_model", "");
        return json;
    }


    public static void savePAdress(String address) {
        SPUtils.putCache(YunApp.mContext, "screen_address", address);
    }

    public static String getPAdress() {
        return SPUtils.getCache(YunApp.mContext, "screen_address", "");
    }

    public static void savePCalltips(String address) {
        SPUtils.putCache(YunApp.mContext, "screen_Calltips", address);
    }

    public static String getPCalltips() {
        return SPUtils.getCache(YunApp.mContext, "screen_Calltips", "");
    }

    /**
     * The key is GONGHAIDATA followed directly by the id, without the colon that suffix adds to
     * the other per-user keys.
     */
    public static void saveGongHaiCallModel(String userId,String json) {
        SPUtils.putCache(YunApp.mContext, "GONGHAIDATA"+userId, json);
    }

    /**
     * Read-once: the entry is removed right after it is read, so a second call returns "" until
     * the value is saved again.
     */
    public static String getGongHaiCallModel(String userId) {
        String json = SPUtils.getCache(YunApp.mContext, "GONGHAIDATA"+userId, "");
        SPUtils.removeCache(YunApp.mContext, "GONGHAIDATA"+userId);
        return json;
    }


    public static void saveAliYunToken(String json) {
        SPUtils.putCache(YunApp.mContext, "ALIYUNTOKEN", json);
    }

    public static String getAliYunToken() {
        String json = (String) SPUtils.getCache(YunApp.mContext, "ALIYUNTOKEN", "");
        return json;
    }

    public static void saveAliYunTokenTime(long time) {
        SPUtils.putCache(YunApp.mContext, "ALIYUNQINGQIUTIME", time);
    }

    public static Long getAliYunTokenTime() {
        // The default 0l is a long, so the cast to Long matches the type saveAliYunTokenTime
        // stores; 0 means no time was saved.
        Long time = (Long) SPUtils.getCache(YunApp.mContext, "ALIYUNQINGQIUTIME",0l);
        return time;
    }


    public static void saveAliYunbucketName(String bucketName) {
        SPUtils.putCache(YunApp.mContext, "BUCKETNAME", bucketName);
    }

    public static String getAliYunbucketName() {
        String bucketName = SPUtils.getCache(YunApp.mContext, "BUCKETNAME", "");
        return bucketName;
    }

    public static void saveAliYunPhoneCallPrefix(String value) {
        SPUtils.putCache(YunApp.mContext, "PHONECALLPREFIX", value);
    }

    public static String getAliYunPhoneCallPrefix() {
        // Returns AppGlobalVariable.OSS_BEIJING_ENDPOINT until a prefix has been saved.
        return SPUtils.getCache(YunApp.mContext, "PHONECALLPREFIX", AppGlobalVariable.OSS_BEIJING_ENDPOINT);
    }


    public static void saveAliYunCallRecordUrl(String value) {
        SPUtils.putCache(YunApp.mContext, "CALLRECORDURL", value);
    }

    public static String getAliYunCallRecordUrl() {
        // Returns AppGlobalVariable.OSS_BEIJING_YUNKEPOINT until a URL has been saved.
        return SPUtils.getCache(YunApp.mContext, "CALLRECORDURL", AppGlobalVariable.OSS_BEIJING_YUNKEPOINT);
    }


    public static void saveWXSenslist(String senslist) {
        SPUtils.putCache(YunApp.mContext, "WXSENSLIST", senslist);
    }

    public static String getWXSenslist() {
        String wxlist = SPUtils.getCache(YunApp.mContext, "WXSENSLIST", "");
        return wxlist;
    }

    public static void saveWXSensOperalist(String operalist) {
        SPUtils.putCache(YunApp.mContext, "WXSENSOPERALIST", operalist);
    }

    public static String getWXSensOperalist() {
        String wxlist = SPUtils.getCache(YunApp.mContext, "WXSENSOPERALIST", "");
        return wxlist;
    }

    public static void saveWXSensSmslist(String smslist) {
        SPUtils.putCache(YunApp.mContext, "WXSENSSMSLIST", smslist);
    }

    public static String getWXSensSmslist() {
        String wxlist = SPUtils.getCache(YunApp.mContext, "WXSENSSMSLIST", "");
        return wxlist;
    }

    public static void saveCalllimitswitch(String limitswitch) {
        SPUtils.putCache(YunApp.mContext, "CALLLIMITSWITCH", limitswitch);
    }

    public static String getCalllimitswitch() {
        return SPUtils.getCache(YunApp.mContext, "CALLLIMITSWITCH", "");
    }


    /**
     * Written with SPUtils.put rather than putCache, so it must be read back through getSipPeiZhi,
     * which uses SPUtils.get, not through the cache getters.
     */
    public static void saveSipPeiZhi(boolean limitswitch) {
        SPUtils.put(YunApp.mContext, "SipPeiZhi", limitswitch);
    }

    public static boolean getSipPeiZhi() {
        // The cast unboxes the stored Boolean; false is returned until a value is saved.
        return (boolean) SPUtils.get(YunApp.mContext, "SipPeiZhi", false);
    }
}
