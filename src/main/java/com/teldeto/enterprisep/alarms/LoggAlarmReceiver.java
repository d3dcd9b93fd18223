package com.teldeto.enterprisep.alarms;

import com.teldeto.enterprisep.module.activity.agenda.service.AlarmReceiver;

/**
 * Target of the action reminders that AlarmManagerTool.alarmOne3 sets and clear_alarm cancels.
 * The extras (tip_time, name, type, actionId) are those AlarmReceiver reads, so it handles them.
 */
public class LoggAlarmReceiver extends AlarmReceiver {
}
