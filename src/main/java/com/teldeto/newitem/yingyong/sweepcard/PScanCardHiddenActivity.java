package com.teldeto.newitem.yingyong.sweepcard;

/**
 * desc:隐藏扫描界面
 */

public class PScanCardHiddenActivity extends PScanCardActivity{}
