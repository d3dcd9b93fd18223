/*
 * Stores and reads small pieces of app state in shared preferences through SPUtils, always with
 * the application context YunApp.mContext. Customer and task call models are serialized to JSON
 * under keys prefixed with a caller-supplied id and a colon, so each id keeps its own copy, and
 * the matching getters return the raw JSON string or "" when nothing is stored. The other entries
 * are plain strings under fixed keys, one boolean flag, and a JSON channel object that falls back
 * to AppUtils.readfromxieyi when not cached.
 */
package com.teldeto.common.tools;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.teldeto.YunApp;
import com.teldeto.common.utils.AppUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.TaskCallModel;
import com.teldeto.model.response.ChannlInfo;

public class CacheManager {

	/**
	 * The removal clears the unprefixed "qiangdan" key while the write goes to the prefixed one,
	 * e.g. id "42" writes "42:qiangdan"; a null model stores "", so the getter returns an empty
	 * string.
	 */
	public static boolean saveQiangDanCallModel(String ycrl, CustomerModel model) {
		SPUtils.removeCache(YunApp.mContext, "qiangdan");
		if (model != null) {
			String content = GsonUtils.toJson(model);
			SPUtils.putCache(YunApp.mContext, suffix(ycrl) + "qiangdan", content);
		} else {
			SPUtils.putCache(YunApp.mContext, suffix(ycrl) + "qiangdan", "");
		}
		return true;
	}

	/**
	 * Same pattern as saveQiangDanCallModel under the suffix "club": id "7" writes "7:club".
	 */
	public static boolean saveClubCallModel(String ycrl, CustomerModel model) {
		SPUtils.removeCache(YunApp.mContext, "club");
		if (model != null) {
			String content = GsonUtils.toJson(model);
			SPUtils.putCache(YunApp.mContext, suffix(ycrl) + "club", content);
		} else {
			SPUtils.putCache(YunApp.mContext, suffix(ycrl) + "club", "");
		}
		return true;
	}

	/**
	 * Same pattern under the suffix "call_board_model"; a null model stores an empty string.
	 */
	public static boolean saveCallBoardModel(String ycrl, CustomerModel model) {
		SPUtils.removeCache(YunApp.mContext, "call_board_model");
		if (model != null) {
			String content = GsonUtils.toJson(model);
			SPUtils.putCache(YunApp.mContext, suffix(ycrl) + "call_board_model", content);
		} else {
			SPUtils.putCache(YunApp.mContext, suffix(ycrl) + "call_board_model", "");
		}
		return true;
	}

	/**
	 * Same pattern for a TaskCallModel, stored under "<id>:task_model".
	 */
	public static boolean saveTaskCallModel(String ycrl, TaskCallModel model) {
		SPUtils.removeCache(YunApp.mContext, "task_model");
		if (model != null) {
			String content = GsonUtils.toJson(model);
			SPUtils.putCache(YunApp.mContext, suffix(ycrl) + "task_model", content);
		} else {
			SPUtils.putCache(YunApp.mContext, suffix(ycrl) + "task_model", "");
		}
		return true;
	}

	public static String getNetWorkTime() {
		String time = (String) SPUtils.getCache(YunApp.mContext, "net_work_time", "");
		return time;
	}

	/**
	 * A null time leaves the stored value unchanged; otherwise the old value is removed and
	 * replaced.
	 */
	public static void saveNetWorkTime(String time) {
		if (time != null) {
			SPUtils.removeCache(YunApp.mContext, "net_work_time");
			SPUtils.putCache(YunApp.mContext, "net_work_time", time);
		}
	}

	public static String getSynchronizationTime() {
		// Reads the key twice, once for the debug log and once for the result; "" when never
		// saved.
		Log.d("teldetoEnterprisep", "--------同步时间----读取-" + (String) SPUtils.getCache(YunApp.mContext, "synchronization_time", ""));
		return (String) SPUtils.getCache(YunApp.mContext, "synchronization_time", "");
	}

	/**
	 * Unlike saveNetWorkTime, this writes over the key without removing it first; null is ignored.
	 */
	public static void saveSynchronizationTime(String time) {
		if (time != null) {
			TeldeToLog.e("通讯录同步时间写入 ： "+time);
			Log.d("teldetoEnterprisep","--------同步时间--写入---"+time);
			SPUtils.putCache(YunApp.mContext, "synchronization_time", time);
		}
	}

	/**
	 * Returns the JSON written by saveTaskCallModel for the same id, or ""; callers parse it
	 * themselves.
	 */
	public static String getTaskCallModel(String ycrl) {
		return (String) SPUtils.getCache(YunApp.mContext, suffix(ycrl) + "task_model", "");
	}

	public static String getQiangDanCallModel(String ycrl) {
		return (String) SPUtils.getCache(YunApp.mContext, suffix(ycrl) + "qiangdan", "");
	}

	public static String getClubCallModel(String ycrl) {
		return (String) SPUtils.getCache(YunApp.mContext, suffix(ycrl) + "club", "");

	}

	public static String getCallBoardModel(String ycrl) {
		return (String) SPUtils.getCache(YunApp.mContext, suffix(ycrl) + "call_board_model", "");

	}

	/**
	 * A non-empty id gives id plus ":"; null or empty gives null, which string concatenation turns
	 * into "null", so keys become e.g. "nullqiangdan".
	 */
	private static String suffix(String ycrl) {
		if (!TextUtils.isEmpty(ycrl)) {
			return ycrl + ":";
		}
		return null;
	}

	/**
	 * No null check here, unlike the time setters; the value goes straight to SPUtils.
	 */
	public static void saveResultLabel(String valule) {
		SPUtils.removeCache(YunApp.mContext, "resule_label");
		SPUtils.putCache(YunApp.mContext, "resule_label", valule);
	}

	public static String getResultLabel() {
		return (String) SPUtils.getCache(YunApp.mContext, "resule_label", "");
	}

	// 通话结束是否显示短信图标
	public static void saveSMSOnCall(String valule) {
		SPUtils.removeCache(YunApp.mContext, "sms_on_call");
		SPUtils.putCache(YunApp.mContext, "sms_on_call", valule);
	}

	public static String getSMSOnCall() {
		return (String) SPUtils.getCache(YunApp.mContext, "sms_on_call", "");
	}

	public static void saveProgresses(String collect) {
		SPUtils.removeCache(YunApp.mContext, "progress_es");
		SPUtils.putCache(YunApp.mContext, "progress_es", collect);
	}


	public static String getProgresses() {
		return (String) SPUtils.getCache(YunApp.mContext, "progress_es", "");
	}

	//存数据库
	public static void saveDatabase(boolean collect) {
		SPUtils.removeCache(YunApp.mContext, "database");
		SPUtils.putCache(YunApp.mContext, "database", collect);
	}


	/**
	 * Casts the stored value to boolean with default false, so this key must only hold the boolean
	 * written by saveDatabase.
	 */
	public static boolean getDatabase() {
		return (boolean) SPUtils.getCache(YunApp.mContext, "database", false);
	}

	public static void saveZhiWei(String collect) {
		SPUtils.removeCache(YunApp.mContext, "zhiwei_zw");
		SPUtils.putCache(YunApp.mContext, "zhiwei_zw", collect);
	}


	public static String getZhiWei() {
		return (String) SPUtils.getCache(YunApp.mContext, "zhiwei_zw", "");
	}

	//存历史数据
	public static void saveLishi(String collect) {
		SPUtils.removeCache(YunApp.mContext, "lishi_zw");
		SPUtils.putCache(YunApp.mContext, "lishi_zw", collect);
	}


	public static String getLishi() {
		return (String) SPUtils.getCache(YunApp.mContext, "lishi_zw", "");
	}

	/**
	 * Like the other string setters here, this removes the key before writing, so the stored value
	 * is replaced whole.
	 */
	public static void saveFilesValue(String collect) {
		SPUtils.removeCache(YunApp.mContext, "filed_value");
		SPUtils.putCache(YunApp.mContext, "filed_value", collect);
	}


	public static String getFilesValue() {
		return (String) SPUtils.getCache(YunApp.mContext, "filed_value", "");
	}
//	存客户分组
	public static void saveGroupValue(String collect) {
		SPUtils.removeCache(YunApp.mContext, "groups");
		SPUtils.putCache(YunApp.mContext, "groups", collect);
	}


	public static String getGroupValue() {
		return (String) SPUtils.getCache(YunApp.mContext, "groups", "");
	}

	/**
	 * Serializes with a new Gson instance, while getChannelInfo parses with GsonUtils.
	 */
	public static void saveChannelInfo(ChannlInfo channelInfo) {
		SPUtils.removeCache(YunApp.mContext, "channel_info");
		Gson gson = new Gson();
		String channel = gson.toJson(channelInfo);
		SPUtils.putCache(YunApp.mContext, "channel_info", channel);
	}

	/**
	 * Prefers the cached JSON and, when it is empty, parses the text from AppUtils.readfromxieyi
	 * instead; any exception during reading or parsing is printed and the method returns null.
	 */
	public static ChannlInfo getChannelInfo() {
		ChannlInfo channelInfo = null;
		try {
			String list = (String) SPUtils.getCache(YunApp.mContext, "channel_info", "");
			if (!TextUtils.isEmpty(list)) {
				channelInfo = GsonUtils.object(list, ChannlInfo.class);
			} else {
				String string = AppUtils.readfromxieyi();
				channelInfo = GsonUtils.object(string, ChannlInfo.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return channelInfo;
	}
}
