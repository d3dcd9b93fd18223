/*
 * Synchronizes the phone's local customer contacts with a server's contact list. syncCustomer
 * reads the last sync time and, when the network is available, asks the server for its contact
 * count and compares it with the local count. It then pages through the server list 250 at a time
 * in updateContacts, collecting every page in allCustomerModels. After the last page it stores the
 * collected contacts in deduplicated batches and saves the server time as the new sync time.
 * Numbers the server reports as deleted are removed locally and reported back; static fields carry
 * the paging state between the chained callbacks.
 */
package com.teldeto.common.refactoring;

import android.text.TextUtils;
import android.util.Log;

import cn.leo.magic.annotation.RunOnIOThread;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.teldeto.YunApp;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.utils.SendBroadcast;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.ServiceDeleteModel;
import com.teldeto.model.response.ContactsCount;
import com.teldeto.model.response.CustomerResponse;
import com.teldeto.networklibs.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppCustomerUtils {

    /**
     * Local contact count, read before each server count request and compared with the server's
     * count.
     */
    private static long customerCount = 0;
    /**
     * Collects pages across the chained updateContacts calls; getDatalTotal creates it fresh, and
     * updateContacts relies on that having happened before it adds to the list.
     */
    static List<CustomerModel> allCustomerModels;
    /**
     * Position in the server list, starting at 1; every ending path of updateContacts sets it back
     * to 1 so the next sync starts at the first page.
     */
    static int pageIndex = 1;
    /**
     * A page of exactly this size means more pages may follow; a smaller one is taken as the last.
     */
    static int pageSize = 250;
    /**
     * Server-reported total, used only by the page arithmetic in dataHandleFirst and dataHandle.
     */
    static int dataTotal = 0;
    private static String updateTime;

    /**
     * 获取服务端联系人总数并缓存
     */
    @RunOnIOThread
    public static void getDatalTotalCount() {
        // Only caches the server count under "jsonCount"; unlike getDatalTotal, it never starts a
        // sync.
        String userId = AppFunctionUtils.getLoginUserId();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        IRequest.post(YunApp.mContext, "/teldetoCellPhone/customer/getContactCount", map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        ContactsCount contactsCount = GsonUtils.object(response, ContactsCount.class);
                        if (contactsCount != null) {
                            int count = contactsCount.getData();
                            SPUtils.putCache(YunApp.mContext, "jsonCount", count);
                        }
                    }

                    @Override
                    public void onError(String throwable) {
                    }
                });
    }

    public static void syncCustomer() {
        //获取最后一次时间
        updateTime = CacheManager.getSynchronizationTime();
        // Offline, nothing is fetched and the stored sync time is left unchanged.
        if (NetworkUtils.isAvailable()) {
            getDatalTotal();
            TeldeToLog.e("获取所有的联系人,首次刷机的时候");
        }
    }

    /**
     * 获取所有联系人总数
     */
    private static void getDatalTotal() {
        customerCount = UtilsCustomer.getCustomerCount();
        String userId = AppFunctionUtils.getLoginUserId();
        // A new list on each sync, so pages from an earlier or failed run are dropped.
        allCustomerModels = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        IRequest.post(YunApp.mContext, "/teldetoCellPhone/customer/getContactCount", map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        ContactsCount contactsCount = GsonUtils.object(response, ContactsCount.class);
                        if (contactsCount != null) {
                            int count = contactsCount.getData();
                            SPUtils.putCache(YunApp.mContext, "jsonCount", count);
                            //服务端没有联系人时清空本地联系人
                            if (count <= 0) {
                                UtilsCustomer.deleteAllCustomer();
                                SendBroadcast.sendAll(YunApp.mContext);
                            } else {
                                // Both branches fetch contacts; they differ only in whether the
                                // stored sync time is removed before updateContacts reads it.
                                if (customerCount == count) {
                                    updateContacts();
                                } else {
                                    //数量不一致时清除同步时间，重新全量拉取
                                    SPUtils.removeCache(YunApp.mContext, "synchronization_time");
                                    updateContacts();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String throwable) {
                    }

                });
    }

    /**
     * 更新用户
     */
    @RunOnIOThread
    public static void updateContacts() {
        String userId = AppFunctionUtils.getLoginUserId();
        // Read again for every page, so all pages of one run use the same time until the last page
        // saves a new one.
        updateTime = CacheManager.getSynchronizationTime();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("updateContactsTime", updateTime);
        IRequest.post(YunApp.mContext, "/teldetoCellPhone/customer/getContactsList", map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        CustomerResponse customerResponse = GsonUtils.object(response, CustomerResponse.class);
                        // Only code "10000" counts as success; any other response ends the run the
                        // same way as a network error.
                        if (customerResponse != null && !TextUtils.isEmpty(customerResponse.getCode()) && customerResponse.getCode().equals("10000")) {
                            dataTotal = customerResponse.getDataTotal();
                            // The size check is always true, so the else branch runs only when the
                            // data list is null.
                            if (customerResponse.getData() != null && customerResponse.getData().size() >= 0) {
                                // With 600 server contacts the pages hold 250, 250 and 100; the
                                // third page ends the run and all 600 collected models are
                                // inserted.
                                if (customerResponse.getData().size() < pageSize) {//小于250表示已经是最后一页了
                                    pageIndex = 1;//赋值为1
                                    allCustomerModels.addAll(customerResponse.getData());
                                    insertAllCustomer(allCustomerModels);
                                    // The sync time moves forward only after the last page, so a
                                    // run that stops midway fetches again from the previous time
                                    // next sync.
                                    CacheManager.saveSynchronizationTime(DateUtils.getDateString(customerResponse.getServerTime()));
                                } else if (customerResponse.getData().size() == pageSize) {//等于250
                                    allCustomerModels.addAll(customerResponse.getData());
                                    pageIndex++;
                                    // The next page is requested from inside this callback; the
                                    // static pageIndex carries the position to the new call.
                                    updateContacts();
                                }
                            } else {
                                pageIndex = 1;//赋值为1
                                SendBroadcast.sendAll(YunApp.mContext);
                            }
                            //删除数据库中已删除 的联系人
                            if (customerResponse.getData1() != null && customerResponse.getData1().size() > 0) {
                                deleteDataBase(customerResponse.getData1());
                            }
                        } else {
                            pageIndex = 1;//赋值为1
                            SendBroadcast.sendAll(YunApp.mContext);
                        }
                    }

                    @Override
                    public void onError(String throwable) {
                        // The collected list is kept after an error, but getDatalTotal replaces it
                        // at the start of the next sync.
                        pageIndex = 1;//赋值为1
                        SendBroadcast.sendAll(YunApp.mContext);
                    }
                });
    }

    static void insertAllCustomer(List<CustomerModel> allCustomerModels) {
        //统一去除重复联系人
        Set<CustomerModel> uniqueModels = new HashSet<>(allCustomerModels);
        List<CustomerModel> contactsTbs = new ArrayList<>(uniqueModels);
        if (contactsTbs.size() > 0) {
            int len = contactsTbs.size();
            // len is the smaller of the size and 200; 450 contacts give batches of 200, 200 and
            // 50.
            if (200 > contactsTbs.size()) {
                len = contactsTbs.size();
            } else {
                len = 200;
            }
            List<List<CustomerModel>> lists = Lists.partition(contactsTbs, len);
            for (List<CustomerModel> customerModels : lists) {
                UtilsCustomer.cacheCustomerInfo(customerModels);
            }

            // The condition holds only at the last index, so exactly one broadcast is sent for a
            // non-empty list.
            for (int i = 0; i < contactsTbs.size(); i++) {
                if (i + 1 >= contactsTbs.size()) {
                    SendBroadcast.sendAll(YunApp.mContext);
                }
            }
        } else {
            SendBroadcast.sendAll(YunApp.mContext);
        }
    }

    /**
     * 数据处理
     */
    private static void dataHandleFirst(List<CustomerModel> data, CustomerResponse sendMsg) {
        dataHandle(data);
        TeldeToLog.e("AppCustomrUtils---算出页数" + (dataTotal / pageSize) + "页数-====" + pageIndex + "最后的页数===" + (dataTotal / pageSize + 1));
        // Integer division: with dataTotal 600 and pageSize 250, 600/250+1 = 3, so the sync time
        // is saved and paging reset when pageIndex is 3.
        if (dataTotal / pageSize + 1 == pageIndex) {
            pageIndex = 1;//赋值为1
            CacheManager.saveSynchronizationTime(DateUtils.getDateString(sendMsg.getServerTime()));
        }
    }

    /**
     * 缓存一页联系人并在需要时发送通知
     */
    @RunOnIOThread
    private static void dataHandle(List<CustomerModel> data) {
        //操作数据库
        customerCount = UtilsCustomer.getCustomerCount();
        // The count is read before this page is written, so it reflects the database before
        // caching.
        TeldeToLog.e("AppCustomrModel---" + customerCount + "dataTotal---" + dataTotal);
        UtilsCustomer.cacheCustomerInfo(data);
        if (data != null && data.size() > 0) {
            // With dataTotal 600, page 1 gives 600/1 = 600, no broadcast; page 3 gives 600/3 =
            // 200, which is not above 250, so it broadcasts.
            if (pageSize >= (dataTotal / pageIndex)) {
                TeldeToLog.e("通知发送就这么多,pageSize" + pageSize + "总数除页数" + (dataTotal / pageIndex));
                SendBroadcast.sendAll(YunApp.mContext);
            }
        } else {
            // An empty or null page still sends a broadcast.
            SendBroadcast.sendAll(YunApp.mContext);
        }
    }


    //批量删除联系人
    @RunOnIOThread
    static void deleteDataBase(List<String> deleteData) {
        for (int i = 0; i < deleteData.size(); i++) {
            // The block runs at index 0, every 250th index and the last index, each time with the
            // whole list; 3 numbers trigger it at i=0 and i=2.
            if (i % 250 == 0 || i == deleteData.size() - 1) {
                TeldeToLog.e("删除的时候只删除最后一次---个数" + deleteData.size());
                //批量删除
                UtilsCustomer.deleteCustomer(deleteData);
                // Both the local customer store and the phone's contacts receive the same number
                // list.
                AppContactsUtils.deleteContacts(deleteData);
                //通知服务端已删除
                uploadDelete(deleteData);
            }
        }
    }


    private static void uploadDelete(List<String> deleteList) {
        // A null or empty list sends no request.
        if (deleteList != null && deleteList.size() > 0) {
            String userId = AppFunctionUtils.getLoginUserId();
            ServiceDeleteModel serviceDeleteModel = new ServiceDeleteModel();
            serviceDeleteModel.setUserId(userId);
            serviceDeleteModel.setDelCellphone(deleteList);
            IRequest.post(YunApp.mContext, "/teldetoCellPhone/customer/noticeDeleteRedisContactsData", serviceDeleteModel)
                    .execute(new RequestListener() {
                        @Override
                        public void onSuccess(String response) {
                            List<String> recordCusomerIds = new ArrayList<>();
                            //删除成功后需要删除核心列表的值
                            for (String cellPhong : deleteList) {
                                // Each deleted number becomes a JSON object with one "number"
                                // field, the form passed to deleteCustomerJia.
                                final Map<String, String> map = new HashMap<>();
                                map.put("number", cellPhong);
                                String str = new Gson().toJson(map);
                                recordCusomerIds.add(str);
                            }
                            //删除核心缓存数据
                            SendBroadcast.deleteCustomerJia(YunApp.mContext, recordCusomerIds);
                            // Sent after the cache removal, so receivers see the updated data.
                            SendBroadcast.sendAll(YunApp.mContext);
                            Log.d("teldetoEnterprisep", "-------------------删除客户-");
                        }

                        @Override
                        public void onError(String throwable) {
                        }
                    });
        }
    }


}
