/*
 * Converts between epoch milliseconds, Date objects and several fixed date-text layouts, and turns
 * time gaps into short Chinese labels for time passed or time remaining. All members are static
 * and no state is shared between calls; formatters and Calendars are created per call, so results
 * follow the device's default time zone and, unless Locale.US is passed, its default locale. Most
 * string inputs are expected as "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd". On a parse failure most
 * methods print the stack trace and return a fallback such as "", 0, -1, "0" or the current time
 * instead of throwing. The relative-time helpers read System.currentTimeMillis() themselves, so
 * their output depends on when they are called.
 */
package com.teldeto.enterprisep.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Formats the instant with a caller-supplied pattern in the default zone and locale; an
     * invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException, which
     * is not caught here.
     */
    public static String getFormatString(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * Parses a full "yyyy-MM-dd HH:mm:ss" string and keeps only the zero-padded month and day with
     * Chinese unit marks; any failure is swallowed and "" is returned.
     */
    public static String getFormatMonthDay(String time_day2) {// 2015-07-13 17:19:35
        String datetime = "";
        try {
            SimpleDateFormat tsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date tdate = tsdf.parse(time_day2);
            SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
            datetime = df.format(tdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datetime;
    }

    /**
     * 得到月日时分时间
     */
    public static String getMMDDHourMinString(long date) {
        // The month part comes from getMonthDate, so it has no leading zero while the day keeps
        // two digits; month seven, day five at 09:03 gives "7-05 09:03".
        DateFormat format1 = new SimpleDateFormat("dd HH:mm");
        return getMonthDate(date) + "-" + format1.format(date);
    }

    /**
     * 得到时分时间
     */
    public static String getHourMinString(long date) {
        // Uses the 24-hour "HH" field, so 21:05 prints as "21:05".
        DateFormat format1 = new SimpleDateFormat("HH:mm");
        return format1.format(date);
    }

    public static String getyyyymmddString(long date) {
        // Formatted in the default zone, so the same millisecond value can fall on a different
        // calendar day on a device set to another zone.
        DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        return format1.format(date);
    }

    public static String getDayString(long date) {
        // Two-digit day of month, e.g. the fifth gives "05".
        DateFormat format1 = new SimpleDateFormat("dd");
        return format1.format(date);
    }

    /**
     * 逾期获取年月日
     */
    public static String getYuFenDate(long date) {
        // Both strings come from the same day-only pattern, so equality means the value falls on
        // the current calendar day in the default zone at any hour; any other day, past or future,
        // is returned as "yyyy-MM-dd".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String defaultTime = dateFormat.format(new Date());
        String time = dateFormat.format(date);
        if (defaultTime.equals(time)) {
            return "今天";
        } else {
            return time;
        }
    }

    /**
     * The result is the month without a leading zero: 11 and 12 take the "MM" branch, which
     * already has two digits, and 1 to 10 take "M", so July gives "7" and October gives "10".
     */
    public static String getMonthDate(long date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM");
        int i = Integer.valueOf(dateFormat.format(date));
        if (i > 10) {
            return dateFormat.format(date);
        } else {
            return new SimpleDateFormat("M").format(date);
        }
    }

    // 2015-07-13 17:19:35
    public static String getFormatYearMonthDay(String time_day2) {
        // Same parse as getFormatMonthDay, but the output is "yyyy-MM-dd", replaced by "今天" when
        // it equals today's date in the default zone; a parse failure returns "".
        String datetime = "";
        try {
            SimpleDateFormat tsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date tdate = tsdf.parse(time_day2);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String defaultTime = df.format(new Date());
            datetime = df.format(tdate);
            if (defaultTime.equals(datetime)) {
                return "今天";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datetime;
    }

    // 2015-07-13 17:19:35
    public static String getFormatHHMMSS(String time_day2) {
        // Keeps only the clock part of a full timestamp string, so 17:19:35 gives "17:19:35";
        // unparsable input yields "".
        String datetime = "";
        try {
            SimpleDateFormat tsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date tdate = tsdf.parse(time_day2);
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
            datetime = df.format(tdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datetime;
    }

    //获取日
    public static String getDayWithString(String time_day2) {
        // Two-digit day of month taken from a full timestamp string, "" on failure.
        String datetime = "";
        try {
            SimpleDateFormat tsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date tdate = tsdf.parse(time_day2);
            SimpleDateFormat df = new SimpleDateFormat("dd");
            datetime = df.format(tdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datetime;
    }

    //获取月
    public static String getMounthWithString(String time_day2) {
        // Applies the same month rule as getMonthDate to a parsed string, so the result has no
        // leading zero; unparsable input gives "".
        String datetime = "";
        try {
            SimpleDateFormat tsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date tdate = tsdf.parse(time_day2);
            SimpleDateFormat df = new SimpleDateFormat("MM");
            int i = Integer.valueOf(df.format(tdate));
            if (i > 10) {
                datetime = df.format(tdate);
            } else {
                datetime = new SimpleDateFormat("M").format(tdate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datetime;
    }

    /**
     * 修改时区
     *
     * @param d         原始时间
     * @param oldZone   原始时区
     * @param newZone   要改变的时区
     */
    public static Date changeTimeZone(Date d, TimeZone oldZone, TimeZone newZone){
        // Shifts the instant by the difference of the two zones' raw offsets, which leave out
        // daylight saving; from GMT (offset 0) to GMT+8 (28,800,000 ms) timeOff is -28,800,000, so
        // the returned Date is eight hours later. A null date gives null.
        if (d != null) {
            int timeOff = oldZone.getRawOffset() - newZone.getRawOffset();
            return new Date(d.getTime() - timeOff);
        }
        return null;
    }

    /**
     * 修改时区
     *
     * @param d         原始时间
     * @param oldZone   原始时区
     * @param newZone   要改变的时区
     */
    public static long changeTimeZone(long d, TimeZone oldZone, TimeZone newZone){
        // Same shift on a raw millisecond count; zero or negative input returns 0 without any
        // shift.
        if (d > 0) {
            int timeOff = oldZone.getRawOffset() - newZone.getRawOffset();
            return d - timeOff;
        }
        return 0;
    }

    /**
     * string 转 date "yyyy-MM-dd"
     */
    public static Date StringTODateSimple(String da) {
        // Only non-blank input is parsed; blank or unparsable text falls through to the current
        // date and time, so the result is never null and a failure looks the same as "now".
        if (StringTeldetoUtils.isNotEmptyWithTrim(da)) {
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd");
            try {
                return format.parse(da);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return new Date();
    }

    /**
     * string 转 date
     */
    public static Date StringTODate(String da) {
        // Same fallback as StringTODateSimple with the full seconds pattern; getDataMessageOther,
        // getDataOther and getAges use the result directly without a null check.
        if (StringTeldetoUtils.isNotEmptyWithTrim(da)) {
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            try {
                return format.parse(da);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return new Date();
    }

    /**
     * string 转 sLong
     */
    public static long StringTOLong(String da) {
        // Returns the parsed epoch milliseconds, or 0 for blank or unparsable input;
        // DateCompareMin treats that 0 as "no time".
        if (StringTeldetoUtils.isNotEmptyWithTrim(da)) {
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            Date datetime;
            long data = 0;
            try {
                datetime = format.parse(da);
                data = datetime.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return data;
        }
        return 0;
    }

    /**
     * string 转 sLong
     *
     * @param da "11月1日11时51分"
     */
    public static long StringTOLongMDHH(String da) {
        // The pattern has no year field, so SimpleDateFormat takes the year from the epoch and the
        // result is an offset within that year, not a time in the current year.
        if (StringTeldetoUtils.isNotEmptyWithTrim(da)) {
            SimpleDateFormat format = new SimpleDateFormat(
                    "MM月dd日HH时mm分");
            Date datetime;
            long data = 0;
            try {
                datetime = format.parse(da);
                data = datetime.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return data;
        }
        return 0;
    }

    public static String getMhTotime() {
        // Locale.US keeps the digits ASCII whatever the device locale; the zone is still the
        // default one.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.US);
        Date date = new Date();
        return sdf.format(date);
    }

    public static String DateTOString(Date da) {
        // Null gives "" instead of throwing; Locale.US fixes the digit forms.
        if (da != null) {
            SimpleDateFormat format1 = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.US);
            return format1.format(da);
        }
        return "";
    }

    public static String DateTOString(Date da, String word) {
        if (da != null) {
            // The caller's pattern is applied with Locale.US, so any month or weekday names in it
            // come out in English.
            SimpleDateFormat format1 = new SimpleDateFormat(word, Locale.US);
            return format1.format(da);
        }
        return "";
    }

    public static Date changeTimeMZone(long timeStamp, TimeZone local,TimeZone tz) {
        // Wraps the timestamp in a Date and delegates to the Date overload of changeTimeZone, so
        // the null branch there is never taken from here.
        return changeTimeZone(new Date(timeStamp), local, tz);
    }

    public static String getTimeString(String time) {
        // Parses the 'T'-separated millisecond form through getTimeMillis and hands the result to
        // the long overload.
        long timeMillis = getTimeMillis(time);

        return getTimeString(timeMillis);
    }

    public static String getTimeString(long timeMillis) {
        // Treats the value as GMT wall-clock time and shifts it by the GMT-to-default raw offset
        // difference before summarising; on a GMT+8 device the instant moves eight hours later
        // before the gap to now is measured.
        Date date = changeTimeMZone(timeMillis, TimeZone.getTimeZone("GMT"), TimeZone.getDefault());
        return getTimeSummary(date.getTime());
    }

    /**
     * 得到时间的general信息
     *
     * @return "2分钟前" ; "2天前"; "2个月前"; "2年前"
     */
    public static String getTimeSummary(long timeStamp) {
        /*
         *时间间隔按阶段换算：
         *x0 ：分钟（不足3分钟显示"刚刚"）
         *x1 ：小时
         *x2 ：天
         *x3 ：月份
         *x4 ：年份
         */

        //时间差 单位:分钟
        long diffTime = (System.currentTimeMillis() - timeStamp) / (1000 * 60);

        // x is the divisor for the next unit step: 60 minutes to hours, then 24, 30 and 12; a
        // future timeStamp makes diffTime negative, the loop never runs and null is returned.
        int x = 60;
        // Each pass converts diffTime into the next larger unit and i records which unit it now
        // holds. For 3,000 minutes, pass 0 gives 50 hours, pass 1 gives 2 days and pass 2 returns
        // "2天前". Integer division truncates, so 59 minutes gives "59分钟前" and 119 gives "1小时前".
        for (int i = 0; diffTime >= 0; i++) {
            if (i == 0) {//刚刚
                if (diffTime < 3) {
                    return "刚刚";
                } else if (diffTime >= 3 && diffTime < 60) {
                    return diffTime + "分钟前";
                } else {
                    diffTime = diffTime / x;
                    continue;
                }
            } else if (i == 1) {//小时
                if (diffTime < 24) {
                    return diffTime + "小时前";
                } else {
                    x = 24;
                    diffTime = diffTime / x;
                    continue;
                }
            } else if (i == 2) {//天
                if (diffTime < 30) {
                    return diffTime + "天前";
                } else {
                    x = 30;
                    diffTime = diffTime / x;
                    continue;
                }
            } else if (i == 3) {//月
                if (diffTime < 12) {
                    return diffTime + "个月前";
                } else {
                    x = 12;
                    diffTime = diffTime / x;
                    continue;
                }
            } else if (i == 4) {//年
                // Months have been divided by 12 here, so diffTime holds whole years: 400 days
                // reaches this point as 13 months and then 1 year, giving "1年前".
                return diffTime + "年前";
            }
        }
        return null;
    }

    /**
     * 得到时间的general信息
     *
     * @return "2分钟前" ; "2小时前"; "2天前"; "2年前"
     */
    public static String getTimeSummaryToDay(String time, boolean showAgo) {
        // Blank input returns "0", the same string used for a parse failure below.
        if (StringTeldetoUtils.isEmptyWithTrim(time)) {
            return "0";
        }
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Only the date is parsed, so timeStamp is local midnight of that day; for today's
            // date the gap is the time since midnight, e.g. at 10:00 it is 600 minutes and the
            // result is "10小时前", or "10小时" without showAgo.
            long timeStamp = f.parse(time).getTime();
            /*
             *时间间隔按阶段换算：
             *x0 ：分钟（不足3分钟显示"刚刚"）
             *x1 ：小时
             *x2 ：天
             *x3... ：年份
             */

            //时间差 单位:分钟
            long diffTime = (System.currentTimeMillis() - timeStamp) / (1000 * 60);

            // Unlike getTimeSummary there is no month step: days stay days up to 364, and from 365
            // the count is divided by 360, so 400 days gives 1 year and 730 days gives 2. A date
            // after today makes diffTime negative, skips the loop and ends with "0".
            int x = 60;
            for (int i = 0; diffTime >= 0; i++) {
                if (i == 0) {//刚刚
                    if (diffTime < 3) {
                        return "刚刚";
                    } else if (diffTime >= 3 && diffTime < 60) {
                        // showAgo chooses between the "前" form for past events and a bare
                        // duration.
                        return showAgo ? diffTime + "分钟前" : diffTime + "分钟";
                    } else {
                        diffTime = diffTime / x;
                        continue;
                    }
                } else if (i == 1) {//小时
                    if (diffTime < 24) {
                        return showAgo ? diffTime + "小时前" : diffTime + "小时";
                    } else {
                        x = 24;
                        diffTime = diffTime / x;
                        continue;
                    }
                } else if (i == 2) {//天
                    if (diffTime < 365) {
                        return showAgo ? diffTime + "天前" : diffTime + "天";
                    } else {
                        x = 12 * 30;
                        diffTime = diffTime / x;
                        continue;
                    }
                } else {//年
                    return showAgo ? diffTime + "年前" : diffTime + "年";
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * 得到两个日期间隔的general信息
     *
     * @return "2分钟前" ; "2小时前"; "2天前"; "2年前"
     */
    public static String getTimeSummaryToDay(String time,String defaultTime, boolean showAgo) {
        // Only defaultTime is checked for blank; both strings must parse as "yyyy-MM-dd",
        // otherwise the ParseException path returns "0".
        if (StringTeldetoUtils.isEmptyWithTrim(defaultTime)) {
            return "0";
        }
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long defaultTimeMillis = f.parse(defaultTime).getTime();
            long timeStamp = f.parse(time).getTime();
            // The absolute gap makes argument order irrelevant; both values are local midnights,
            // so the gap is normally whole days and same-day input gives "刚刚".
            timeStamp = Math.abs(timeStamp - defaultTimeMillis);
            /*
             *时间间隔按阶段换算：
             *x0 ：分钟（不足3分钟显示"刚刚"）
             *x1 ：小时
             *x2 ：天
             *x3... ：年份
             */

            //时间差 单位:分钟
            long diffTime = timeStamp / (1000 * 60);

            // Same unit ladder as the one-argument overload: days up to 364, then whole years by
            // dividing by 360.
            int x = 60;
            for (int i = 0; diffTime >= 0; i++) {
                if (i == 0) {//刚刚
                    if (diffTime < 3) {
                        return "刚刚";
                    } else if (diffTime >= 3 && diffTime < 60) {
                        return showAgo ? diffTime + "分钟前" : diffTime + "分钟";
                    } else {
                        diffTime = diffTime / x;
                        continue;
                    }
                } else if (i == 1) {//小时
                    if (diffTime < 24) {
                        return showAgo ? diffTime + "小时前" : diffTime + "小时";
                    } else {
                        x = 24;
                        diffTime = diffTime / x;
                        continue;
                    }
                } else if (i == 2) {//天
                    if (diffTime < 365) {
                        return showAgo ? diffTime + "天前" : diffTime + "天";
                    } else {
                        x = 12 * 30;
                        diffTime = diffTime / x;
                        continue;
                    }
                } else {//年
                    return showAgo ? diffTime + "年前" : diffTime + "年";
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "0";
    }


    /**
     * 逾期信息
     * 距到期还剩多久
     *
     * @return "已结束" ; "即将结束"; "仅剩2小时"; "仅剩2天"; "仅剩2月"; "仅剩2年"
     */
    public static String longOnlyTimed(long systemtime) {
        /*
         *时间间隔按阶段换算：
         *x0 ：分钟（显示"已结束"或"即将结束"）
         *x1 ：小时
         *x2 ：天
         *x3 ：月份
         *x4 ：年份
         */

        long sysLong = systemtime;
        // The gap is measured from now forward, so a positive value means the deadline is still
        // ahead.
        long longNow = System.currentTimeMillis();
        //时间差 单位:分钟
        long diffTime = (sysLong - longNow) / (1000 * 60);

        // A negative gap skips the loop and falls through to "已结束". For 10 days ahead, 14,400
        // minutes become 240 hours, then 10 days, and the week branch returns "仅剩1周"; 20 days
        // gives 20 / 7 = 2 and "仅剩2周".
        int x = 60;
        for (int i = 0; diffTime >= 0; i++) {
            if (i == 0) {//分钟
                // In the first pass diffTime cannot be negative, so this branch fires only at
                // exactly 0, meaning less than a whole minute is left.
                if (diffTime <= 0) {
                    return "已结束";
                } else if (diffTime > 0 && diffTime < 60) {
                    return "即将结束";
                } else {
                    diffTime = diffTime / x;
                    continue;
                }
            } else if (i == 1) {//小时
                if (diffTime < 24) {
                    return "仅剩" + diffTime + "小时";
                } else {
                    x = 24;
                    diffTime = diffTime / x;
                    continue;
                }
            } else if (i == 2) {//天
                if (diffTime < 30) {
                    if (diffTime < 7) {
                        return "仅剩" + diffTime + "天";
                    } else if ((diffTime / 7) == 1) {//周
                        return "仅剩1周";
                    } else {//周
                        return "仅剩" + (diffTime / 7) + "周";
                    }
                } else {
                    x = 30;
                    diffTime = diffTime / x;
                    continue;
                }
            } else if (i == 3) {//月
                // Days divided by 30 give months here; 400 days gives 13 months, which moves on to
                // the year step and "仅剩1年".
                if (diffTime < 12) {
                    return "仅剩" + diffTime + "月";
                } else {
                    x = 12;
                    diffTime = diffTime / x;
                    continue;
                }
            } else if (i == 4) {//年

                return "仅剩" + diffTime + "年";
            }
        }
        return "已结束";
    }

    public static String getTimeStringWithGMT8(long time) {
        // Passes the value straight to getTimeSummary with no zone shift, unlike
        // getTimeString(long).
        return getTimeSummary(time);
    }

    public static String getDateString(long time, Context context) {
        // isToday compares against the current day in the default zone; today's values show only
        // the time in the user's 12- or 24-hour setting, other days only the date in the locale's
        // short form.
        if (android.text.format.DateUtils.isToday(time)) {
            return android.text.format.DateFormat.getTimeFormat(context).format(time);
        } else {
            return android.text.format.DateFormat.getDateFormat(context).format(time);
        }
    }

    public static String getDateString(String time, Context context) {
        // The string must be in the 'T'-separated form accepted by getTimeMillis; the rest mirrors
        // the long overload.
        long tm = getTimeMillis(time);

        if (android.text.format.DateUtils.isToday(tm)) {
            return android.text.format.DateFormat.getTimeFormat(context).format(tm);
        } else {
            return android.text.format.DateFormat.getDateFormat(context).format(tm);
        }
    }

    /**
     * 当日时间或历史时间
     *
     * @param date
     */
    public static String getDataMessageOther(String date, Context context) {
        // StringTODate falls back to now, so unparsable text is shown as the current time.
        Date datetime = StringTODate(date);
        Date nowDatetime = new Date();
        String year = "";
        String month = "";
        String day = "";
        String hour = "";
        String minute = "";

        // Keeps the last two digits of the year, so a year ending in 15 becomes "15".
        year = ("" + getYear(datetime)).substring(2); // 获取两位年份
        if (("" + getMonth(datetime)).length() == 1) {// 月
            month = "0" + getMonth(datetime); // 获取是哪月
        } else {
            month = "" + getMonth(datetime); // 获取是哪月
        }
        if (("" + getDay(datetime)).length() == 1) {// 日
            day = "0" + getDay(datetime); // 获取是哪天
        } else {
            day = "" + getDay(datetime); // 获取是哪天
        }
        if (("" + getHour(datetime)).length() == 1) {// 时
            hour = "0" + getHour(datetime); // 获取具体的时间
        } else {
            hour = "" + getHour(datetime); // 获取具体的时间
        }
        if (("" + getMinute(datetime)).length() == 1) {// 分
            minute = "0" + getMinute(datetime); // 获取具体的分钟
        } else {
            minute = "" + getMinute(datetime); // 获取具体的分钟
        }
        // Today shows only "HH:mm", another year adds the two-digit year, and any other day in the
        // current year shows "MM-dd HH:mm".
        if (getYear(datetime) == getYear(nowDatetime)
                && getMonth(datetime) == getMonth(nowDatetime)
                && getDay(nowDatetime) == getDay(datetime)) {
            return "" + hour + ":" + minute;
        } else if (getYear(datetime) != getYear(nowDatetime)) {
            return year + "-" + month + "-" + day + " " + hour + ":" + minute;
        } else {
            return month + "-" + day + " " + hour + ":" + minute;
        }
    }

    /**
     * 当日时间或历史时间
     *
     * @param date
     */
    public static String getDataOther(String date, Context context) {

        long caculate = (System.currentTimeMillis() - StringTODate(date)
                .getTime()) / 1000 / 60;
        // The fields below come from default-zone Calendar helpers and are padded to two digits.
        Date datetime = StringTODate(date);
        Date nowDatetime = new Date();
        String year = "";
        String month = "";
        String day = "";
        String hour = "";
        String minute = "";
        // Keeps all four year digits, unlike getDataMessageOther.
        year = "" + getYear(datetime); // 获取是哪一年
        if (("" + getMonth(datetime)).length() == 1) {// 月
            month = "0" + getMonth(datetime); // 获取是哪月
        } else {
            month = "" + getMonth(datetime); // 获取是哪月
        }
        if (("" + getDay(datetime)).length() == 1) {// 日
            day = "0" + getDay(datetime); // 获取是哪天
        } else {
            day = "" + getDay(datetime); // 获取是哪天
        }
        if (("" + getHour(datetime)).length() == 1) {// 时
            hour = "0" + getHour(datetime); // 获取具体的时间
        } else {
            hour = "" + getHour(datetime); // 获取具体的时间
        }
        if (("" + getMinute(datetime)).length() == 1) {// 分
            minute = "0" + getMinute(datetime); // 获取具体的分钟
        } else {
            minute = "" + getMinute(datetime); // 获取具体的分钟
        }
        // Checks run in order: today, then the previous calendar day through isYesterday, and any
        // other date, this year or not, gets the full "yyyy-MM-dd HH:mm" form.
        if (getYear(datetime) == getYear(nowDatetime)
                && getMonth(datetime) == getMonth(nowDatetime)
                && getDay(nowDatetime) == getDay(datetime)) {
            return "今天" + " " + hour + ":" + minute;
        } else if (isYesterday(datetime, nowDatetime)) {
            return "昨天" + " " + hour + ":" + minute;
        } else if (getYear(datetime) != getYear(nowDatetime)) {
            return year + "-" + month + "-" + day + " " + hour + ":" + minute;
        } else {
            return year + "-" + month + "-" + day + " " + hour + ":" + minute;
        }
    }


    /**
     * Moving the Calendar back one DAY_OF_MONTH lets Calendar roll over month and year ends, so on
     * the first of a month yesterday becomes the last day of the previous month; the three fields
     * are then compared one by one.
     */
    private static boolean isYesterday(Date datetime, Date nowDatetime) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(nowDatetime);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        return getYear(datetime) == cal.get(Calendar.YEAR)
                && getMonth(datetime) == cal.get(Calendar.MONTH) + 1
                && getDay(datetime) == cal.get(Calendar.DAY_OF_MONTH);
    }

    public static int getYear(Date time) {
        // Each of these field helpers builds a fresh default-zone Calendar, so the results follow
        // the device's zone setting.
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        return cal.get(Calendar.YEAR);
    }

    /**
     * 得到月份
     *
     * @return month 月份
     */
    public static int getMonth(Date time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        // Calendar.MONTH counts from 0, so the +1 gives the usual 1 to 12.
        int month = cal.get(Calendar.MONTH) + 1; // 获取月份;

        return month;
    }

    /**
     * 得到日
     *
     * @return day 日
     */
    public static int getDay(Date time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return day;
    }

    /**
     * 得到小时
     *
     * @return hour 小时
     */
    public static int getHour(Date time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        // HOUR_OF_DAY is the 24-hour field, 0 to 23.
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        return hour;
    }

    /**
     * 得到分钟
     *
     * @return minute 分钟
     */
    public static int getMinute(Date time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        int minute = cal.get(Calendar.MINUTE);
        return minute;
    }

    /**
     * 得到秒
     *
     * @return second 秒
     */
    public static int getSecond(Date time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        int second = cal.get(Calendar.SECOND);
        return second;
    }

    /**
     * 得到毫秒
     *
     * @return millis 毫秒
     */
    public static long getMillis(Date time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        // Equals time.getTime(); the Calendar round trip does not change the instant.
        long millis = cal.getTimeInMillis();
        return millis;
    }

    /**
     * Returns an age bracket from the year difference alone, ignoring month and day. With birth
     * year b and current year y, y - b under 18 gives "18岁以下", 18 to 25 gives "18-25", 26 to 32
     * gives "25-32", and more gives "32岁以上". Blank input gives the default "18-25".
     */
    public static String getAges(String birthdayDate) {
        String ages = "18-25";
        if (StringTeldetoUtils.isEmptyWithTrim(birthdayDate)) {
            return ages;
        }
        Date d = null;
        // Strings longer than ten characters are read as full timestamps; StringTODate turns bad
        // input there into the current time, which lands in "18岁以下", while a bad short string
        // leaves d null and returns the default.
        if (birthdayDate.length() > 10)
            d = StringTODate(birthdayDate);
        else {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                d = f.parse(birthdayDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (d == null) {
            return ages;
        }
        Calendar cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        cal.setTime(d);
        // age holds the birth year, not an age; each check below compares the birth year plus a
        // threshold with the current year.
        int age = cal.get(Calendar.YEAR);
        // For a 20-year gap, age + 18 is two below y and age + 25 is five above it, so "18-25" is
        // returned; a 30-year gap fails both first tests, and age + 32 is two above y, giving
        // "25-32".
        if ((age + 18) > y) {
            return "18岁以下";
        } else {
            if ((age + 18) <= y && (age + 25) >= y) {
                return "18-25";
            }
            if ((age + 25) < y) {
                if ((age + 32) >= y) {
                    return "25-32";
                }
            }

        }
        return "32岁以上";
    }

    /**
     * 日期相差天数
     *
     * @param a
     * @param b
     */
    public static int DateCompare(String a, String b) {
        // A blank argument stands for now, including the current time of day, so against a
        // midnight-parsed date the truncated result can be one less than the calendar-day gap.
        try {
            long day = 0;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date aTime;
            Date bTime;
            if (StringTeldetoUtils.isEmptyWithTrim(a)) {
                aTime = new Date();
            } else aTime = sdf.parse(a);
            if (StringTeldetoUtils.isEmptyWithTrim(b)) {
                bTime = new Date();
            } else bTime = sdf.parse(b);
            // Absolute difference truncated to whole days, so 36 hours gives 1; the chain 1000,
            // 60, 24, 60 is milliseconds per day in a different order.
            long diff = Math.abs(aTime.getTime() - bTime.getTime());
            day = diff / 1000 / 60 / 24 / 60;


            return (int) day;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * 日期与当前时间相差分钟数
     *
     * @param a
     */
    public static int DateCompareMin(String a) {
        // A blank or unparsable string makes StringTOLong return 0, and that gives 0 here too;
        // otherwise the result is the absolute gap to now in whole minutes, past or future.
        Date aTime;
        aTime = new Date();
        long bTime = StringTOLong(a);
        if (bTime > 0)
            return (int) ((Math.abs(aTime.getTime() - bTime) / 1000 / 60));
        else
            return 0;
    }

    /**
     * 日期相差天数
     *
     * @param a
     * @param b
     */
    public static int CompareDateSize(String a, String b) {
        // No blank check: both strings must parse as "yyyy-MM-dd", otherwise 0 is returned, the
        // same value as for equal dates.
        try {
            long day = 0;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date aTime;
            Date bTime;
            aTime = sdf.parse(a);
            bTime = sdf.parse(b);
            // Signed: positive when a is later than b, negative when earlier; a gap of -36 hours
            // truncates toward zero to -1.
            long diff = (aTime.getTime() - bTime.getTime());
            day = diff / 1000 / 60 / 24 / 60;
            return (int) day;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * 将时间加上n天
     *
     * @param days
     */
    @SuppressLint("SimpleDateFormat")
    public static String afterNDay(String days) {
        // days is parsed as a decimal integer and may be negative to move backwards; non-numeric
        // text throws NumberFormatException to the caller, and Calendar.add rolls over month and
        // year ends.
        Calendar calendar = Calendar.getInstance();
        DateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, Integer.parseInt(days));
        Date d = calendar.getTime();
        return (dft.format(d));
    }

    public static String getCurrentYMDTime() {
        // Today's date in the default zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }

    public static long getCurrentTimeNYRSFM() {
        // Subtracts 30 minutes, then reads the 14 digits from year to second as one long, so a
        // time of 17:19:35 leaves a number ending in 171935; 14 digits fit a long.
        long defTime = System.currentTimeMillis() - 30 * 60 * 1000;
        return Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(defTime)));
    }

    public static String getCurrentTime() {
        // Current time in the same full layout that StringTODate and StringTOLong parse.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String getCurrentTimeFrom24() {
        String timeStr = "yyyy-MM-dd HH:mm:ss";
        // 24 * 60 * 60 * 1000 is 86,400,000, within int range, so the product is exact before it
        // is subtracted from the long.
        Date date = new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
        return new SimpleDateFormat(timeStr).format(date);
    }

    /**
     * 给定时间格式 2015-01-08T13:07:33.592字符串，返回毫秒数
     *
     * @param time
     * @return 毫秒数
     */
    public static long getTimeMillis(String time) {
        // Expects the 'T'-separated form with milliseconds, read in the default zone; anything
        // else returns -1.
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        try {
            return f.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * string转stringDay
     *
     * @return "HH:mm"
     */
    public static String stringToDateDAY(String time) {
        // Clock part without seconds; "" on parse failure.
        String r_time = "";
        try {
            SimpleDateFormat tsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date tdate = tsdf.parse(time);
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            r_time = df.format(tdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r_time;
    }

    /**
     * string转stringDay
     *
     * @return "yyyy-MM-dd HH:mm:ss"
     */
    public static String stringToNCCCC(String time) {
        // Parses and formats with the same pattern, so a parsable string comes back normalised by
        // lenient parsing, e.g. a month of 13 rolls into the next year, and an unparsable one
        // becomes "".
        String r_time = "";
        try {
            SimpleDateFormat tsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date tdate = tsdf.parse(time);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            r_time = df.format(tdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r_time;
    }
    /**
     * string转stringDay
     *
     * @return "yyyy-MM-dd HH:mm:ss"
     */
    public static String stringToNYYY(String time) {
        // The input has no time, so a parsed date always ends in "00:00:00".
        String r_time = "";
        try {
            SimpleDateFormat tsdf = new SimpleDateFormat("yyyy年MM月dd日");
            java.util.Date tdate = tsdf.parse(time);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            r_time = df.format(tdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r_time;
    }

    /**
     * string转stringDay
     *
     * @return "yyyy年MM月dd日"
     */
    public static String stringToYMD(String time) {
        // Drops the time and rewrites the date with Chinese unit marks; "" on failure.
        String r_time = "";
        try {
            SimpleDateFormat tsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date tdate = tsdf.parse(time);
            SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
            r_time = df.format(tdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r_time;
    }

    /**
     * Gives the same result as stringToDateDAY.
     */
    public static String stringToHM(String time) {
        String r_time = "";
        try {
            SimpleDateFormat tsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date tdate = tsdf.parse(time);
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            r_time = df.format(tdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r_time;
    }

    /**
     * Formats a Date directly; any exception from formatting is caught and gives "".
     */
    public static String stringToYMD(Date Da) {
        String r_time = "";
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
            r_time = df.format(Da);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r_time;
    }

    public static String stringTosYMD(Date Da) {
        String r_time = "";
        try {
            // Date only, in the default zone; "" if formatting throws.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            r_time = df.format(Da);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r_time;
    }

    public static String stringTosYMDHMS(Date Da) {
        String r_time = "";
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            r_time = df.format(Da);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r_time;
    }

    /**
     * The "00" in the pattern is literal text, so seconds always print as zero while the minute is
     * kept.
     */
    public static String stringTossYMDHMS(Date Da) {
        String r_time = "";
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
            r_time = df.format(Da);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r_time;
    }

    /**
     * Returns minutes since midnight of the parsed time, so 17:19 gives 17 * 60 + 19 = 1039; a
     * parse failure leaves both at 0 and returns 0, the same as midnight.
     */
    public static int getMinute(String time) {
        int H = 0;
        int MM = 0;
        try {
            SimpleDateFormat tsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date tdate = tsdf.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(tdate);
            H = cal.get(Calendar.HOUR_OF_DAY);
            MM = cal.get(Calendar.MINUTE);
            System.out.println("H" + H);
            System.out.println("MM" + MM);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (H * 60 + MM);
    }

    /***
     * @param :2015 -4-20
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDateAndWeek(String data) {
        // The output is "yyyy.MM.dd", two spaces and the Chinese weekday; a parse failure returns
        // the empty buffer.
        StringBuffer week = new StringBuffer();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date ttt = format.parse(data);
            Calendar cal = Calendar.getInstance();
            cal.setTime(ttt);
            format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            String day = format.format(cal.getTime());
            week.append(day);
            // DAY_OF_WEEK runs from SUNDAY to SATURDAY and all seven cases are listed, so each
            // parsed date gets a weekday suffix.
            switch (cal.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    week.append("  周日");
                    break;
                case Calendar.MONDAY:
                    week.append("  周一");
                    break;
                case Calendar.TUESDAY:
                    week.append("  周二");
                    break;
                case Calendar.WEDNESDAY:
                    week.append("  周三");
                    break;
                case Calendar.THURSDAY:
                    week.append("  周四");
                    break;
                case Calendar.FRIDAY:
                    week.append("  周五");
                    break;
                case Calendar.SATURDAY:
                    week.append("  周六");
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return week.toString();
    }

    /***
     * @param :2015 -4-20
     */
    @SuppressLint("SimpleDateFormat")
    public static String getMonthDayAndWeek(String data) {
        // Same as getDateAndWeek, but the date part is "MM月dd日".
        StringBuffer week = new StringBuffer();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date ttt = format.parse(data);
            Calendar cal = Calendar.getInstance();
            cal.setTime(ttt);
            format = new SimpleDateFormat("MM月dd日", Locale.getDefault());
            String day = format.format(cal.getTime());
            week.append(day);
            switch (cal.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    week.append("  周日");
                    break;
                case Calendar.MONDAY:
                    week.append("  周一");
                    break;
                case Calendar.TUESDAY:
                    week.append("  周二");
                    break;
                case Calendar.WEDNESDAY:
                    week.append("  周三");
                    break;
                case Calendar.THURSDAY:
                    week.append("  周四");
                    break;
                case Calendar.FRIDAY:
                    week.append("  周五");
                    break;
                case Calendar.SATURDAY:
                    week.append("  周六");
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return week.toString();
    }

    /**
     * 毫秒数转 "yyyy-MM-dd HH:mm:ss" 字符串，非正数返回null
     *
     * @param timeMillis 毫秒数
     */
    public static String getDateString(long timeMillis) {
        // Zero and negative values return null rather than a string.
        if (timeMillis <= 0)
            return null;
        String timeStr = "yyyy-MM-dd HH:mm:ss";
        Date date = new Date(timeMillis);
        return new SimpleDateFormat(timeStr).format(date);
    }

    /**
     * string 转 sLong
     *
     * @param da
     */
    public static long StringTOsLong(String da) {
        {
            // No blank check here: the text must parse as "yyyy-MM-dd", giving local midnight in
            // milliseconds, or 0 on ParseException.
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd");
            Date datetime;
            long data = 0;
            try {
                datetime = format.parse(da);
                data = datetime.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return data;
        }
    }

    public static String DateTOSString(Date da) {
        // Date-only counterpart of DateTOString; null gives "".
        if (da != null) {
            SimpleDateFormat format1 = new SimpleDateFormat(
                    "yyyy-MM-dd", Locale.US);
            return format1.format(da);
        }
        return "";
    }

    public static String DateToStringStr(Date da) {
        // Same literal ":00" seconds as stringTossYMDHMS, with null giving "".
        if (da != null) {
            SimpleDateFormat format1 = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:00", Locale.US);
            return format1.format(da);
        }
        return "";
    }

    /**
     * date转string
     */
    @SuppressLint("SimpleDateFormat")
    public static String dateformat(String dt) {
        String r_time = "";
        try {
            long currentTime = System.currentTimeMillis();

            Date today = new Date(currentTime); // 实例化当前时间

            // Subtracts today's elapsed hours, minutes and seconds from now, which leaves local
            // midnight plus the current sub-second remainder.
            long todayLong = currentTime
                    - (today.getHours() * 60 * 60 + today.getMinutes() * 60 + today.getSeconds()) * 1000;

            SimpleDateFormat tsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            java.util.Date tdate = tsdf.parse(dt);
            long tdateLong = tdate.getTime();
            // Today, and any later time, shows "HH:mm"; the two bands below are each 24 hours
            // before that midnight and read "昨天" and "前天", anything older gets "yyyy/MM/dd", and
            // unparsable text ends as "".
            if (tdateLong >= todayLong) {// 今天
                SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                r_time = df.format(tdate);
            } else {
                if (tdateLong >= (todayLong - 24 * 60 * 60 * 1000)) {
                    r_time = "昨天";
                } else if (tdateLong >= (todayLong - 2 * 24 * 60 * 60 * 1000)) {
                    r_time = "前天";
                } else {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
                    r_time = df.format(tdate);
                }

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return r_time;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatstringToHM(String dt) {
        // Only swaps the "-" separators for "/"; "" on failure.
        String r_time = "";
        try {
            SimpleDateFormat tsdf = new SimpleDateFormat("yyyy-MM-dd");
            java.util.Date tdate = tsdf.parse(dt);
            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
            r_time = df.format(tdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r_time;
    }

    /**
     * Returns null when the text does not parse, unlike StringTODateSimple, which returns the
     * current time.
     */
    public static Date getDateFromString(String date) {
        Date datetime = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            datetime = sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return datetime;
    }

    /**
     * 得到年份
     *
     * @return year 年份
     */
    public static int getYear(String d) {
        // Any exception while parsing or formatting is swallowed and leaves -1 as the failure
        // value; the getMonth and getDay overloads below follow the same rule.
        int year = -1;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            year = Integer.parseInt(sdf.format(getDateFromString(d)));
        } catch (Exception e) {
        }
        return year;
    }

    /**
     * 得到月份
     *
     * @return month 月份
     */
    public static int getMonth(String d) {
        int month = -1;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM");
            String data = sdf.format(getDateFromString(d));
            if (data.startsWith("0")) {
                data.replace("0", "");
            }
            // Integer.parseInt accepts a leading zero, so "07" gives 7.
            month = Integer.parseInt(data);
        } catch (Exception e) {
        }
        return month;
    }

    /**
     * 得到日
     *
     * @return day 日
     */
    public static int getDay(String d) {
        int day = -1;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd");
            String date = sdf.format(getDateFromString(d));
            if (date.startsWith("0")) {
                date.replace("0", "");
            }
            // As in getMonth, a two-digit text such as "09" parses to 9.
            day = Integer.parseInt(date);
        } catch (Exception e) {
        }
        return day;
    }

    /**
     * Four-digit year as text, "" if formatting throws.
     */
    public static String getYear(long date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            return sdf.format(new Date(date));
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Month and day run together as four digits, so month 3, day 9 gives "0309".
     */
    public static String getMonthDay(long date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MMdd");
            return sdf.format(new Date(date));
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * True only when DATE2 is strictly later than DATE1; equal times and unparsable input both
     * give false.
     */
    public static Boolean compare_date(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);

            if (dt2.getTime() > dt1.getTime()) {

                return true;

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Same comparison at day precision, so two times on the same day count as equal and give
     * false.
     */
    public static Boolean compare_date_YMD(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);

            if (dt2.getTime() > dt1.getTime()) {

                return true;

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Non-positive input returns a plain "0", and the hour field appears only from one hour up:
     * 3725 seconds gives h = 1, m = 2, s = 5 and "01:02:05", while 125 gives "02:05". Hours above
     * 99 print in full.
     */
    public static String second2Time(int second) {
        if (second <= 0)
            return "0";
        long h, m, s;
        h = second / 3600;
        m = second % 3600 / 60;
        s = second % 60;
        String time = "";
        if (h > 0)
            time += (h < 10 ? "0" + h : h) + ":";
        time += (m < 10 ? "0" + m : m) + ":";
        time += s < 10 ? "0" + s : s;
        return time;
    }

    /**
     * 毫秒化时间
     */
    public static String millSecond2time(long second) {
        // Milliseconds are truncated to whole seconds.
        if (second != 0) {
            second = second / 1000;
        }
        // Hours are taken modulo a day and then folded into minutes, so 3,725,000 ms gives 62
        // minutes and 5 seconds, "62:05"; 90,000 seconds keeps only the one hour past a full day
        // and gives "60:00".
        long h = (second % (24 * 3600)) / 3600;
        long m = second % 3600 / 60;
        long s = second % 60;
        String time = "";
        // 小时折算进分钟，整天不计入
        if (h > 0) {
            m += h * 60;
        }
        time += m >= 10 ? m + ":" : "0" + m + ":";
        time += s >= 10 ? s : "0" + s;
        return time;
    }

    public static String getDateForm(String datetime) {
        // Type 0 selects the date-only patterns.
        return getDateForm(datetime, 0);
    }

    /**
     * 根据系统时间返回相对时间描述
     *
     * @param time
     */
    public static String getReadableCallDateTime(long time) {
        // Android's relative span with minute resolution and abbreviated units, worded in the
        // device locale.
        return android.text.format.DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS,
                android.text.format.DateUtils.FORMAT_ABBREV_RELATIVE).toString();
    }

    /**
     * datetime is epoch milliseconds as decimal text; the label depends on where that instant
     * falls relative to today's local midnight and to now.
     */
    @SuppressWarnings("deprecation")
    public static String getDateForm(String datetime, int type) {

        long date = 0;
        int m = 0;
        long day = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date da = new Date();
        try {
            Date te1 = new Date();
            // Formatting and reparsing with the day-only pattern truncates now to local midnight.
            te1 = sdf.parse(sdf.format(te1));
            da = te1;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Long.valueOf throws NumberFormatException for non-numeric text, and only ParseException
        // is caught in this method.
        date = Long.valueOf(datetime);

        long j = da.getTime();
        j = (j - date);
        day = j / 1000 / 60 / 60 / 24;

        // Before today's midnight both branches give "M月d日", with " HH:mm" when type is 1; from
        // midnight on, the gap to now chooses the label.
        if (j > 0) {
            if (day > 0) {
                if (type == 1) {
                    sdf = new SimpleDateFormat("M月d日 HH:mm");
                } else {
                    sdf = new SimpleDateFormat("M月d日");
                }
                Date date2 = new Date(date);
                String str = sdf.format(date2);
                return str;
            } else {
                if (type == 1) {
                    sdf = new SimpleDateFormat("M月d日 HH:mm");
                } else {
                    sdf = new SimpleDateFormat("M月d日");
                }
                Date date2 = new Date(date);
                String str = sdf.format(date2);
                return str;
            }

        } else {
            long minute = 0;

            long nowDate = System.currentTimeMillis();
            minute = ((nowDate - date) / 1000 / 60);
            // A time later than now gets the full year form.
            if (minute < 0) {
                sdf = new SimpleDateFormat("yyyy年M月d日");
                if (type == 1) {
                    sdf = new SimpleDateFormat("yyyy年M月d日 HH:mm");
                } else {
                    sdf = new SimpleDateFormat("yyyy年M月d日");
                }
                Date date2 = new Date(date);
                String str = sdf.format(date2);
                return str;
            }

            // Under an hour gives minutes, otherwise whole hours: 125 minutes gives "2小时前".
            String str = minute + "分钟前";
            m = (int) (minute / 60);
            if (m > 0) {
                str = (m) + "小时前";
            }
            return str;
        }
    }

    /**
     * Works like getDateForm(datetime, type), except that a time less than a day before today's
     * midnight is labelled "昨天".
     */
    public static String getDateFore(String datetime, int type) {

        long date = 0;
        int m = 0;
        long day = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date da = new Date();
        try {
            Date te1 = new Date();
            te1 = sdf.parse(sdf.format(te1));
            da = te1;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long aa = da.getTime();
        date = Long.valueOf(datetime);
        long j = aa;
        j = (j - date);
        day = j / 1000 / 60 / 60 / 24;

        // day truncates, so any time within 24 hours before midnight gives day 0 and "昨天"; earlier
        // times get "M月d日".
        if (j > 0) {
            if (day > 0) {
                if (type == 1) {
                    sdf = new SimpleDateFormat("M月d日 HH:mm");
                } else {
                    sdf = new SimpleDateFormat("M月d日");
                }
                Date date2 = new Date(date);
                String str = sdf.format(date2);
                return str;
            } else {
                return "昨天";
            }

        } else {
            long minute = 0;

            long nowDate = System.currentTimeMillis();
            minute = ((nowDate - date) / 1000 / 60);
            if (minute < 0) {
                sdf = new SimpleDateFormat("yyyy年M月d日");
                if (type == 1) {
                    sdf = new SimpleDateFormat("yyyy年M月d日 HH:mm");
                } else {
                    sdf = new SimpleDateFormat("yyyy年M月d日");
                }
                Date date2 = new Date(date);
                String str = sdf.format(date2);
                return str;
            }

            String str = minute + "分钟前";
            m = (int) (minute / 60);
            if (m > 0) {
                str = (m) + "小时前";
            }
            return str;
        }
    }

    /**
     * 获取系统当前时间
     */
    public static String getCurrentMMDDHH() {
        // Current time in the default zone with Chinese unit marks and no year; StringTOLongMDHH
        // parses this same layout.
        return new SimpleDateFormat("MM月dd日HH时mm分")
                .format(new Date());
    }

    /**
     * Formats the given time as yyyyMMddHHmmss in GMT+8:00 and returns it
     * as a number that can be used to populate call logs DB.
     */
    public static long getCallLogStartTimeLong(long timeMillis) {
        // The zone is fixed to GMT+8 whatever the device setting, so an instant always maps to the
        // same 14-digit number; Long.parseLong succeeds because the pattern emits only digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String callTimeString = sdf.format(new Date(timeMillis));
        return Long.parseLong(callTimeString);
    }
}
