/*
 * Keeps locally stored alarm rows and AlarmManager alarms in step, with each row keyed by action
 * id. A row's alarm_index is the request code of its PendingIntent. quXiao cancels an action's
 * pending alarm and may delete its row, depending on the repeat type. updateAlarm updates an
 * action's row or creates one, taking a new index from a cached counter. It then schedules an
 * exact wake-up alarm one repeat period after the chosen time. getCalenderValue computes that next
 * time for both methods.
 */
package com.teldeto.enterprisep.module.activity.agenda.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.joe.greendao.AlarmDatabaseDBDao;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.model.bean.AlarmDatabaseDB;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 移除或更新闹钟
 */
public class Remove_Or_Update_AlarmTools {

    /**
     * Rows come from the app-wide DAO session, so the changes made here are persisted locally.
     */
    private static AlarmDatabaseDBDao getAlarmDatabaseDBDao() {
        return YunApp.getDaoSession().getAlarmDatabaseDBDao();
    }

    /**
     * Does nothing when actionid is empty or no stored row matches it.
     */
    public static void quXiao(Context mContext, String actionid, int repeatTypeValue) {
        if (TextUtils.isEmpty(actionid)) {
            return;
        }
        AlarmManager mAlarmManager;
        AlarmDatabaseDB queryAlarmIndex = getAlarmDatabaseDBDao().queryBuilder().where(AlarmDatabaseDBDao.Properties.Actionid.eq(actionid)).build().unique();
        int index = -1;
        if (queryAlarmIndex != null) {
            index = queryAlarmIndex.alarm_index;//闹钟id
        }

        if (index != -1) {
            // Cancel only matches if target, action and request code equal those used when scheduling.
            // Extras don't take part in PendingIntent matching.
            Intent intent = new Intent(mContext, AlarmReceiver.class);
            intent.setAction(YunApp.mContext.getPackageName() + ".module.activity.agenda.service.AlarmReceiver");
            PendingIntent operation = PendingIntent.getBroadcast(mContext, index, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            mAlarmManager.cancel(operation);//取消闹钟
            if (queryAlarmIndex != null) {
                // The row is removed for a one-off alarm (repeatType 0), or for a repeating one
                // only when repeatTypeValue is 9; otherwise a repeating row outlives the cancelled
                // alarm.
                if ((queryAlarmIndex.repeatType > 0 && repeatTypeValue == 9) || queryAlarmIndex.repeatType == 0) {
                    getAlarmDatabaseDBDao().deleteByKey(queryAlarmIndex.dbId);//根据dbId删除，本地数据库删除
                }
            }
        }
    }

    /**
     * Text and tipTime are both "yyyy-MM-dd HH:mm:ss" strings. isToday limits an edit to the
     * current occurrence, and type is the repeat period passed to getCalenderValue.
     */
    public static void updateAlarm(Context mContext, String actionId, String actionRepeatId, String text, String tipTime, boolean isToday, int type, String name) {
        try {
            AlarmDatabaseDB queryAlarmIndex = getAlarmDatabaseDBDao().queryBuilder().where(AlarmDatabaseDBDao.Properties.Actionid.eq(actionId)).build().unique();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            //如果两个都为空，不做处理
            if (text != null || tipTime != null) {
                int alarmIndex = -1;
                if (queryAlarmIndex != null) {
                    alarmIndex = queryAlarmIndex.alarm_index;//闹钟id
                    // Both stored times become text advanced by one period; an empty or null text
                    // leaves the row's times unchanged before update.
                    if (isToday) {//编辑仅当天
                        if (text != null && !text.isEmpty()) {
                            Calendar value = getCalenderValue(type, text);
                            queryAlarmIndex.setTipTime(dateFormat.format(value.getTime()));
                            queryAlarmIndex.setTodayTipTime(dateFormat.format(value.getTime()));
                        }
                    } else {//今天和以后都修改
                        // The today time prefers a non-empty tipTime and falls back to text.
                        String todayTip = text;
                        if (tipTime != null && !tipTime.isEmpty()) {
                            todayTip = tipTime;
                        }
                        queryAlarmIndex.setTodayTipTime(todayTip);
                        if (queryAlarmIndex.tipTime != null && tipTime != null && !tipTime.isEmpty()) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String oldTime = simpleDateFormat.format((dateFormat.parse(queryAlarmIndex.tipTime)));
                            String newTime = simpleDateFormat.format(new Date());
                            // The difference is in milliseconds between the two midnights, so the
                            // test passes whenever the stored date falls on a later day than
                            // today; same-day or earlier dates leave tipTime untouched.
                            long diff = simpleDateFormat.parse(oldTime).getTime() - simpleDateFormat.parse(newTime).getTime();
                            if (diff > 24 * 60 * 60) {//今天的时间点设置，如果时间超过今天，则获取今天对应的时间点
                                // Keeps the stored hour and minute but moves them onto today and
                                // then advances one period. For example, a row stored for 09:30 on
                                // a later day with type 1 becomes tomorrow at 09:30:00.
                                Calendar oldTimetimeCalendar = Calendar.getInstance();
                                oldTimetimeCalendar.setTime(dateFormat.parse(queryAlarmIndex.tipTime));
                                int oldTimeHour = oldTimetimeCalendar.get(Calendar.HOUR_OF_DAY);
                                int oldTimeMin = oldTimetimeCalendar.get(Calendar.MINUTE);
                                oldTimetimeCalendar.setTime(new Date());
                                oldTimetimeCalendar.set(Calendar.HOUR_OF_DAY, oldTimeHour);
                                oldTimetimeCalendar.set(Calendar.MINUTE, oldTimeMin);
                                Calendar todayCalendar = getCalenderValue(type, dateFormat.format(oldTimetimeCalendar.getTime()));
                                queryAlarmIndex.setTipTime(dateFormat.format(todayCalendar.getTime()));
                            }
                        } else {
                            // Without a stored tipTime or a non-empty new one, tipTime is set to
                            // the same value as the today time.
                            queryAlarmIndex.setTipTime(todayTip);
                        }
                    }
                    getAlarmDatabaseDBDao().update(queryAlarmIndex);//更新
                } else {
                    // A new row takes the next index from the cached counter, which is saved
                    // before the insert. For example, a cached max of 5 gives this row index 6,
                    // and the counter becomes 6.
                    int max = (int) SPUtils.getCache(YunApp.mContext, "max", 0);
                    max = max + 1;
                    alarmIndex = max;
                    SPUtils.putCache(YunApp.mContext, "max", max);
                    // A repeat id of "0" is stored as an empty string.
                    if (actionRepeatId != null && actionRepeatId.equals("0")) {
                        actionRepeatId = "";
                    }
                    AlarmDatabaseDB alarmDatabaseDB = new AlarmDatabaseDB();
                    // In a new row, tipTime prefers text and todayTipTime prefers tipTime, each
                    // falling back to the other.
                    if (TextUtils.isEmpty(text)) {
                        alarmDatabaseDB.setTipTime(tipTime);
                    } else {
                        alarmDatabaseDB.setTipTime(text);
                    }

                    if (TextUtils.isEmpty(tipTime)) {
                        alarmDatabaseDB.setTodayTipTime(text);
                    } else {
                        alarmDatabaseDB.setTodayTipTime(tipTime);
                    }

                    alarmDatabaseDB.setActionid(actionId);
                    alarmDatabaseDB.setActionRepeatId(actionRepeatId);
                    alarmDatabaseDB.setActionPlanName(name);
                    alarmDatabaseDB.setRepeatType(type);
                    alarmDatabaseDB.setAlarm_index(max);
                    getAlarmDatabaseDBDao().insertOrReplaceInTx(alarmDatabaseDB);
                }
                // The time to schedule is text unless it is null or empty, in which case tipTime
                // is used. A null text gives tipTime, and an empty text with a non-empty tipTime
                // also gives tipTime.
                if (text != null) {
                    if (text.isEmpty() && tipTime != null && !tipTime.isEmpty()) {
                        text = tipTime;
                    }
                } else {
                    text = tipTime;
                }
                if (text != null && !text.isEmpty()) {//有设置时间才进行闹钟设置
                    // Types 1 to 4 advance the time one period; any other type keeps the parsed
                    // time, with seconds zeroed.
                    Calendar calenderValue = getCalenderValue(type, text);
                    Date date = calenderValue.getTime();
                    String format1 = dateFormat.format(date);
                    if (alarmIndex != -1) {
                        Intent intent = new Intent(mContext, AlarmReceiver.class);
                        // No "type" extra is added, so AlarmReceiver handles this alarm as type 0
                        // and opens the agenda screen.
                        intent.putExtra("tip_time", format1);
                        if (!name.isEmpty()) {
                            intent.putExtra("name", name);
                        }
                        intent.setAction(YunApp.mContext.getPackageName() + ".module.activity.agenda.service.AlarmReceiver");
                        // Uses the same request code and action that quXiao uses, so quXiao can
                        // cancel this alarm. FLAG_UPDATE_CURRENT replaces the extras of an
                        // existing alarm with this index.
                        PendingIntent operation = PendingIntent.getBroadcast(mContext, alarmIndex, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                        // The alarm runs on wall-clock time, wakes the device and fires even when
                        // the device is idle.
                        mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calenderValue.getTimeInMillis(), operation);//getTimeInMillis()单位毫秒
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and moves it one period ahead: 1 day, 2 week, 3 month, 4 year.
     * roll changes a single field without carrying into larger ones, which is why the year is
     * rolled separately for months; days and weeks use add, which carries into the year.
     */
    private static Calendar getCalenderValue(int type, String timeString) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parse = dateFormat.parse(timeString);
        calendar.setTime(parse);
        switch (type) {
            case 1://天
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                break;
            case 2://周
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
                break;
            case 3://月
                // December (month 11) has its year rolled too, so a date of 15 December becomes 15
                // January of the next year.
                if (calendar.get(Calendar.MONTH) == 11) {
                    calendar.roll(Calendar.YEAR, 1);
                }
                calendar.roll(Calendar.MONTH, 1);
                break;
            case 4://年
                calendar.roll(Calendar.YEAR, 1);
                break;
        }
        // Schedules on the whole minute: a parsed 09:30:45 yields 09:30:00 in the next period.
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }
}
