/*
 * A subclass of TuiKehuHomeActivity that adds nothing, so it behaves the same under its own class
 * name.
 */
package com.teldeto.enterprisep.newitem.yingyong.bigdata;

public class TuiKehuHiddenHomeActivity extends TuiKehuHomeActivity {
}
