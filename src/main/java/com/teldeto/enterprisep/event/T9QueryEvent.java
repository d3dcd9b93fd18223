package com.teldeto.enterprisep.event;

/**
 * Posted by the dial pad on each change of the typed digits, for the customer search below it.
 */
public class T9QueryEvent {
    private String queryStr;

    public T9QueryEvent(String queryStr) {
        this.queryStr = queryStr;
    }

    public String getQueryStr() {
        return queryStr;
    }
}
