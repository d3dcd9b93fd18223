package com.teldeto.enterprisep.upload;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.utils.TeldetoUtil;

/**
 * OSS Client工厂
 * 根据OSS鉴权信息创建OSS Client。
 */
class OSSClientFactory {
	private final static String TAG = "OSSClientFactory";

	private OSSClientFactory() {
	}

	/**
	 * Holder-class singleton: the JVM creates the instance once, on first access, under
	 * class-initialisation locking.
	 */
	public static OSSClientFactory getInstance() {
		return OSSClientFactoryInstance.mInstance;
	}

	/** 内部工厂，单例，只需要记录一份实例 */
	private static final class OSSClientFactoryInstance {
		private static final OSSClientFactory mInstance = new OSSClientFactory();
	}

	/**
	 * Returns null when no key bundle is available or when any of id, secret or token is empty.
	 * Callers must handle null. isForceRequest skips the cached keys and asks the server.
	 */
	public OSSClient buildOSSClient(Context context, boolean isForceRequest, String callerLogTag) {
		Bundle bundle = OSSInfoCenter.getInstance(context).getOSSAccessKey(isForceRequest, callerLogTag);
		if (bundle == null) {
			logE("call record upload OSSClientFactory.buildOSSClient: cannot get oss key. ");
			return null;
		}

		String accessKeyId = bundle.getString("accessKeyId");
		String secretKeyId = bundle.getString("accessKeySecret");
		String securityToken = bundle.getString("token");
		logV("call record upload OSSClientFactory.buildOSSClient: accessKeyId=" + accessKeyId);
		if (TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(secretKeyId) || TextUtils.isEmpty(securityToken)) {
			logE("call record upload OSSClientFactory.buildOSSClient: not all the access key info is valid. ");
			return null;
		}

		OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken);
		// The endpoint comes from config, with the Beijing endpoint as the default.
		String endPoint = TeldetoUtil.getConfigStringValue("OSS_CLIENT_ENDPOINT", context, "https://oss-cn-beijing.aliyuncs.com");
		logV("call record upload OSSClientFactory.buildOSSClient: endpoint=" + endPoint);
		return new OSSClient(context, endPoint, credentialProvider);
	}

	private void logV(String msg) {
		logV(msg, 1);
	}

	private void logV(String msg, final int upwardNum) {
		TeldeToLog.v(msg);
	}

	private void logE(String msg) {
		logE(msg, 1);
	}

	private void logE(String msg, final int upwardNum) {
		TeldeToLog.e(msg);
	}
}
