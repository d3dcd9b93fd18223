/*
 * Keeps a local greenDAO queue of pending customer changes and sends them to the server by status
 * code. saveSynchroDB stamps and inserts a row, then calls statusJump for that row's status.
 * statusJump passes the work to ThreadAspect, which runs statusJump_aroundBody0; that method reads
 * every queued row with the status and, when the network is available, hands them to the upload
 * method for that status. Each upload posts a batch, and its success listener parses the reply
 * and, on code "10000", calls UtilsCustomer with the sent rows. All methods share the static
 * synchroModelDao.
 */
package com.teldeto.common.refactoring;

import android.text.TextUtils;
import android.util.Log;

import cn.leo.magic.annotation.RunOnIOThread;
import cn.leo.magic.aspect.ThreadAspect;

import com.joe.greendao.CustomerSynchroModelDao;
import com.teldeto.YunApp;
import com.teldeto.common.constant.APPConfig;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.SendBroadcast;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.CustomerRedModel;
import com.teldeto.model.bean.CustomerSynchroModel;
import com.teldeto.model.bean.DeleteCustomer_Model;
import com.teldeto.model.bean.FollowModel;
import com.teldeto.model.bean.ProgressModel;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.model.response.CustomerResponse;
import com.teldeto.model.response.CustomerSaveAndUpdateResponse;
import com.teldeto.model.response.UpdateProgressRes;
import com.teldeto.networklibs.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class AppCusUploadUtils {

    /**
     * Static join point describing statusJump. It is filled in by ajc$preClinit and read each time
     * statusJump builds its JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static CustomerSynchroModelDao synchroModelDao;

    static {
        // ajc$preClinit runs first so that ajc$tjp_0 is set before any statusJump call. The DAO is
        // then read from YunApp.daoSession, so that session must exist before this class is first
        // loaded.
        ajc$preClinit();
        synchroModelDao = YunApp.daoSession.getCustomerSynchroModelDao();
    }

    /**
     * Registers statusJump as a static method-execution join point with one Integer parameter
     * named status and a void return. statusJump later wraps this in each JoinPoint it creates.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("AppCusUploadUtils.java", AppCusUploadUtils.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "statusJump", "com.teldeto.common.refactoring.AppCusUploadUtils",
                        "java.lang.Integer", "status", "", "void"), 75);
    }

    /**
     * Callback holding a single success(String) method, which none of the methods here call.
     */
    public interface ResponseListener {
        public void success(String s);
    }

    /**
     * Sets the row's save time to the current epoch milliseconds and then inserts it, so every
     * queued row carries the time it was queued. A row with a null status is stored but starts no
     * upload; a row with a status immediately triggers a pass over all rows with that status, not
     * only this one.
     */
    public static void saveSynchroDB(CustomerSynchroModel synchroModel) {
        synchroModel.setSaveDBTime(Calendar.getInstance().getTimeInMillis());
        long id = synchroModelDao.insert(synchroModel);
        Log.d("teldetoEnterprisep", "-------------插入=" + id);
        if (synchroModel.getStatus() != null) {
            statusJump(synchroModel.getStatus());
        }
    }

    /**
     * Starts passes for statuses 0, 2 and 5 only. Rows queued under 1, 3, 4 or 6 are sent only
     * when something calls statusJump with those codes.
     */
    public static void synchrosAll() {
        statusJump(0);
        statusJump(2);
        statusJump(5);
    }

    // The actual work in statusJump_aroundBody0 is handed to the thread aspect so it runs on an IO thread.
    @RunOnIOThread
    public static void statusJump(Integer i) {
        // Each call builds a fresh JoinPoint carrying the status argument. The closure state array
        // must keep the order {status, point}, because AppCusUploadUtils$AjcClosure1.run reads
        // state[0] as the Integer and state[1] as the JoinPoint.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, i);
        ThreadAspect aspect = ThreadAspect.aspectOf();
        Object[] state = {i, point};
        aspect.aroundJoinPointIO(new AppCusUploadUtils$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        ThreadAspect.aspectOf().afterJoinPointIO(null);
    }

    /**
     * Looks up every queued row with status i and dispatches them by code: 0 insert/update, 1
     * delete, 2 follow, 3 read state, 4 progress, 5 batch insert/update, 6 remark. Any other code,
     * an empty result, or no network leaves the rows in the queue.
     */
    static final void statusJump_aroundBody0(Integer i, JoinPoint point) {
        // When the network is down, the broadcast is still sent, the query still runs, and the
        // network check below then skips the upload.
        if (!NetworkUtils.isAvailable()) {
            SendBroadcast.sendAll(YunApp.mContext);
        }
        // forCurrentThread gives a query instance bound to the calling thread, which here is the
        // IO thread chosen by the aspect.
        List<CustomerSynchroModel> mCustomerSynchroModellist = synchroModelDao.queryBuilder().where(CustomerSynchroModelDao.Properties.Status.eq(i)).build().forCurrentThread().list();
        if (mCustomerSynchroModellist != null && mCustomerSynchroModellist.size() > 0) {
            if (NetworkUtils.isAvailable()) {
                if (i == 0) {
                    uploadInsterUpdate(mCustomerSynchroModellist);
                } else if (i == 1) {
                    uploadDelete(mCustomerSynchroModellist);
                } else if (i == 2) {
                    uploadFollow(mCustomerSynchroModellist);
                    // Posted right after uploadFollow returns rather than from its response
                    // listener, so receivers are notified whatever the server answers.
                    EventBus.getDefault().post(APPConfig.REFRESHCUSTOMER);
                } else if (i == 3) {
                    uploadRed(mCustomerSynchroModellist);
                } else if (i == 4) {
                    uploadProgress(mCustomerSynchroModellist);
                } else if (i == 5) {
                    uploadPiLiangInsterUpdate(mCustomerSynchroModellist);
                } else if (i == 6) {
                    saveRemark(mCustomerSynchroModellist);
                }
            }
        }
    }

    /**
     * This sends one request per row. Empty id or remark values are left out of the map, and a row
     * leaves the queue once the server answers its request with "10000".
     */
    private static void saveRemark(List<CustomerSynchroModel> dataList) {
        // One HashMap per row. If both the id and the remark are empty, an empty map is still
        // posted.
        for (final CustomerSynchroModel customerSynchroModel : dataList) {
            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(customerSynchroModel.getId())) {
                map.put("cusId", customerSynchroModel.getId());
            }

            if (!TextUtils.isEmpty(customerSynchroModel.getRemark())) {
                map.put("remark", customerSynchroModel.getRemark());
            }
            TeldeToLog.e("上传备注 ： " + map.toString());
            IRequest.post(YunApp.mContext, "/teldetoCellPhone/timeline/addRemarkAction", map).execute1(new RequestListener() {
                @Override
                public void onSuccess(String data) {
                    BaseResponse mCodeResponse = GsonUtils.object(data, BaseResponse.class);
                    if (Objects.nonNull(mCodeResponse) && "10000".equals(mCodeResponse.getCode())) {
                        synchroModelDao.delete(customerSynchroModel);
                    }
                }

                @Override
                public void onError(String error) {

                }
            });
        }
    }

    /**
     * Prepares the status-0 rows in place and posts at most 100 of them to
     * addAndUpdatePlanCustomer. The rows are modified inside the caller's list and are not saved
     * back to the DAO here.
     */
    public static void uploadInsterUpdate(List<CustomerSynchroModel> mCustomerSynchroModellist) {
        // Read once before the loop, so every row in this batch gets the same company code.
        final String company_code = AppFunctionUtils.getLoginCompany();
        TeldeToLog.e("开始上传联系人到服务器---" + mCustomerSynchroModellist.size());
        if (mCustomerSynchroModellist != null) {
            Iterator<CustomerSynchroModel> iterator = mCustomerSynchroModellist.iterator();
            while (iterator.hasNext()) {
                CustomerSynchroModel mCustomerSynchroModel = iterator.next();
                mCustomerSynchroModel.setCompanyCode(company_code);

                // A created time that contains "年" is converted with stringToNYYY. Any other
                // value, including an empty or null one, is passed to stringToNCCCC.
                if (!TextUtils.isEmpty(mCustomerSynchroModel.getCreatedTime()) && mCustomerSynchroModel.getCreatedTime().contains("年")) {
                    mCustomerSynchroModel.setCreatedTime(DateUtils.stringToNYYY(mCustomerSynchroModel.getCreatedTime()));
                } else {
                    mCustomerSynchroModel.setCreatedTime(DateUtils.stringToNCCCC(mCustomerSynchroModel.getCreatedTime()));
                }
                // The try/catch wraps only the phone check and the synchroDelete call. An
                // exception thrown there leaves the row in the list, and the loop goes on to the
                // next row.
                try {
                    //Entries whose phone number is empty or contains a * are dropped from the upload and deleted.
                    if (TextUtils.isEmpty(mCustomerSynchroModel.getCellPhone()) || mCustomerSynchroModel.getCellPhone().contains("*")) {
                        // iterator.remove is used because removing through the list while
                        // iterating it would throw ConcurrentModificationException.
                        iterator.remove();
                        UtilsCustomer.synchroDelete(mCustomerSynchroModel.getCellPhone());
                    }
                } catch (Exception e) {
                }
            }
        }


        // Example: 250 valid rows gives subList(0, 100), so rows 0 to 99 are sent and the other
        // 150 are not sent by this call. subList is a view of the same list.
        if (mCustomerSynchroModellist.size() >= 100) {
            mCustomerSynchroModellist = mCustomerSynchroModellist.subList(0, 100);
        }

        IRequest.post(YunApp.mContext, "/teldetoCellPhone/customer/addAndUpdatePlanCustomer",
                mCustomerSynchroModellist)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String data) {
                        CustomerSaveAndUpdateResponse mCustomerSaveAndUpdateResponse = GsonUtils.object(data,
                                CustomerSaveAndUpdateResponse.class);
                        // A null reply or an empty code leads to no further action. Code "10000"
                        // hands the returned customers to insterUpdateDataHandle. Any other
                        // non-empty code calls synchroDelete by phone only for returned customers
                        // whose dataCode is 0.
                        if (Objects.nonNull(mCustomerSaveAndUpdateResponse)
                                && !TextUtils.isEmpty(mCustomerSaveAndUpdateResponse.getCode())) {
                            if (mCustomerSaveAndUpdateResponse.getCode().equals("10000")) {
                                insterUpdateDataHandle(mCustomerSaveAndUpdateResponse.getData());
                            } else {
                                if (mCustomerSaveAndUpdateResponse.getData() != null && mCustomerSaveAndUpdateResponse.getData().size() > 0) {
                                    for (CustomerModel customer : mCustomerSaveAndUpdateResponse.getData()) {
                                        if (customer.getDataCode() == 0) {
                                            UtilsCustomer.synchroDelete(customer.getCellPhone());
                                        }
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * Applies the server's per-customer results for status-0 uploads. dataCode 1 calls
     * cacheCustomerInfo, and dataCode 0 with delPhone set calls deleteCustomer. synchroDelete by
     * phone then runs for every returned customer, whatever its dataCode. The broadcast is sent
     * even when the list is null or empty.
     */
    private static void insterUpdateDataHandle(List<CustomerModel> mCustomerList_int) {
        if (mCustomerList_int != null && mCustomerList_int.size() > 0) {
            for (CustomerModel customer : mCustomerList_int) {
                if (customer.getDataCode() == 1) {
                    UtilsCustomer.cacheCustomerInfo(customer);
                } else if (customer.getDataCode() == 0) {
                    if(customer.getDelPhone()){
                        UtilsCustomer.deleteCustomer(customer);
                    }
                }
                UtilsCustomer.synchroDelete(customer.getCellPhone());
            }
        }
        SendBroadcast.sendAll(YunApp.mContext);
    }

    /**
     * Sends all status-1 rows in one request, with no 100-row cap. A null or empty list makes
     * deleteDataPacking return null, so nothing is posted.
     */
    public static void uploadDelete(final List<CustomerSynchroModel> deleteDataList) {
        DeleteCustomer_Model mDeleteCustomer_Model = deleteDataPacking(deleteDataList);
        if (mDeleteCustomer_Model == null) {
            return;
        }
        IRequest.post(YunApp.mContext,
                "/teldetoCellPhone/customer/deleteCustomer", mDeleteCustomer_Model).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                BaseResponse mCodeResponse = GsonUtils.object(data,
                        BaseResponse.class);
                if (Objects.nonNull(mCodeResponse)
                        && !TextUtils.isEmpty(mCodeResponse.getCode())) {
                    // Only code "10000" calls synchroDelete with the sent rows. The
                    // REFRESHCUSTOMER event below is posted for any non-empty code, including
                    // failures.
                    if (mCodeResponse.getCode().equals("10000")) {
                        if (Objects.nonNull(deleteDataList) && deleteDataList.size() > 0) {
                            UtilsCustomer.synchroDelete(deleteDataList);
                        }
                    }
                    EventBus.getDefault().post(APPConfig.REFRESHCUSTOMER);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Builds one DeleteCustomerId_Model per row in list order, holding only that row's id, and
     * attaches the logged-in user id. Example: three rows give three id entries and one userId. A
     * null or empty list returns null.
     */
    private static DeleteCustomer_Model deleteDataPacking(List<CustomerSynchroModel> deleteDataList) {
        String loginUserId = AppFunctionUtils.getLoginUserId();
        DeleteCustomer_Model mDeleteCustomer_Model = null;
        List<DeleteCustomer_Model.DeleteCustomerId_Model> mDeleteCustomerId_Modellist = null;
        if (Objects.nonNull(deleteDataList) && deleteDataList.size() > 0) {
            mDeleteCustomer_Model = new DeleteCustomer_Model();
            mDeleteCustomerId_Modellist = new ArrayList<>();
            for (int i = 0; i < deleteDataList.size(); i++) {
                DeleteCustomer_Model.DeleteCustomerId_Model mDeleteCustomerId_Model = new DeleteCustomer_Model.DeleteCustomerId_Model();
                mDeleteCustomerId_Model.setId(deleteDataList.get(i).getId());
                mDeleteCustomerId_Modellist.add(mDeleteCustomerId_Model);
            }
            mDeleteCustomer_Model.setIds(mDeleteCustomerId_Modellist);
            mDeleteCustomer_Model.setUserId(loginUserId);
            return mDeleteCustomer_Model;
        }
        return null;
    }

    /**
     * Posts the ids of the status-2 rows to setBatchCusLevel. On code "10000" it calls
     * synchroDelete with the sent rows, then calls deleteCustomer for each returned customer whose
     * delPhone is true.
     */
    private static void uploadFollow(final List<CustomerSynchroModel> followDataList) {
        List<FollowModel> followModellist = followDataPacking(followDataList);
        IRequest.post(YunApp.mContext,
                "/teldetoCellPhone/customer/setBatchCusLevel", followModellist).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                CustomerResponse followResponse = GsonUtils.object(data,
                        CustomerResponse.class);
                if (Objects.nonNull(followResponse)
                        && !TextUtils.isEmpty(followResponse.getCode())) {
                    if (followResponse.getCode().equals("10000")) {
                        if (Objects.nonNull(followDataList) && followDataList.size() > 0) {
                            UtilsCustomer.synchroDelete(followDataList);
                        }
                        if (followResponse.getData() != null && followResponse.getData().size() > 0) {
                            for (CustomerModel customerModel : followResponse.getData()) {
                                //删除手机
                                if (customerModel.getDelPhone()) {
                                    UtilsCustomer.deleteCustomer(customerModel);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Maps each row to a FollowModel that carries only its id, in list order. A null or empty
     * input returns null.
     */
    private static List<FollowModel> followDataPacking(List<CustomerSynchroModel> followDataList) {
        List<FollowModel> followModellist = null;
        if (followDataList != null && followDataList.size() > 0) {
            followModellist = new ArrayList<>();
            for (int i = 0; i < followDataList.size(); i++) {
                FollowModel followModel = new FollowModel();
                followModel.setId(followDataList.get(i).getId());
                followModellist.add(followModel);
            }
            return followModellist;
        }
        return null;
    }


    /**
     * Posts the ids of the status-3 rows to updateInfoAlreadyReadStatus. A null or empty list is
     * not posted, because redDataPacking returns null for it.
     */
    private static void uploadRed(final List<CustomerSynchroModel> redDataList) {
        CustomerRedModel mCustomerRedModel = redDataPacking(redDataList);
        if (mCustomerRedModel == null) {
            return;
        }
        IRequest.post(YunApp.mContext,
                "/teldetoCellPhone/customer/updateInfoAlreadyReadStatus", mCustomerRedModel).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                BaseResponse mCodeResponse = GsonUtils.object(data,
                        BaseResponse.class);
                if (Objects.nonNull(mCodeResponse)
                        && !TextUtils.isEmpty(mCodeResponse.getCode())) {
                    // Only "10000" calls synchroDelete with the sent rows. Other codes and onError
                    // leave the rows queued.
                    if (mCodeResponse.getCode().equals("10000")) {
                        if (Objects.nonNull(redDataList) && redDataList.size() > 0) {
                            UtilsCustomer.synchroDelete(redDataList);
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Builds a CustomerRedModel with the logged-in user id and a plain list of row ids in list
     * order. A null or empty input returns null.
     */
    private static CustomerRedModel redDataPacking(List<CustomerSynchroModel> redDataList) {
        String loginUserId = AppFunctionUtils.getLoginUserId();
        CustomerRedModel mCustomerRedModel = null;
        if (redDataList != null && redDataList.size() > 0) {
            mCustomerRedModel = new CustomerRedModel();
            mCustomerRedModel.setUserId(loginUserId);
            List<String> idList = new ArrayList<>();
            for (int i = 0; i < redDataList.size(); i++) {
                idList.add(redDataList.get(i).getId());
            }
            mCustomerRedModel.setIds(idList);
            return mCustomerRedModel;
        }
        return null;
    }

    /**
     * Posts id, company code and progress for each status-4 row to updateBatchCustomer. The
     * reply's customer list drives broadcasts and local deletes.
     */
    private static void uploadProgress(final List<CustomerSynchroModel> progressDataList) {
        List<ProgressModel> progressModellist = progressDataPacking(progressDataList);
        IRequest.post(YunApp.mContext,
                "/teldetoCellPhone/customer/updateBatchCustomer", progressModellist).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                UpdateProgressRes mUpdateProgressRes = GsonUtils.object(data,
                        UpdateProgressRes.class);
                if (mUpdateProgressRes != null
                        && !TextUtils.isEmpty(mUpdateProgressRes.getCode())) {
                    if (mUpdateProgressRes.getCode().equals("10000")) {
                        if (progressDataList != null && progressDataList.size() > 0) {
                            UtilsCustomer.synchroDelete(progressDataList);
                        }

                        if (mUpdateProgressRes.getData() != null
                                && mUpdateProgressRes.getData().size() > 0) {
                            for (CustomerModel customer : mUpdateProgressRes.getData()) {
                                // The check runs once per returned customer, so three customers
                                // that each have both beforeUserKey and updateUser send three
                                // broadcasts.
                                if (!TextUtils.isEmpty(customer.getBeforeUserKey())
                                        && !TextUtils.isEmpty(customer.getUpdateUser())) {
                                    SendBroadcast.sendCustomer(YunApp.mContext);
                                }

                                // Only customers with dataCode 0 and delPhone true are deleted
                                // locally, and each such delete also posts DELCUSTOMER.
                                if (customer.getDataCode() == 0) {
                                    //删除手机
                                    if (customer.getDelPhone()) {
                                        UtilsCustomer.deleteCustomer(customer);
                                        EventBus.getDefault().post(APPConfig.DELCUSTOMER);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Copies id, company code and progress from each row in order. The list is allocated before
     * the check, but a null or empty input still returns null.
     */
    private static List<ProgressModel> progressDataPacking(List<CustomerSynchroModel> progressDataList) {
        List<ProgressModel> progressModellist = new ArrayList<>();
        if (progressDataList != null && progressDataList.size() > 0) {
            for (int i = 0; i < progressDataList.size(); i++) {
                ProgressModel progressModel = new ProgressModel();
                progressModel.setId(progressDataList.get(i).getId());
                progressModel.setCompanyCode(progressDataList.get(i).getCompanyCode());
                progressModel.setProgress(progressDataList.get(i).getProgress());
                progressModellist.add(progressModel);
            }
            return progressModellist;
        }
        return null;
    }

    /**
     * Sends the status-5 rows to the same endpoint as uploadInsterUpdate, with the same 100-row
     * cap. Company code, date conversion and the phone filter are not applied here.
     */
    public static void uploadPiLiangInsterUpdate(List<CustomerSynchroModel> mCustomerSynchroModellist) {
        TeldeToLog.e("通讯录导入开始上传联系人到服务器---" + mCustomerSynchroModellist.size());
        if (mCustomerSynchroModellist.size() >= 100) {
            mCustomerSynchroModellist = mCustomerSynchroModellist.subList(0, 100);
        }
        IRequest.post(YunApp.mContext, "/teldetoCellPhone/customer/addAndUpdatePlanCustomer",
                mCustomerSynchroModellist)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String data) {
                        CustomerSaveAndUpdateResponse mCustomerSaveAndUpdateResponse = GsonUtils.object(data,
                                CustomerSaveAndUpdateResponse.class);
                        if (Objects.nonNull(mCustomerSaveAndUpdateResponse)
                                && !TextUtils.isEmpty(mCustomerSaveAndUpdateResponse.getCode())) {
                            // Only "10000" continues the batch chain through
                            // insterPiLiangUpdateDataHandle. Other codes only call synchroDelete
                            // for returned dataCode-0 customers and start no further pass.
                            if (mCustomerSaveAndUpdateResponse.getCode().equals("10000")) {
                                insterPiLiangUpdateDataHandle(mCustomerSaveAndUpdateResponse.getData());
                            } else {
                                if (mCustomerSaveAndUpdateResponse.getData() != null && mCustomerSaveAndUpdateResponse.getData().size() > 0) {
                                    for (CustomerModel customer : mCustomerSaveAndUpdateResponse.getData()) {
                                        if (customer.getDataCode() == 0) {
                                            UtilsCustomer.synchroDelete(customer.getCellPhone());
                                        }
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * Like insterUpdateDataHandle, except that no customer is cached and no broadcast is sent.
     * synchroDelete by phone runs for every returned customer.
     */
    private static void insterPiLiangUpdateDataHandle(List<CustomerModel> mCustomerList_int) {
        if (mCustomerList_int != null && mCustomerList_int.size() > 0) {
            for (CustomerModel customer : mCustomerList_int) {
                if (customer.getDataCode() == 0) {
                    if (customer.getDelPhone()) {
                        UtilsCustomer.deleteCustomer(customer);
                    }
                }
                UtilsCustomer.synchroDelete(customer.getCellPhone());
            }
        }
        // Starts another status-5 pass, so status-5 rows are sent in batches of up to 100, one
        // batch after another. The chain stops when a pass finds no status-5 rows, the network is
        // down, or a reply is not "10000".
        statusJump(5);
    }


}
