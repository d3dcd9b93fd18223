/*
 * Runs the clock-in screen unchanged as a separate activity class.
 */
package com.teldeto.module.activity.clock;

public class ClockHiddenActivity extends ClockActivity {

}
