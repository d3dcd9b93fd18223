package com.teldeto.enterprisep.common.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * 控制操作的执行频率
 */
public class TimeIntervalUtil {
    private static final TimeIntervalUtil instance = new TimeIntervalUtil();
    private final Map<TimePointEnum, Long> lastTimes = new EnumMap<>(TimePointEnum.class);

    public static TimeIntervalUtil get() {
        return instance;
    }

    /**
     * True on the first call for a point and whenever its interval has passed since the last true;
     * each true restarts the interval.
     */
    public synchronized boolean avalible(TimePointEnum point) {
        long now = System.currentTimeMillis();
        Long last = lastTimes.get(point);
        if (last != null && now - last < point.getInterval()) {
            return false;
        }
        lastTimes.put(point, now);
        return true;
    }

    /**
     * 当前时间是否在 start 与 end 之间。
     * Each bound is either milliseconds or "yyyy-MM-dd HH:mm:ss"; an empty or unreadable bound gives false.
     */
    public static boolean isTimerYYMMLong(String start, String end) {
        long startTime = parseTime(start);
        long endTime = parseTime(end);
        long now = System.currentTimeMillis();
        return startTime > 0 && endTime > 0 && now >= startTime && now <= endTime;
    }

    private static long parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        try {
            if (TextUtils.isDigitsOnly(time)) {
                return Long.parseLong(time);
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return -1;
        }
    }
}
