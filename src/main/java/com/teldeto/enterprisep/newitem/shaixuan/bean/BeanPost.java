package com.teldeto.enterprisep.newitem.shaixuan.bean;

/**
 * Query body of the customer list and its filter screen.
 */
public class BeanPost {
    private int pageIndex;
    private int pageSize;
    private String userId;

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
}
