/*
 * Runs as a started service that rebuilds the logged-in user's action alarms from the server. On
 * each start it clears the shared list and requests up to 1000 actions of type 6 for the user.
 * When the response succeeds, it keeps the unprocessed actions and trims their reminder times to
 * whole minutes. It sorts them by reminder time and passes them to AlarmManagerTool, then stops
 * itself for that start request. With no logged-in user, a failed request or an empty page,
 * nothing is scheduled and the service is not stopped here.
 */
package com.teldeto.enterprisep.module.activity.agenda.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.XingDongQuanBuSM;
import com.teldeto.enterprisep.model.bean.XingDongQuanBu_pagination_data_page_SM;
import com.teldeto.enterprisep.module.activity.agenda.util.DateUtil;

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

/**
 * 行动日程到期工具类
 */
public class AlarmServiceTool extends Service {
    /**
     * Collects the entries kept from the server response; it is emptied at each start and on
     * destroy.
     */
    private final List<XingDongQuanBu_pagination_data_page_SM> page_data = new ArrayList<>();
    private int startId;
    private Context con = null;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Kept so the request callback can stop the service for the start that issued it; see
        // requestStartId.
        this.startId = startId;
        con = getApplicationContext();
        page_data.clear();
        String userId = GreenDaoUtils.getLoginUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (!TextUtils.isEmpty(userId)) {
                initData(userId);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (page_data != null) {
            page_data.clear();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initData(String usercode) {
        // Captured at request time, so stopSelfResult stops the service only if no newer start
        // arrived while the request was running.
        final int requestStartId = startId;
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("actionOpreateUserAccount", usercode);//用户token
        mapParams.put("pageIndex", String.valueOf(1));
        mapParams.put("pageSize", String.valueOf(1000));
        mapParams.put("type", String.valueOf(6));
        IRequest.get(this, "/xdapi/opreate/queryAll.action", mapParams).execute1(new RequestListener() {

            @Override
            public void onSuccess(String result) {
                XingDongQuanBuSM data = GsonUtils.object(result, XingDongQuanBuSM.class);
                // Entries are scheduled only when the code is "10000" and the page list is
                // non-empty; any other response, and onError, leave the service running.
                if (data != null && !TextUtils.isEmpty(data.code) && "10000".equals(data.code) && data.data != null && data.data.pagination != null && data.data.pagination.page != null && data.data.pagination.page.size() > 0) {
                    for (int i = 0; i < data.data.pagination.page.size(); i++) {
                        XingDongQuanBu_pagination_data_page_SM entity = data.data.pagination.page.get(i);
                        if (entity != null) {
                            // Only entries with processStatus 0 are kept; one with a blank
                            // reminder time is still added, unchanged.
                            if (entity.processStatus == 0) {
                                if (!TextUtils.isEmpty(entity.actionTipTime)) {
                                    try {
                                        // Drops seconds and milliseconds, so a time like 09:30:45
                                        // becomes 09:30:00; on a ParseException the entry keeps
                                        // its original string.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        Date date = sdf.parse(entity.actionTipTime);
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(date);
                                        calendar.set(Calendar.SECOND, 0);
                                        calendar.set(Calendar.MILLISECOND, 0);
                                        entity.actionTipTime = sdf.format(calendar.getTime());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                page_data.add(entity);
                            }
                        }
                    }
                    //闹钟排列
                    Collections.sort(page_data, new DateCollection());
                    AlarmManagerTool alarmManagerToolUpdateAppointment = new AlarmManagerTool(con);
                    alarmManagerToolUpdateAppointment.alarm(page_data);
                    // Stops the service only if requestStartId is still the latest start id.
                    stopSelfResult(requestStartId);
                }
            }

            @Override
            public void onError(String result) {

            }
        });
    }

    //排序
    class DateCollection implements Comparator<XingDongQuanBu_pagination_data_page_SM> {
        /**
         * Fixed once per comparator, so every entry without a reminder time compares as the same
         * instant.
         */
        private final Date now = new Date();

        @Override
        public int compare(XingDongQuanBu_pagination_data_page_SM lhs, XingDongQuanBu_pagination_data_page_SM rhs) {
            // Each side defaults to now; when actionTipTime is set, todaytiptime takes precedence
            // over it. The order is ascending, so entries without a time sort between past and
            // future ones.
            Date date = now;
            Date date2 = now;
            if (!TextUtils.isEmpty(lhs.actionTipTime)) {
                if (!TextUtils.isEmpty(lhs.todaytiptime)) {
                    date2 = DateUtil.stringToDate(lhs.todaytiptime);
                } else {
                    date2 = DateUtil.stringToDate(lhs.actionTipTime);
                }

            }
            if (!TextUtils.isEmpty(rhs.actionTipTime)) {
                if (!TextUtils.isEmpty(rhs.todaytiptime)) {
                    date = DateUtil.stringToDate(rhs.todaytiptime);
                } else {
                    date = DateUtil.stringToDate(rhs.actionTipTime);
                }

            }
            //比较
            if (date2 != null && date != null) {
                return date2.compareTo(date);
            }
            // If a parsed date is null, that side sorts first: a null left side returns -1 and a
            // null right side returns 1.
            return date2 == null ? (date == null ? 0 : -1) : 1;
        }
    }
}
