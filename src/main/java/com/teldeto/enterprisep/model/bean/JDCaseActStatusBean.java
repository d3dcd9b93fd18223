/*
 * Holds one string key and one string value, set through the two-argument constructor or the
 * setters; nothing is checked, so nulls and duplicate keys pass through as given.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * Key to display text pair; key is the primary key.
 */
public class JDCaseActStatusBean {

    private String key;
    private String value;

    public JDCaseActStatusBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public JDCaseActStatusBean() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
