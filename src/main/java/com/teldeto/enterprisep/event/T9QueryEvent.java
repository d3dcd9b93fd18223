package com.teldeto.enterprisep.event;

public class T9QueryEvent {
    private String queryStr;

    public T9QueryEvent(String queryStr) {
        this.queryStr = queryStr;
    }

    public String getQueryStr() {
        return queryStr;
    }

    public void setQueryStr(String queryStr) {
        this.queryStr = queryStr;
    }
}
