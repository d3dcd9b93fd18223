/*
 * Static helpers that turn date strings shaped like "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" into a
 * Date or into display text. Each call builds its own SimpleDateFormat, so no formatter instance
 * is shared between calls or threads. None of the helpers lets a ParseException escape: each one
 * returns null or an empty string instead.
 */
package com.teldeto.enterprisep.module.activity.agenda.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Parses with a ParsePosition, so text that does not match the pattern yields null instead of
     * an exception. Any text after a matching prefix is left unread and ignored.
     */
    public static java.util.Date stringToDate(String dateStr) {
        String format = "yyyy-MM-dd HH:mm:ss";
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat strtodate = new SimpleDateFormat(format);
        Date strtodate1 = strtodate.parse(dateStr, pos);
        return strtodate1;

    }

    /**
     * Re-formats a full timestamp string into a year, month and day form with unit characters, and
     * drops the time part. Any failure is printed and the empty string is returned.
     */
    public static String stringToString(String dateStr) {
        String date = "";
        try {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = format1.parse(dateStr);
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy年MM月dd日");
            date = format2.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取该日期的 "月-日 星期X"
     */
    public static String getDateAndWeek(String strDate) {
        // Stays empty if parsing fails, so the method then returns an empty string.
        StringBuffer sb = new StringBuffer();
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault());
            Date date;
            // Only the date portion is read. Only ParseException is caught here, so other
            // exceptions from parse still propagate.
            date = sdf.parse(strDate);
            calendar.setTime(date);

            sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
            sb.append(sdf.format(calendar.getTime()));

            // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7). Each weekday label is appended
            // after two spaces, so the result reads as "MM-dd", two spaces, then the label.
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            switch (week) {

                case Calendar.SUNDAY:
                    sb.append("  周日");
                    break;
                case Calendar.MONDAY:
                    sb.append("  周一");
                    break;
                case Calendar.TUESDAY:
                    sb.append("  周二");
                    break;
                case Calendar.WEDNESDAY:
                    sb.append("  周三");
                    break;
                case Calendar.THURSDAY:
                    sb.append("  周四");
                    break;
                case Calendar.FRIDAY:
                    sb.append("  周五");
                    break;
                case Calendar.SATURDAY:
                    sb.append("  周六");
                    break;
                default:
                    break;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

}
