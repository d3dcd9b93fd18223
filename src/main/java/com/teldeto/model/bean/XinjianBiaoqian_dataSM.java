/*
 * Plain public-field holder; the Strings default to null, and pageIndex and pageSize default to 0.
 */
package com.teldeto.model.bean;

public class XinjianBiaoqian_dataSM {

	public String commonlyUsed, createTime, id, name, orderNo, status, tagDesc, updateTime, userId;

	public int pageIndex, pageSize;

}
