/*
 * Schedules a local alarm reminder for a future moment and sets the Appstore refresh flags. A
 * moment already in the past returns with no effect.
 */
package com.teldeto.enterprisep.module.activity.agenda;

import android.content.Context;

import com.teldeto.enterprisep.model.bean.Appstore;
import com.teldeto.enterprisep.module.activity.agenda.service.AlarmManagerTool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class AgendaController {
    public static void createAgenda(Context context, String name, long getmilliondate, String address) {
        if (System.currentTimeMillis() > getmilliondate) {
            return;
        }
        if (Appstore.in_xingdong_weibiaoji) {
            Appstore.is_shuxin_xingdong_weibiaoji = 1;
        }
        if (!Appstore.flash_lianxiren_xiangqing) {
            Appstore.flash_lianxiren_xiangqing = true;
        }
        Appstore.is_shuxin_xingdong = 1;
        AlarmManagerTool alarmManagerTool = new AlarmManagerTool(context);
        // Seconds are forced to 00, so a moment at 09:30:45 is scheduled as 09:30:00.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(new Date(getmilliondate));
        alarmManagerTool.alarmOne3(name, UUID.randomUUID().toString(), time, address, 12345, 0, 0);
        Appstore.create_agenda=true;
    }
}
