/*
 * Pushes locally stored customer changes to the server and applies the server's replies back to
 * the local store. Each upload method reads pending records from UtilsCustomer by a kind number,
 * posts them through IRequest, and on the reply code "10000" removes the sent records and caches
 * or deletes the customers the server returns. synchrosAll starts every kind in turn. New and
 * changed customers go out in batches of five on RxJava timers, and a synchronized static counter
 * tracks batches still in flight so that the last successful batch calls statusJump(0) again. No
 * method waits for its request, and the error handlers leave stored records in place.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.event.CustomerEvent;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.CustomerRedModel;
import com.teldeto.enterprisep.model.bean.CustomerSynchroModel;
import com.teldeto.enterprisep.model.bean.DeleteCustomer_Model;
import com.teldeto.enterprisep.model.bean.FollowModel;
import com.teldeto.enterprisep.model.bean.ProgressModel;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.CusSaveUpResponse;
import com.teldeto.enterprisep.model.response.CustomerResponse;
import com.teldeto.enterprisep.model.response.UpdateProgressRes;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newtable.CusUploadModel;
import com.teldeto.enterprisep.newtable.CustomerRemark;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * AppCusUploadUtils
 *
 * 这个工具类作用主要是 需要与联系人相关业务上传到服务器，比如 新建,删除用户 把本地数据存储起来,
 * 用该类来提交本地数据 到服务器保存 ，都属于异步的方式，然后更新后台的数据同步到前台 只提供上传的方法，具体业务，需要保存数据，调用{@link
 * UtilsCustomer},具体请浏览相关使用的方法
 */
public class AppCusUploadUtils {

    /** Number of scheduled customer batches whose request has not completed yet. */
    private static int sPendingBatches = 0;

    /** Adds delta to the pending batch count, never going below 0, and returns the new count. */
    private static synchronized int changePendingBatches(int delta) {
        // Clamping at zero keeps extra decrements from making the count negative: with a count of
        // 1, two calls with -1 give 0 and then 0 again. A delta of 0 just reads the current count.
        sPendingBatches = Math.max(0, sPendingBatches + delta);
        return sPendingBatches;
    }

    /** 保存数据至数据库【供他人调用】 */
    public static void saveSynchroDB(CustomerSynchroModel msgs) {
        // The save time is stamped before the record is handed to UtilsCustomer, so the stored
        // record carries it.
        msgs.setSaveDBTime(Calendar.getInstance().getTimeInMillis());
        UtilsCustomer.synchroContactsNumber(msgs);
        Log.d("teldetoEnterprisep", "-------------插入=" + msgs);
        // A null status only stores the record. Any other status starts an upload for that status
        // right away, although statusJump sends only statuses 0 and 3.
        if (msgs.getStatus() != null) {
            statusJump(msgs.getStatus());
        }
    }

    /**
     * Each step below only starts its own requests and returns, so none of them waits for an
     * earlier step's server reply.
     */
    public static void synchrosAll() {
        TeldeToLog.e("更新客户信息 ");

        // 新增客户上传
        statusJump(0);

        // 新增备注
        saveCusRemark();

        // 修改进度
        uploadProgress();

        // 通讯录导入客户
        uploadAddressInsterUpdate();

        // 修改客户等级
        uploadFollow();

        // Address-book deletions are started last, after the other kinds have been queued.
        uploadAdressDelete();
    }

    /**
     * 同步数据上传
     *
     * @param staus 0 新增的客户或者 修改过的客户 3 标为已读的客户
     */
    public static void statusJump(Integer staus) {
        // 当存在无网的情况下先将结束广播发出
        if (!NetworkUtils.isAvailable()) {
            // Without a network nothing is uploaded below, so the end broadcast goes out now and
            // listeners waiting for the sync to finish still get it.
            SendBroadcast.sendAll(YunApp.mContext);
        }

        List<CustomerSynchroModel> insertData = UtilsCustomer.uploadCustomerModel(staus);

        if (insertData != null && insertData.size() > 0) {
            if (NetworkUtils.isAvailable()) {
                // Statuses other than 0 and 3 are still queried, but nothing is sent for them.
                if (staus == 0) {
                    // 上传联系人
                    uploadInsterUpdate(insertData);
                } else if (staus == 3) {
                    // 设置为已读
                    uploadRed(insertData);
                }
            }
        }
    }

    /**
     * 上传新增客户和修改的客户信息
     *
     * @param insertData
     */
    public static void uploadInsterUpdate(List<CustomerSynchroModel> insertData) {

        // Starting from the input list means a null list reaches uploadCustomer unchanged, with no
        // filtering.
        List<CustomerSynchroModel> uploadData = insertData;
        if (insertData != null) {
            uploadData = new ArrayList<>();
            try {
                // Records whose phone is non-empty and is either not all digits or longer than 20
                // characters are removed from the sync store and left out of the upload. An
                // exception stops the remaining checks, but the upload below still runs with the
                // records already checked.
                for (CustomerSynchroModel item : insertData) {
                    if (!TextUtils.isEmpty(item.getCellPhone())
                            && (!StringTeldetoUtils.isAllNumber(item.getCellPhone()) || item.getCellPhone().length()
                                    > 20)) {
                        // For example, a phone of "12345abc" fails the digit check and a 21-digit
                        // phone fails the length check, so both are removed here. An empty phone
                        // is kept and uploaded.
                        UtilsCustomer.synchroDelete(Arrays.asList(item));
                    } else {
                        uploadData.add(item);
                    }
                }
            } catch (Exception ex) {
                TeldeToLog.e("开始上传联系人到服务器---" + ex.getMessage());
            }
        }

        uploadCustomer(uploadData);
    }

    private static void uploadCustomer(List<CustomerSynchroModel> insertData) {
        // Twelve records give three batches of 5, 5 and 2.
        List<List<CustomerSynchroModel>> partition = Lists.partition(insertData, 5);
        // The whole batch count is added before any timer starts. If the first batch, which has no
        // delay, finished before this, it could see a count of 0 and call statusJump(0) while
        // later batches are still pending.
        changePendingBatches(partition.size());
        Queue<Runnable> tasks = new LinkedList<>();

        // 定义延迟时间
        int delay = 0;
        for (int i = 0; i < partition.size(); i++) {
            List<CustomerSynchroModel> list = partition.get(i);
            if (i != 0) {
                // The first batch is sent at once. Each later batch waits PhoneUtil.getRandRom(10)
                // plus 10 seconds, counted from now rather than from the previous batch.
                delay = PhoneUtil.getRandRom(10) + 10;
            }
            // The lambda needs a copy of delay that does not change as the loop runs on.
            int finalDelay = delay;
            tasks.offer(
                    () ->
                            Observable.timer(finalDelay, TimeUnit.SECONDS)
                                    .subscribe(
                                            aLong -> {
                                                // 延迟后上传这一批客户
                                                saveCustomer(list, null);
                                            }));
        }
        // Each task only starts a timer, so this returns at once and the uploads happen later on
        // the timer's thread.
        executeTasksSequentially(tasks);
    }

    /**
     * Drains the queue in insertion order on the calling thread.
     */
    private static void executeTasksSequentially(Queue<Runnable> tasks) {
        while (!tasks.isEmpty()) {
            Runnable task = tasks.poll();
            task.run();
        }
    }

    /** 更新服务端的数据 */
    public static void saveCustomer(List<CustomerSynchroModel> insertData, ResponseListener listener) {
        // Callers that pass a listener handle the reply themselves. Only the null-listener calls
        // from uploadCustomer were counted as pending batches, so only those calls change the
        // counter.
        IRequest.post(YunApp.mContext, RequestPathConfig.P_CREATE_AND_UPDATE, insertData)
                .execute(
                        new RequestListener() {

                            @Override
                            public void onSuccess(String data) {
                                if (listener == null) {
                                    // The counter drops before the reply is parsed, so a batch
                                    // whose reply cannot be parsed still counts as finished.
                                    changePendingBatches(-1);
                                }
                                CusSaveUpResponse saveUpres =
                                        GsonUtils.object(data, CusSaveUpResponse.class);
                                if (saveUpres == null
                                        || TextUtils.isEmpty(saveUpres.getCode())) {
                                    return;
                                }

                                // With a listener, the reply is passed on whatever its code is,
                                // and the sync store is left for the caller to clean up.
                                if (listener != null) {
                                    listener.success(data);
                                } else if (saveUpres.getCode().equals("10000")) {
                                    // 成功则删除上传记录
                                    UtilsCustomer.synchroDelete(insertData);

                                    // This ends in statusJump(0) once no scheduled batch is still
                                    // pending, so the local store is then queried again and
                                    // whatever status 0 records are still left are uploaded.
                                    insterUpdateDataHandle(saveUpres.getData());
                                } else {
                                    // When the code is not "10000", only returned customers with
                                    // dataCode 0 have their pending record removed, matched by
                                    // phone. The batch's other records stay in the store.
                                    if (saveUpres.getData() != null
                                            && saveUpres.getData().size() > 0) {
                                        for (CustomerModel cus : saveUpres.getData()) {
                                            if (cus.getDataCode() == 0) {
                                                // 未成功时删除dataCode为0的未上传记录
                                                UtilsCustomer.synchroDelete(
                                                        cus.getCellPhone());
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(String data) {
                                // Todo 未作处理错误
                                if (listener == null) {
                                    // A failed request still counts as finished, so it does not
                                    // hold back the check in insterUpdateDataHandle. Its records
                                    // stay in the store.
                                    changePendingBatches(-1);
                                }
                            }
                        });
    }

    // 增加缓存到本地库
    private static void insterUpdateDataHandle(List<CustomerModel> data) {
        // dataCode 1 caches the returned customer locally. dataCode 0 removes it locally only when
        // getDelPhone is true. Other codes are ignored.
        if (data != null && data.size() > 0) {
            for (CustomerModel item : data) {
                if (item.getDataCode() == 1) {
                    UtilsCustomer.cacheCustomerInfo(item);
                } else if (item.getDataCode() == 0) {
                    if (item.getDelPhone()) {
                        UtilsCustomer.deleteCustomer(item);
                    }
                }
            }
        }

        // 通知更新客户数据
        SendBroadcast.sendAll(YunApp.mContext);

        // 还要检查本地是否还有未上传的
        if (changePendingBatches(0) == 0) {
            statusJump(0);
        }
    }

    /** 删除在电话本的客户信息 */
    public static void uploadAdressDelete() {
        // Upload records of kind 2 are the ones sent for deletion.
        List<CusUploadModel> insertData =
                UtilsCustomer.queryCustomerUploadLists(2);
        deleteCustomer(insertData);
    }

    // 删除服务端存储电话本数据的联系人信息
    public static void deleteCustomer(List<CusUploadModel> insertData) {
        // An empty list sends no request.
        if (insertData != null && insertData.size() <= 0) {
            return;
        }

        List<DeleteCustomer_Model.DeleteCustomerId_Model> delList = new ArrayList<>();
        DeleteCustomer_Model delet_Model = new DeleteCustomer_Model();
        // The request carries the logged-in user's id along with the customer ids.
        delet_Model.setUserId(GreenDaoUtils.getLoginUserId());

        List<String> delCustomerPhone = new ArrayList<>();

        // The ids and phone numbers are collected in the same order, one pair for each record: the
        // ids go to the server, and the phones are used for local deletion after success.
        for (int i = 0; i < insertData.size(); i++) {
            CusUploadModel uploadModel = insertData.get(i);
            DeleteCustomer_Model.DeleteCustomerId_Model deleteCus_Model =
                    new DeleteCustomer_Model.DeleteCustomerId_Model();
            deleteCus_Model.setId(uploadModel.getId());
            delList.add(deleteCus_Model);
            delCustomerPhone.add(uploadModel.getCellPhone());
        }

        delet_Model.setIds(delList);
        if (delList.size() <= 0) {
            return;
        }

        IRequest.post(YunApp.mContext, RequestPathConfig.P_DELETE_CUSTOMER, delet_Model)
                .execute(
                        new RequestListener() {
                            @Override
                            public void onSuccess(String data) {
                                BaseResponse response = GsonUtils.object(data, BaseResponse.class);
                                if (response == null
                                        || TextUtils.isEmpty(response.getCode())
                                        || !response.getCode().equals("10000")) {
                                    return;
                                }

                                // 1.删除缓存表
                                UtilsCustomer.deleteCustomerUploadLists(insertData);

                                // 2.删除数据表中电话本的数据
                                try {
                                    // Local deletion is wrapped so that a failure there still lets
                                    // the refresh event below be posted. The upload records have
                                    // already been removed by this point.
                                    UtilsCustomer.deleteCustomer(delCustomerPhone);
                                } catch (Exception ex) {
                                    TeldeToLog.e("删除客户数据");
                                }

                                // 3.通知客户列表进行更新
                                EventBus.getDefault().post(APPConfig.REFRESHCUS);
                            }

                            @Override
                            public void onError(String data) {
                                // Todo 未作处理错误
                            }
                        });
    }

    /**
     * 上传标记已读数据
     *
     * @param redDataList
     */
    private static void uploadRed(List<CustomerSynchroModel> redDataList) {
        // An empty or null list gives a null model, and no request is sent.
        CustomerRedModel model = redDataPacking(redDataList);
        if (model == null) {
            return;
        }

        IRequest.post(YunApp.mContext, RequestPathConfig.P_UPDATE_READSTATUS, model)
                .execute(
                        new RequestListener() {
                            @Override
                            public void onSuccess(String data) {
                                BaseResponse response = GsonUtils.object(data, BaseResponse.class);

                                if (response == null
                                        || TextUtils.isEmpty(response.getCode())
                                        || !response.getCode().equals("10000")) {
                                    return;
                                }

                                // On success, the records just marked as read are removed from the
                                // sync store, so later status 3 queries no longer return them.
                                if (redDataList != null && redDataList.size() > 0) {
                                    UtilsCustomer.synchroDelete(redDataList);
                                }
                            }

                            @Override
                            public void onError(String data) {}
                        });
    }

    /**
     * 将数据封装到对象
     *
     * @param redDataList
     * @return
     */
    private static CustomerRedModel redDataPacking(List<CustomerSynchroModel> redDataList) {
        // Upload records of kind 1 are address-book customers, sent with the same
        // create-and-update request used for new customers.
        String userId = GreenDaoUtils.getLoginUserId();
        if (redDataList == null || redDataList.size() <= 0) {
            return null;
        }

        CustomerRedModel model = new CustomerRedModel();
        model.setUserId(userId);

        List<String> ids = new ArrayList<>();
        for (int i = 0; i < redDataList.size(); i++) {
            CustomerSynchroModel synchroModel = redDataList.get(i);
            ids.add(synchroModel.getId());
        }

        model.setIds(ids);
        return model;
    }

    /** 获取电话本的更新客户添加到服务器 */
    public static void uploadAddressInsterUpdate() {

        List<CusUploadModel> insertData =
                UtilsCustomer.queryCustomerUploadLists(1);

        TeldeToLog.e("通讯录导入开始上传联系人到服务器---" + insertData.size());
        if (insertData != null && insertData.size() <= 0) {
            return;
        }

        // At most ten records go in one request. For example, 23 stored records send 10 now. After
        // each successful reply with customers, insterAdressUpdateDataHandle calls this method
        // again, sending the next 10 and then the last 3.
        if (insertData != null && insertData.size() >= 10) {
            // 截取第一到第十个元素，即从0开始到9结束
            insertData = insertData.subList(0, 10);
        }

        // 供回调中删除上传记录使用
        List<CusUploadModel> finalInsertData = insertData;
        // finalInsertData is the list actually sent, so success deletes only those up to ten
        // records, not the whole query result.
        IRequest.post(YunApp.mContext, RequestPathConfig.P_CREATE_AND_UPDATE, insertData)
                .execute(
                        new RequestListener() {
                            @Override
                            public void onSuccess(String data) {
                                CusSaveUpResponse saveUpres =
                                        GsonUtils.object(data, CusSaveUpResponse.class);

                                if (saveUpres == null
                                        || TextUtils.isEmpty(saveUpres.getCode())
                                        || !saveUpres.getCode().equals("10000")) {
                                    return;
                                }

                                // 1.缓存本地成功，删除上传记录
                                UtilsCustomer.deleteCustomerUploadLists(finalInsertData);

                                // 2.更新数据
                                insterAdressUpdateDataHandle(saveUpres.getData());
                            }

                            @Override
                            public void onError(String data) {
                                // Todo 未作处理错误
                            }
                        });
    }

    /**
     * 处理通讯录添加服务器数据，更新本地库数据
     *
     * @param data
     */
    private static void insterAdressUpdateDataHandle(List<CustomerModel> data) {
        // The next round starts only when the server returned customers. An empty or null data
        // list ends the chain, even if records are still stored.
        if (data != null && data.size() > 0) {
            // 1.新增、更新数据缓存到本地库
            UtilsCustomer.cacheCustomerInfo(data);

            // 2.dataCode为0且需要删除电话的客户，在本地库删除
            for (CustomerModel item : data) {
                // Unlike insterUpdateDataHandle, every returned customer is cached first, and then
                // those with dataCode 0 and getDelPhone are deleted.
                if (item.getDataCode() == 0 && item.getDelPhone()) {
                    UtilsCustomer.deleteCustomer(item);
                }
            }

            // 3.还有有通讯录没有上传完毕
            uploadAddressInsterUpdate();
        }
    }

    /** 上传客户备注 */
    public static void saveCusRemark() {
        // Remarks of kind 1 are sent one request each, with a one-element list, so a successful
        // reply deletes only that remark's upload record.
        List<CustomerRemark> list =
                UtilsCustomer.queryCustomerRemarkLists(1);
        for (int i = 0; i < list.size(); i++) {
            CustomerRemark item = list.get(i);
            updateRemark(Arrays.asList(item), item, null);
        }
    }

    /**
     * 提交备注
     *
     * @param list
     * @param item
     */
    public static void updateRemark(
            List<CustomerRemark> list, CustomerRemark item, ResponseListener listener) {
        // An empty list sends nothing. With a null list the remark is still sent, but no upload
        // record is deleted afterwards.
        if (list != null && list.size() <= 0) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // Only non-empty fields are added, so a missing field is left out of the request rather
        // than sent as empty.
        if (!TextUtils.isEmpty(item.getCusid())) {
            params.put("cusId", item.getCusid());
        }
        if (!TextUtils.isEmpty(item.getRemark())) {
            params.put("remark", item.getRemark());
        }
        if (!TextUtils.isEmpty(item.getCustomerType())) {
            params.put("customerType", item.getCustomerType());
        }

        IRequest.post(YunApp.mContext, RequestPathConfig.P_ADD_REMARK, params)
                .execute2(
                        new RequestListener() {
                            @Override
                            public void onSuccess(String data) {
                                BaseResponse r = GsonUtils.object(data, BaseResponse.class);
                                if (r != null
                                        && !TextUtils.isEmpty(r.getCode())
                                        && r.getCode().equals("10000")) {
                                    // 备注上传成功，删除上传记录
                                    if (list != null) {
                                        UtilsCustomer.deleteCustomerRemarkLists(list);
                                    }
                                    // The listener is called only on a "10000" reply. Failed or
                                    // erroring requests never call it.
                                    if (listener != null) {
                                        listener.success(data);
                                    }
                                }
                            }

                            @Override
                            public void onError(String data) {
                                // Todo 未作处理错误
                            }
                        });
    }

    /** 上传进度 */
    public static void uploadProgress() {

        // Remark records of kind 2 carry progress changes. They are gathered into one batch
        // request.
        List<CustomerRemark> list =
                UtilsCustomer.queryCustomerRemarkLists(2);
        List<ProgressModel> modelList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CustomerRemark item = list.get(i);
            // A record without a customer id cannot be matched on the server, so it is deleted
            // from the store and not sent.
            if (TextUtils.isEmpty(item.getCusid())) {
                UtilsCustomer.deleteCustomerRemarkLists(item);
                continue;
            }
            ProgressModel model = new ProgressModel();
            model.setId(item.getCusid());
            model.setCompanyCode(item.getCompanyCode());

            // Progress must be a decimal integer string. Otherwise the record is not sent.
            if (item.getProgress() != null) {
                try {
                    // For example, "75" is sent as 75, and "75%" throws and skips the record. A
                    // skipped record is still in list, so a successful reply for the others
                    // deletes it too. A null progress sends the model without a progress value.
                    model.setProgress(Integer.parseInt(item.getProgress()));
                } catch (NumberFormatException ex) {
                    TeldeToLog.e("上传进度---" + ex.getMessage());
                    continue;
                }
            }
            if (!TextUtils.isEmpty(item.getCustomerType())) {
                model.setCustomerType(item.getCustomerType());
            }

            modelList.add(model);
        }
        // The full record list goes along so that success can delete all of the records behind
        // modelList.
        uploadSingleProgress(list, modelList, null);
    }

    /**
     * 批量进度请求
     *
     * @param list
     * @param modelList
     */
    public static void uploadSingleProgress(
            List<CustomerRemark> list,
            List<ProgressModel> modelList,
            ResponseListener listener) {

        // An empty model list sends nothing and does not call the listener.
        if (modelList.size() <= 0) {
            return;
        }

        IRequest.post(YunApp.mContext, RequestPathConfig.P_UPLOAD_PROGREESS, modelList)
                .execute(
                        new RequestListener() {
                            @Override
                            public void onSuccess(String data) {
                                UpdateProgressRes res =
                                        GsonUtils.object(data, UpdateProgressRes.class);
                                if (res == null
                                        || TextUtils.isEmpty(res.getCode())
                                        || !res.getCode().equals("10000")) {
                                    // On an unusable reply the listener gets null. Callers can
                                    // tell failure from success by the null argument.
                                    if (listener != null) {
                                        listener.success(null);
                                    }
                                    return;
                                }

                                if (list != null && list.size() > 0) {
                                    UtilsCustomer.deleteCustomerRemarkLists(list);
                                }

                                if (res.getData() != null && res.getData().size() > 0) {
                                    for (CustomerModel item : res.getData()) {
                                        // The refresh broadcast is sent once for each returned
                                        // customer that has both fields set, so one reply can send
                                        // it several times.
                                        if (!TextUtils.isEmpty(item.getBeforeUserKey())
                                                && !TextUtils.isEmpty(item.getUpdateUser())) {
                                            // 通知刷新客户
                                            SendBroadcast.sendCustomer(YunApp.mContext);
                                        }
                                        // Customers with dataCode 0 and getDelPhone are removed
                                        // locally, and a "delcustomer" event carries the customer
                                        // to EventBus subscribers.
                                        if (item.getDataCode() == 0) {
                                            if (item.getDelPhone()) {
                                                UtilsCustomer.deleteCustomer(item);
                                                CustomerEvent customerEvent =
                                                        new CustomerEvent(
                                                                "delcustomer", item);
                                                EventBus.getDefault().post(customerEvent);
                                            }
                                        }
                                    }
                                }

                                if (listener != null) {
                                    listener.success(data);
                                }
                            }

                            @Override
                            public void onError(String data) {
                                // Todo 未作处理错误
                                if (listener != null) {
                                    // On a request error the listener also gets null, the same as
                                    // for a failed reply.
                                    listener.success(null);
                                }
                            }
                        });
    }

    /** 电话本的上传备注及客户等级 */
    public static void uploadFollow() {
        // Remark records of kind 3 carry customer level changes.
        List<CustomerRemark> list =
                UtilsCustomer.queryCustomerRemarkLists(3);

        List<FollowModel> models = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CustomerRemark item = list.get(i);
            if (TextUtils.isEmpty(item.getCusid())) {
                // 缺少id主键
                continue;
            }

            FollowModel model = new FollowModel();
            model.setId(item.getCusid());
            model.setCustomerType(item.getCustomerType());
            models.add(model);
        }
        // When no record has a customer id, nothing is sent and the records stay stored. Otherwise
        // list still holds the records without an id, so a successful reply deletes them along
        // with the rest.
        if (models.size() <= 0) {
            return;
        }
        uploadBatchLevel(models, list);
    }

    /**
     * 批量更新等级
     *
     * @param models
     * @param list
     */
    public static void uploadBatchLevel(
            List<FollowModel> models, List<CustomerRemark> list) {

        // All level changes go in one request.
        IRequest.post(YunApp.mContext, RequestPathConfig.P_CUSLEVEL_CUSTOMER, models)
                .execute(
                        new RequestListener() {
                            @Override
                            public void onSuccess(String data) {
                                CustomerResponse res =
                                        GsonUtils.object(data, CustomerResponse.class);
                                if (res == null
                                        || TextUtils.isEmpty(res.getCode())
                                        || !res.getCode().equals("10000")) {
                                    return;
                                }

                                // 1.删除上传记录
                                if (list != null && list.size() > 0) {
                                    // The whole record list is deleted on success, including
                                    // records that had no id and so were not sent.
                                    UtilsCustomer.deleteCustomerRemarkLists(list);
                                }

                                // 2.有一些改变等级后，删除电话本的客户
                                if (res.getData() != null && res.getData().size() > 0) {
                                    for (CustomerModel item : res.getData()) {
                                        // Here getDelPhone alone decides local deletion, whatever
                                        // the dataCode is, unlike the other reply handlers in this
                                        // class.
                                        if (item.getDelPhone()) {
                                            UtilsCustomer.deleteCustomer(item);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(String data) {
                                // Todo 未作处理错误
                            }
                        });
    }

    /**
     * Receives the raw reply JSON. saveCustomer calls it only when the reply has a code,
     * updateRemark only on "10000", and uploadSingleProgress also calls it with null on failure.
     */
    public interface ResponseListener {
        void success(String json);
    }
}
