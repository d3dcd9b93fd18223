/*
 * Cancels and reschedules action reminders using one greenDAO AlarmDatabaseDB row per action id.
 * Each row's alarm_index is the request code of that action's broadcast PendingIntent. quXiao
 * finds the row, cancels the matching AlarmManager broadcast and deletes the row when the rules
 * allow. updateAlarm updates or inserts the row, computes the next fire time with getCalenderValue
 * and sets an exact wake-up alarm. Cancelling works only because it rebuilds a PendingIntent with
 * the same action string and request code that updateAlarm used.
 */
package com.teldeto.module.activity.agenda.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.joe.greendao.AlarmDatabaseDBDao;
import com.teldeto.YunApp;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.model.bean.AlarmDatabaseDB;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Remove_Or_Update_AlarmTools {

    /**
     * 取消闹钟
     *
     * @param context
     * @param actionId 行动id
     * @param type     为9时循环闹钟的数据库记录也会被删除
     */
    public static void quXiao(Context context, String actionId, int type) {
        if (TextUtils.isEmpty(actionId)) {
            return;
        }
        // unique() returns null when there is no row and expects at most one row for the action
        // id.
        AlarmDatabaseDB shuJuKu = YunApp.daoSession.getAlarmDatabaseDBDao().queryBuilder()
                .where(AlarmDatabaseDBDao.Properties.Actionid.eq(actionId)).build().forCurrentThread().unique();
        int request_code = -1;
        if (shuJuKu != null) {
            request_code = shuJuKu.alarm_index;
        }
        // Without a stored row there is no request code, so nothing is cancelled or deleted.
        if (request_code != -1) {
            Intent intent = new Intent();
            intent.setAction("com.teldeto.enterprisep.receiver.AlarmReceiver");
            // Matches the PendingIntent from updateAlarm by action and request code. Extras are
            // not part of the match, so this empty intent still identifies it.
            PendingIntent sender = PendingIntent.getBroadcast(context,
                    request_code, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(sender);

            //非循环闹钟直接删除数据库记录，循环闹钟只在type=9时删除
            if (shuJuKu != null) {
                // && binds tighter than ||, so the row is deleted when repeatType is 0, or when
                // repeatType is above 0 and type is 9.
                if (shuJuKu.repeatType.intValue() > 0 && type == 9 || shuJuKu.repeatType.intValue() == 0) {
                    YunApp.daoSession.getAlarmDatabaseDBDao().deleteByKey(shuJuKu.dbId);
                }
            }
        }
    }

    /**
     * @param context
     * @param actionId       行动id
     * @param actionRepeatId 循环id
     * @param todayTipTime   当天的提醒时间
     * @param tipTime        本次保存时的提醒时间
     * @param isFormToday    是否当天最新的时间
     * @param repeatType     修改时循环类型
     * @param actionPlanName 提醒名称
     */
    public static void updateAlarm(Context context, String actionId, String actionRepeatId, String todayTipTime, String tipTime, boolean isFormToday, int repeatType, String actionPlanName) {
        int request_code;
        try {
            AlarmDatabaseDB mDBInterface = YunApp.daoSession.getAlarmDatabaseDBDao().queryBuilder()
                    .where(AlarmDatabaseDBDao.Properties.Actionid.eq(actionId)).build().forCurrentThread().unique();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Returns only when both times are null. Empty strings still pass this check.
            if (todayTipTime == null && tipTime == null)
                return;
            if (mDBInterface != null) {//如果已经存在于Greendao数据库中
                request_code = mDBInterface.alarm_index;
                // When isFormToday is set, todayTipTime is advanced one repeat step and stored as
                // both times. For example, repeatType 1 turns 09:00:30 on one day into 09:00:00
                // the next day.
                if (isFormToday) {
                    if (todayTipTime != null && !todayTipTime.isEmpty()) {
                        Calendar calendar = getCalenderValue(repeatType, todayTipTime);
                        mDBInterface.tipTime = simpleDateFormat.format(calendar.getTime());
                        mDBInterface.todayTipTime = simpleDateFormat.format(calendar.getTime());
                    }
                } else {
                    // Otherwise a non-empty tipTime replaces todayTipTime, and the result is
                    // stored as the row's todayTipTime.
                    if (tipTime != null && !tipTime.isEmpty())
                        todayTipTime = tipTime;
                    mDBInterface.todayTipTime = todayTipTime;
                    // With both a stored tipTime and a new non-empty tipTime, the date-only values
                    // are compared. When the stored date minus today's date exceeds 86400 in
                    // milliseconds, the stored hour and minute are moved onto today and advanced
                    // one repeat step. Without both values, the row's tipTime takes todayTipTime.
                    if (mDBInterface.tipTime != null && tipTime != null && !tipTime.isEmpty()) {
                        SimpleDateFormat day2 = new SimpleDateFormat("yyyy-MM-dd");
                        String finishData = day2.format(simpleDateFormat.parse(mDBInterface.tipTime));
                        String today = day2.format(new Date());
                        long time = day2.parse(finishData).getTime() - day2.parse(today).getTime();
                        if (time > 86400) {//如果做完日期比当前日期大,获取当日的时间
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(simpleDateFormat.parse(mDBInterface.tipTime));
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            int min = calendar.get(Calendar.MINUTE);
                            calendar.setTime(new Date());
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, min);
                            String todayTime = simpleDateFormat.format(calendar.getTime());
                            Calendar value = getCalenderValue(repeatType, todayTime);
                            mDBInterface.tipTime = simpleDateFormat.format(value.getTime());

                        }
                    } else
                        mDBInterface.tipTime = todayTipTime;
                }
                YunApp.daoSession.getAlarmDatabaseDBDao().update(mDBInterface);
            } else {//如果不存在Greendao数据库中
                // A new action gets the cached "max" counter plus one, and the new value is
                // written back. For example, max 7 gives request code 8 and stores 8, so the next
                // new action gets 9.
                request_code=(int) SPUtils.getCache(YunApp.mContext,"max",0);
                request_code++;
                SPUtils.putCache(YunApp.mContext,"max",request_code);
                // A repeat id of "0" is stored as an empty string.
                if(actionRepeatId!=null&&actionRepeatId.equals("0")){
                    actionRepeatId="";
                }


                //保存闹钟类
                AlarmDatabaseDB alarmDatabaseDB = new AlarmDatabaseDB();
                // The new row's tipTime prefers todayTipTime and its todayTipTime prefers tipTime.
                // Whichever argument is empty takes the other's value.
                if (TextUtils.isEmpty(todayTipTime)) {
                    alarmDatabaseDB.setTipTime(tipTime);
                } else {
                    alarmDatabaseDB.setTipTime(todayTipTime);
                }
                if (TextUtils.isEmpty(tipTime)) {
                    alarmDatabaseDB.setTodayTipTime(todayTipTime);
                } else {
                    alarmDatabaseDB.setTodayTipTime(tipTime);
                }


                alarmDatabaseDB.setActionid(actionId);
                alarmDatabaseDB.setActionRepeatId(actionRepeatId);
                alarmDatabaseDB.setActionPlanName(actionPlanName);
                alarmDatabaseDB.setRepeatType(repeatType);
                alarmDatabaseDB.setAlarm_index(request_code);
                YunApp.daoSession.getAlarmDatabaseDBDao().insert(alarmDatabaseDB);

            }
            //通过新的时间值存储闹钟
            if (todayTipTime != null && (!todayTipTime.isEmpty() || tipTime == null || tipTime.isEmpty()))
                tipTime = todayTipTime;
            // The alarm uses todayTipTime when it is non-null and either non-empty or tipTime is
            // missing. If no usable time is left, no alarm is set, although the row has already
            // been saved.
            if (tipTime == null || tipTime.isEmpty())
                return;
            // The fire time is one repeat step after the chosen time, with seconds zeroed.
            Calendar c = getCalenderValue(repeatType, tipTime);
            tipTime = simpleDateFormat.format(c.getTime());
            //存储实例
            if (request_code != -1) {
                Intent intent = new Intent();
                intent.putExtra("tip_time", tipTime);
                // actionPlanName must be non-null here. An empty name leaves the extra out, so
                // AlarmReceiver shows its default text.
                if (!actionPlanName.isEmpty())
                    intent.putExtra("name", actionPlanName);//存储名称
                intent.setAction("com.teldeto.enterprisep.receiver.AlarmReceiver");
                // FLAG_UPDATE_CURRENT puts the new extras into an existing PendingIntent with this
                // action and request code, so the alarm carries the latest name and time.
                PendingIntent sender = PendingIntent.getBroadcast(context, request_code, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP with setExactAndAllowWhileIdle fires at wall-clock time even during
                // Doze. Setting it with an equal PendingIntent replaces that code's earlier alarm.
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), sender);
            }
        } catch (ParseException e) {
            // Any parse failure ends the method. Steps already done, such as an insert, are kept,
            // and no alarm is set.
            e.printStackTrace();
        }

    }

    /**
     * Parses tipTime and moves it one unit forward by repeatType: 1 adds a day, 2 a week, 3 a
     * month and 4 a year. Any other value leaves the time unchanged, and seconds and milliseconds
     * are always zeroed.
     */
    private static Calendar getCalenderValue(int repeatType, String tipTime) throws ParseException {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tipTime));
        switch (repeatType) {
            case 1:
                mCalendar.add(Calendar.DAY_OF_YEAR, 1);
                break;
            case 2:
                mCalendar.add(Calendar.WEEK_OF_YEAR, 1);
                break;
            case 3:
                // roll changes only the field it is given, so rolling December to January would
                // keep the same year. The year is rolled first, so December 15 becomes January 15
                // of the next year. Rolling the month also pins the day to the new month's length,
                // so January 31 becomes the last day of February.
                if (mCalendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
                    mCalendar.roll(Calendar.YEAR, 1);
                }
                mCalendar.roll(Calendar.MONTH, 1);
                break;
            case 4:
                mCalendar.roll(Calendar.YEAR, 1);
                break;
            default:
                break;
        }
        mCalendar.set(Calendar.MILLISECOND, 0);
        mCalendar.set(Calendar.SECOND, 0);
        return mCalendar;
    }

}
