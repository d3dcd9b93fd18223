package com.teldeto.enterprisep.newitem.yingyong.tongji;

/**
 * @descride :  统计H5界面
 */

public class TongJiH5HiddenActivity extends TongJiH5Activity  {







}
