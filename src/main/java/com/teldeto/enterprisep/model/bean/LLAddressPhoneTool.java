/*
 * Syncs the company's internal address-book phone numbers from the server into the local GreenDao
 * store, one request at a time. getPhoneData wipes the stored rows and the saved "edittimestamp",
 * then getLoadData waits five seconds and calls getNeiBuAllPhone with the logged-in user id. The
 * response handler accepts "data" either as a plain array or as a paged object, maps each entry to
 * an LLAddressPhoneDB with phone and name, saves the first entry's edit time, and inserts the
 * batch. For the paged form it raises the static pageNumber and schedules the next page through
 * getLoadData until totalPages is reached. pageNumber and the saved timestamp are static and
 * stored state shared by every call.
 */
package com.teldeto.enterprisep.model.bean;

import android.text.TextUtils;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  description :公司内部通讯录手机号同步工具
 */
public class LLAddressPhoneTool {
    /**
     * The page sent with the next request. getPhoneData resets it to 1, and it only grows after a
     * paged response reports more pages: totalPages 3 gives requests for pages 1, 2 and 3.
     */
    private static int pageNumber = 1;

    /**
     * 获取全部手机号
     */
    public static void getPhoneData() {
        // Resetting here makes a new sync start at the first page, wherever an earlier run
        // stopped.
        pageNumber = 1;
        // 每次拿数据时 删除所有数据
        GreenDaoUtils.delAddressAllPhone();
        // With the timestamp removed, the first request sends an empty timestamp, which matches
        // the store that was just emptied.
        SPUtils.remove(YunApp.mContext, "edittimestamp");
        // 延迟加载
        getLoadData();
    }

    /**
     * 延迟加载
     */
    private static void getLoadData() {
        // 获取用户Id
        String loginUserId = GreenDaoUtils.getLoginUserId();
        // 延迟5秒加载
        Observable.timer(5, TimeUnit.SECONDS).subscribe(l ->
                getNeiBuAllPhone(loginUserId));
    }

    /**
     * 获取内部通讯录所有用户的手机号
     */
    private static void getNeiBuAllPhone(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("showUserStatus", "1");
        // The page number goes to the server as a decimal string, for example "2".
        params.put("pageNumber", pageNumber + "");
        // 拿到是数据的时间戳
        String timeStamp = SPUtils.get(YunApp.mContext, "edittimestamp", "");
        // A stored null and a stored empty string both end up as an empty timestamp, so the
        // parameter is never null. Otherwise the last saved edit time is sent.
        if (TextUtils.isEmpty(timeStamp)) {
            params.put("timestamp", "");
        } else {
            params.put("timestamp", timeStamp);
        }

        // The post is asynchronous. Its result arrives in onSuccess or onError, and nothing here
        // retries a failed request.
        IRequest.post(YunApp.mContext, "/usercenter/user/allUserPhoneNumber", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                try {

                    // A body that is not JSON throws here and falls to the catch below, which only
                    // logs it.
                    JSONObject jsonObject = new JSONObject(response);
                    // When "success" is missing or false, the store is left as it is and no
                    // further page is requested.
                    if (jsonObject.optBoolean("success")) {
                        List<LLAddressPhoneDB> addressPhoneDaoLists = new ArrayList<>();
                        List<LLAddressPhoneDataMode.DataBean> phoneData;
                        // The runtime type of "data" decides which Gson model parses the whole
                        // response again. An array means a flat list, and an object means a paged
                        // result.
                        Object opt = jsonObject.opt("data");
                        Log.e("打印下数据模型", " --- " + (opt instanceof JSONObject) + " -- " + (opt instanceof JSONArray) + opt);
                        if (opt instanceof JSONArray) {
                            LLAddressPhoneDataMode addressPhoneMode = GsonUtils.object(response, LLAddressPhoneDataMode.class);
                            if (addressPhoneMode != null && addressPhoneMode.getData() != null) {
                                phoneData = addressPhoneMode.getData();
                                // An empty list saves no timestamp and inserts nothing.
                                if (phoneData.size() > 0) {
                                    // 保存拿到数据的时间戳
                                    LLAddressPhoneDataMode.DataBean bean = phoneData.get(0);
                                    // The saved timestamp is the first entry's edit time, in
                                    // whatever order the server returned the entries.
                                    SPUtils.put(YunApp.mContext, "edittimestamp", bean.getEditTime());

                                    for (LLAddressPhoneDataMode.DataBean item : phoneData) {
                                        LLAddressPhoneDB addressPhoneDao = new LLAddressPhoneDB();
                                        addressPhoneDao.setPhone(item.getPhone());
                                        addressPhoneDao.setName(item.getName());
                                        addressPhoneDaoLists.add(addressPhoneDao);
                                    }
                                    // The array form carries no page count, so no further request
                                    // follows it.
                                    insertOrSplitData(addressPhoneDaoLists);

                                }
                            }
                        } else if (opt instanceof JSONObject) {
                            LLAddressPhoneMode phoneMode = GsonUtils.object(response, LLAddressPhoneMode.class);
                            if (phoneMode != null && phoneMode.getData() != null) {
                                // A null page list throws on the size check and ends in the catch
                                // below, which stops the sync.
                                List<LLAddressPhoneMode.DataBean.PageBean> page = phoneMode.getData().getPage();
                                if (page.size() > 0) {
                                    // 保存拿到数据的时间戳
                                    LLAddressPhoneMode.DataBean.PageBean pageBean = page.get(0);
                                    SPUtils.put(YunApp.mContext, "edittimestamp", pageBean.getEditTime());

                                    for (LLAddressPhoneMode.DataBean.PageBean item : page) {
                                        LLAddressPhoneDB addressPhoneDao = new LLAddressPhoneDB();
                                        addressPhoneDao.setPhone(item.getPhone());
                                        addressPhoneDao.setName(item.getName());
                                        addressPhoneDaoLists.add(addressPhoneDao);
                                    }
                                    // 插入数据
                                    insertOrSplitData(addressPhoneDaoLists);

                                    // Each further page waits another five seconds. With
                                    // pageNumber 1 and totalPages 3, page 2 is scheduled, then
                                    // page 3. At page 3 the check 3 < 3 fails and the sync ends.
                                    // Because insertOrSplitData swallows its own errors, paging
                                    // continues even when an insert fails.
                                    if (pageNumber < phoneMode.getData().getTotalPages()) {
                                        pageNumber = pageNumber + 1;
                                        getLoadData();
                                    }
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    // After an exception, pageNumber and the stored timestamp stay unchanged, and
                    // no next page is scheduled.
                    TeldeToLog.e("打印内部通讯录" + e.getMessage());
                }

            }

            // On a failed request the timestamp is cleared but pageNumber is left as it is. The
            // next full sync still restarts at page 1 through getPhoneData.
            @Override
            public void onError(String msg) {
                // 获取失败清空时间戳
                SPUtils.remove(YunApp.mContext, "edittimestamp");
            }
        });
    }

    /**
     * Inserts one page's rows. If the insert throws, the saved timestamp is cleared, so the next
     * request that reads it sends an empty timestamp.
     */
    private static void insertOrSplitData(List<LLAddressPhoneDB> addressPhoneDaoLists) {
        try {
            GreenDaoUtils.insertAddressPhoneLists(addressPhoneDaoLists);
        } catch (Exception e) {
            // 获取失败清空时间戳
            SPUtils.remove(YunApp.mContext, "edittimestamp");
        }
    }
}
