package com.teldeto.enterprisep.module.activity.clock;

/**
 * 日常考勤活动页面
 */
public class ClockHiddenActivity extends ClockActivity {

}
