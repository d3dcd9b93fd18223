/*
 * Schedules exact wake-up broadcasts to the AlarmReceiver action for plan reminders, and to a
 * separate clock-in action, recording each plan alarm as an AlarmDatabaseDB row so it can be
 * cancelled later. alarm rebuilds the whole set from a list: clear_alarm first cancels the request
 * code of every stored row and wipes the table, then up to three entries are scheduled with their
 * list index as request code. The single-alarm methods add to that set. alarmOne and
 * nextRequestCode take request codes from the "max" cache entry, and nextRequestCode also stays
 * above every stored alarm_index. alarmClock and setClockAlarm use one fixed slot and work out the
 * next weekly clock-in day.
 */
package com.teldeto.module.activity.agenda.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.teldeto.YunApp;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.model.bean.AlarmDatabaseDB;
import com.teldeto.model.bean.ClockDetailModel;
import com.teldeto.model.bean.XingDongQuanBu_pagination_data_page_SM;
import com.teldeto.module.activity.agenda.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Silences Lint's API-level check for calls such as setExactAndAllowWhileIdle, which needs API 23;
 * this class has no version check of its own.
 */
@SuppressLint("NewApi")
public class AlarmManagerTool {
    /**
     * Context for building PendingIntents and reaching the alarm service; alarmClock and the plan
     * methods all schedule through it.
     */
    private Context context;
    /**
     * Holds the plan name of the entry being scheduled in alarm's loop, so after a call it still
     * holds the last name used.
     */
    private String name = "";
    /**
     * Alarm service fetched once in the constructor and shared by every scheduling method of the
     * instance.
     */
    private AlarmManager am = null;

    /**
     * Marker that alarm replaces with "-" in plan names before they reach the intent extras and
     * the stored rows.
     */
    private String SPLIT = "_y_";

    public AlarmManagerTool(Context context) {
        this.context = context;
        am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }


    /**
     * Rebuilds the plan alarms from a page of actions, so the alarms that result match only this
     * list. Entries with processStatus other than 0 are skipped. Past one-off times are dropped,
     * while repeating ones move on to the next day. A ParseException on any entry ends the whole
     * loop, so later entries get no alarm, while the alarms cleared at the start stay cleared.
     */
    public void alarm(List<XingDongQuanBu_pagination_data_page_SM> data) {
        if (data == null) return;

        // Rewrites actionPlanName inside the caller's own list objects, so the change is visible
        // to the caller after the call.
        for (XingDongQuanBu_pagination_data_page_SM s : data) {
            if (!TextUtils.isEmpty(s.actionPlanName)) {
                if (s.actionPlanName.contains(SPLIT))
                    s.actionPlanName = s.actionPlanName.replace(SPLIT, "-");
            }
        }

        // Only the first three entries are looked at; for example a list of 5 gives all_num 3, and
        // a list of 2 gives 2.
        int all_num = data.size() <= 3 ? data.size() : 3;
        try {
            // Cancelling and deleting every stored alarm first keeps request codes 0 to 2 from
            // stacking on top of alarms from the last run.
            clear_alarm(context);
            // "max" is dropped so that it ends up holding the index of the last scheduled entry
            // that has an actionId, or stays absent when none qualify.
            SPUtils.removeCache(YunApp.mContext, "max");
            SimpleDateFormat current_simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            long current_time = System.currentTimeMillis();// 现在时间

            // current_calendar and oriC are reused for every entry; each branch below resets them
            // with setTime before use.
            Calendar current_calendar = Calendar.getInstance();
            current_calendar.setTimeInMillis(System.currentTimeMillis());// 获取现在的毫秒数
            Calendar oriC = Calendar.getInstance();
            Intent intent;
            PendingIntent pi;

            for (int i = 0; i < all_num; i++) {
                // A null entry or one whose processStatus is not 0 gets no alarm, no cache entry
                // and no row.
                if (data.get(i) == null || data.get(i).processStatus != 0)
                    continue;
                name = data.get(i).actionPlanName;

                intent = new Intent();
                //如果闹铃需要重复
                if (data.get(i).isRepeat != 0) {
                    String time;
                    // 先判断今日提醒时间todaytiptime是否为空，否则默认值为计划开始时间actionTipTime
                    if (data.get(i).todaytiptime != null
                            && !data.get(i).todaytiptime.equals(""))
                        time = data.get(i).todaytiptime;
                    else
                        time = data.get(i).actionTipTime;

                    // Times must match yyyy-MM-dd HH:mm:ss. A repeating entry uses todaytiptime
                    // when it is set and actionTipTime otherwise.
                    oriC.setTime(current_simpleDateFormat
                            .parse(time));
                    long d = oriC.getTimeInMillis();

                    // A repeating time still in the future is used as is. Otherwise the alarm
                    // moves to actionTipTime plus as many whole days as it takes to pass now.
                    // Those days are counted from actionTipTime, not from todaytiptime.
                    if (d > current_time) {
                        // Seconds and milliseconds are zeroed so the alarm fires on the whole
                        // minute, and the tip_time extra below ends in :00.
                        current_calendar.setTime(oriC.getTime());
                        current_calendar.set(Calendar.SECOND, 0);
                        current_calendar.set(Calendar.MILLISECOND, 0);
                    } else {
                        oriC.setTime(current_simpleDateFormat
                                .parse(data.get(i).actionTipTime));//比如提醒时间是3月31号 那给了明天的时间则是4月1号
                        // The loop runs at least once, so a time that equals now still moves a
                        // day. For example, a tip time of 08:00 three days ago, with now at 10:00,
                        // steps forward one day at a time until it lands on tomorrow at 08:00.
                        do {
                            oriC.add(Calendar.DAY_OF_MONTH, 1);
                        } while (oriC.getTimeInMillis() <= current_time);
                        current_calendar.setTime(oriC.getTime());
                        current_calendar.set(Calendar.SECOND, 0);
                        current_calendar.set(Calendar.MILLISECOND, 0);
                    }
                    // 获取该条记录的重复id
                    if (data.get(i).actionRepeatId != null) {
                        // The value is the repeat type, the text "+a+" and the time chosen for the
                        // next alarm, stored under the actionId key.
                        SPUtils.putCache(
                                YunApp.mContext,
                                data.get(i).actionId,
                                data.get(i).isRepeat
                                        + "+a+"
                                        + current_simpleDateFormat
                                        .format(current_calendar.getTime()));
                    }
                } else {// 如果不需要重复
                    // A one-off alarm always uses actionTipTime; todaytiptime is not consulted
                    // here.
                    oriC.setTime(current_simpleDateFormat
                            .parse(data.get(i).actionTipTime));
                    // A one-off time at or before now is skipped with continue, so it gets no
                    // cache entry, no row and no alarm.
                    if ((oriC.getTimeInMillis() - current_time) <= 0)
                        continue;
                    current_calendar.setTime(oriC.getTime());
                    current_calendar.set(Calendar.SECOND, 0);
                    current_calendar.set(Calendar.MILLISECOND, 0);
                }

                // 存当前未过期的闹钟的SharedPreferences信息
                if (data.get(i).actionId != null) {
                    // Entries without an actionId are still scheduled and stored but leave no
                    // cache entries, and "max" does not move for them.
                    SPUtils.putCache(YunApp.mContext, data.get(i).actionId, i);
                    // Each qualifying entry overwrites "max" with its index, so after the loop it
                    // holds the highest such index, 2 at most, which alarmOne and nextRequestCode
                    // then count on from.
                    SPUtils.putCache(YunApp.mContext, "max", i);
                }
                // The extra carries the adjusted time, with seconds set to 00, rather than the raw
                // string from the entry.
                String simpleTipTime = current_simpleDateFormat.format(current_calendar.getTime());
                if (simpleTipTime != null)
                    intent.putExtra("tip_time", simpleTipTime);

                // 保存到数据库
                YunApp.daoSession.getAlarmDatabaseDBDao().insert(db(data.get(i), i));

                // The name goes out after the SPLIT replacement done at the top of the method.
                intent.putExtra("name", name);
                // clear_alarm rebuilds intents with this same action to find and cancel these
                // alarms, so the two strings must stay equal.
                intent.setAction("com.teldeto.enterprisep.receiver.AlarmReceiver");
                // PendingIntents match on action and request code, and extras are ignored, so the
                // list index gives each of up to three entries its own slot. FLAG_UPDATE_CURRENT
                // replaces the extras when a slot already exists.
                pi = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // RTC_WAKEUP with setExactAndAllowWhileIdle fires at the wall-clock time even
                // while the device is idle.
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                        current_calendar.getTimeInMillis(), pi);
            }
        } catch (ParseException e) {
            // The failure is only printed; the alarms set before the failing entry stay in place.
            e.printStackTrace();
        }
    }

    /**
     * Builds the row stored for a list entry, with todayTipTime falling back to actionTipTime when
     * todaytiptime is null or empty. alarm_index records the request code so clear_alarm can
     * cancel the alarm later.
     */
    public AlarmDatabaseDB db(XingDongQuanBu_pagination_data_page_SM xingDongQuanBu_pagination_data_page_SM, int index) {
        AlarmDatabaseDB alarmDatabaseDB = new AlarmDatabaseDB();
        alarmDatabaseDB.actionid = xingDongQuanBu_pagination_data_page_SM.actionId;
        alarmDatabaseDB.actionRepeatId = xingDongQuanBu_pagination_data_page_SM.actionRepeatId;
        alarmDatabaseDB.tipTime = xingDongQuanBu_pagination_data_page_SM.actionTipTime;
        alarmDatabaseDB.actionPlanName = xingDongQuanBu_pagination_data_page_SM.actionPlanName;
        // The same fallback as in alarm, so the stored todayTipTime is the time the repeating
        // branch started from.
        if (xingDongQuanBu_pagination_data_page_SM.todaytiptime == null || xingDongQuanBu_pagination_data_page_SM.todaytiptime.isEmpty()) {
            alarmDatabaseDB.todayTipTime = xingDongQuanBu_pagination_data_page_SM.actionTipTime;
        } else {
            alarmDatabaseDB.todayTipTime = xingDongQuanBu_pagination_data_page_SM.todaytiptime;
        }
        alarmDatabaseDB.repeatType = xingDongQuanBu_pagination_data_page_SM.isRepeat;
        alarmDatabaseDB.alarm_index = index;

        return alarmDatabaseDB;
    }

    /**
     * Builds a stored row from loose values. Calls in this class always pass null for
     * todayTipTime, so for them todayTipTime ends up equal to tipTime.
     */
    public static AlarmDatabaseDB db(String actionid, String actionRepeatId, String planName,
                                     String tipTime, int repeatType, int index, String todayTipTime) {
        AlarmDatabaseDB alarmDatabaseDB = new AlarmDatabaseDB();
        alarmDatabaseDB.actionid = actionid;
        alarmDatabaseDB.actionPlanName = planName;
        alarmDatabaseDB.actionRepeatId = actionRepeatId;
        // A non-empty tipTime is kept. Otherwise todayTipTime is used, except when todayTipTime is
        // also null or empty and tipTime is the empty string, in which case the empty string
        // stays.
        if (tipTime == null || tipTime.isEmpty()) {
            if (tipTime != null && (todayTipTime == null || todayTipTime.isEmpty())) {
                alarmDatabaseDB.tipTime = tipTime;
            } else {
                alarmDatabaseDB.tipTime = todayTipTime;
            }
        } else {
            alarmDatabaseDB.tipTime = tipTime;
        }
        // A non-empty todayTipTime wins, and otherwise tipTime is copied, whether it is null,
        // empty or set.
        if (todayTipTime == null || todayTipTime.isEmpty()) {
            alarmDatabaseDB.todayTipTime = tipTime;
        } else {
            alarmDatabaseDB.todayTipTime = todayTipTime;
        }
        alarmDatabaseDB.repeatType = repeatType;
        alarmDatabaseDB.alarm_index = index;
        return alarmDatabaseDB;
    }

    /**
     * 设置一个闹钟
     *
     * @param actionid   动作ID
     * @param tipTime    闹钟时间
     * @param actionName 计划名称
     */
    public void alarmOne(String actionid, String tipTime, String actionName, int repeatType) {
        // The "max" cache is advanced before the time is parsed, so a ParseException still leaves
        // "max" one higher with no alarm set.
        try {
            Intent intent = null;
            PendingIntent pi;
            // The code is max + 1, and "max" is advanced to it.
            int i = (int) SPUtils.getCache(YunApp.mContext, "max", 0);
            i++;
            SPUtils.putCache(YunApp.mContext, "max", i);
            // tipTime must match yyyy-MM-dd HH:mm:ss; anything else raises ParseException, which
            // is printed and nothing is scheduled.
            SimpleDateFormat current_simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar current_calendar = Calendar.getInstance();
            current_calendar.setTime(current_simpleDateFormat.parse(tipTime));
            current_calendar.set(Calendar.SECOND, 0);
            current_calendar.set(Calendar.MILLISECOND, 0);

            intent = new Intent();
            intent.putExtra("tip_time", tipTime);
            intent.putExtra("name", actionName);
            intent.setAction("com.teldeto.enterprisep.receiver.AlarmReceiver");
            // The request code is the new max, so the slot differs from those alarm set for
            // indexes 0 to 2 as long as "max" was at least 2.
            pi = PendingIntent.getBroadcast(
                    context, i, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    current_calendar.getTimeInMillis(), pi);
            // The row keeps code i as alarm_index, so clear_alarm can rebuild this PendingIntent
            // and cancel it.
            YunApp.daoSession.getAlarmDatabaseDBDao().insert(db(actionid, "", actionName, tipTime, repeatType, i, null));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置一个闹钟
     *
     * @param actionid 动作ID
     * @param tipTime  闹钟时间
     * @param planName 计划名称
     */
    public void alarmOne1(String actionid, String tipTime, String planName, String type, int repeatType) {
        // Unlike alarmOne, the request code here is always 0 and the intent carries a type extra.
        try {
            Intent intent = null;
            PendingIntent pi;
            SimpleDateFormat current_simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar current_calendar = Calendar.getInstance();
            current_calendar.setTime(current_simpleDateFormat.parse(tipTime));
            current_calendar.set(Calendar.SECOND, 0);
            current_calendar.set(Calendar.MILLISECOND, 0);

            intent = new Intent();
            intent.putExtra("tip_time", tipTime);
            intent.putExtra("name", planName);
            intent.putExtra("type", type);
            intent.setAction("com.teldeto.enterprisep.receiver.AlarmReceiver");
            // Code 0 with the AlarmReceiver action is the same slot alarm uses for list index 0,
            // so FLAG_UPDATE_CURRENT and the new alarm replace whatever that slot held.
            pi = PendingIntent.getBroadcast(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    current_calendar.getTimeInMillis(), pi);
            // alarm_index is stored as 0 to match the request code above.
            YunApp.daoSession.getAlarmDatabaseDBDao().insert(db(actionid, "", planName, tipTime, repeatType, 0, null));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除所有闹钟
     */
    public static void clear_alarm(Context clearcontext) {
        // With no context nothing is cancelled and the table is not cleared either.
        if (clearcontext == null)
            return;
        // Each stored row names a request code, and rebuilding an intent with the same action and
        // that code gives a PendingIntent equal to the scheduled one, since extras take no part in
        // the match.
        List<AlarmDatabaseDB> all = YunApp.daoSession.getAlarmDatabaseDBDao().queryBuilder().build().forCurrentThread().list();
        int type_index;
        if (all != null && all.size() > 0) {
            for (int i2 = 0; i2 < all.size(); i2++) {
                type_index = all.get(i2).alarm_index;
                Intent intent = new Intent();
                intent.setAction("com.teldeto.enterprisep.receiver.AlarmReceiver");
                PendingIntent pi;
                pi = PendingIntent.getBroadcast(
                        clearcontext, type_index, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                // The alarm service is looked up from clearcontext because this method is static
                // and has no instance field to use.
                AlarmManager am = (AlarmManager) clearcontext.getSystemService(Context.ALARM_SERVICE);
                am.cancel(pi);

            }
        }
        // Rows are removed only after every cancel has run, so the next scheduling pass starts
        // from an empty table.
        YunApp.daoSession.getAlarmDatabaseDBDao().deleteAll();
    }

    /**
     * Picks a request code higher than both the cached "max" and every stored alarm_index, then
     * stores it as the new "max". For example, with "max" at 2 and rows indexed 0, 1 and 5, code
     * starts at 3 and ends at 6.
     */
    private int nextRequestCode() {
        int code = (int) SPUtils.getCache(YunApp.mContext, "max", 0) + 1;
        // Scanning the stored rows guards against a "max" that alarm reset or that has fallen
        // below codes still in use.
        List<AlarmDatabaseDB> all = YunApp.daoSession.getAlarmDatabaseDBDao().queryBuilder().build().forCurrentThread().list();
        if (all != null) {
            for (AlarmDatabaseDB row : all) {
                code = Math.max(code, row.alarm_index + 1);
            }
        }
        // Storing the code means the next call starts at code + 1 even before its own row is
        // inserted.
        SPUtils.putCache(YunApp.mContext, "max", code);
        return code;
    }


    /**
     * 在改动的时候设置关联行动提醒闹钟
     */
    public void alarmOne2(String actionId, String tipTime, String actionName, String planType, int repeatType, int isRelation) {

        // With isRelation 1, extra early reminders are set by how far ahead the plan is, and then
        // the plan's own alarm. Any other value sets only the plan's own alarm.
        if (isRelation == 1) {
            //计算当前时间离原来计划相差的天数
            long day = 0;
            long diffTime = 0;
            Date res = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Formatting now and parsing it back drops the milliseconds, so diffTime is a
                // whole number of seconds in milliseconds.
                res = sdf.parse(sdf.format(new Date()));
                Date tipTime1 = sdf.parse(tipTime);
                //计算传进来的时间与当前时间差值
                diffTime = tipTime1.getTime() - res.getTime();// 这样得到的差值是毫秒级别
                //向下取整
                day = diffTime / (1000 * 60 * 60 * 24);
                //向下取整
                long hour = diffTime / (1000 * 60 * 60);
                //计算规则
                //1.距离计划时间3到48小时 计划提醒时间提前1小时
                //2.距离计划时间48小时到6天，提前一天和1小时
                //3.距离计划时间6天以上设置提前中值、一天前、1小时前

                if (hour >= 3 && hour <= 48) {
                    //1.距离计划时间3到48小时 计划提醒时间提前1小时
                    Intent intent = null;
                    // Division truncates, so 2 hours 59 minutes gives hour 2, and any distance
                    // under 3 hours, past times included, sets no early reminder.
                    PendingIntent pi;
                    SimpleDateFormat current_simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    //在计划时间前1小时
                    Date date = tipTime1;
                    // For a plan 30 hours ahead, hour is 30, so one reminder fires 1 hour before
                    // the plan time.
                    Date dateTime = new Date(date.getTime() - 60 * 60 * 1000);
                    String dateTime2 = current_simpleDateFormat.format(dateTime);
                    String id = actionId + "_1";
                    Calendar current_calendar = Calendar.getInstance();
                    current_calendar.setTime(current_simpleDateFormat.parse(dateTime2));
                    current_calendar.set(Calendar.SECOND, 0);
                    current_calendar.set(Calendar.MILLISECOND, 0);
                    intent = new Intent();
                    intent.putExtra("tip_time", dateTime2);
                    intent.putExtra("name", YunApp.channelName + "提醒您：1小时后有一个行动\"" + actionName + "\",千万不要忘记哦~");
                    intent.putExtra("type", planType);
                    intent.putExtra("actionId", actionId);
                    intent.putExtra("aibinhaosi", true);
                    intent.setAction("com.teldeto.enterprisep.receiver.AlarmReceiver");
                    // Each reminder draws its own code, so the reminders and the plan alarm below
                    // occupy separate slots.
                    int code = nextRequestCode();
                    pi = PendingIntent.getBroadcast(
                            context, code, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                            current_calendar.getTimeInMillis(), pi);
                    // The row id gets the suffix _1 to tell it apart from the plan's own row,
                    // which uses the bare actionId.
                    YunApp.daoSession.getAlarmDatabaseDBDao().insert(db(id, "", actionName, tipTime, repeatType, code, null));
                } else if (hour > 48 && hour <= 144) {
                    //2.距离计划时间48小时到6天，提前一天和1小时
                    SimpleDateFormat current_simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    //在计划时间前1天
                    Date date = tipTime1;
                    // For a plan 100 hours ahead, this branch sets one reminder 24 hours before
                    // and a second one 1 hour before.
                    Date dateTime = new Date(date.getTime() - 24 * 60 * 60 * 1000);
                    String dateTime2 = current_simpleDateFormat.format(dateTime);
                    String name = YunApp.channelName + "提醒您：1天后有一个行动\"" + actionName + "\",千万不要忘记哦~";
                    try {
                        // Each reminder has its own try, so a failure in the first still lets the
                        // second be set.
                        String id = actionId + "_1";
                        SimpleDateFormat current_simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Calendar current_calendar1 = Calendar.getInstance();
                        current_calendar1.setTime(current_simpleDateFormat1.parse(dateTime2));
                        current_calendar1.set(Calendar.SECOND, 0);
                        current_calendar1.set(Calendar.MILLISECOND, 0);
                        Intent intent1 = new Intent();
                        intent1.putExtra("tip_time", dateTime2);
                        intent1.putExtra("name", name);
                        intent1.putExtra("type", planType);
                        intent1.putExtra("aibinhaosi", true);
                        intent1.setAction("com.teldeto.enterprisep.receiver.AlarmReceiver");
                        // Codes are drawn in call order, so the 1-day reminder gets a lower code
                        // than the 1-hour one.
                        int code = nextRequestCode();
                        PendingIntent pi2 = PendingIntent.getBroadcast(
                                context, code, intent1,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                current_calendar1.getTimeInMillis(), pi2);
                        YunApp.daoSession.getAlarmDatabaseDBDao().insert(db(id, "", name, dateTime2, repeatType, code, null));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The 1-hour reminder uses the same plan time as the 1-day one, with its own
                    // id suffix _2.
                    String dateTime3 = current_simpleDateFormat.format(new Date(date.getTime() - 60 * 60 * 1000));
                    String name1 = YunApp.channelName + "提醒您：1小时后有一个行动\"" + actionName + "\",千万不要忘记哦~";
                    try {
                        String id = actionId + "_2";
                        SimpleDateFormat current_simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Calendar current_calendar1 = Calendar.getInstance();
                        current_calendar1.setTime(current_simpleDateFormat1.parse(dateTime3));
                        current_calendar1.set(Calendar.SECOND, 0);
                        current_calendar1.set(Calendar.MILLISECOND, 0);
                        Intent intent1 = new Intent();
                        intent1.putExtra("tip_time", dateTime3);
                        intent1.putExtra("name", name1);
                        intent1.putExtra("type", planType);
                        intent1.putExtra("aibinhaosi", true);
                        intent1.setAction("com.teldeto.enterprisep.receiver.AlarmReceiver");
                        int code = nextRequestCode();
                        PendingIntent pi2 = PendingIntent.getBroadcast(
                                context, code, intent1,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                current_calendar1.getTimeInMillis(), pi2);
                        YunApp.daoSession.getAlarmDatabaseDBDao().insert(db(id, "", name1, dateTime3, repeatType, code, null));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else if (hour > 144) {
                    //3.距离计划时间6天以上 设置提前中值、一天前、1小时前
                    SimpleDateFormat current_simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    //在计划时间前相差天数的一半
                    Date date = tipTime1;
                    // day is a long, so the product is computed in long. For a plan 200 hours
                    // ahead, day is 8, and the first reminder fires 4 days before the plan time.
                    Date date1 = new Date(date.getTime() - day / 2 * 24 * 60 * 60 * 1000);
                    String dateTime2 = current_simpleDateFormat.format(date1);
                    // The result of DateUtil.stringToString is put into the reminder text as the
                    // plan time.
                    String s = DateUtil.stringToString(tipTime);
                    String name = YunApp.channelName + "提醒您： " + s + "您有一个行动\"" + actionName + "\",千万不要忘记哦~";
                    try {
                        String id = actionId + "_1";
                        // This pattern reads the full date and time of dateTime2, the same time
                        // the tip_time extra carries.
                        SimpleDateFormat current_simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Calendar current_calendar1 = Calendar.getInstance();
                        current_calendar1.setTime(current_simpleDateFormat1.parse(dateTime2));
                        current_calendar1.set(Calendar.SECOND, 0);
                        current_calendar1.set(Calendar.MILLISECOND, 0);
                        Intent intent1 = new Intent();
                        intent1.putExtra("tip_time", dateTime2);
                        intent1.putExtra("name", name);
                        intent1.putExtra("type", planType);
                        intent1.putExtra("aibinhaosi", true);
                        intent1.setAction("com.teldeto.enterprisep.receiver.AlarmReceiver");
                        // This first of three reminders gets the lowest code, and the 1-day and
                        // 1-hour reminders that follow get higher ones.
                        int code = nextRequestCode();
                        PendingIntent pi2 = PendingIntent.getBroadcast(
                                context, code, intent1,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                current_calendar1.getTimeInMillis(), pi2);
                        YunApp.daoSession.getAlarmDatabaseDBDao().insert(db(id, "", name, dateTime2, repeatType, code, null));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The second reminder fires 24 hours before the plan and is stored with id
                    // suffix _2.
                    String dateTime3 = current_simpleDateFormat.format(new Date(date.getTime() - 24 * 60 * 60 * 1000));
                    String name1 = YunApp.channelName + "提醒您：1天后有一个行动\"" + actionName + "\",千万不要忘记哦~";
                    try {
                        String id = actionId + "_2";
                        SimpleDateFormat current_simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Calendar current_calendar1 = Calendar.getInstance();
                        current_calendar1.setTime(current_simpleDateFormat1.parse(dateTime3));
                        current_calendar1.set(Calendar.SECOND, 0);
                        current_calendar1.set(Calendar.MILLISECOND, 0);
                        Intent intent1 = new Intent();
                        intent1.putExtra("tip_time", dateTime3);
                        intent1.putExtra("name", name1);
                        intent1.putExtra("type", planType);
                        intent1.putExtra("aibinhaosi", true);
                        intent1.setAction("com.teldeto.enterprisep.receiver.AlarmReceiver");
                        int code = nextRequestCode();
                        PendingIntent pi2 = PendingIntent.getBroadcast(
                                context, code, intent1,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                current_calendar1.getTimeInMillis(), pi2);
                        YunApp.daoSession.getAlarmDatabaseDBDao().insert(db(id, "", name1, dateTime3, repeatType, code, null));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The third reminder fires 1 hour before the plan and is stored with id suffix
                    // _3.
                    String dateTime4 = current_simpleDateFormat.format(new Date(date.getTime() - 60 * 60 * 1000));
                    String name2 = YunApp.channelName + "提醒您：1小时后有一个行动\"" + actionName + "\",千万不要忘记哦~";
                    try {
                        String id = actionId + "_3";
                        SimpleDateFormat current_simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Calendar current_calendar1 = Calendar.getInstance();
                        current_calendar1.setTime(current_simpleDateFormat1.parse(dateTime4));
                        current_calendar1.set(Calendar.SECOND, 0);
                        current_calendar1.set(Calendar.MILLISECOND, 0);
                        Intent intent1 = new Intent();
                        intent1.putExtra("tip_time", dateTime4);
                        intent1.putExtra("name", name2);
                        intent1.putExtra("type", planType);
                        intent1.putExtra("aibinhaosi", true);
                        intent1.setAction("com.teldeto.enterprisep.receiver.AlarmReceiver");
                        int code = nextRequestCode();
                        PendingIntent pi2 = PendingIntent.getBroadcast(
                                context, code, intent1,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                current_calendar1.getTimeInMillis(), pi2);
                        YunApp.daoSession.getAlarmDatabaseDBDao().insert(db(id, "", name2, dateTime4, repeatType, code, null));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                // Any failure while setting the early reminders is printed, and the plan's own
                // alarm below is still attempted.
                e.printStackTrace();
            }

            // The plan's own alarm is set at tipTime itself, after its reminders, and stored under
            // the bare actionId.
            try {
                Intent intent = null;
                PendingIntent pi;
                SimpleDateFormat current_simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar current_calendar = Calendar.getInstance();
                current_calendar.setTime(current_simpleDateFormat.parse(tipTime));
                current_calendar.set(Calendar.SECOND, 0);
                current_calendar.set(Calendar.MILLISECOND, 0);

                intent = new Intent();
                intent.putExtra("tip_time", tipTime);
                intent.putExtra("name", actionName);
                intent.putExtra("type", planType);
                intent.setAction("com.teldeto.enterprisep.receiver.AlarmReceiver");
                // Drawn after the reminders, so its code is higher than theirs.
                int code = nextRequestCode();
                pi = PendingIntent.getBroadcast(
                        context, code, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                        current_calendar.getTimeInMillis(), pi);
                YunApp.daoSession.getAlarmDatabaseDBDao().insert(db(actionId, "", actionName, tipTime, repeatType, code, null));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Without relation only the plan alarm is set, and its intent also carries actionId.
            try {
                Intent intent = null;
                PendingIntent pi;
                SimpleDateFormat current_simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar current_calendar = Calendar.getInstance();
                current_calendar.setTime(current_simpleDateFormat.parse(tipTime));
                current_calendar.set(Calendar.SECOND, 0);
                current_calendar.set(Calendar.MILLISECOND, 0);

                intent = new Intent();
                intent.putExtra("tip_time", tipTime);
                intent.putExtra("name", actionName);
                intent.putExtra("type", planType);
                intent.putExtra("actionId", actionId);
                intent.setAction("com.teldeto.enterprisep.receiver.AlarmReceiver");
                int code = nextRequestCode();
                pi = PendingIntent.getBroadcast(
                        context, code, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                        current_calendar.getTimeInMillis(), pi);
                YunApp.daoSession.getAlarmDatabaseDBDao().insert(db(actionId, "", actionName, tipTime, repeatType, code, null));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 设置一个带行动ID的闹钟
     */
    public void alarmOne3(String actionId, String tipTime, String actionName, int planType, int repeatType, int isRelation) {
        // Schedules one alarm at tipTime with a fresh code from nextRequestCode. The type extra is
        // put as an int, so the receiver must read it as an int here, while alarmOne1 and
        // alarmOne2 put it as a String.
        try {
            Intent intent = null;
            PendingIntent pi;
            SimpleDateFormat current_simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar current_calendar = Calendar.getInstance();
            current_calendar.setTime(current_simpleDateFormat.parse(tipTime));
            current_calendar.set(Calendar.SECOND, 0);
            current_calendar.set(Calendar.MILLISECOND, 0);

            intent = new Intent();
            intent.putExtra("tip_time", tipTime);
            intent.putExtra("name", actionName);
            intent.putExtra("type", planType);
            intent.putExtra("actionId", actionId);
            intent.setAction("com.teldeto.enterprisep.receiver.AlarmReceiver");
            // nextRequestCode also updates "max", so later alarmOne calls continue above this
            // code.
            int code = nextRequestCode();
            pi = PendingIntent.getBroadcast(
                    context, code, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    current_calendar.getTimeInMillis(), pi);
            YunApp.daoSession.getAlarmDatabaseDBDao().insert(db(actionId, "", actionName, tipTime, repeatType, code, null));


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置打卡提醒
     *
     * @param tipTime 闹钟时间
     * @param mName   提醒名称
     */
    public void alarmClock(String tipTime, String mName) {
        // The clock-in reminder has one slot, code 0 under its own action, so it never matches the
        // plan alarms' PendingIntents, and no row is stored for clear_alarm to find.
        try {
            Intent intent = null;
            PendingIntent pi;
            SimpleDateFormat current_simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar current_calendar = Calendar.getInstance();
            current_calendar.setTime(current_simpleDateFormat.parse(tipTime));
            current_calendar.set(Calendar.SECOND, 0);
            current_calendar.set(Calendar.MILLISECOND, 0);

            intent = new Intent();
            intent.putExtra("tip_time", tipTime);
            intent.putExtra("name", mName);
            intent.putExtra("type", 587);
            intent.setAction("com.teldeto.enterprisep.receiver.AlarmReceiverForClock");
            // Built before the cancel so that the cancel and the new alarm use the same
            // PendingIntent.
            pi = PendingIntent.getBroadcast(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // Drops any earlier clock-in alarm, so at most one is pending at a time.
            am.cancel(pi);// 先取消之前设置的打卡提醒

            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    current_calendar.getTimeInMillis(), pi);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置最近的打卡提醒闹钟
     */
    public static void setClockAlarm() {
        // Reads the saved clock settings as JSON from the cache, "{}" when absent, and schedules
        // the next clock-in alarm through a new AlarmManagerTool. Any failure, such as a remind
        // time that does not parse, is caught and printed, and no alarm is set.
        try {
            ClockDetailModel cdm = new Gson().fromJson((String) SPUtils.getCache(
                    YunApp.mContext, "clock_detail_model", "{}"), ClockDetailModel.class);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            AlarmManagerTool mAm = new AlarmManagerTool(YunApp.mContext);
            // Only the hour, minute and second of the remind time are used; its date part is
            // ignored.
            Date date = simpleDateFormat.parse(cdm.getRemindTime());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Starts from now, so the day is today, and the time of day is then replaced with the
            // remind time.
            Calendar alarmCalendar = Calendar.getInstance();
            alarmCalendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
            alarmCalendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
            alarmCalendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND));

            // The values DateUtils.getMinute gives for now and for the remind time decide whether
            // today's slot still counts as ahead.
            String currentTime = DateUtils.getCurrentTime();
            int minuteCurrent = DateUtils.getMinute(currentTime);
            int minuteRemind = DateUtils.getMinute(cdm.getRemindTime());
            // DAY_OF_WEEK is passed as is; getNearClockDayDiff turns it into Monday 1 to Sunday 7
            // to match remindDay.
            int nearClockDayDiff = getNearClockDayDiff(alarmCalendar.get(Calendar.DAY_OF_WEEK), cdm.getRemindDay(), minuteCurrent < minuteRemind);
            // -1 means the remind days gave nothing to work with, and then no alarm is set.
            if (nearClockDayDiff != -1) {
                alarmCalendar.add(Calendar.DAY_OF_MONTH, nearClockDayDiff);
                String format = simpleDateFormat.format(alarmCalendar.getTime());
                TeldeToLog.e("设置下次打卡提醒时间 ---> " + format);
                mAm.alarmClock(format, "上班打卡提醒");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取最近的打卡日期与今天相差的天数
     *
     * @param today           今天的星期（Calendar.DAY_OF_WEEK）
     * @param remindDay       提醒日（1~7，逗号分隔）
     * @param isBeforeRemind  当前时间是否在打卡提醒时间点之前
     * @return 相差的天数(结果范围0~7之间，分割结果为空时返回-1)
     */
    private static int getNearClockDayDiff(int today, String remindDay, boolean isBeforeRemind) {
        // For example, Sunday comes in as 1 and becomes 7, and Wednesday comes in as 4 and becomes
        // 3.
        int todayWeekDay = today == 1 ? 7 : today - 1;// Calendar 中周日为1，转换为周一=1……周日=7
        // 0 here means no day found yet; a real 0 is only ever returned directly from inside the
        // loop.
        int days = 0;
        // split drops trailing empty pieces, so "," gives an empty array. An empty string gives
        // one empty piece, and parseInt then throws NumberFormatException, which the caller's
        // catch handles.
        String[] strings = remindDay.split(",");
        if (strings.length > 0) {
            for (String day : strings) {
                // Today counts as 0 while the remind time is still ahead. Otherwise the same
                // weekday counts as 7 days on, unless a nearer day is found.
                if (Integer.parseInt(day) - todayWeekDay == 0) {
                    if (isBeforeRemind) {
                        return 0;
                    } else {
                        if (days == 0) {
                            days = 7;
                        }
                        continue;
                    }
                }
                // A later day this week counts directly, and an earlier one wraps to next week.
                // For example, on Wednesday (3), after the remind time, with "1,3,5": 1 gives 5, 3
                // is skipped because days is set, and 5 gives 2, so Friday wins.
                if (Integer.parseInt(day) - todayWeekDay > 0) {
                    if (days == 0) {
                        days = Integer.parseInt(day) - todayWeekDay;
                    } else if (Integer.parseInt(day) - todayWeekDay < days) {
                        days = Integer.parseInt(day) - todayWeekDay;
                    }
                } else if (Integer.parseInt(day) - todayWeekDay < 0) {
                    // Adding 7 carries the day into next week, so Monday seen from Wednesday gives
                    // 1 + 7 - 3 = 5.
                    if (days == 0) {
                        days = Integer.parseInt(day) + 7 - todayWeekDay;
                    } else if (Integer.parseInt(day) + 7 - todayWeekDay < days) {
                        days = Integer.parseInt(day) + 7 - todayWeekDay;
                    }
                }
            }
        } else {
            // Reached only when every piece of the split was empty, as with ",".
            return -1;
        }
        // Ranges from 1 to 7 here, since 0 returns early; it is 7 when the only remind day is
        // today and its time has passed.
        return days;
    }

}
