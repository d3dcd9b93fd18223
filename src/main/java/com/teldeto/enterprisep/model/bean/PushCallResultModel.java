/*
 * Holds the same five call fields as PushBuChuanModel plus three more strings, isclue, clueid and
 * name; like it, the object is filled by one all-argument constructor or by setters after the
 * empty constructor, with no logic of its own.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * Copy of a pushed call kept for the call result screen.
 */
public class PushCallResultModel {

    /**
     * Boxed, so null is possible; the other numeric field, startTime, is a primitive long and
     * reads 0 when unset.
     */
    private Long pid;
    private long startTime;
    private String phone;
    private String callId;
    private String workOrderId;
    /**
     * Kept as a String rather than a boolean, so any text is stored as given; the class never
     * interprets it.
     */
    private String isclue;
    private String clueid;
    private String name;

    /**
     * Argument order matters: seven String parameters follow or surround startTime, and the
     * compiler cannot catch two of them swapped, e.g. callId passed where workOrderId belongs.
     */
    public PushCallResultModel(Long pid, long startTime, String phone, String callId, String workOrderId, String isclue, String clueid, String name) {
        this.pid = pid;
        this.startTime = startTime;
        this.phone = phone;
        this.callId = callId;
        this.workOrderId = workOrderId;
        this.isclue = isclue;
        this.clueid = clueid;
        this.name = name;
    }

    public PushCallResultModel() {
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
}
