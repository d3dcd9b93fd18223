/*
 * Uploads locally stored call data to the server whenever a service hands over an Intent, and
 * picks one of three paths from the "action" int in the Intent's "content" bundle: SIP call logs,
 * hang-up result screens, or the general call-log queue. The general queue is sent in batches of
 * 15 on an RxJava io thread, and when that loop finishes the hang-up result uploads run. Every
 * upload goes through IRequest.post with an asynchronous listener, and only a response code of
 * "10000" triggers local cleanup: GreenDao rows are deleted or flagged, recordings are uploaded,
 * customer caches change and broadcasts are sent. The singleton keeps per-call state in its action
 * and version fields, and it reads and resets the static GuanLianLianXiRenFragment.type that other
 * screens also use.
 */
package com.teldeto.enterprisep.module_phone.service;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.joe.greendao.HeChangHeTongModelDao;
import com.joe.greendao.SipCallLogModelDao;
import com.joe.greendao.SipCallRecordModelDao;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.applog.AppRecordUtils;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppCallLogUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.TeldeToRecordUpload;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.AppUtils;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CallAction;
import com.teldeto.enterprisep.model.bean.CallLogModel;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.CustomerSynchroModel;
import com.teldeto.enterprisep.model.bean.HeChangHeTongModel;
import com.teldeto.enterprisep.model.bean.PushSipModel;
import com.teldeto.enterprisep.model.bean.SipCallLogModel;
import com.teldeto.enterprisep.model.bean.SipCallRecordModel;
import com.teldeto.enterprisep.model.bean.TaskCallModel;
import com.teldeto.enterprisep.model.bean.TaskSaveCallModel;
import com.teldeto.enterprisep.model.bean.VoiceCallModel;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.CusSaveUpResponse;
import com.teldeto.enterprisep.model.response.EndCallEditResponse;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.GuanLianLianXiRenFragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class CallLogManager {
    /**
     * Public, static and not final, so any class can reassign it; it serves only as a prefix in
     * log lines.
     */
    public static String TAG = "CallLogUploadManager";
    /**
     * volatile is what makes the double-checked locking in getInstance work, because without it
     * another thread could see a reference to an object that is not fully constructed.
     */
    private static volatile CallLogManager instance = null;
    /**
     * This is overwritten on every uploadCalllogService call. uploadCallLog copies it before it
     * switches to the io thread, so a later intent cannot change the action that a running batch
     * loop uses.
     */
    private int action;
    /**
     * Batches are built with subList, so 32 queued records become ranges 0–15, 15–30 and 30–32.
     */
    private static final int BATCH_SIZE = 15;
    /**
     * Refreshed from AppCallLogUtils on every service call, after the login and bundle checks
     * pass.
     */
    private boolean isVersion8 = false;  //是否是自研最新版，默认不是
    private boolean qiYeVersion = false;  //默认不是最新版

    /**
     * The first null check skips the lock once the instance exists, and the second check inside
     * the lock stops two threads that raced past the first check from each creating an instance.
     */
    public static CallLogManager getInstance() {
        if (instance == null) {
            synchronized (CallLogManager.class) {
                if (instance == null) {
                    instance = new CallLogManager();
                }
            }
        }
        return instance;
    }


    //上传通话记录
    public synchronized void uploadCalllogService(Intent intent) {
        // Nothing is uploaded without a stored login. An empty user id or token returns before the
        // storage key refresh and before the bundle is read.
        String userId = GreenDaoUtils.getLoginUserId();
        String token = GreenDaoUtils.getLoginToken();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            return;
        }

        // Runs before the bundle check, so the storage credentials are refreshed even when the
        // intent carries no content.
        getBuketKey();

        // The "type" extra is only written to the log and plays no part in which upload path is
        // chosen.
        String json = intent.getStringExtra("type");
        if (!TextUtils.isEmpty(json)) {
            TeldeToLog.e("CallLogYunService-企业服务 " + json);
        }
        // A missing "content" bundle ends the call here, so none of the three upload paths runs.
        Bundle bundle = intent.getBundleExtra("content");

        if (bundle == null) {
            return;
        }

        // Both flags are read here and are used in the log line below.
        isVersion8 = AppCallLogUtils.getRomVersion();
        qiYeVersion = AppCallLogUtils.getVersion();

        // Stored in a field; uploadCallLog takes its value when it starts and hands it to
        // uploadBatchData on the io thread. It must be set before uploadCallLogAll runs.
        action = bundle.getInt("action", -1);
        TeldeToLog.e(TAG + "-服务调用" + "action==" + action
                + "==自研最新==" + isVersion8 + "==MIUI版本==" + qiYeVersion + "==关联联系人==" + GuanLianLianXiRenFragment.type);
        // Action 4 goes to the SIP path and action 1 goes to the hang-up result path only. Every
        // other value goes to the general queue, and that includes -1 when the key is missing. The
        // general queue then chains into the hang-up result upload.
        if (action == 4) {
            //上传sip通话记录
            uploadSipCallAll(bundle);

        } else if (action == 1) {
            // 上传挂机弹屏
            updateResultLog();
        } else {
            uploadCallLogAll();
        }
    }

    private void getBuketKey() {
        // The token age check runs only when PhoneUtil.isTeldeTo() is true; on other platforms no
        // storage key is requested here.
        if (!PhoneUtil.isTeldeTo()) {
            return;
        }
        long l1 = System.currentTimeMillis();
        // Integer division gives whole minutes, truncated. 5,400,000 ms gives 90 and forces a
        // refresh, while 5,399,999 ms gives 89 and keeps the cached token.
        Long l = (l1 - CacheManager.getAliYunTokenTime()) / (1000 * 60);
        // 超时或者token、桶为空时更新
        boolean isOverTime = l >= 90;  //超过90分钟为过期
        boolean isZero = TextUtils.isEmpty(CacheManager.getAliYunToken())
                || TextUtils.isEmpty(CacheManager.getAliYunbucketName());

        // A refresh happens when the token is 90 or more minutes old, or when either the cached
        // token or the bucket name is empty, even if the token is recent.
        if (isOverTime || isZero) {
            AppFunctionUtils.getOssKey(l1, null);
        }

    }

    /**
     * Each call fetches the DAO from the application DaoSession again, so these helpers hold no
     * state.
     */
    private static SipCallRecordModelDao getSipCallRecordModelDao() {
        return YunApp.getDaoSession().getSipCallRecordModelDao();
    }

    private static SipCallLogModelDao getSipCallLogModelDao() {
        return YunApp.getDaoSession().getSipCallLogModelDao();
    }

    /**
     * app上传sip通话记录及录音文件
     */
    private void uploadSipCallAll(Bundle bundle) {

        try {
            // Recordings left in the SIP record table from earlier runs are uploaded first, before
            // the call described by this bundle is handled.
            List<SipCallRecordModel> sippCallRecord = getSipCallRecordModelDao().queryBuilder().list();
            if (sippCallRecord != null && sippCallRecord.size() > 0) {
                for (SipCallRecordModel recordModel : sippCallRecord) {
                    AppRecordUtils.updateRecordWithApp(recordModel, recordModel.getUrl(), recordModel.getFilePath());
                }
            }

            if (bundle != null) {
                // The "sipId" value is read and then discarded.
                bundle.getString("sipId");
                String name = bundle.getString("name");
                // Despite its name, this variable holds the phone number of the call, and the
                // lookups below match on it.
                String runnable = bundle.getString("number");
                // Bundle.getLong returns 0 for a missing key. A missing "start" therefore becomes
                // 0 and still feeds the action id and the push-record lookup.
                Long start = bundle.getLong("start");
                Long startCallTime = bundle.getLong("startCallTime");
                // Built from the user id, number and start time, so the same call always gets the
                // same action id.
                String actionId = getUUIDStr(runnable, start);
                int duration = bundle.getInt("duration");
                String path = bundle.getString("filename");
                String filePath = bundle.getString("filePath");
                String fileCreaTime = bundle.getString("fileCreaTime");
                String task = bundle.getString("task");

                //外呼pushSipModel里面有数据，可以绑定callid
                String sipCallId = null;
                // Finds the outbound push record with the same number, start and duration. Only a
                // non-empty call id from it is bound to the log.
                PushSipModel sipCallModel = GreenDaoUtils.queryPushSipModelWithPhone(runnable, start, duration);
                if (sipCallModel != null && !TextUtils.isEmpty(sipCallModel.getCallId())) {
                    sipCallId = sipCallModel.getCallId();
                }
                SipCallLogModel sipCallLog = new SipCallLogModel();

                if (!TextUtils.isEmpty(name)) {
                    sipCallLog.setCustomerName(name);
                }
                sipCallLog.setCallActionId(actionId);
                sipCallLog.setCellPhone(runnable);
                sipCallLog.setStart(start);
                sipCallLog.setStartCallTime(startCallTime);
                // A duration of 0 or less, including a missing key read as 0, marks the call as
                // missed.
                sipCallLog.setIsMissedCall(duration > 0 ? false : true);
                if (!TextUtils.isEmpty(sipCallId)) {
                    sipCallLog.setCallId(sipCallId);  // <--------- 外呼绑定 callid
                }
                sipCallLog.setCallSeconds(duration);
                sipCallLog.setLastActionTime(DateUtils.getDateString(start));
                sipCallLog.setCallType(0);
                sipCallLog.setRecordFrom(300);

                // The URL, file path and creation time are stored only when a recording filename
                // came with the bundle.
                if (!TextUtils.isEmpty(path)) {//检索录音路径
                    sipCallLog.setUrl(path);
                    sipCallLog.setFilePath(filePath);
                    sipCallLog.setFileCreateTime(fileCreaTime);
                }

                //获取手机号
                String userPhone = PhoneUtil.getPhoneNumber();
                if (TextUtils.isEmpty(userPhone)) {
                    userPhone = GreenDaoUtils.getUserPhone();
                }
                if (!TextUtils.isEmpty(userPhone)) {
                    userPhone = StringTeldetoUtils.replaceWith86(userPhone);
                    sipCallLog.setSimPhone(userPhone);
                }

                //计划拨打携带任务id并上传
                if (!TextUtils.isEmpty(task)) {
                    String json = GreenDaoUtils.queryTaskCallTable(runnable);
                    if (!TextUtils.isEmpty(json)) {
                        TaskCallModel taskCallModel = GsonUtils.object(json, TaskCallModel.class);
                        sipCallLog.setPlanId(taskCallModel.getPlanId());
                        if (taskCallModel.getModel() != null) {
                            sipCallLog.setId(taskCallModel.getModel().getId());
                            sipCallLog.setCustomerName(taskCallModel.getModel().getCustomerName());
                        }
                        sipCallLog.setActionType(2);
                        sipCallLog.setActState(0);
                    }
                }
                // The log is saved before any network call, so it stays in local storage even if
                // the request below fails or throws.
                getSipCallLogModelDao().insertOrReplaceInTx(sipCallLog);

            }

            // The pending list is posted in one request, with no batching.
            List<SipCallLogModel> callLogModels = AppCallLogUtils.getSipCallLogModels();

            IRequest.post(YunApp.mContext, RequestPathConfig.P_END_CALL_EDIT, callLogModels)
                    .execute(new RequestListener() {
                        @Override
                        public void onSuccess(String response) {
                            CusSaveUpResponse result = GsonUtils.object(response, CusSaveUpResponse.class);
                            if (result != null && result.getCode() != null) {
                                if (result.getCode().equals("10000")) {

                                    // After a "10000" response, each row that was sent is flagged
                                    // with delete 1 and written back rather than removed. A row
                                    // that has a URL also gets its recording uploaded.
                                    for (SipCallLogModel sipCallLog : callLogModels) {
                                        sipCallLog.setDelete(1); //成功后更新 sipCallLog
                                        if (!TextUtils.isEmpty(sipCallLog.getUrl())) {
                                            AppRecordUtils.updateRecordWithApp(sipCallLog.getUrl(), sipCallLog.getFilePath());
                                        }
                                    }
                                    getSipCallLogModelDao().insertOrReplaceInTx(callLogModels);

                                }
                            }
                        }

                        // Failures are ignored, and the rows keep the state they had before the
                        // request.
                        @Override
                        public void onError(String msg) {

                        }
                    });
        } catch (Exception e) {
            // An exception anywhere in the recording pass, the log build or the request setup is
            // only logged, and everything after the throwing step is skipped.
            TeldeToLog.e("sip 线路上传错误" + e.getMessage());
        }
    }

    /**
     * 挂机后若PCallResultActivity不在顶部则启动它
     */
    private void startActivityWithPhone(Bundle bundle) {
        // Acts only when calllogType is "callend". If the result screen is already on top it
        // returns, so the screen is not opened twice.
        if (bundle.getString("calllogType") != null
                && bundle.getString("calllogType").equals("callend")) {
            String topActivity = AppUtils.getTopActivity(YunApp.mContext);
            if (topActivity.contains("PCallResultActivity")) {
                return;
            }
            Intent intent = new Intent();
            // The component name is built from the package name, so the activity class is not
            // referenced at compile time.
            intent.setComponent(new ComponentName(YunApp.mContext.getPackageName(),
                    YunApp.mContext.getPackageName() + ".module_phone.activity.PCallResultActivity"));
            // NEW_TASK is needed because the start comes from the application context rather than
            // an activity. SINGLE_TOP reuses an instance that is already on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle contentBundle = new Bundle();
            // The call action id is passed on under the key "SipCallId".
            contentBundle.putString("SipCallId", bundle.getString("callActionId"));
            contentBundle.putString("number", bundle.getString("number"));
            contentBundle.putString("name", bundle.getString("name"));
            contentBundle.putLong("start", bundle.getLong("start"));
            contentBundle.putLong("startCallTime", bundle.getLong("startCallTime"));
            contentBundle.putString("filename", bundle.getString("filename"));
            contentBundle.putString("source", "app_log");
            contentBundle.putInt("callType", bundle.getInt("callType"));
            // Seconds become milliseconds, so a duration of 30 is passed as 30000.
            contentBundle.putLong("duration", bundle.getLong("duration") * 1000);
            intent.putExtra("content", contentBundle);
            YunApp.mContext.startActivity(intent);
        }
    }

    /**
     * 循环上传所有挂机弹屏
     */
    private void updateResultLog() {

        // The three lists are fetched up front. Each non-empty list is posted on its own to its
        // own endpoint, and no list waits for another.
        List<CustomerSynchroModel> callResults = UtilsCustomer.getCallResult();
        List<CustomerSynchroModel> callResultForClue = UtilsCustomer.getCallResultForClue();
        List<CustomerSynchroModel> callResultsForFindCus = UtilsCustomer.getCallResultForFindCustomer();

        // The logged count covers only the main result list, not the clue or find-customer lists.
        TeldeToLog.e("CallLogYunService-上传弹屏的通话记录" + (callResults != null ? callResults.size() : 0));

        if (callResults != null && callResults.size() > 0) {
            uploadCallResultLog(callResults);
        }

        if (callResultForClue != null && callResultForClue.size() > 0) {
            uploadCallResultForClue(callResultForClue);
        }

        if (callResultsForFindCus != null && callResultsForFindCus.size() > 0) {
            uploadCallResultForFindCustomer(callResultsForFindCus);
        }
    }

    /**
     * 分批上传挂机弹屏信息
     */
    private void uploadCallResultLog(final List<CustomerSynchroModel> callResults) {
        // Runs on an io thread; an error is only logged. Its completion does not trigger anything.
        Observable.create(emitter -> {
            // The batches are subList views of callResults, so the list must not be changed
            // structurally while this loop runs on the io thread.
            int totalSize = callResults.size();

            int startIndex = 0;
            while (startIndex < totalSize) {
                // With 20 results, the first pass sends 0–15 and the second sends 15–20.
                int endIndex = Math.min(startIndex + BATCH_SIZE, totalSize);
                List<CustomerSynchroModel> batch = callResults.subList(startIndex, endIndex);

                // 发起网络请求
                boolean boo = uploadCallResult(batch);

                // 请求成功后继续处理下一个批次，失败则重试当前批次
                if (boo) {
                    TeldeToLog.e("成功上传挂机弹屏 " + batch.size() + " 条数据，从第 " + (startIndex + 1) + " 条到第 " + endIndex + " 条。");
                    startIndex = endIndex;
                } else {
                    TeldeToLog.e("上传失败，重试中...");
                }
            }
            // Emits once without completing, and the subscriber's success handler does nothing.
            emitter.onNext(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(o -> {
                }, e -> TeldeToLog.e("上传挂机弹屏错误" + e.getMessage()));
    }

    //循环上传所有通话记录
    private void uploadCallLogAll() {
        try {
            // Outside the app platform, AppCallLogUtils.queryEnterprisep runs before the local
            // call-log queue is read.
            if (!PhoneUtil.isApp()) {
                AppCallLogUtils.queryEnterprisep();
            }
            // Whatever this query returns is the full set that will be batched.
            List<CallLogModel> uploadCallLogList = GreenDaoUtils.queryCallLogList();

            uploadCallLog(uploadCallLogList);
        } catch (Exception e) {
            // Covers the query and the setup of the Rx chain. Failures inside the io-thread loop
            // are not caught here.
            TeldeToLog.e("通话记录上传" + e.getMessage());
        }
    }

    //开始分批上传通话记录
    private void uploadCallLog(List<CallLogModel> callLogs) {
        // An empty queue returns here, so on this path the hang-up result upload chained below
        // never starts.
        if ((callLogs == null || callLogs.size() == 0)) {
            return;
        }
        // This local copy fixes the action for every batch, even if another intent changes the
        // field before the io thread runs.
        final int batchAction = action;

        Observable.create(emitter -> {
            // subList views again, so the list passed in must stay unmodified until the loop ends.
            int totalSize = callLogs.size();

            int startIndex = 0;
            while (startIndex < totalSize) {
                int endIndex = Math.min(startIndex + BATCH_SIZE, totalSize);
                List<CallLogModel> batch = callLogs.subList(startIndex, endIndex);

                // 发起网络请求
                boolean boo = uploadBatchData(batch, batchAction);

                // 请求成功后继续处理下一个批次，失败则重试当前批次
                if (boo) {
                    TeldeToLog.e("成功上传 " + batch.size() + " 条数据，从第 " + (startIndex + 1) + " 条到第 " + endIndex + " 条。");
                    startIndex = endIndex;
                } else {
                    TeldeToLog.e("上传失败，重试中...");
                }
            }
            // The single onNext is what starts the subscriber, and the subscriber then starts the
            // hang-up result upload.
            emitter.onNext(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(result -> {
                    TeldeToLog.e("完成通话记录上传，循环结束开始上传挂机弹屏...");
                    // Runs on the io thread once every call-log batch request has been queued.
                    // These requests can still be in flight at this point.
                    updateResultLog();
                });

    }

    /**
     * 开始批量上传通话记录
     */
    private boolean uploadBatchData(List<CallLogModel> callLogs, int action) {
        // Both branches end in updateAllLog. The app platform first fills in recording data. Other
        // platforms first push the HeChang contract records, but only when the action is 0 and
        // PhoneUtil.isHeChang() is true.
        if (PhoneUtil.isApp()) {
            //判断上传通话记录的同时是否需要上传对应录音文件
            uploadAppCallRecordFile(callLogs);
        } else {
            //上传荷畅合同信息
            if (action == 0 && PhoneUtil.isHeChang()) {
                hengChangCallLog(callLogs);
            }
            updateAllLog(callLogs);
        }
        // The result of the request is not reflected here, because the upload completes later in
        // its listener.
        return true;
    }

    /**
     * app平台 遍历队列通话记录 查询到对应录音文件就去更新
     */
    private void uploadAppCallRecordFile(List<CallLogModel> upLoadList) {
        // Changes the CallLogModel objects in place, so the same objects carry any matched
        // recording into updateAllLog.
        for (int i = 0; i < upLoadList.size(); i++) {
            CallLogModel callLogModel = upLoadList.get(i);
            String fileUrl = callLogModel.getUrl();
            String appVoicePath = callLogModel.getAppVoicePath();
            long subStartTime = callLogModel.getStart();
            long subCallSeconds = callLogModel.getCallSeconds();

            // Only answered calls with a missing URL or a missing local path are matched against
            // recordings.
            if (subCallSeconds > 0) {
                if (TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(appVoicePath)) {
                    VoiceCallModel voiceCallModel = AppRecordUtils.queryCallFileList(subStartTime, subCallSeconds, 1);
                    if (voiceCallModel != null) {
                        TeldeToLog.e("打印数据 -- " + voiceCallModel);
                        callLogModel.setUrl(voiceCallModel.getFileName());
                        // The recording's creation time minus the call length gives the call
                        // start. A creation time of 1,000,060,000 and a 60-second call give
                        // 1,000,000,000, and abs keeps the result non-negative.
                        callLogModel.setStartCallTime(Math.abs(voiceCallModel.getCreateTime() - (subCallSeconds * 1000L)));
                        callLogModel.setAppVoicePath(voiceCallModel.getAbsolutePath());
                        // The recording is stored with mate 1 once it has been paired with a call.
                        voiceCallModel.setMate(1);
                        AppRecordUtils.insertVoiceCallModel(voiceCallModel);
                    } else {
                        // The value "10098" is written when no recording matches. updateAllLog
                        // deletes a record with this URL after a successful upload.
                        callLogModel.setUrl("10098");
                    }
                    // Saving here means the matched URL and path, or the marker, survive even if
                    // the upload fails.
                    GreenDaoUtils.insertCallLog(callLogModel);
                }
            }

        }

        updateAllLog(upLoadList);
    }

    /**
     * 接口上传通话记录信息
     */
    private void updateAllLog(List<CallLogModel> upLoadList) {
        // The whole batch is posted in one request, and all cleanup waits for a "10000" code.
        TeldeToLog.e("打印通话记录个数" + upLoadList.size());
        //开始上传
        IRequest.post(YunApp.mContext, RequestPathConfig.P_END_CALL_EDIT, upLoadList)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        CusSaveUpResponse result = GsonUtils.object(response, CusSaveUpResponse.class);
                        if (result != null && result.getCode() != null) {
                            if (result.getCode().equals("10000")) {

                                try {
                                    for (int i = 0; i < upLoadList.size(); i++) {
                                        CallLogModel callLogModel = upLoadList.get(i);
                                        String fileUrl = callLogModel.getUrl();
                                        String phoneNum = callLogModel.getCellPhone();
                                        long subStartTime = callLogModel.getStart();
                                        long subCallSeconds = callLogModel.getCallSeconds();
                                        // Runs for every uploaded record on both platforms and
                                        // removes the push record that matches its phone, start
                                        // and duration.
                                        GreenDaoUtils.delPushCallModelWithPhone(phoneNum, subStartTime, subCallSeconds);

                                        // 针对APP清除通话记录
                                        if (PhoneUtil.isApp()) {
                                            //APP不保留最近联系人，空数据清空
                                            if (subCallSeconds <= 0) {
                                                GreenDaoUtils.deleteCalllog(callLogModel);
                                            }

                                            String appVoicePath = callLogModel.getAppVoicePath();
                                            // A record with both a URL and a local path gets its
                                            // recording uploaded and is then deleted. Any record
                                            // without both starts uploadAllAppRecord, which can
                                            // run several times in one batch.
                                            if (!TextUtils.isEmpty(fileUrl) && !TextUtils.isEmpty(appVoicePath)) {
                                                //先直接上传录音文件，再删除通话记录
                                                AppRecordUtils.updateRecordWithApp(fileUrl, appVoicePath);
                                                GreenDaoUtils.deleteCalllog(callLogModel);
                                            } else {
                                                //获取录音失败，本地查询录音并上传
                                                AppRecordUtils.uploadAllAppRecord();
                                            }

                                            //未查询到录音的记录直接清除
                                            if (!TextUtils.isEmpty(fileUrl) && fileUrl.equals("10098")) {
                                                GreenDaoUtils.deleteCalllog(callLogModel);
                                            }

                                        } else {
                                            // Outside the app platform, the recording is uploaded
                                            // by file name and then the call is removed through
                                            // AppCallLogUtils. After the loop, the whole list is
                                            // also deleted from GreenDao.
                                            if (!TextUtils.isEmpty(fileUrl)) {
                                                checkLuyinFile(fileUrl);
                                            }
                                            delCalllog(callLogModel);
                                        }
                                    }

                                    if (!PhoneUtil.isApp()) {
                                        GreenDaoUtils.deleteCalllog(upLoadList);
                                    }

                                    //上传操作后 处理数据，刷新数据
                                    if (result.getData() != null && result.getData().size() > 0
                                            && GuanLianLianXiRenFragment.type != 2) {
                                        endCalldataHandle(result.getData());
                                    }

                                    // Only the message "成功" or "success" resets the shared type to
                                    // 0.
                                    if (!TextUtils.isEmpty(result.getMessage())) {
                                        if (result.getMessage().equals("成功")
                                                || result.getMessage().equals("success")) {
                                            //关联联系人操作成功 恢复类型为详情编辑模型
                                            GuanLianLianXiRenFragment.type = 0;
                                        }
                                    }
                                } catch (Exception e) {
                                    // A failure stops the cleanup for the remaining records. Those
                                    // records stay in storage, and the customer data handling
                                    // after the loop is skipped too.
                                    TeldeToLog.e("删除客户" + e.getMessage());
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * 上传后查询修改表数据，刷新客户列表和跟进状况
     */
    private void endCalldataHandle(List<CustomerModel> models) {
        // A null model is skipped, and a model with a null dataCode only clears its phone from the
        // sync table. Code 1 with action type 1 or 7 and an id caches the customer and broadcasts.
        // Code 0 with delPhone deletes the customer and broadcasts.
        if (models != null && models.size() > 0) {
            for (CustomerModel customerModel : models) {

                if (customerModel == null || customerModel.getDataCode() == null) {
                    //删除电话同步表
                    if (customerModel != null) {
                        UtilsCustomer.synchroDelete(customerModel.getCellPhone());
                    }
                    continue;
                }

                if (customerModel.getDataCode() == 1) {
                    if (customerModel.getActionType() != null && (customerModel.getActionType() == 1
                            || customerModel.getActionType() == 7)
                            && !TextUtils.isEmpty(customerModel.getId())) {
                        UtilsCustomer.cacheCustomerInfo(customerModel);
                        SendBroadcast.sendAll(YunApp.mContext);
                    }
                } else if (customerModel.getDataCode() == 0) {
                    if (customerModel.getDelPhone()) {
                        UtilsCustomer.deleteCustomer(customerModel);
                        SendBroadcast.sendAll(YunApp.mContext);
                    }
                }
                //删除电话同步表
                UtilsCustomer.synchroDelete(customerModel.getCellPhone());
            }
        }
        // The call-task broadcast is sent once per call, even when models is null or empty.
        SendBroadcast.sendCallTask(YunApp.mContext);
    }

    /**
     * 关联恒昌合同信息到通话记录并上传
     */
    private void hengChangCallLog(List<CallLogModel> upLoadList) {
        //添加荷畅的通话记录到这里
        for (CallLogModel detailModel : upLoadList) {
            // The contract row is matched to the call by start time and duration.
            HeChangHeTongModel contractListModel = GreenDaoUtils.queryHeChangModelWithTime(detailModel.getStartCallTime(), detailModel.getCallSeconds());
            if (contractListModel != null) {
                try {
                    if (contractListModel.getContractList() == null) {
                        GreenDaoUtils.delHeChangModel(contractListModel);
                    }
                    // The contract row takes the call's action id and phone. A row still without a
                    // phone is deleted and skipped.
                    contractListModel.setActionId(detailModel.getCallActionId());
                    contractListModel.setCustomerPhone(detailModel.getCellPhone());
                    if (TextUtils.isEmpty(contractListModel.getCustomerPhone())) {
                        getHeChangHeTongModelDao().deleteInTx(contractListModel);
                        continue;
                    }
                    contractListModel.setCallDuration(detailModel.getCallSeconds());
                    contractListModel.setStartTime(detailModel.getStartCallTime());
                    contractListModel.setCallTime(detailModel.getStartCallTime());
                    if (!TextUtils.isEmpty(detailModel.getUrl())) {
                        contractListModel.setSoundRecordUrl(detailModel.getUrl());
                    } else {
                        contractListModel.setSoundRecordUrl("");
                    }
                    // Call type 0 maps to "2" and any other non-null type maps to "1". A null type
                    // leaves the row's value unchanged.
                    if (detailModel.getCallType() != null) {
                        if (detailModel.getCallType() == 0) {
                            contractListModel.setCallType("2");
                        } else {
                            contractListModel.setCallType("1");
                        }
                    }
                    if (detailModel.getCallSeconds() != null) {
                        // The end time is the start plus the duration in milliseconds, so a start
                        // of 1,000,000 and a 45-second call give 1,045,000.
                        contractListModel.setEndTime(detailModel.getStartCallTime()
                                + detailModel.getCallSeconds() * 1000);
                    }
                    getHeChangHeTongModelDao().insertOrReplace(contractListModel);
                } catch (Exception e) {
                    TeldeToLog.e("恒昌问题" + e.getMessage());
                }
            }
        }

        // This sweep covers the whole table, not just this batch, and deletes every row that has
        // no customer phone.
        List<HeChangHeTongModel> allModelList = GreenDaoUtils.queryHeChangModels();
        if (allModelList != null && allModelList.size() > 0) {
            for (HeChangHeTongModel model : allModelList) {
                if (TextUtils.isEmpty(model.getCustomerPhone())) {
                    getHeChangHeTongModelDao().deleteInTx(model);
                }
            }
        }

        // Re-queried after the sweep. contractList "A1,B2" becomes [A1, B2], "A1" becomes [A1],
        // and an empty value is set to null.
        List<HeChangHeTongModel> huaHengFang = GreenDaoUtils.queryHeChangModels();
        if (huaHengFang != null && huaHengFang.size() > 0) {
            for (HeChangHeTongModel model : huaHengFang) {
                if (!TextUtils.isEmpty(model.getContractList())) {
                    if (model.getContractList().contains(",")) {
                        List<String> stringList = Arrays.asList(model.getContractList().split(","));
                        model.setContractNoList(stringList);
                    } else {
                        List<String> stringList = Arrays.asList(model.getContractList());
                        model.setContractNoList(stringList);
                    }
                } else {
                    model.setContractList(null);
                }
            }
        }
        TeldeToLog.e("打印除恒昌的数据   === " + huaHengFang);
        // With no rows left, no request is sent.
        if (huaHengFang == null || huaHengFang.size() == 0) {
            return;
        }

        //开始上传
        IRequest.post(YunApp.mContext, RequestPathConfig.PUSHCALLRECORD, huaHengFang)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        BaseResponse result = GsonUtils.object(response, BaseResponse.class);
                        if (result != null && "10000".equals(result.getCode())) {
                            // Only the rows that were sent are deleted, and only after a "10000"
                            // code.
                            GreenDaoUtils.delHeChangModels(huaHengFang);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    private static HeChangHeTongModelDao getHeChangHeTongModelDao() {
        return YunApp.getDaoSession().getHeChangHeTongModelDao();
    }

    /**
     * 上传恒昌的操作记录
     */
    private void hengChangCusCallLog() {
        // Same flow as the second half of hengChangCallLog, except it also deletes rows with a
        // null call duration. uploadCallResult calls it once per batch of hang-up results.
        List<HeChangHeTongModel> allModelList = GreenDaoUtils.queryHeChangModels();
        if (allModelList != null && allModelList.size() > 0) {
            for (HeChangHeTongModel model : allModelList) {
                if (TextUtils.isEmpty(model.getCustomerPhone()) || model.getCallDuration() == null) {
                    getHeChangHeTongModelDao().deleteInTx(model);
                }
            }
        }

        List<HeChangHeTongModel> huaHengFang = GreenDaoUtils.queryHeChangModels();

        if (huaHengFang != null && huaHengFang.size() > 0) {
            for (HeChangHeTongModel model : huaHengFang) {
                if (!TextUtils.isEmpty(model.getContractList())) {
                    if (model.getContractList().contains(",")) {
                        List<String> stringList = Arrays.asList(model.getContractList().split(","));
                        model.setContractNoList(stringList);
                    } else {
                        List<String> stringList = Arrays.asList(model.getContractList());
                        model.setContractNoList(stringList);
                    }
                } else {
                    model.setContractList(null);
                }
            }
        }

        TeldeToLog.e("打印除恒昌的数据 == " + huaHengFang);
        if (huaHengFang == null || huaHengFang.size() == 0) {
            return;
        }
        //开始上传
        IRequest.post(YunApp.mContext, RequestPathConfig.PUSHCALLRECORD, huaHengFang)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        BaseResponse result = GsonUtils.object(response, BaseResponse.class);
                        if (result.getCode().equals("10000")) {
                            GreenDaoUtils.delHeChangModels(huaHengFang);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * 上传录音文件
     */
    private void checkLuyinFile(String name) {
        // On a Teldeto phone every "mp3" in the name becomes "amr", so "a.mp3" is uploaded as
        // "a.amr".
        if (!TextUtils.isEmpty(name)) {

            //存储路径修改为存储amr文件
            String fileUrl = name;
            if(PhoneUtil.isTeldetoPhone() && name.contains("mp3")){
                fileUrl = name.replace("mp3","amr");
            }

            // The upload is handed to the shared TeldeToRecordUpload instance with a null first
            // argument.
            TeldeToRecordUpload.getSingleton().uploadRecordingFile(null, fileUrl);
        }
    }

    /**
     * 完成的通话记录删除
     */
    private void delCalllog(CallLogModel callLogModel) {
        // The call is matched for deletion by phone number and start time only.
        AppCallLogUtils.delCallLog(callLogModel.getCellPhone(), callLogModel.getStart());
    }


    //上传挂机弹屏信息
    public boolean uploadCallResult(List<CustomerSynchroModel> params) {
        // Pending HeChang contract records are pushed before every batch, not once per run.
        if (PhoneUtil.isHeChang()) {
            hengChangCusCallLog();
        }

        //开始上传
        IRequest.post(YunApp.mContext, RequestPathConfig.P_END_CALL_EDIT, params)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        CusSaveUpResponse result = GsonUtils.object(response, CusSaveUpResponse.class);
                        // Success here means the code contains "10000" rather than equals it. The
                        // sent params are removed from the sync table and the shared type is reset
                        // to 0 whatever the message says.
                        if (result != null && !TextUtils.isEmpty(result.getCode()) && result.getCode().contains("10000")) {
                            if (GuanLianLianXiRenFragment.type != 2) {
                                dataHandle(result.getData());
                            }
                            //删除电话同步表
                            UtilsCustomer.synchroDelete(params);
                            //关联联系人操作成功 恢复类型为详情编辑模型
                            GuanLianLianXiRenFragment.type = 0;
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
        // Returned as soon as the request is queued, which is what lets the batch loop in
        // uploadCallResultLog move on.
        return true;
    }

    /**
     * 弹屏保存后处理数据
     */
    private void dataHandle(List<CustomerModel> callResultlist) {
        // Unlike endCalldataHandle, null entries are skipped without touching the sync table. A
        // customer is cached only when cellPhone3 is empty, and sendAll is broadcast after each
        // usable entry.
        if (callResultlist != null && callResultlist.size() > 0) {
            for (int j = 0; j < callResultlist.size(); j++) {
                CustomerModel customerModel = callResultlist.get(j);
                if (customerModel == null || customerModel.getDataCode() == null) {
                    continue;
                }
                int dataCode = customerModel.getDataCode();

                if (dataCode == 1) {
                    Integer actionType = customerModel.getActionType();
                    String customerId = customerModel.getId();

                    if (actionType != null && (actionType == 1 || actionType == 7)
                            && !TextUtils.isEmpty(customerId)) {
                        if (TextUtils.isEmpty(customerModel.getCellPhone3())) {
                            UtilsCustomer.cacheCustomerInfo(customerModel);
                        }
                    }
                } else if (dataCode == 0) {
                    if (customerModel.getDelPhone()) {
                        UtilsCustomer.deleteCustomer(customerModel);
                    }
                }
                SendBroadcast.sendAll(YunApp.mContext);
            }
        }

        // Sent once per call, even when the list is null or empty.
        SendBroadcast.sendCallTask(YunApp.mContext);
    }


    //计划任务 保存计划列表状态
    public static void uploadSaveCallStatus(List<TaskSaveCallModel> task) {
        // An empty list sends nothing. On a "10000" code, the string event "renwuSubmit" is posted
        // to the default EventBus.
        if (task.size() <= 0) {
            return;
        }
        IRequest.post(YunApp.mContext, RequestPathConfig.SAVECALLSTATUS, task)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        BaseResponse result = GsonUtils.object(response, BaseResponse.class);
                        if (result.getCode().equals("10000")) {
                            EventBus.getDefault().post("renwuSubmit");
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    //上传线索跟进计划挂机弹屏信息
    private void uploadCallResultForClue(List<CustomerSynchroModel> params) {
        // Each sync model is wrapped in a CallAction, and the original params are what is cleared
        // from the sync table on success.
        ArrayList<CallAction> paramsStrings = new ArrayList<>();
        if (params != null) {
            for (CustomerSynchroModel customerSynchroModel : params) {
                CallAction callAction = new CallAction(customerSynchroModel);
                paramsStrings.add(callAction);
            }
        }
        if (paramsStrings.size() == 0) {
            return;
        }
        //开始上传
        IRequest.post(YunApp.mContext, RequestPathConfig.UPLOAD_CLUEPLAN_CALL_RESULT, paramsStrings)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        CusSaveUpResponse result = GsonUtils.object(response, CusSaveUpResponse.class);
                        if (result != null && !TextUtils.isEmpty(result.getCode()) && result.getCode().equals("10000")) {
                            dataHandle(result.getData());
                            UtilsCustomer.synchroDelete(params);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    //上传找客户挂机弹屏信息
    private void uploadCallResultForFindCustomer(List<CustomerSynchroModel> params) {
        // The find-customer results are posted as they are, with no conversion and no empty check
        // here.
        IRequest.post(YunApp.mContext, RequestPathConfig.COMMIT_CALL_RESULT_FOR_FIND_CUSTOMER, params)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        CusSaveUpResponse result = GsonUtils.object(response, CusSaveUpResponse.class);
                        if (result != null && !TextUtils.isEmpty(result.getCode()) && result.getCode().equals("10000")) {
                            dataHandle(result.getData());
                            UtilsCustomer.synchroDelete(params);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    //生成actionId
    private String getUUIDStr(String number, long start) {

        // Returns an empty string only when both the user id and the number are empty. In every
        // other case the concatenation is hashed, so "u1", "100" and start 5 give the input
        // "u11005".
        String userId = GreenDaoUtils.getLoginUserId();
        if (TextUtils.isEmpty(userId)) {
            if (TextUtils.isEmpty(number)) {
                return "";
            }
        }
        return AppFunctionUtils.md5Decode(userId + number + start);
    }

    /**
     * 上传未接电话
     */
    private void uploadMissedCall(List<CustomerSynchroModel> endCallDatas) {
        // The HashSet drops duplicates using the model's equals and hashCode and does not keep the
        // original order.
        HashSet hashSet = new HashSet(endCallDatas);
        List<CustomerSynchroModel> callLogList = new ArrayList<>(hashSet);

        if (callLogList.size() == 0) {
            return;
        }

        IRequest.post(YunApp.mContext, RequestPathConfig.P_END_CALL_EDIT, callLogList)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            EndCallEditResponse result = GsonUtils.object(response, EndCallEditResponse.class);
                            if (result != null && !TextUtils.isEmpty(result.getCode()) && result.getCode().equals("10000")) {
                                // The shared type is reset to 0 only for the message "成功" or
                                // "success".
                                if (result.getMessage().equals("成功")
                                        || result.getMessage().equals("success")) {
                                    //关联联系人操作成功 恢复类型为详情编辑模型
                                    GuanLianLianXiRenFragment.type = 0;
                                }
                                List<EndCallEditResponse.DataBean> data = result.getData();

                                if (data != null && data.size() > 0) {
                                    for (EndCallEditResponse.DataBean item : data) {
                                        // Only items with dataCode 1 have their phone cleared from
                                        // the sync table.
                                        if (Objects.nonNull(item.getDataCode())
                                                && item.getDataCode() == 1) {
                                            UtilsCustomer.synchroDelete(item.getCellPhone());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
