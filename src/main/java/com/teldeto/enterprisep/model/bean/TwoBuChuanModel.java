/*
 * Record of an optional Long id and three strings, sessionId, phone and xumPhone, set all at once
 * by the constructor or one by one after the empty constructor.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * A relay call kept for a later re-upload of its record.
 */
public class TwoBuChuanModel {

    /**
     * Boxed Long, so it is null after the empty constructor rather than 0.
     */
    private Long dbId;
    private String sessionId;
    private String phone;
    /**
     * Held apart from phone; the two are adjacent String parameters, so the constructor cannot
     * catch them being passed in swapped order.
     */
    private String xumPhone;

    public TwoBuChuanModel(Long dbId, String sessionId, String phone, String xumPhone) {
        this.dbId = dbId;
        this.sessionId = sessionId;
        this.phone = phone;
        this.xumPhone = xumPhone;
    }

    public TwoBuChuanModel() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getXumPhone() {
        return xumPhone;
    }

    public void setXumPhone(String xumPhone) {
        this.xumPhone = xumPhone;
    }
}
