package com.teldeto.enterprisep.module.activity.task;

/**
 * 任务页
 */
public class CallTaskHiddenActivity extends CallTaskActivity {


}
