/*
 * Four-field call record, the fields of PushBuChuanModel without workOrderId, set either all at
 * once through the constructor or one by one through setters.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * Copy of a pushed call kept to bind the SIP call log to its callId.
 */
public class PushSipModel {

    /**
     * Boxed Long that stays null after the empty constructor, while startTime stays 0.
     */
    private Long pid;
    private long startTime;
    private String phone;
    private String callId;

    /**
     * phone and callId are both Strings, so passing them in swapped order compiles and stores each
     * in the other's field.
     */
    public PushSipModel(Long pid, long startTime, String phone, String callId) {
        this.pid = pid;
        this.startTime = startTime;
        this.phone = phone;
        this.callId = callId;
    }

    public PushSipModel() {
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
}
