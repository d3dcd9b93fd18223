/*
 * Holds the details of one call, such as its start time, phone number and call id, together with
 * optional work-order and clue fields; the two value constructors differ in how they treat the key
 * and empty input.
 */
package com.teldeto.enterprisep.model.bean;

import android.text.TextUtils;

public class PushCallModel {
    /**
     * Boxed so it can be null: only the nine-argument constructor or setPid sets it.
     */
    private Long pid;

    /**
     * Primitive long, so it defaults to 0 rather than null when the no-arg constructor is used.
     */
    private long startTime;
    private String phone;
    private String callId;
    private String pc;
    private String workOrderId;
    private String isclue;
    private String clueid;
    private String name;

    public PushCallModel(Long pid, long startTime, String phone, String callId, String pc, String workOrderId, String isclue, String clueid, String name) {
        this.pid = pid;
        this.startTime = startTime;
        this.phone = phone;
        this.callId = callId;
        this.pc = pc;
        this.workOrderId = workOrderId;
        this.isclue = isclue;
        this.clueid = clueid;
        this.name = name;
    }

    /**
     * Leaves pid null, copies startTime, phone, callId and pc as given, and stores the last four
     * only when TextUtils.isEmpty is false. An empty string therefore ends up as null: workOrderId
     * "" leaves the field null, while phone "" is kept as "".
     */
    public PushCallModel(long startTime, String phone, String callId, String pc, String workOrderId, String isclue, String clueid, String name) {
        this.startTime = startTime;
        this.phone = phone;
        this.callId = callId;
        this.pc = pc;
        if (!TextUtils.isEmpty(workOrderId)) {
            this.workOrderId = workOrderId;
        }
        if (!TextUtils.isEmpty(isclue)) {
            this.isclue = isclue;
        }
        if (!TextUtils.isEmpty(clueid)) {
            this.clueid = clueid;
        }
        if (!TextUtils.isEmpty(name)) {
            this.name = name;
        }
    }

    /**
     * Leaves every object field null and startTime 0 for setters to fill.
     */
    public PushCallModel() {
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

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getIsclue() {
        return isclue;
    }

    public void setIsclue(String isclue) {
        this.isclue = isclue;
    }

    public String getClueid() {
        return clueid;
    }

    public void setClueid(String clueid) {
        this.clueid = clueid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Includes phone and name in the text, so logging it writes those values too.
        return "PushCallModel{" +
                "pid=" + pid +
                ", startTime=" + startTime +
                ", phone='" + phone + '\'' +
                ", callId='" + callId + '\'' +
                ", pc='" + pc + '\'' +
                ", workOrderId='" + workOrderId + '\'' +
                ", isclue='" + isclue + '\'' +
                ", clueid='" + clueid + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
