/*
 * Adds nothing to TuiKehuHomeActivity, so it runs the same two-tab screen under its own activity
 * class.
 */
package com.teldeto.newitem.yingyong.bigdata;

public class TuiKehuHiddenHomeActivity extends TuiKehuHomeActivity{

}
