/*
 * Schedules and cancels reminder alarms through Android's AlarmManager and keeps a greenDAO row
 * for each reminder so it can be cancelled later. Each setter builds a broadcast PendingIntent and
 * stores its request code in alarm_index. That code comes from a list position, from a "max"
 * counter kept in the SPUtils cache, or from the tip time formatted as MMddHHmmss. The clearing
 * methods read rows back, rebuild an equal PendingIntent, cancel it and delete the rows. Android
 * matches a PendingIntent only by request code plus component, action and data, so each clearing
 * path must rebuild these exactly as its setter built them. A separate path reads a cached
 * clock-in plan, finds the nearest planned weekday and sets one clock-in reminder.
 */
package com.teldeto.enterprisep.module.activity.agenda.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.joe.greendao.AlarmDatabaseDBDao;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.alarms.LoggAlarmReceiver;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.AlarmDatabaseDB;
import com.teldeto.enterprisep.model.bean.ClockDetailModel;
import com.teldeto.enterprisep.model.bean.XingDongQuanBu_pagination_data_page_SM;
import com.teldeto.enterprisep.module.activity.agenda.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Instance methods use the context and AlarmManager captured at construction. Static methods reach
 * storage through getAlarmDatabaseDBDao, so they need no instance.
 */
public class AlarmManagerTool {
	private final Context context;
	/**
	 * Fetched from the application's DAO session on every call, so the session must already exist
	 * when any method here runs.
	 */
	private static AlarmDatabaseDBDao getAlarmDatabaseDBDao() {
		return YunApp.getDaoSession().getAlarmDatabaseDBDao();
	}

	public AlarmManagerTool(Context context) {
		this.context = context;
		// Instance field initializers, including am = null below, run before the constructor body,
		// so this assignment is the value that stays.
		am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	/**
	 * Used by alarmOne, alarmOne1, alarmOne2, alarmClock and alarmOneNsh. The methods alarm and
	 * alarmOne3 fetch their own AlarmManager instead.
	 */
	private AlarmManager am = null;

	/**
	 * Builds a row without saving it. A null tipTime takes todayTipTime. An empty tipTime takes
	 * todayTipTime only when todayTipTime is non-empty. todayTipTime falls back to tipTime when it
	 * is null or empty. For example ("", "X") gives both fields "X", ("A", null) gives both "A",
	 * and (null, null) leaves both null.
	 */
	public static AlarmDatabaseDB db(String cusId, String actionid, String actionRepeatId, String actionPlanName, String tipTime, int repeatType, int index, String todayTipTime) {
		AlarmDatabaseDB alarmDatabaseDB = new AlarmDatabaseDB();
		alarmDatabaseDB.cusId = cusId;
		alarmDatabaseDB.actionid = actionid;
		alarmDatabaseDB.actionPlanName = actionPlanName;
		alarmDatabaseDB.actionRepeatId = actionRepeatId;
		if (tipTime == null) {
			alarmDatabaseDB.tipTime = todayTipTime;
		} else if (tipTime.isEmpty() && todayTipTime != null && !todayTipTime.isEmpty()) {
			alarmDatabaseDB.tipTime = todayTipTime;
		} else {
			alarmDatabaseDB.tipTime = tipTime;
		}

		if (todayTipTime != null && !todayTipTime.isEmpty()) {
			alarmDatabaseDB.todayTipTime = todayTipTime;
		} else {
			alarmDatabaseDB.todayTipTime = tipTime;
		}
		alarmDatabaseDB.repeatType = repeatType;
		alarmDatabaseDB.alarm_index = index;
		return alarmDatabaseDB;
	}

	/**
	 * Same resolution as the overload above, but cusId is not set. alarmOne, alarmOne1 and
	 * alarmOne2 pass null for todayTipTime, so todayTipTime always copies tipTime for their rows.
	 */
	public static AlarmDatabaseDB db(String actionid, String actionRepeatId, String actionPlanName, String tipTime, int repeatType, int index, String todayTipTime) {
		AlarmDatabaseDB alarmDatabaseDB = new AlarmDatabaseDB();
		alarmDatabaseDB.actionid = actionid;
		alarmDatabaseDB.actionPlanName = actionPlanName;
		alarmDatabaseDB.actionRepeatId = actionRepeatId;
		if (tipTime == null) {
			alarmDatabaseDB.tipTime = todayTipTime;
		} else if (tipTime.isEmpty() && todayTipTime != null && !todayTipTime.isEmpty()) {
			alarmDatabaseDB.tipTime = todayTipTime;
		} else {
			alarmDatabaseDB.tipTime = tipTime;
		}

		if (todayTipTime != null && !todayTipTime.isEmpty()) {
			alarmDatabaseDB.todayTipTime = todayTipTime;
		} else {
			alarmDatabaseDB.todayTipTime = tipTime;
		}
		alarmDatabaseDB.repeatType = repeatType;
		alarmDatabaseDB.alarm_index = index;
		return alarmDatabaseDB;
	}

	/**
	 * Cancels two PendingIntents per stored row, both with alarm_index as the request code. The
	 * first has only the action, which matches alarmOne and alarmOne1. The second has the
	 * AlarmReceiver component plus the action, which matches alarm and alarmOne2. A null context
	 * does nothing, not even the delete.
	 */
	public static void clear_alarm(Context context) {
		if (context != null) {
			List<AlarmDatabaseDB> alarmDatabaseDBS = getAlarmDatabaseDBDao().queryBuilder().build().list();
			if (alarmDatabaseDBS != null && alarmDatabaseDBS.size() > 0) {
				for (int i = 0; i < alarmDatabaseDBS.size(); i++) {
					int index = alarmDatabaseDBS.get(i).alarm_index;
					// Same text as the instance field AlarmReceiverParh, rebuilt here because this
					// method is static.
					Intent mIntent = new Intent(YunApp.mContext.getPackageName() + ".module.activity.agenda.service.AlarmReceiver");
					PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, index, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
					am.cancel(mPendingIntent);
					Intent mComponentIntent = new Intent(context, AlarmReceiver.class);
					mComponentIntent.setAction(YunApp.mContext.getPackageName() + ".module.activity.agenda.service.AlarmReceiver");
					am.cancel(PendingIntent.getBroadcast(context, index, mComponentIntent, PendingIntent.FLAG_UPDATE_CURRENT));
				}
			}
			// Runs even when the table was already empty, leaving it empty after every non-null
			// call.
			getAlarmDatabaseDBDao().deleteAll();
		}

	}

	/**
	 * Cancels and deletes only the rows with this tipTime.
	 */
	public static void clear_alarm(Context context, String tipTime) {
		// tipTime is matched by exact string equality. The rebuilt intent carries the action and
		// no component, the shape that alarmOne and alarmOne1 use with the same stored index.
		if (context != null) {
			List<AlarmDatabaseDB> alarmDatabaseDBS = getAlarmDatabaseDBDao().queryBuilder().where(AlarmDatabaseDBDao.Properties.TipTime.eq(tipTime)).list();
			if (alarmDatabaseDBS != null && alarmDatabaseDBS.size() > 0) {
				for (int i = 0; i < alarmDatabaseDBS.size(); i++) {
					int index = alarmDatabaseDBS.get(i).alarm_index;
					Intent mIntent = new Intent(YunApp.mContext.getPackageName() + ".module.activity.agenda.service.AlarmReceiver");
					PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, index, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
					am.cancel(mPendingIntent);
				}
			}
			// Deletes exactly the rows loaded by the query above, whether or not a cancel matched
			// anything.
			getAlarmDatabaseDBDao().deleteInTx(alarmDatabaseDBS);
		}

	}

	/**
	 * 移除相同的闹钟
	 *
	 * @param context
	 */
	public static void clear_alarmNext(Context context, String tipTime) {
		// Pairs with alarmOne3. Any exception, such as a tipTime that does not parse, ends the
		// loop and also skips the delete below, and it is swallowed without logging.
		if (context != null) {
			try {
				// Uses an exact string comparison, so the caller must pass tipTime in the same
				// text form that alarmOne3 stored.
				QueryBuilder<AlarmDatabaseDB> queryBuilder = getAlarmDatabaseDBDao().queryBuilder().where(AlarmDatabaseDBDao.Properties.TipTime.eq(tipTime));
				List<AlarmDatabaseDB> alarmDatabaseDBS = queryBuilder.list();
				if (alarmDatabaseDBS != null && alarmDatabaseDBS.size() > 0) {
					for (int i = 0; i < alarmDatabaseDBS.size(); i++) {
						String time = alarmDatabaseDBS.get(i).tipTime;
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(simpleDateFormat.parse(time));
						// Rebuilds the request code exactly as alarmOne3 does, from the stored
						// tipTime, with LoggAlarmReceiver as the target and the stored action id as
						// data. Cancel only matches when the code and the intent (component, action
						// and data, not extras) are the same as when the alarm was set.
						int index = Integer.parseInt(new SimpleDateFormat("MMddHHmmss").format(calendar.getTimeInMillis()));
						Intent mIntent = new Intent(context, LoggAlarmReceiver.class);
						mIntent.setData(Uri.parse("alarm:" + alarmDatabaseDBS.get(i).actionid));
						PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, index, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
						AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
						am.cancel(mPendingIntent);
						TeldeToLog.e("移除闹钟" + tipTime);
					}
				}
				// Reached only when every matching row parsed, so the rows are removed only after
				// all their cancels were attempted.
				getAlarmDatabaseDBDao().deleteInTx(alarmDatabaseDBS);
			} catch (Exception e) {

			}
		}

	}

	/**
	 * 移除所有闹钟
	 *
	 * @param context
	 */
	public static void clear_alarmNext(Context context) {
		// Cancels every stored alarm by its tipTime-derived code, then empties the table. A row
		// whose tipTime does not parse is skipped.
		if (context != null) {
			try {
				// Loads every row with no filter, including rows written by the index-based
				// setters.
				QueryBuilder<AlarmDatabaseDB> queryBuilder = getAlarmDatabaseDBDao().queryBuilder();
				List<AlarmDatabaseDB> alarmDatabaseDBS = queryBuilder.list();
				if (alarmDatabaseDBS != null && alarmDatabaseDBS.size() > 0) {
					for (int i = 0; i < alarmDatabaseDBS.size(); i++) {
						String time = alarmDatabaseDBS.get(i).tipTime;
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Calendar calendar = Calendar.getInstance();
						try {
							calendar.setTime(simpleDateFormat.parse(time));
						} catch (Exception e) {
							// A row whose tipTime does not parse gets no cancel, but the deleteAll
							// below still removes it.
							continue;
						}
						// Same request code and data scheme as alarmOne3, so every alarm set there
						// can be cancelled from its saved row.
						int index = Integer.parseInt(new SimpleDateFormat("MMddHHmmss").format(calendar.getTimeInMillis()));
						Intent mIntent = new Intent(context, LoggAlarmReceiver.class);
						mIntent.setData(Uri.parse("alarm:" + alarmDatabaseDBS.get(i).actionid));
						PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, index, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
						AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
						am.cancel(mPendingIntent);
					}
				}
				// Removes every row, including any row skipped by the continue above.
				getAlarmDatabaseDBDao().deleteAll();
			} catch (Exception e) {

			}
		}

	}

	/**
	 * Reads the JSON cached under "clock_detail_model" (default "{}") and puts remindTime's time
	 * of day onto today. getNearClockDayDiff then gives how many days ahead the next planned day
	 * is, and alarmClock schedules that moment. Any exception, such as a remind time that does not
	 * parse, is printed and no alarm is set.
	 */
	public static void setClockAlarm() {
		try {
			String json = SPUtils.getCache(YunApp.mContext, "clock_detail_model", "{}");
			ClockDetailModel clockDetailModel = new Gson().fromJson(json, ClockDetailModel.class);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			AlarmManagerTool alarmManagerTool = new AlarmManagerTool(YunApp.mContext);
			Date time = simpleDateFormat.parse(clockDetailModel.getRemindTime());
			Calendar calendar1 = Calendar.getInstance();
			calendar1.setTime(time);//提醒时间

			Calendar calendarNext = Calendar.getInstance();
			// Keeps today's date and replaces only hour, minute and second. The leftover
			// milliseconds do not matter, because alarmClock parses the formatted string and
			// zeroes seconds and milliseconds itself.
			calendarNext.set(Calendar.HOUR_OF_DAY, calendar1.get(Calendar.HOUR_OF_DAY));
			calendarNext.set(Calendar.MINUTE, calendar1.get(Calendar.MINUTE));
			calendarNext.set(Calendar.SECOND, calendar1.get(Calendar.SECOND));

			// Passes Calendar's weekday number, the comma-separated plan days and a flag for
			// whether today's reminder is still ahead. The flag comes from comparing
			// DateUtils.getMinute of the current time with that of the remind time.
			int dayDiif = getNearClockDayDiff(calendarNext.get(Calendar.DAY_OF_WEEK),
					clockDetailModel.getRemindDay(),
					DateUtils.getMinute(DateUtils.getCurrentTime()) < DateUtils.getMinute(clockDetailModel.getRemindTime()));
			if (dayDiif != -1) {//找到了有打卡计划

				// Calendar.add rolls over month and year ends. For example, a diff of 2 from a
				// Friday lands on Sunday.
				calendarNext.add(Calendar.DATE, dayDiif);
				String daytime = simpleDateFormat.format(calendarNext.getTime());
				TeldeToLog.e("设置下次打卡提醒时间 ---> " + daytime);
				alarmManagerTool.alarmClock(daytime, "上班打卡提醒");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	//找到一个最近的班次 如果返回-1就是完全没有找到 返回0是当天返回整个数字就是正数几天之后开始打卡
	private static int getNearClockDayDiff(int nowDay, String remindDay, boolean isOneReminder) {

		// 当前如果是周日 按一周的第7天计算
		if (nowDay == 1) {
			// Calendar numbers Sunday as 1 through Saturday as 7. This remaps to Monday 1 through
			// Sunday 7 so that plan digits compare directly: Sunday 1 becomes 7 and Wednesday 4
			// becomes 3.
			nowDay = 7;
		} else {
			nowDay = nowDay - 1;// 因为周日是1 ，需要减去1
		}


		//获取打卡计划
		String[] clockDays = remindDay.split(",");

		// Zero means nothing found yet. The result is the smallest day count over all plan days: a
		// later weekday gives day minus today, an earlier one gives day plus 7 minus today, and
		// today gives 0 or 7. Take Wednesday (3) with plan "1,3,5" and the flag false. "1" sets 5,
		// "3" leaves 5 because 7 only fills an empty result, and "5" lowers it to 2, so Friday is
		// returned.
		int nearClockDay = 0;

		// String.split yields at least one part unless remindDay holds only commas. An empty
		// remindDay splits to one empty part, which makes parseInt throw.
		if (clockDays.length > 0) {
			for (String clockDay : clockDays) {
				// 如果有当天
				if ((Integer.parseInt(clockDay) - nowDay) == 0) {
					// 当天的提醒时间还没到，直接返回当天
					if (isOneReminder) {
						// Returns at once without looking at later days, since 0 cannot be beaten.
						return 0;
					} else if (nearClockDay == 0) {
						// Today's slot is already past, so the same weekday next week, 7 days on,
						// is a candidate. It is only used when nothing else was found, because
						// every other case is below 7.
						nearClockDay = 7;
					}
				} else if ((Integer.parseInt(clockDay) - nowDay) > 0) {
					// 本周内之后的某天
					// 1. nearDay没有计算过，需要从新计算
					// 2. nearDay已经计算过一些值了，现在当前的比nearDay更近，需要替换
					if (nearClockDay == 0) {
						nearClockDay = Integer.parseInt(clockDay) - nowDay;
					} else if ((Integer.parseInt(clockDay) - nowDay) < nearClockDay) {
						nearClockDay = Integer.parseInt(clockDay) - nowDay;
					}

				} else if ((Integer.parseInt(clockDay) - nowDay) < 0) {
					// 这里是计算下周内的一些
					// 1. nearDay已经计算过一些值了，现在当前的比nearDay更近，需要替换。
					if (nearClockDay == 0) {
						// A weekday earlier than today is counted in next week. Monday (1) seen
						// from Thursday (4) gives 1 + 7 − 4 = 4.
						nearClockDay = Integer.parseInt(clockDay) + 7 - nowDay;
					} else if ((Integer.parseInt(clockDay) + 7 - nowDay) < nearClockDay) {
						nearClockDay = Integer.parseInt(clockDay) + 7 - nowDay;
					}
				}

			}
		} else {
			// Reached for input such as ",", which splits to an empty array.
			return -1;
		}
		return nearClockDay;
	}

	/**
	 * Built when the instance is created, so YunApp.mContext must be set before any
	 * AlarmManagerTool is constructed. It is the same action text the static clear methods build.
	 */
	String AlarmReceiverParh = YunApp.mContext.getPackageName() + ".module.activity.agenda.service.AlarmReceiver";

	/**
	 * Occurrences in plan names are replaced with "-" before the names go into alarm extras.
	 */
	private final String SPLIT = "_y_";
	/**
	 * Instance state written by alarm for each scheduled entry. It holds the last scheduled name
	 * after the loop.
	 */
	private String name = "";

	/**
	 * Replaces the whole set of list-driven alarms. clear_alarm first cancels and deletes every
	 * stored row and the "max" counter is reset. Then at most the first three entries are
	 * considered. Entries that are null, have non-zero processStatus, or are one-off entries whose
	 * time has passed are skipped. Each scheduled entry uses its list position i as request code
	 * and alarm_index.
	 */
	public void alarm(List<XingDongQuanBu_pagination_data_page_SM> alarmList) {
		if (alarmList == null) {
			return;
		}
		for (XingDongQuanBu_pagination_data_page_SM action : alarmList) {
			// Changes the caller's objects in place, so the list keeps the replaced names
			// afterwards.
			if (!TextUtils.isEmpty(action.actionPlanName) && action.actionPlanName.contains(SPLIT)) {
				action.actionPlanName = action.actionPlanName.replace(SPLIT, "-");
			}
		}


		// 最多设置3个提醒
		int alarmTips = 3;
		// The cap is by position: entries after the third are never looked at, even when earlier
		// ones are skipped.
		if (alarmList.size() <= 3) {
			alarmTips = alarmList.size();
		}

		try {
			// Runs before any new alarm is set, so old alarms holding codes 0–2 are cancelled
			// before those codes are reused.
			clear_alarm(context);
			// With "max" gone, the next alarmOne or alarmOne1 starts its counter from 0 + 1 = 1.
			// The assignments further down may set it again.
			SPUtils.removeCache(YunApp.mContext, "max");
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Calendar calendar = Calendar.getInstance();
			// Taken once, so every entry is compared with the same instant.
			long now = System.currentTimeMillis();
			calendar.setTimeInMillis(System.currentTimeMillis());
			Calendar setCalendar = Calendar.getInstance();
			for (int i = 0; i < alarmTips; i++) {
				if (alarmList.get(i) == null || alarmList.get(i).processStatus != 0) {//只添加未处理的
					continue;
				}
				name = (alarmList.get(i).actionPlanName);
				Intent intent = new Intent(context, AlarmReceiver.class);

				if (alarmList.get(i).isRepeat != 0) {
					// A recurring entry uses today's tip time when present, otherwise
					// actionTipTime. If that time has passed, actionTipTime is moved on by whole
					// days until it lies ahead.
					setCalendar.setTime((alarmList.get(i).todaytiptime != null && !alarmList.get(i).todaytiptime.equals("")) ? simpleDateFormat.parse(alarmList.get(i).todaytiptime) : simpleDateFormat.parse(alarmList.get(i).actionTipTime));
					if (setCalendar.getTimeInMillis() > now) {//说明闹钟应该第一次提醒
						calendar.setTime(setCalendar.getTime());
						// Seconds and milliseconds are zeroed so the alarm fires at the start of
						// the minute.
						calendar.set(Calendar.SECOND, 0);
						calendar.set(Calendar.MILLISECOND, 0);
					} else {//重新定制
						setCalendar.setTime(simpleDateFormat.parse(alarmList.get(i).actionTipTime));
						// Adds at least one day and stops at the first time strictly after now.
						// For example, a base time of 09:00 three days ago, checked at 10:00
						// today, moves ahead day by day until it reaches tomorrow at 09:00.
						do {
							setCalendar.add(Calendar.DAY_OF_MONTH, 1);
						} while (setCalendar.getTimeInMillis() <= now);
						calendar.setTime(setCalendar.getTime());
						calendar.set(Calendar.SECOND, 0);
						calendar.set(Calendar.MILLISECOND, 0);
					}
					if (alarmList.get(i).actionRepeatId != null) {
						// The cached value has the form isRepeat + "+a+" + formatted time. For
						// example, isRepeat 1 gives "1+a+" followed by the yyyy-MM-dd HH:mm:ss
						// text.
						SPUtils.putCache(YunApp.mContext, alarmList.get(i).actionId, alarmList.get(i).isRepeat + "+a+" + simpleDateFormat.format(calendar.getTime()));
					}
				} else {
					setCalendar.setTime(simpleDateFormat.parse(alarmList.get(i).actionTipTime));
					if (setCalendar.getTimeInMillis() - now > 0) {
						calendar.setTime(setCalendar.getTime());
						calendar.set(Calendar.SECOND, 0);
						calendar.set(Calendar.MILLISECOND, 0);
					} else {
						// A one-off entry whose time is at or before now gets no row and no alarm.
						continue;
					}
				}

				if (alarmList.get(i).actionId != null) {
					SPUtils.putCache(YunApp.mContext, alarmList.get(i).actionId, i);
					// Since i only grows, "max" ends as the highest position scheduled here.
					// alarmOne and alarmOne1 then continue from max + 1 and stay clear of these
					// codes.
					SPUtils.putCache(YunApp.mContext, "max", i);
				}
				String tip_time = simpleDateFormat.format(calendar.getTime());
				if (tip_time != null) {
					intent.putExtra("tip_time", tip_time);
				}
				// The row stores alarm_index i, which clear_alarm turns back into the same request
				// code.
				getAlarmDatabaseDBDao().insertOrReplaceInTx(db(alarmList.get(i), i));
				intent.putExtra("name", name);
				intent.setAction(AlarmReceiverParh);
				// FLAG_UPDATE_CURRENT reuses a live PendingIntent with the same code and intent
				// and replaces its extras with these.
				PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				alarmManager.setExact(AlarmManager.RTC_WAKEUP,
						calendar.getTimeInMillis(),
						mPendingIntent);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a row from a list entry. tipTime is always actionTipTime, even when the alarm was
	 * timed from todaytiptime. todayTipTime prefers a non-empty todaytiptime, repeatType copies
	 * isRepeat, and cusId is not set.
	 */
	public AlarmDatabaseDB db(XingDongQuanBu_pagination_data_page_SM xingDongQuanBu_pagination_data_page_s, int index) {
		AlarmDatabaseDB alarmDatabaseDB = new AlarmDatabaseDB();
		alarmDatabaseDB.actionid = xingDongQuanBu_pagination_data_page_s.actionId;
		alarmDatabaseDB.actionRepeatId = xingDongQuanBu_pagination_data_page_s.actionRepeatId;
		alarmDatabaseDB.tipTime = xingDongQuanBu_pagination_data_page_s.actionTipTime;
		alarmDatabaseDB.actionPlanName = xingDongQuanBu_pagination_data_page_s.actionPlanName;
		if (xingDongQuanBu_pagination_data_page_s.todaytiptime != null && !xingDongQuanBu_pagination_data_page_s.todaytiptime.isEmpty()) {
			alarmDatabaseDB.todayTipTime = xingDongQuanBu_pagination_data_page_s.todaytiptime;
		} else {
			alarmDatabaseDB.todayTipTime = xingDongQuanBu_pagination_data_page_s.actionTipTime;
		}
		alarmDatabaseDB.repeatType = xingDongQuanBu_pagination_data_page_s.isRepeat;
		alarmDatabaseDB.alarm_index = index;
		return alarmDatabaseDB;
	}

	/**
	 * Takes the next number from the "max" counter and stores it before scheduling. It fires at
	 * actionTipTime with seconds zeroed and saves a row whose alarm_index is that number. The
	 * intent has only an action, the shape clear_alarm's first cancel rebuilds. A parse failure is
	 * printed after the counter has already advanced.
	 */
	@SuppressLint("WrongConstant")
	public void alarmOne(String actionRepeatId, String actionTipTime, String actionPlanName, int type) {
		try {
			int index = (int) SPUtils.getCache(YunApp.mContext, "max", 0) + 1;
			SPUtils.putCache(YunApp.mContext, "max", index);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(simpleDateFormat.parse(actionTipTime));
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			Intent intent = new Intent();
			intent.putExtra("tip_time", actionTipTime);
			intent.putExtra("name", actionPlanName);
			intent.setAction(AlarmReceiverParh);
			PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, index, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mPendingIntent);
			getAlarmDatabaseDBDao().insertOrReplaceInTx(db(actionRepeatId, "", actionPlanName, actionTipTime, type, index, null));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	//设置闹钟 任务提醒
	@SuppressLint("WrongConstant")
	public void alarmOne1(String actionId, String actionTipTime, String actionPlanName, String type, int repeatType) {  // 设置闹钟

		// Works like alarmOne but adds a "type" extra. The counter is read after the time parses,
		// so a parse failure leaves "max" unchanged.
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(simpleDateFormat.parse(actionTipTime));
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			Intent intent = new Intent();
			intent.putExtra("tip_time", actionTipTime);
			intent.putExtra("name", actionPlanName);
			intent.putExtra("type", type);
			intent.setAction(AlarmReceiverParh);
			int index = (int) SPUtils.getCache(YunApp.mContext, "max", 0) + 1;
			SPUtils.putCache(YunApp.mContext, "max", index);
			PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, index, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mPendingIntent);
			getAlarmDatabaseDBDao().insertOrReplaceInTx(db(actionId, "", actionPlanName, actionTipTime, repeatType, index, null));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Formats the time as MMddHHmmss and parses it as an int. The maximum is 1,231,235,959, which
	 * fits. Callers zero the seconds first, so these codes end in 00.
	 */
	private static int requestCode(Calendar calendar) {
		return Integer.parseInt(new SimpleDateFormat("MMddHHmmss").format(calendar.getTimeInMillis()));
	}

	/**
	 * Schedules extra early reminders for important actions, chosen by whole hours left. From 3 to
	 * 48 hours it adds one at 1 hour before. From over 48 up to 144 hours it adds ones at 1 day
	 * and 1 hour before. Past 144 hours it adds ones at half the days, 1 day and 1 hour before.
	 * The on-time reminder is always set. Each alarm's code is requestCode of its own time, and
	 * each row id is actionRepeatId plus "_n".
	 */
	@SuppressLint("WrongConstant")
	public void alarmOne2(String actionRepeatId, String actionTipTime, String actionPlanName, String type, int repeatType, int isImportant) {
		//先设置多个提醒  再设置准点的
		//如果是重要的行动  要先提醒
		if (isImportant == 1) {
			//正点提醒之前 要先提前提醒

			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// Formatting and reparsing the current time drops its milliseconds.
				Date curDate = sdf.parse(sdf.format(new Date()));    //当前时间
				Date selectDate = sdf.parse(actionTipTime);  //提醒时间
				long dif = selectDate.getTime() - curDate.getTime();  //时间差
				long hourMilliSecond = 60 * 60 * 1000;
				long dayMilliSecond = 60 * 60 * 24 * 1000;
				// Integer division truncates. A gap of 2 h 59 m gives difHour 2, so no early
				// reminder is set, and an exact 48 h falls in the first band.
				long difHour = dif / (hourMilliSecond);
				long difDay = dif / (dayMilliSecond);
				//3-48小时
				if (3 <= difHour && difHour <= 48) {
					// 提前1小时提醒
					try {
						String oneHourFront = sdf.format(new Date(selectDate.getTime() - (1 * hourMilliSecond)));
						String oneHourContent = AppGlobalVariable.channelName + "提醒您：1小时后有一个行动\"" + actionPlanName + "\",千万不要忘记哦~";
						String actionTipTime1 = actionRepeatId + "_1";
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(simpleDateFormat.parse(oneHourFront));
						calendar.set(Calendar.SECOND, 0);
						calendar.set(Calendar.MILLISECOND, 0);
						Intent intent = new Intent(context, AlarmReceiver.class);
						intent.putExtra("tip_time", oneHourFront);
						intent.putExtra("name", oneHourContent);
						intent.putExtra("type", type);
						intent.putExtra("actionId", actionRepeatId);
						// Every early reminder carries aibinhaosi set to true; the on-time
						// reminder below never sets it.
						intent.putExtra("aibinhaosi", true);
						intent.setAction(AlarmReceiverParh);
						PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, requestCode(calendar), intent, PendingIntent.FLAG_UPDATE_CURRENT);
						am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mPendingIntent);
						getAlarmDatabaseDBDao().insertOrReplaceInTx(db(actionTipTime1, "", actionPlanName, actionTipTime, repeatType, requestCode(calendar), null));

					} catch (ParseException e) {
						e.printStackTrace();
					}
				} else if (difHour > 48 && difHour <= 144) {
					// 提前1天提醒
					try {
						String oneDayFront = sdf.format(new Date(selectDate.getTime() - (1 * dayMilliSecond)));
						String oneDayContent = AppGlobalVariable.channelName + "提醒您：1天后有一个行动\"" + actionPlanName + "\",千万不要忘记哦~";
						String actionTipTime1 = actionRepeatId + "_1";
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(simpleDateFormat.parse(oneDayFront));
						calendar.set(Calendar.SECOND, 0);
						calendar.set(Calendar.MILLISECOND, 0);
						Intent intent = new Intent(context, AlarmReceiver.class);
						intent.putExtra("tip_time", oneDayFront);
						intent.putExtra("name", oneDayContent);
						intent.putExtra("type", type);
						intent.putExtra("aibinhaosi", true);
						intent.setAction(AlarmReceiverParh);
						PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, requestCode(calendar), intent, PendingIntent.FLAG_UPDATE_CURRENT);
						am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mPendingIntent);
						getAlarmDatabaseDBDao().insertOrReplaceInTx(db(actionTipTime1, "", oneDayContent, oneDayFront, repeatType, requestCode(calendar), null));
					} catch (ParseException e) {
						e.printStackTrace();
					}

					// 提前1小时提醒
					try {
						String oneHourFront = sdf.format(new Date(selectDate.getTime() - (1 * hourMilliSecond)));
						String oneHourContent = AppGlobalVariable.channelName + "提醒您：1小时后有一个行动\"" + actionPlanName + "\",千万不要忘记哦~";
						String actionTipTime2 = actionRepeatId + "_2";
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(simpleDateFormat.parse(oneHourFront));
						calendar.set(Calendar.SECOND, 0);
						calendar.set(Calendar.MILLISECOND, 0);
						Intent intent = new Intent(context, AlarmReceiver.class);
						intent.putExtra("tip_time", oneHourFront);
						intent.putExtra("name", oneHourContent);
						intent.putExtra("type", type);
						intent.putExtra("aibinhaosi", true);
						intent.setAction(AlarmReceiverParh);
						PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, requestCode(calendar), intent, PendingIntent.FLAG_UPDATE_CURRENT);
						am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mPendingIntent);
						getAlarmDatabaseDBDao().insertOrReplaceInTx(db(actionTipTime2, "", oneHourContent, oneHourFront, repeatType, requestCode(calendar), null));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				} else if (difHour > 144) {
					// difDay / 2 is long division. Ten days and five hours ahead gives difHour 245
					// and difDay 10, so this reminder falls 5 days before. Seven days ahead gives
					// 7 / 2 = 3 days before.
					String halfDaysFront = sdf.format(new Date(selectDate.getTime() - difDay / 2 * 24 * 60 * 60 * 1000));  //提前一半的天数

					String time = DateUtil.stringToString(actionTipTime);
					String halfDaysContent = AppGlobalVariable.channelName + "提醒您： " + time + "您有一个行动\"" + actionPlanName + "\",千万不要忘记哦~";
					//闹钟
					try {
						String actionTipTime3 = actionRepeatId + "_1";
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(simpleDateFormat.parse(halfDaysFront));
						calendar.set(Calendar.SECOND, 0);
						calendar.set(Calendar.MILLISECOND, 0);
						Intent intent = new Intent(context, AlarmReceiver.class);
						intent.putExtra("tip_time", halfDaysFront);
						intent.putExtra("name", halfDaysContent);
						intent.putExtra("type", type);
						intent.putExtra("aibinhaosi", true);
						intent.setAction(AlarmReceiverParh);
						PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, requestCode(calendar), intent, PendingIntent.FLAG_UPDATE_CURRENT);
						am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mPendingIntent);
						getAlarmDatabaseDBDao().insertOrReplaceInTx(db(actionTipTime3, "", halfDaysContent, halfDaysFront, repeatType, requestCode(calendar), null));
					} catch (ParseException e) {
						e.printStackTrace();
					}


					// 提醒之前（一天）先提醒一下
					try {
						String oneDayFront = sdf.format(new Date(selectDate.getTime() - (1 * dayMilliSecond)));
						String oneDayContent = AppGlobalVariable.channelName + "提醒您：1天后有一个行动\"" + actionPlanName + "\",千万不要忘记哦~";
						String actionTipTime2 = actionRepeatId + "_2";
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(simpleDateFormat.parse(oneDayFront));
						calendar.set(Calendar.SECOND, 0);
						calendar.set(Calendar.MILLISECOND, 0);
						Intent intent = new Intent(context, AlarmReceiver.class);
						intent.putExtra("tip_time", oneDayFront);
						intent.putExtra("name", oneDayContent);
						intent.putExtra("type", type);
						intent.putExtra("aibinhaosi", true);
						intent.setAction(AlarmReceiverParh);
						PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, requestCode(calendar), intent, PendingIntent.FLAG_UPDATE_CURRENT);
						am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mPendingIntent);
						getAlarmDatabaseDBDao().insertOrReplaceInTx(db(actionTipTime2, "", oneDayContent, oneDayFront, repeatType, requestCode(calendar), null));
					} catch (ParseException e) {
						e.printStackTrace();
					}

					// 提醒之前（一小时）先提醒一下
					try {
						String oneHourFront = sdf.format(new Date(selectDate.getTime() - (1 * hourMilliSecond)));
						String oneHourContent = AppGlobalVariable.channelName + "提醒您：1小时后有一个行动\"" + actionPlanName + "\",千万不要忘记哦~";
						String actionTipTime3 = actionRepeatId + "_3";
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(simpleDateFormat.parse(oneHourFront));
						calendar.set(Calendar.SECOND, 0);
						calendar.set(Calendar.MILLISECOND, 0);
						Intent intent = new Intent(context, AlarmReceiver.class);
						intent.putExtra("tip_time", oneHourFront);
						intent.putExtra("name", oneHourContent);
						intent.putExtra("type", type);
						intent.putExtra("aibinhaosi", true);
						intent.setAction(AlarmReceiverParh);
						PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, requestCode(calendar), intent, PendingIntent.FLAG_UPDATE_CURRENT);
						am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mPendingIntent);
						getAlarmDatabaseDBDao().insertOrReplaceInTx(db(actionTipTime3, "", oneHourContent, oneHourFront, repeatType, requestCode(calendar), null));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}


		}
		//正点提醒
		try {
			// Runs for important and ordinary actions alike.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(simpleDateFormat.parse(actionTipTime));
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			Intent intent = new Intent(context, AlarmReceiver.class);
			intent.putExtra("tip_time", actionTipTime);
			intent.putExtra("name", actionPlanName);
			intent.putExtra("type", type);
			// 不重要的行动带上行动id
			if (isImportant != 1) {
				intent.putExtra("actionId", actionRepeatId);
			}
			intent.setAction(AlarmReceiverParh);
			PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, requestCode(calendar), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mPendingIntent);
			// The row stores the code of the on-time reminder. clear_alarm rebuilds the
			// AlarmReceiver component plus action from it, which is the shape used throughout this
			// method.
			getAlarmDatabaseDBDao().insertOrReplaceInTx(db(actionRepeatId, "", actionPlanName, actionTipTime, repeatType, requestCode(calendar), null));
		} catch (ParseException e) {
			e.printStackTrace();
		}


	}

	//设置闹钟 任务提醒
	@SuppressLint("WrongConstant")
	public void alarmOne3(String cusId, String actionId, String actionTipTime, String actionPlanName, int businessType, int repeatType, int isImportant) {  // 设置闹钟

		// The request code keeps the seconds of actionTipTime because nothing zeroes them here,
		// and the target is LoggAlarmReceiver. The row stores alarm_index 0, so clear_alarmNext
		// rebuilds the code from the saved tipTime instead of reading it. Any exception is printed
		// and nothing is saved.
		try {
			// This local AlarmManager is used instead of the field for this call.
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(simpleDateFormat.parse(actionTipTime));
			// 用提醒时间生成请求码，区分不同的闹钟
			int index = Integer.parseInt(new SimpleDateFormat("MMddHHmmss").format(calendar.getTimeInMillis()));
			Intent intent = new Intent(context, LoggAlarmReceiver.class);
			// The action id as data keeps two alarms of the same second apart.
			intent.setData(Uri.parse("alarm:" + actionId));
			intent.putExtra("tip_time", actionTipTime);
			intent.putExtra("name", actionPlanName);
			intent.putExtra("type", businessType);
			intent.putExtra("actionId", actionId);
			PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, index, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mPendingIntent);
			TeldeToLog.e("设置闹钟=alarmOne3=" + actionId + "===" + actionTipTime + "==" + actionPlanName + "==" + businessType + "==" + repeatType + "==" + isImportant + " ---" + calendar.getTimeInMillis() + "---" + index);
			// Stores actionTipTime unchanged as tipTime. That exact text is what
			// clear_alarmNext(context, tipTime) and deleteNextCus match and parse back.
			getAlarmDatabaseDBDao().insertOrReplaceInTx(db(cusId, actionId, "", actionPlanName, actionTipTime, repeatType, 0, null));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//设置闹钟 上班打卡提醒
	public void alarmClock(String tipTime, String content) {  // 设置闹钟

		// The fixed request code 0 and action-only intent make every call address the same
		// PendingIntent. Cancelling and then setting leaves one pending clock-in reminder, at the
		// newest time. No row is saved.
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(simpleDateFormat.parse(tipTime));
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			Intent intent = new Intent();
			int REQUEST_CODE = 0;
			intent.putExtra("tip_time", tipTime);
			intent.putExtra("name", content);
			intent.putExtra("type", 587);
			intent.setAction("com.teldeto.enterprisep.receiver.AlarmReceiverForClock");
			PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// 防止Alarm 放多个 这里保证统一设置一个下次最近时间
			am.cancel(mPendingIntent);
			am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mPendingIntent);
		} catch (ParseException e) {
			e.printStackTrace();
		}


	}

	// nsh行动历史 添加提醒
	//设置闹钟 任务提醒
	@SuppressLint("WrongConstant")
	public void alarmOneNsh(String actionId, String actionTipTime, int type) {  // 设置闹钟

		// Parses only HH:mm and applies it to today's date. No day is added when that time has
		// already passed. The request code is 0, with the AlarmReceiver component and
		// AlarmReceiverParh action, and no row is written.
		try {
			TeldeToLog.e("设置闹钟=alarmOne4=" + actionId + "===" + actionTipTime + "====" + type);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
			Calendar tipCalendar = Calendar.getInstance();
			tipCalendar.setTime(simpleDateFormat.parse(actionTipTime));
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.HOUR_OF_DAY, tipCalendar.get(Calendar.HOUR_OF_DAY));
			calendar.set(Calendar.MINUTE, tipCalendar.get(Calendar.MINUTE));
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			Intent intent = new Intent(context, AlarmReceiver.class);
			intent.putExtra("type", type);
			intent.setAction(AlarmReceiverParh);
			// Any later PendingIntent built with code 0 and the same component and action refers
			// to this same alarm and replaces it.
			PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
					calendar.getTimeInMillis(),
					mPendingIntent);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除 指定 客户的所有闹钟
	 *
	 * @param cusId
	 */
	public static void deleteNextCus(String cusId) {
		// An empty or null cusId does nothing. For each of the customer's rows, clear_alarmNext
		// cancels and deletes every row sharing that tipTime, whatever its cusId. Exceptions are
		// logged with their message only.
		try {
			if (!TextUtils.isEmpty(cusId)) {
				List<AlarmDatabaseDB> alarmDatabaseDBList = getAlarmDatabaseDBDao().queryBuilder().where(AlarmDatabaseDBDao.Properties.CusId.eq(cusId)).list();
				if (alarmDatabaseDBList != null) {
					if (alarmDatabaseDBList.size() > 0) {
						for (int i = 0; i < alarmDatabaseDBList.size(); i++) {
							String time = alarmDatabaseDBList.get(i).tipTime;
							clear_alarmNext(YunApp.mContext, time);
						}
					}
					// Deletes the entities loaded before the loop. These are the same rows the
					// calls above may already have removed.
					getAlarmDatabaseDBDao().deleteInTx(alarmDatabaseDBList);
				}
			}
		} catch (Exception e) {
			TeldeToLog.e("打印数据" + e.getMessage());
		}


	}
}
