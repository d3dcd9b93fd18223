/*
 * Schedules a local reminder for an agenda entry at a given time in epoch milliseconds and sets
 * several Appstore flags before and after scheduling.
 */
package com.teldeto.module.activity.agenda;

import android.content.Context;

import com.teldeto.model.bean.Appstore;
import com.teldeto.module.activity.agenda.service.AlarmManagerTool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * 管理日程：创建
 */
public class AgendaController {

    /**
     * 创建日程
     */
    public static void createAgenda(Context context, long time, String message) {
        long chaodate = System.currentTimeMillis();
        // A time strictly before now is dropped with no flag set; a time equal to now still goes
        // through.
        if (chaodate > time) {
            return;
        }

            if (Appstore.in_xingdong_weibiaoji) {
                Appstore.is_shuxin_xingdong_weibiaoji = 1;
            }
            if (!Appstore.flash_lianxiren_xiangqing) {
                Appstore.flash_lianxiren_xiangqing = true;
            }

            Appstore.is_shuxin_xingdong = 1;
            AlarmManagerTool tool = new AlarmManagerTool(context);
            // The pattern keeps minutes and seconds, so 14:45 is formatted as 14:45:00.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = formatter.format(new Date(time));

            // A fresh random UUID string is passed on every call, so no two calls pass the same
            // identifier.
            tool.alarmOne3(UUID.randomUUID().toString(), date, message, 586, 0, 0);
            Appstore.create_agenda = true;

    }
}
