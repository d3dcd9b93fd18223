/*
 * Runs as a started service that fetches the logged-in user's actions, keeps those with
 * processStatus 0 and trims each reminder time to whole minutes. It then sorts the actions by
 * reminder time and hands the list to AlarmManagerTool to schedule alarms. onStartCommand records
 * the start id, clears page_data and sends the request, and the success callback fills page_data
 * and stops the service for that start id. Without a login user id nothing is fetched. On an
 * error, or on a response that is not code 10000 or has no items, this code does not stop the
 * service.
 */
package com.teldeto.module.activity.agenda.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.XingDongQuanBuSM;
import com.teldeto.model.bean.XingDongQuanBu_pagination_data_page_SM;
import com.teldeto.module.activity.agenda.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AlarmServiceTool extends Service {
    /**
     * Shared by onStartCommand, the network callback and onDestroy. It is cleared at each start so
     * a new run does not add to the previous run's items.
     */
    private List<XingDongQuanBu_pagination_data_page_SM> page_data = new ArrayList<>();
    private Context con = null;
    private String date;
    /**
     * Holds the latest start id, which initData copies for its request.
     */
    private int startId;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        con = getApplicationContext();
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        if (Objects.nonNull(page_data)) {
            page_data.clear();
        }
        String accountId = AppFunctionUtils.getLoginUserId();
        // When no user is logged in, no request is made and the service is not stopped here.
        if (TextUtils.isEmpty(accountId)) {
            return super.onStartCommand(intent, flags, startId);
        }
        if (!TextUtils.isEmpty(accountId)) {
            this.initData(accountId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Objects.nonNull(page_data)) {
            page_data.clear();
        }
    }

    private void initData(String accountId) {
        // Copied to a final local so the callback stops only for the start that sent this request.
        // stopSelfResult does nothing if a newer start has arrived since.
        final int requestStartId = startId;
        Map<String, String> map = new HashMap<>();
        map.put("actionOpreateUserAccount", accountId);
        map.put("pageIndex", "1");
        // All actions are fetched in one page of up to 1000, so any items beyond that are never
        // scheduled.
        map.put("pageSize", "1000");
        map.put("type", "6");
        IRequest.get(this, "/xdapi/opreate/queryAll.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                XingDongQuanBuSM xingDongQuanBuSM = GsonUtils.object(response, XingDongQuanBuSM.class);
                // Proceeds only when the body parses, the code is "10000" and the page list is
                // non-empty. Any other response leaves page_data empty and schedules nothing.
                if (Objects.nonNull(xingDongQuanBuSM) && !TextUtils.isEmpty(xingDongQuanBuSM.code) && "10000".equals(xingDongQuanBuSM.code) && Objects.nonNull(xingDongQuanBuSM.data) && Objects.nonNull(xingDongQuanBuSM.data.pagination) && Objects.nonNull(xingDongQuanBuSM.data.pagination.page) && xingDongQuanBuSM.data.pagination.page.size() > 0) {
                    for (int i = 0; i < xingDongQuanBuSM.data.pagination.page.size(); i++) {
                        XingDongQuanBu_pagination_data_page_SM xingDongQuanBu_pagination_data_page_sm = xingDongQuanBuSM.data.pagination.page.get(i);
                        // Skips null entries and actions whose processStatus is not 0.
                        if (Objects.isNull(xingDongQuanBu_pagination_data_page_sm) || xingDongQuanBu_pagination_data_page_sm.processStatus != 0) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(xingDongQuanBu_pagination_data_page_sm.actionTipTime)) {
                            try {
                                // Rewrites actionTipTime with seconds and milliseconds zeroed, so
                                // 12:30:45 becomes 12:30:00. A time that fails to parse is kept as
                                // it is, and the item is still added.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = format.parse(xingDongQuanBu_pagination_data_page_sm.actionTipTime);
                                Calendar ca = Calendar.getInstance();
                                ca.setTime(date);
                                ca.set(Calendar.SECOND, 0);
                                ca.set(Calendar.MILLISECOND, 0);
                                xingDongQuanBu_pagination_data_page_sm.actionTipTime = format.format(ca.getTime());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        page_data.add(xingDongQuanBu_pagination_data_page_sm);
                    }
                    // Sorts in ascending reminder order before the whole list is passed to
                    // AlarmManagerTool.
                    Collections.sort(page_data, new DateCollection());
                    AlarmManagerTool manager = new AlarmManagerTool(con);
                    manager.alarm(page_data);
                    stopSelfResult(requestStartId);
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Compares by todaytiptime when present and by actionTipTime otherwise, but only when
     * actionTipTime is non-empty. Items without actionTipTime use the comparator's creation time,
     * so they compare equal to each other. A null from DateUtil.stringToDate sorts before any real
     * date.
     */
    class DateCollection implements Comparator<XingDongQuanBu_pagination_data_page_SM> {
        private final Date now = new Date();

        @Override
        public int compare(XingDongQuanBu_pagination_data_page_SM o1, XingDongQuanBu_pagination_data_page_SM o2) {
            Date date1 = now;
            Date date2 = now;
            if (!TextUtils.isEmpty(o1.actionTipTime)) {
                if (!TextUtils.isEmpty(o1.todaytiptime)) {
                    date1 = DateUtil.stringToDate(o1.todaytiptime);
                } else {
                    date1 = DateUtil.stringToDate(o1.actionTipTime);
                }
            }
            if (!TextUtils.isEmpty(o2.actionTipTime)) {
                if (!TextUtils.isEmpty(o2.todaytiptime)) {
                    date2 = DateUtil.stringToDate(o2.todaytiptime);
                } else {
                    date2 = DateUtil.stringToDate(o2.actionTipTime);
                }
            }
            if (date1 != null && date2 != null) {
                return date1.compareTo(date2);
            }
            return date1 == null ? (date2 == null ? 0 : -1) : 1;
        }
    }

}
