/*
 * Holds two strings, hideCompanyName and config, each with a plain getter and setter and no
 * checks; both stay null until set.
 */
package com.teldeto.enterprisep.model.bean;

public class Customerreport {

    private String hideCompanyName;
    private String config;
    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getHideCompanyName() {
        return hideCompanyName;
    }

    public void setHideCompanyName(String hideCompanyName) {
        this.hideCompanyName = hideCompanyName;
    }
}
