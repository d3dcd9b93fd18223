/*
 * One entry with twelve String fields, two int fields defaulting to 0, and an untyped pagination
 * Object.
 */
package com.teldeto.model.bean;

public class XingDongQuanBu_pagination_data_page_SM {

	public String actionCustomerId, actionId, tipStatus, actionTipTime, actionCloseType, todaytiptime, actionPlanType,
			actionProp, clueEntryName, actionPlanName, actionCloseName, actionRepeatId;
	public int processStatus, isRepeat;

	public Object pagination;

}
