/*
 * Mutable record of five call fields, built either all at once by the full constructor or empty
 * and then filled through setters; no method checks or combines the values.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * Copy of a pushed call kept for a later re-upload of its record.
 */
public class PushBuChuanModel {

    /**
     * Boxed Long, so it can be null, unlike startTime, which is a primitive and defaults to 0.
     */
    private Long pid;
    private long startTime;
    private String phone;
    private String callId;
    private String workOrderId;

    public PushBuChuanModel(Long pid, long startTime, String phone, String callId, String workOrderId) {
        this.pid = pid;
        this.startTime = startTime;
        this.phone = phone;
        this.callId = callId;
        this.workOrderId = workOrderId;
    }

    /**
     * Leaves every reference field null and startTime at 0, for code that fills the fields one by
     * one through the setters.
     */
    public PushBuChuanModel() {
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }
}
