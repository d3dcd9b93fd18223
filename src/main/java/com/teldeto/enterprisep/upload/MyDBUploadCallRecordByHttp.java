package com.teldeto.enterprisep.upload;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.MyDBConsts;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.TeldetoUtil;
import com.teldeto.enterprisep.http.NetRequest;

import org.json.JSONObject;

/**
 * Http上传方式的录音类型MyDB上传管理类
 */
public class MyDBUploadCallRecordByHttp extends MyDBUploadFileBase {
	/**
	 * Context and param are handed to the base class unchanged.
	 */
	public MyDBUploadCallRecordByHttp(Context context, Bundle param) {
		super(context, param);
	}

	@Override
	protected boolean preprocess() {
		uploadEngineLogV("call record upload MyDBUploadCallRecordByHttp.preprocess: ");
		// FileUtil.moveVoiceCallRecord runs before the base preprocessing, so whatever it moves is
		// in place before base preprocess and any later scan.
		FileUtil.moveVoiceCallRecord();
		return super.preprocess();
	}

	/**
	 * 查询录音上传目录下是否有文件需要上传
	 *
	 * @return 需要上传的录音文件全路径
	 */
	@Override
	protected String hasNext() {
		String workPath = getWorkPath();
		if (TextUtils.isEmpty(workPath)) {
			uploadEngineLogE("call record upload MyDBUploadCallRecordByHttp.hasNext: invalid work path.");
			return null;
		}
		// The trailing slash makes "unmatch" a subdirectory, e.g. "/a/rec" becomes
		// "/a/rec/unmatch".
		if (!workPath.endsWith("/")) {
			workPath += "/";
		}

		// Matched records are always scanned first; the unmatch subdirectory is scanned only when
		// the matched scan returns empty. Each scan is preceded by moveBackUploadingPath for its
		// own pair of directories.
		moveBackUploadingPath(MyDBConsts.RECORD_UPLOADING_PATH, MyDBConsts.RECORD_UPLOAD_PATH);
		String res = super.hasNext();
		if (!TextUtils.isEmpty(res)) {
			return res;
		}

		moveBackUploadingPath(MyDBConsts.RECORD_UNMATCHED_UPLOADING_PATH, MyDBConsts.RECORD_UNMATCHED_UPLOAD_PATH);
		String unmatchRes = super.hasNext(workPath + "unmatch");
		if (!TextUtils.isEmpty(unmatchRes)) {
			return unmatchRes;
		}

		uploadEngineLogV("call record upload MyDBUploadCallRecordByHttp.hasNext: cannot find any upload call record.");
		return null;
	}

	@Override
	protected void doRun() {
		uploadEngineLogV("call record upload MyDBUploadCallRecordByHttp.doRun: start.");

		boolean ifNext;
		boolean[] doNextRes;
		String uploadRecordPathName = hasNext();
		// This doNext never sets res[0] to false, so the loop ends only when hasNext returns null
		// or empty.
		while (!TextUtils.isEmpty(uploadRecordPathName)) {
			doNextRes = doNext(uploadRecordPathName);
			ifNext = doNextRes[0];
			if (ifNext) {
				uploadRecordPathName = hasNext();
				continue;
			}

			break;
		}

		uploadEngineLogV("call record upload MyDBUploadCallRecordByHttp.doRun: end.");
	}

	/**
	 * 上传录音文件
	 *
	 * @return boolean[] 包括两个值，第一个表示是否继续检查并上传录音
	 */
	@Override
	protected boolean[] doNext(final String uploadCallRecordPathName) {
		// res[0] asks doRun to keep scanning. res[1] turns false only for an empty file name.
		boolean[] res = {true, true};

		/** 无效传入参数 */
		if (TextUtils.isEmpty(uploadCallRecordPathName)) {
			uploadEngineLogE("call record upload MyDBUploadCallRecordByHttp.doNext: invalid upload file name.");
			res[1] = false;
			return res;
		}

		// Taken once from the path and captured by the callback. It picks the upload call and the
		// reserve rule.
		final boolean orgIsUnmatched = FileUtil.isUnmatchedCallRecordFile(uploadCallRecordPathName);
		uploadEngineLogV("call record upload MyDBUploadCallRecordByHttp.doNext: upload file start org=" + uploadCallRecordPathName + " is unmatched=" + orgIsUnmatched);

		NetRequest.CallBack callback = new NetRequest.CallBack() {
			@Override
			public void onSuccess(String msg) {
				uploadEngineLogV("call record upload MyDBUploadCallRecordByHttp.doNext.onSuccess: upload success. msg=" + msg + " callRecordPathName=" + uploadCallRecordPathName + " isUnmatched=" + orgIsUnmatched);
				// An empty response is counted as a failure, the same as fail().
				if (TextUtils.isEmpty(msg)) {
					uploadEngineLogE("call record upload MyDBUploadCallRecordByHttp.doNext.onSuccess: invalid msg. isUnmatched=" + orgIsUnmatched + " upload call record=" + uploadCallRecordPathName);
					handleFail();
					return;
				}

				// 1 means the file is finished and 2 means it is kept in a reserved directory.
				// Unmatched records are always finished. A matched record is finished only when
				// the trimmed reply equals one of the two success strings; any other non-empty
				// reply keeps it.
				byte reserveFile = 2;
				if (orgIsUnmatched) {
					reserveFile = 1;
				} else if (msg.trim().equals("文件上传成功") || msg.trim().equals("success")) {
					reserveFile = 1;
				}

				if (reserveFile == 2) {
					uploadEngineLogV("call record upload MyDBUploadCallRecordByHttp.doNext.onSuccess: has to reserve call record. call record path name=" + uploadCallRecordPathName + " isUnmatched=" + orgIsUnmatched);
					if (orgIsUnmatched) {
						FileUtil.moveUploadSuccessReserved(uploadCallRecordPathName, MyDBConsts.RECORD_UNMATCHED_UPLOAD_SUCCESS_RESERVED_PATH, true);
					} else {
						FileUtil.moveUploadSuccessReserved(uploadCallRecordPathName, MyDBConsts.RECORD_UPLOAD_SUCCESS_RESERVED_PATH, true);
					}
				} else {
					try {
						uploadEngineLogV("call record upload MyDBUploadCallRecordByHttp.doNext.onSuccess: set it uploaded. callRecordPathName=" + uploadCallRecordPathName + " isUnmatched=" + orgIsUnmatched);
						FileUtil.resetReuploadType(uploadCallRecordPathName, 4);
					} catch (Exception e) {
						uploadEngineLogE("call record upload MyDBUploadCallRecordByHttp.doNext.onSuccess: upload success,but delete file failed. " + uploadCallRecordPathName + " isUnmatched=" + orgIsUnmatched, e);
					}
				}
			}

			@Override
			public void fail() {
				uploadEngineLogE("call record upload MyDBUploadCallRecordByHttp.doNext.fail: upload failed. " + uploadCallRecordPathName + " isUnmatched=" + orgIsUnmatched);
				handleFail();
			}

			private void handleFail() {
				startScheduleReupload(uploadCallRecordPathName);
			}

			/**
			 * 判断文件是否开始重传流程
			 */
			private void startScheduleReupload(String callRecordPathName) {
				if (TextUtils.isEmpty(callRecordPathName)) {
					uploadEngineLogE("call record upload MyDBUploadCallRecordByHttp.startScheduleReupload: invalid upload call record path name.");
					return;
				}

				String filePathName = FileUtil.parseFilePath(callRecordPathName);
				JSONObject jsFileInfo = FileUtil.readRedoInfo(filePathName);
				int redoTimes = 0;
				if (jsFileInfo != null) {
					try {
						redoTimes = jsFileInfo.getInt("redo_times");
					} catch (Exception e) {
						uploadEngineLogE("call record upload MyDBUploadCallRecordByHttp.doNext.fail: json exception.", e);
					}
				}
				// The count defaults to 0 when no record exists or it cannot be read, and is saved
				// before the comparison, so the first failure is 1. With a maximum of 10, failures
				// 1 to 10 schedule a reupload and the 11th sets type 2 instead.
				redoTimes++;

				FileUtil.saveRedoInfo(filePathName, redoTimes);

				int maxRedoTime = getMaxRedoTimes();
				uploadEngineLogE("call record upload MyDBUploadCallRecordByHttp.doNext.fail: redo times=" + redoTimes + " max redo times=" + maxRedoTime + " file path name=" + callRecordPathName);
				if (redoTimes <= maxRedoTime) {
					FileUtil.resetReuploadType(callRecordPathName, 1);
					Bundle bundleParam = new Bundle();
					bundleParam.putString("reupload_action_type", "oss_upload_call_record");
					bundleParam.putString("uploadFilePathName", callRecordPathName);
					bundleParam.putInt("redoTimes", redoTimes);
					OSSReuploadEngine.getInstance(getContext()).startReupload(bundleParam, getCallerLogTAG());
				} else {
					uploadEngineLogE("call record upload MyDBUploadCallRecordByHttp.doNext.fail: reset follow reupload. " + callRecordPathName);
					FileUtil.resetReuploadType(callRecordPathName, 2);
				}
			}
		};

		// The type is set before the request starts, so any type the callback sets afterwards
		// overwrites it.
		FileUtil.resetReuploadType(uploadCallRecordPathName, 3);

		int uploadRes = 0;
		NetRequest request = NetRequest.getNetRequest(null);
		if (orgIsUnmatched) {
			uploadRes = request.uploadUnmatchedRecord(YunApp.mContext, uploadCallRecordPathName, callback);
		} else {
			uploadRes = request.uploadRecord(YunApp.mContext, uploadCallRecordPathName, callback);

		}
		// Only -1, -2 and -5 enter the retry path. Other non-zero codes are only logged.
		if (uploadRes != 0) {
			uploadEngineLogE("call record upload MyDBUploadCallRecordByHttp.doNext: upload record failed. " + uploadRes + " is unmatched=" + orgIsUnmatched);
			switch (uploadRes) {
				case -1:
				case -2:
				case -5: {
					callback.fail();
				}
				break;
			}
		}

		return res;
	}

	/**
	 * 获取文件最大重试次数
	 */
	@Override
	protected int getMaxRedoTimes() {
		// The default of 10 applies through getConfigStringValueInt.
		return TeldetoUtil.getConfigStringValueInt("OSS_CALL_BACK_REDO_TIMES_MAX", getContext(), 10);
	}

	@Override
	protected String getClassifyType() {
		return "call_record";
	}

	@Override
	protected int getUploadWay() {
		return 1;
	}
}
