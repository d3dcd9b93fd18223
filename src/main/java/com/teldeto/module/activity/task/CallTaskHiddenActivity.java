/*
 * Behaves exactly as CallTaskActivity, as a separately declared activity class.
 */
package com.teldeto.module.activity.task;

public class CallTaskHiddenActivity extends CallTaskActivity {

}
