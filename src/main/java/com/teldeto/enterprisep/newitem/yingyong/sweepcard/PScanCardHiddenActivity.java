/*
 * Subclasses PScanCardActivity without overrides, so it behaves identically under another name.
 */
package com.teldeto.enterprisep.newitem.yingyong.sweepcard;

public class PScanCardHiddenActivity extends PScanCardActivity {

}
