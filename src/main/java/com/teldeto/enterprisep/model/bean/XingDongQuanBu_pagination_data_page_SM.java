/*
 * One page item: String fields plus int isRepeat and processStatus, which default to 0.
 */
package com.teldeto.enterprisep.model.bean;

public class XingDongQuanBu_pagination_data_page_SM {
    public String actionCloseName;
    public String actionCloseType;
    public String actionCustomerId;
    public String actionId;
    public String actionPlanName;
    public String actionPlanType;
    public String actionProp;
    public String    actionRepeatId;
    public String actionTipTime;
    public String clueEntryName;
    public int       isRepeat;
    /**
     * Typed Object, so any value type can sit here, and readers must cast it.
     */
    public Object pagination;
    public int       processStatus;
    public String    tipStatus;
    public String todaytiptime;
}
