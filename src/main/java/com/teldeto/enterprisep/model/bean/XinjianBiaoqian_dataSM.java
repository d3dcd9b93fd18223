/*
 * Public-field record with string details plus int pageIndex and pageSize; only id and name have
 * getters.
 */
package com.teldeto.enterprisep.model.bean;

public class XinjianBiaoqian_dataSM {
    public String commonlyUsed;
    public String createTime;
    public String id;
    public String name;
    public String orderNo;
    /**
     * Defaults to 0 when unset.
     */
    public int    pageIndex;
    public int    pageSize;
    public String status;
    public String tagDesc;
    public String updateTime;
    public String userId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
