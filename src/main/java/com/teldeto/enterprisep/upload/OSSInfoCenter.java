package com.teldeto.enterprisep.upload;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.teldeto.enterprisep.common.constant.MyDBTypeConsts;
import com.teldeto.enterprisep.common.utils.SharedPreferenceUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.utils.TeldetoUtil;
import com.teldeto.enterprisep.http.NetRequest;

/**
 * OSS上传信息中心类
 * 本类用于记录OSS上传信息，管理OSS上传鉴权信息。提供接口获取OSS上传鉴权信息
 */
public class OSSInfoCenter {
	private Context mContext = null;

	private Object mAccessKeyLock = new Object();
	private Object mRequestOSSKeyLock = new Object();
	private int mRequestOSSKeyLockWaitCount = 0;

	private static class OSSInfoCenterFactory {
		private static OSSInfoCenter mInstance = new OSSInfoCenter();
	}

	private OSSInfoCenter() {}

	/**
	 * Every non-null context replaces the stored one; null keeps the previous one.
	 */
	public static OSSInfoCenter getInstance(Context context) {
		if (context != null) {
			OSSInfoCenterFactory.mInstance.setContext(context);
		}

		return OSSInfoCenterFactory.mInstance;
	}

	private void setContext(Context context) {
		mContext = context;
	}

	/**
	 * 获取OSS鉴权信息
	 *
	 * @param isForceRequest 是否强制从服务端请求鉴权信息
	 */
	public Bundle getOSSAccessKey(boolean isForceRequest, String callerLogTag) {
		// Cached keys are used unless forced. When the cache gives nothing, one server request is
		// made and the cache is read again. The result is still null if that request fails.
		TeldeToLog.v("OSSInfoCenter.getOSSAccessKey: isForceRequest=" + isForceRequest);
		Bundle bundle = null;
		if (!isForceRequest) {
			bundle = getSPOSSAccessKey(callerLogTag);
		}
		if (bundle == null) {
			synchronized (mRequestOSSKeyLock) {
				if (!isForceRequest) {
					bundle = getSPOSSAccessKey(callerLogTag);
				}
				if (bundle == null) {
					requestOSSAccessKey(callerLogTag);
					bundle = getSPOSSAccessKey(callerLogTag);
				}
			}
		}
		return bundle;
	}

	/**
	 * 判断OSS访问鉴权是否过期
	 */
	public boolean mayAccessKeyExpired() {
		// -1 means no time was ever saved, which is treated as expired. A save time in the future
		// is also treated as expired.
		long saveTime = SharedPreferenceUtil.getSharedPreferencesLong(mContext, Context.MODE_PRIVATE, "oss_access_info", "oss_access_info_time", -1);
		if (saveTime < 0) {
			TeldeToLog.e("OSSInfoCenter.mayAccessKeyExpired: invalid access key save time.");
			return true;
		}

		long timePast = System.currentTimeMillis() - saveTime;
		if (timePast < 0) {
			TeldeToLog.e("OSSInfoCenter.mayAccessKeyExpired: access key save time is in the future.");
			return true;
		}

		// The default is 60 * 60 * 1000 = 3,600,000 ms, one hour.
		long expireTime = TeldetoUtil.getConfigStringValueLong("KEY_EXPIRE_TIME", mContext, 60 * 60 * 1000);
		TeldeToLog.v("OSSInfoCenter.mayAccessKeyExpired: timePast=" + timePast + " expire time=" + expireTime + " res=" + (timePast > expireTime));
		// The comparison is strict, so exactly expireTime ms after saving is not yet expired.
		return timePast > expireTime;
	}

	/**
	 * 通知信息中心OSS鉴权信息已失效
	 */
	public void informIneffectiveOSSAccessKey(String callerLogTag) {
		// A missing or invalid status is also written as UNPREPARED. A status that is already
		// UNPREPARED is not rewritten.
		String accessKeyStatus = SharedPreferenceUtil.getSharedPreferencesString(mContext, Context.MODE_PRIVATE, "oss_access_info", "oss_access_info_status");
		if (!MyDBTypeConsts.isValidSPOSSAccessKeyInfoStatus(accessKeyStatus)) {
			TeldeToLog.e("OSSInfoCenter.informIneffectiveOSSAccessKey: access key is not inited.");
			saveSPAccessStatus("SP_OSS_ACCESS_INFO_STATUS_UNPREPARED", callerLogTag);
		} else if (!accessKeyStatus.equals("SP_OSS_ACCESS_INFO_STATUS_UNPREPARED")) {
			TeldeToLog.e("OSSInfoCenter.informIneffectiveOSSAccessKey: access key is prepared.");
			saveSPAccessStatus("SP_OSS_ACCESS_INFO_STATUS_UNPREPARED", callerLogTag);
		}
	}

	/**
	 * 判断OSS访问鉴权信息是否有效
	 */
	public boolean isOSSAccessKeyEffective(String callerLogTag) {
		// Only PREPARED counts as effective; PREPARING and UNPREPARED return false. An invalid
		// status is reset to UNPREPARED as a side effect.
		String accessKeyStatus = SharedPreferenceUtil.getSharedPreferencesString(mContext, Context.MODE_PRIVATE, "oss_access_info", "oss_access_info_status");
		if (!MyDBTypeConsts.isValidSPOSSAccessKeyInfoStatus(accessKeyStatus)) {
			TeldeToLog.e("OSSInfoCenter.informIneffectiveOSSAccessKey: access key is not inited.");
			saveSPAccessStatus("SP_OSS_ACCESS_INFO_STATUS_UNPREPARED", callerLogTag);
			return false;
		}
		return accessKeyStatus.equals("SP_OSS_ACCESS_INFO_STATUS_PREPARED");
	}

	/**
	 * 获取Temp鉴权信息
	 */
	private Bundle getSPOSSAccessKey(String callerLogTag) {
		// The lock covers the status check and all three key reads. saveSPAccessKey writes the
		// keys under the same lock.
		synchronized (mAccessKeyLock) {
			if (mContext == null) {
				TeldeToLog.e("OSSInfoCenter.getSPOSSAccessKey: invalid context.");
				return null;
			}

			String accessKeyStatus = SharedPreferenceUtil.getSharedPreferencesString(mContext, Context.MODE_PRIVATE, "oss_access_info", "oss_access_info_status");
			if (!MyDBTypeConsts.isValidSPOSSAccessKeyInfoStatus(accessKeyStatus)) {
				TeldeToLog.e("OSSInfoCenter.getSPOSSAccessKey: access key is not inited.");
				// The nested synchronized on mAccessKeyLock is reentrant in Java, so this call
				// does not block.
				saveSPAccessStatus("SP_OSS_ACCESS_INFO_STATUS_UNPREPARED", callerLogTag);
				return null;
			} else if (accessKeyStatus.equals("SP_OSS_ACCESS_INFO_STATUS_UNPREPARED")) {
				TeldeToLog.e("OSSInfoCenter.getSPOSSAccessKey: access key is not prepared.");
				return null;
			} else if (accessKeyStatus.equals("SP_OSS_ACCESS_INFO_STATUS_PREPARING")) {
				TeldeToLog.e("OSSInfoCenter.getSPOSSAccessKey: access key is preparing.");
				return null;
			}

			String accessKeyId = SharedPreferenceUtil.getSharedPreferencesString(mContext, Context.MODE_PRIVATE, "oss_access_info", "oss_access_info_access_key");
			if (TextUtils.isEmpty(accessKeyId)) {
				TeldeToLog.e("OSSInfoCenter.getSPOSSAccessKey: invalid access key id.");
				return null;
			}

			String secretKeyId = SharedPreferenceUtil.getSharedPreferencesString(mContext, Context.MODE_PRIVATE, "oss_access_info", "oss_access_info_secret_key");
			if (TextUtils.isEmpty(secretKeyId)) {
				TeldeToLog.e("OSSInfoCenter.getSPOSSAccessKey: invalid secret key id.");
				return null;
			}

			String securityToken = SharedPreferenceUtil.getSharedPreferencesString(mContext, Context.MODE_PRIVATE, "oss_access_info", "oss_access_info_security_token");
			if (TextUtils.isEmpty(securityToken)) {
				TeldeToLog.e("OSSInfoCenter.getSPOSSAccessKey: invalid security token id.");
				return null;
			}

			TeldeToLog.v("OSSInfoCenter.getSPOSSAccessKey: accessKeyStatus=" + accessKeyStatus + " accessKeyId=" + accessKeyId);

			Bundle bundle = new Bundle();
			bundle.putString("accessKeyId", accessKeyId);
			bundle.putString("accessKeySecret", secretKeyId);
			bundle.putString("token", securityToken);
			return bundle;
		}
	}

	/**
	 * 设置临时密钥状态信息
	 *
	 * @param accessKeyStatus 状态信息
	 */
	private void saveSPAccessStatus(String accessKeyStatus, String callerLogTag) {
		synchronized (mAccessKeyLock) {
			// Statuses that fail validation are never written, only logged.
			if (MyDBTypeConsts.isValidSPOSSAccessKeyInfoStatus(accessKeyStatus)) {
				SharedPreferenceUtil.saveSharepreferenceString(mContext, Context.MODE_PRIVATE, "oss_access_info", "oss_access_info_status", accessKeyStatus);
			} else {
				TeldeToLog.e("OSSInfoCenter.saveSPAccessStatus: invalid access key status. " + accessKeyStatus);
			}
		}
	}

	/**
	 * 保存临时密钥获取时间
	 *
	 * @param time 临时密钥获取时间戳
	 */
	private void saveSPAccessTime(long time) {
		synchronized (mAccessKeyLock) {
			SharedPreferenceUtil.saveSharedpreferenceLong(mContext, Context.MODE_PRIVATE, "oss_access_info", "oss_access_info_time", time);
		}
	}

	/**
	 * 设置临时访问密钥信息
	 *
	 * @param bundle 临时访问密钥
	 * @return whether all three values were saved
	 */
	private boolean saveSPAccessKey(Bundle bundle, String callerLogTag) {
		synchronized (mAccessKeyLock) {
			if (bundle == null) {
				TeldeToLog.e("OSSInfoCenter.saveSPAccessKey: invalid bundle. ");
				return false;
			}

			String accessKeyId = bundle.getString("accessKeyId");
			String secretKeyId = bundle.getString("accessKeySecret");
			String securityToken = bundle.getString("token");
			TeldeToLog.v("OSSInfoCenter.saveSPAccessKey: accessKeyId=" + accessKeyId);
			// None of the three stored values is overwritten unless all three are non-empty.
			if (TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(secretKeyId) || TextUtils.isEmpty(securityToken)) {
				TeldeToLog.e("OSSInfoCenter.saveSPAccessKey: not all access key info is valid. ");
				return false;
			}

			SharedPreferenceUtil.saveSharepreferenceString(mContext, Context.MODE_PRIVATE, "oss_access_info", "oss_access_info_access_key", accessKeyId);
			SharedPreferenceUtil.saveSharepreferenceString(mContext, Context.MODE_PRIVATE, "oss_access_info", "oss_access_info_secret_key", secretKeyId);
			SharedPreferenceUtil.saveSharepreferenceString(mContext, Context.MODE_PRIVATE, "oss_access_info", "oss_access_info_security_token", securityToken);
			return true;
		}
	}

	/**
	 * 从后台服务器中请求临时密钥
	 */
	private void requestOSSAccessKey(String callerLogTag) {
		// The order is PREPARING, then the keys, then PREPARED, then the time. Readers see
		// PREPARING during the request, and mayAccessKeyExpired measures from the time saved last.
		saveSPAccessStatus("SP_OSS_ACCESS_INFO_STATUS_PREPARING", callerLogTag);
		Bundle bundle = NetRequest.getNetRequest().requestStsAuthentication(mContext);
		if (saveSPAccessKey(bundle, callerLogTag)) {
			TeldeToLog.v("OSSInfoCenter.requestOSSAccessKey: got access key.");
			saveSPAccessStatus("SP_OSS_ACCESS_INFO_STATUS_PREPARED", callerLogTag);
			saveSPAccessTime(System.currentTimeMillis());
		} else {
			TeldeToLog.v("OSSInfoCenter.requestOSSAccessKey: failed to get access key.");
			// On failure the status drops to UNPREPARED, so the next getOSSAccessKey call requests
			// again.
			saveSPAccessStatus("SP_OSS_ACCESS_INFO_STATUS_UNPREPARED", callerLogTag);
		}
	}

	private void addRequestOSSKeyWaitCount() {
		mRequestOSSKeyLockWaitCount++;
	}

	private void decreaseRequestOSSKeyWaitCount() {
		mRequestOSSKeyLockWaitCount--;
	}

	private boolean hasRequestOSSKeyWait() {
		return mRequestOSSKeyLockWaitCount > 0;
	}
}
