/*
 * Keeps the local customer cache and the phone's contacts in step with the server's contact list
 * for the logged-in user. syncCustomer starts a run. A count request decides whether the local
 * data is wiped first, then updateContacts and getAllCustomer fetch pages one at a time.
 * insertAllCustomer caches each page and, while the total is under 5000, also writes it to the
 * system contacts. The page number, page size, total, retry count and in-progress flag are static
 * fields shared by every run, and finishPageFirst or finishPageEnd resets them. delectedCustomer
 * separately fetches the server's deleted phone numbers, removes them locally and reports the
 * deletion back to the server.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ContactsBean;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.ServiceDeleteModel;
import com.teldeto.enterprisep.model.response.ContactsCount;
import com.teldeto.enterprisep.model.response.CustomerResponse;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 获取通讯录数据
 */
public class AppCustomerUtils {
    /**
     * Counts consecutive failed page requests. Any page reply resets it to 0, so only an unbroken
     * string of errors ends a run.
     */
    private static int csIndex = 0; // 接口从0 到3 四次停止更新
    /**
     * The page to request next. It stays above 1 between the pages of a run and must be back at 1
     * before a new run, or that run starts mid-list and waits before its first request.
     */
    private static int pageIndex = 1; // 页码从 1 得到总页码
    /**
     * Replaced from PhoneUtil.getContactsListSize() on every syncCustomer call. A reply holding
     * exactly this many rows is taken to mean more pages follow.
     */
    private static int pageSize = 100; // 每页条数  * 总条 / 每页条数 + 1 总页数
    /**
     * The total reported by the latest page reply. It drives the last-page check in finishPageEnd
     * and the 5000 limit on system contact writes.
     */
    private static int dataTotal = 0; // 个数
    private static String updateTime;

    /**
     * The local customer count, read just before the count request and compared with the server's
     * count to decide on a full wipe.
     */
    private static long customerCount = 0;
    /**
     * Set when syncCustomer starts a run and again on each page reply. It is cleared by
     * finishPageFirst, by finishPageEnd on the last page, when the count request fails, or when
     * the count reply starts no paging. While it is set, syncCustomer starts nothing.
     */
    private static boolean isRequestCustomer = false;

    /**
     * @param type 1 自动进入  0 手动拉取
     */
    public static void syncCustomer(int type) {
        updateTime = CacheManager.getSynchronizationTime();
        pageSize = PhoneUtil.getContactsListSize();
        // With no network nothing starts, and the in-progress flag keeps whatever value it had.
        if (NetworkUtils.isAvailable()) {
            if (!isRequestCustomer) {
                // Set before the asynchronous count request, so a second call arriving before the
                // reply cannot start a parallel run.
                isRequestCustomer = true;
                getDatalTotal(type);
            }
        }
    }

    /**
     * 获取服务端联系人总数并缓存为 "jsonCount"
     */
    public static void getDatalTotalCount() {
        // Asks for the same count as getDatalTotal but only caches it. It never starts paging and
        // never touches the in-progress flag.
        Map<String, String> params = new HashMap<>();
        params.put("userId", GreenDaoUtils.getLoginUserId());
        IRequest.post(YunApp.mContext, RequestPathConfig.P_GETCONTACTCOUNT, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String t) {
                ContactsCount contactsCount = GsonUtils.object(t, ContactsCount.class);
                if (contactsCount != null && "10000".equals(contactsCount.getCode())) {
                    // Stored only on code 10000. An error or any other reply leaves the previously
                    // cached value in place.
                    SPUtils.putCache(YunApp.mContext, "jsonCount", contactsCount.getData());
                }
            }

            @Override
            public void onError(String t) {
            }
        });
    }

    private static void getDatalTotal(int type) {
        // Read before the request, so the comparison in the reply uses the local count from when
        // the run began.
        customerCount = UtilsCustomer.getCustomerCount();
        String userId = GreenDaoUtils.getLoginUserId(); // 获取到登录用户ID
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        IRequest.post(YunApp.mContext, RequestPathConfig.P_GETCONTACTCOUNT, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String t) {
                ContactsCount contactsCount = GsonUtils.object(t, ContactsCount.class);
                if (contactsCount != null && contactsCount.getCode().equals("10000")) {
                    int data = contactsCount.getData();
                    // The server holds no contacts, so the local copy is wiped and the UI
                    // refreshed without paging. The in-progress flag is cleared on this path, and
                    // also when the code is not 10000.
                    if (data == 0) {
                        UtilsCustomer.deleteAllCustomer();
                        isRequestCustomer = false;
                        SendBroadcast.sendAll(YunApp.mContext); // 发送广播通知更新UI
                    } else {
                        // The local copy is wiped when it holds more rows than the server reports,
                        // and its sync time dropped, so that the pages fetched next rebuild it whole.
                        if (customerCount > data) {
                            UtilsCustomer.deleteAllCustomer();
                            CacheManager.remoSynchronizationTime();
                        }
                        // When pageIndex is 1, the first page is requested with no delay.
                        updateContacts(type);
                    }
                } else {
                    // Any code other than 10000 ends the run before paging and leaves the local
                    // data untouched.
                    isRequestCustomer = false;
                }
            }

            @Override
            public void onError(String t) {
                TeldeToLog.e("获取个数数据" + t);
                isRequestCustomer = false;
            }
        });
    }

    /**
     * 获取更新通讯录列表+更新上传
     */

    public static void updateContacts(int type) {
        String userId = GreenDaoUtils.getLoginUserId(); // 获取到登录用户ID
        int loadTime = 0;
        // The first page goes out at once, and so does a retry of page 1. Later pages and their
        // retries wait 10 seconds plus PhoneUtil.getRandRom(20) on automatic runs, or a fixed 8
        // seconds on manual ones.
        if (pageIndex != 1) {
            if (type == 1) {
                loadTime = PhoneUtil.getRandRom(20) + 10; //  10 到  30  取值
            } else {
                loadTime = 8;
            }
        }
        // Observable.timer emits on RxJava's computation scheduler by default, so getAllCustomer
        // and its request start off the caller's thread.
        Observable.timer(loadTime, TimeUnit.SECONDS).subscribe(aLong -> getAllCustomer(userId, type));
    }

    /**
     * 获取全部联系人列表
     *
     * @param userId 用户Id
     * @param type   1 自动
     */
    private static void getAllCustomer(String userId, int type) {
        // Re-read for every page. It changes only when a short page saves a new time, so all pages
        // of one run send the same updateContactsTime.
        updateTime = CacheManager.getSynchronizationTime();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("updateContactsTime", updateTime);
        IRequest.post(YunApp.mContext, RequestPathConfig.P_GETCONTACTSLIST, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String t) {
                isRequestCustomer = true;
                csIndex = 0;
                // An unreadable reply, a code other than 10000, or a missing data list ends the
                // run through finishPageFirst, which refreshes the UI without inserting anything.
                CustomerResponse customerResponse = GsonUtils.object(t, CustomerResponse.class);
                if (customerResponse != null) {
                    if (!TextUtils.isEmpty(customerResponse.getCode()) && customerResponse.getCode().equals("10000")) {
                        dataTotal = customerResponse.getDataTotal();
                        List<CustomerModel> model = customerResponse.getData();
                        if (model != null && model.size() >= 0) {
                            // A page shorter than pageSize is the last one. The reply's server
                            // time is saved as the new sync time before the rows are inserted, so
                            // the next run sends that time.
                            if (model.size() < pageSize) {
                                CacheManager.saveSynchronizationTime(DateUtils.getDateString(customerResponse.getServerTime()));
                                insertAllCustomer(model);
                            } else if (model.size() == pageSize) {
                                insertAllCustomer(model);
                                pageIndex++;
                                updateContacts(type);
                            }
                        } else {
                            finishPageFirst();
                        }
                    } else {
                        finishPageFirst();
                    }
                } else {
                    finishPageFirst();
                }
            }

            @Override
            public void onError(String t) {
                // Errors while csIndex is 0 to 3 reschedule the same page, which gives four
                // retries. The fifth consecutive error resets paging instead.
                if (csIndex > 3) {
                    csIndex = 0;
                    isRequestCustomer = false;
                    finishPageFirst();
                } else {
                    csIndex++;
                    updateContacts(type);
                }
            }
        });
    }

    /**
     * 页码结束
     */
    private static void finishPageFirst() {
        // Resets paging and notifies the UI whether or not any page was stored.
        pageIndex = 1;
        SendBroadcast.sendAll(YunApp.mContext);
        isRequestCustomer = false;
    }

    /**
     * 结束获取数据
     */
    private static void finishPageEnd() {
        // Example: dataTotal 250 and pageSize 100 give 250/100+1 = 3. Pages 1 and 2 are full and
        // fail the check, and page 3 holds 50 rows and ends the run.
        int totalPage = dataTotal / pageSize + 1;
        TeldeToLog.e("打印个数" + dataTotal + "页码 ： " + pageIndex + "总页码 ： " + totalPage);
        // On any other page only the log line runs, and the in-progress flag stays set for the
        // next page.
        if (totalPage == pageIndex) {
            TeldeToLog.e("加载用户数据发送广播");
            pageIndex = 1;
            SendBroadcast.sendAll(YunApp.mContext);
            isRequestCustomer = false;
        }
    }

    /**
     * 插入到系统里
     */
    private static void insertAllCustomer(List<CustomerModel> model) {
        TeldeToLog.e("插入到系统的数据内");
        // Every page is cached, whatever the total.
        UtilsCustomer.cacheCustomerInfo(model); // 缓存数据
        if (dataTotal < 5000) { //  如果个数小于5000个就把通讯录同步上
            insertContacts(model); // 插入数据给通讯录
        }
        // Called last, so the last-page check and its broadcast follow the inserts.
        finishPageEnd();
    }

    /**
     * 插入到系统通讯录
     */
    private static void insertContacts(List<CustomerModel> model) {
        List<ContactsBean> contactsBeans = new ArrayList<>();
        for (int i = 0; i < model.size(); i++) {
            CustomerModel customerModel = model.get(i);
            String cellPhone = customerModel.getCellPhone();
            // Entries with an empty phone, or one starting with "tj", are skipped. The rest pass
            // through PhoneUtil.getDecodeNumber before they are written.
            if (!TextUtils.isEmpty(cellPhone) && !cellPhone.startsWith("tj")) {
                String phoneNumer = PhoneUtil.getDecodeNumber(cellPhone);
                ContactsBean contactsBean = new ContactsBean();
                contactsBean.setCellPhone(phoneNumer);
                contactsBean.setCustomerName(customerModel.getCustomerName());
                contactsBeans.add(contactsBean);
            }
        }
        // Called even when every entry was skipped and the list is empty.
        AppContactsUtils.insertSystemContacts(contactsBeans);
    }

    /**
     * @param list 删除列表包含电话号
     */
    private static void deleteDataBase(List<String> list) {
        // Removes the numbers from the cache and the system contacts, then tells the server. The
        // local deletions stand whether or not the upload succeeds.
        UtilsCustomer.deleteCustomer(list);
        AppContactsUtils.deleteContacts(list);
        uploadDelete(list);
    }

    /**
     * @param list 删除列表包含电话号
     */
    private static void uploadDelete(List<String> list) {
        // A null or empty list sends no request.
        if (list == null || list.size() <= 0) {
            return;
        }
        String userId = GreenDaoUtils.getLoginUserId(); // 获取到登录用户ID
        ServiceDeleteModel serviceDeleteModel = new ServiceDeleteModel();
        serviceDeleteModel.setUserId(userId);
        serviceDeleteModel.setDelCellphone(list);
        IRequest.post(YunApp.mContext, RequestPathConfig.P_SERVICE_DELETE, serviceDeleteModel).execute(new RequestListener() {
            @Override
            public void onSuccess(String t) {
                // Each number is wrapped as a one-key JSON object {"number": phone}, and the
                // resulting strings go out in the deletion broadcast.
                List<String> listPhone = new ArrayList<>();
                for (String phone : list) {
                    HashMap<String, String> object = new HashMap<>();
                    object.put("number", phone);
                    listPhone.add(new Gson().toJson(object));
                }
                SendBroadcast.deleteCustomerJia(YunApp.mContext,listPhone);
                SendBroadcast.sendAll(YunApp.mContext);
                Log.d("teldetoEnterprisep","-------------------删除客户-");
            }

            // A failed upload is dropped. The local deletions made in deleteDataBase remain and
            // nothing is retried.
            @Override
            public void onError(String t) {

            }
        });
    }

    /**
     * 客户删除数据
     */
    public static void delectedCustomer() {
        String userId = GreenDaoUtils.getLoginUserId();
        updateTime = CacheManager.getSynchronizationTime();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // Page 1 with size 1 is requested only to read getData1, the list of deleted phone
        // numbers. The customer rows in the reply are ignored.
        params.put("pageIndex", "1");
        params.put("pageSize", "1");
        params.put("updateContactsTime", updateTime);
        IRequest.post(YunApp.mContext, RequestPathConfig.P_GETCONTACTSLIST, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String t) {
                CustomerResponse customerResponse = GsonUtils.object(t, CustomerResponse.class);
                if (customerResponse != null) {
                    if (!TextUtils.isEmpty(customerResponse.getCode()) && customerResponse.getCode().equals("10000")) {
                        List<String> model1 = customerResponse.getData1();
                        // Nothing is deleted or uploaded when that list is null or empty.
                        if (model1 != null && model1.size() > 0) {
                            deleteDataBase(model1);
                        }
                    }
                }
            }

            @Override
            public void onError(String t) {
                // Resets pageIndex and isRequestCustomer, which this call shares with the paging
                // sync, only when no paging sync is running.
                if (!isRequestCustomer) {
                    finishPageFirst();
                }
            }
        });
    }
}
