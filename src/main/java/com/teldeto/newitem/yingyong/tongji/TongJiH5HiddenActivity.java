package com.teldeto.newitem.yingyong.tongji;

/**
 * 应用里面，数据统计的隐藏页面
 */
public class TongJiH5HiddenActivity extends TongJiH5Activity{
}
