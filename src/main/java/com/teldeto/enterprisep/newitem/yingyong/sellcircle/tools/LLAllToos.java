/*
 * Formats a duration in seconds for display; negative input is shown as zero.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.tools;

import java.util.Locale;

/**
 * 销售圈通用工具。
 */
public class LLAllToos {

    /**
     * 通话时长（秒）显示为 "mm:ss"，超过一小时为 "H:mm:ss"。
     */
    public static String getRunTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Example: 3725 s gives 1 h, 2 min and 5 s, so "1:02:05"; 125 s gives "02:05".
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }
}
