/*
 * Plain body object sent with the customer query: paging, the user and the filled filter rows.
 * PScreenActivity fills it with page 1, page size 300 and its rows that have a value, and also
 * passes it to its result listener.
 */
package com.teldeto.enterprisep.newitem.shaixuan.bean;

import com.teldeto.enterprisep.model.bean.UsingModel;

import java.util.List;

/**
 * Query body of the customer list and its filter screen.
 */
public class BeanPost {
    /**
     * Starts at 1, as PScreenActivity sets it.
     */
    private int pageIndex;
    private int pageSize;
    private String userId;
    /** The filter screen's fields that have a value. */
    private List<UsingModel> screenList;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<UsingModel> getScreenList() {
        return screenList;
    }

    public void setScreenList(List<UsingModel> screenList) {
        this.screenList = screenList;
    }
}
