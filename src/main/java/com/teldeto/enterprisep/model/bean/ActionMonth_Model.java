package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

/**
 * One day of the month that holds schedule entries.
 */
public class ActionMonth_Model implements Serializable {
    private String dateStr;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
}
