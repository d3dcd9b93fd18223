/*
 * Call record bean with an actionId, a customer phone and nickname, a call type, three Long time
 * fields, an Integer callDuration and a recording URL. It holds contract data in two forms:
 * contractList as one String and contractNoList as a List of Strings. It can be built by the
 * eleven-argument constructor or by setters.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.List;

public class HeChangHeTongModel {
    private String actionId;
    private String customerPhone;
    private String customerNickname;
    private String callType;
    /**
     * callTime, startTime and endTime are boxed Longs, so each may be null; subtracting them, as
     * in endTime - startTime, throws NullPointerException on unboxing if either is unset.
     */
    private Long callTime;
    private Long startTime;
    private Long endTime;
    /**
     * callDuration is held on its own and is not computed from startTime and endTime, so the
     * stored value and that difference can disagree.
     */
    private Integer callDuration;
    private String soundRecordUrl;
    /**
     * contractList is a single String and contractNoList is a List; setting one leaves the other
     * untouched.
     */
    private String contractList;
    /**
     * dbId is a boxed Long that stays null until assigned.
     */
    private Long dbId;
    private List<String> contractNoList;

    public HeChangHeTongModel() {
    }

    /**
     * Sets eleven fields but not contractNoList, so an object from this constructor, like one from
     * the no-arg constructor, returns null from getContractNoList() until setContractNoList is
     * called.
     */
    public HeChangHeTongModel(String actionId, String customerPhone, String customerNickname, String callType, Long callTime, Long startTime, Long endTime, Integer callDuration, String soundRecordUrl, String contractList, Long dbId) {
        this.actionId = actionId;
        this.customerPhone = customerPhone;
        this.customerNickname = customerNickname;
        this.callType = callType;
        this.callTime = callTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.callDuration = callDuration;
        this.soundRecordUrl = soundRecordUrl;
        this.contractList = contractList;
        this.dbId = dbId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerNickname() {
        return customerNickname;
    }

    public void setCustomerNickname(String customerNickname) {
        this.customerNickname = customerNickname;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public Long getCallTime() {
        return callTime;
    }

    public void setCallTime(Long callTime) {
        this.callTime = callTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(Integer callDuration) {
        this.callDuration = callDuration;
    }

    public String getSoundRecordUrl() {
        return soundRecordUrl;
    }

    public void setSoundRecordUrl(String soundRecordUrl) {
        this.soundRecordUrl = soundRecordUrl;
    }

    public String getContractList() {
        return contractList;
    }

    public void setContractList(String contractList) {
        this.contractList = contractList;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public List<String> getContractNoList() {
        return contractNoList;
    }

    public void setContractNoList(List<String> contractNoList) {
        this.contractNoList = contractNoList;
    }
}
