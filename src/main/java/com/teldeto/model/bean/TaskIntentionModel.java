/*
 * Holds one record: customer identity, the last call, follow-up and appointment details, and
 * bookkeeping fields. The getters for id, customerId, customerName, customerCompany,
 * customerPositon, appointTime and createTime turn null into an empty string, and getDataFrom and
 * getFollowState turn null into 0; every other getter returns the field as stored, null included.
 * Setters store values unchanged, so a null set on a defaulted field reads back as the default,
 * and code that copies through getters writes empty strings or zeros where the source held null.
 */
package com.teldeto.model.bean;

import java.util.Objects;

/**
 * 意向客户全部
 */

public class TaskIntentionModel{

    private String id;
    private String customerId;
    private String customerName;
    private String customerPhone;
    private String customerCompany;
    private String customerPositon;
    private String lastCallActionId;
    /**
     * callTime and the other time fields are Strings; nothing in this class parses or orders them,
     * so their format is whatever the setter received.
     */
    private String callTime;
    //通话人
    private String callUserId;
    private String callUserName;
    //跟进人
    private String saleCallActionId;
    private String callTipName;
    /**
     * callSeconds and callSecondStr are separate fields; nothing here derives one from the other,
     * so each must be set on its own to stay in step.
     */
    private Integer callSeconds;
    private String callRecord;
    private String callRemark;
    //公司code
    private String companyCode;
    //跟进时间
    private String followTime;
    //过期时间
    private String expireTime;
    //提交时间
    private String submitTime;
    //预约人
    private String appointUserKey;
    //预约时间
    private String appointTime;
    //数据来源
    private Byte dataFrom;

    private Byte followState;

    private String createTime;//创建时间

    private String createUser;//创建者

    private String callSecondStr;

    private Byte delFlag;

    /**
     * Mapping null to an empty string lets callers concatenate or compare without a null check,
     * but an unset id can no longer be told apart from an empty one.
     */
    public String getId() {
        if(Objects.isNull(id)){
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        if(Objects.isNull(customerId)){
            return "";
        }
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        if(Objects.isNull(customerName)){
            return "";
        }
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Unlike the name and company getters, this returns null when no phone was set.
     */
    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerCompany() {
        if(Objects.isNull(customerCompany)){
            return "";
        }
        return customerCompany;
    }

    public void setCustomerCompany(String customerCompany) {
        this.customerCompany = customerCompany;
    }

    public String getCustomerPositon() {
        if(Objects.isNull(customerPositon)){
            return "";
        }
        return customerPositon;
    }

    public void setCustomerPositon(String customerPositon) {
        this.customerPositon = customerPositon;
    }

    public String getLastCallActionId() {
        return lastCallActionId;
    }

    public void setLastCallActionId(String lastCallActionId) {
        this.lastCallActionId = lastCallActionId;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getCallUserId() {
        return callUserId;
    }

    public void setCallUserId(String callUserId) {
        this.callUserId = callUserId;
    }

    public String getCallUserName() {
        return callUserName;
    }

    public void setCallUserName(String callUserName) {
        this.callUserName = callUserName;
    }

    public String getCallTipName() {
        return callTipName;
    }

    public void setCallTipName(String callTipName) {
        this.callTipName = callTipName;
    }

    public Integer getCallSeconds() {
        return callSeconds;
    }

    public void setCallSeconds(Integer callSeconds) {
        this.callSeconds = callSeconds;
    }

    public String getCallRecord() {
        return callRecord;
    }

    public void setCallRecord(String callRecord) {
        this.callRecord = callRecord;
    }

    public String getCallRemark() {
        return callRemark;
    }

    public void setCallRemark(String callRemark) {
        this.callRemark = callRemark;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getAppointUserKey() {
        return appointUserKey;
    }

    public void setAppointUserKey(String appointUserKey) {
        this.appointUserKey = appointUserKey;
    }

    public String getAppointTime() {
        // An unset appointment time and an empty one read back the same.
        if(Objects.isNull(appointTime)){
            return "";
        }
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }


    public String getSaleCallActionId() {
        return saleCallActionId;
    }

    public void setSaleCallActionId(String saleCallActionId) {
        this.saleCallActionId = saleCallActionId;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public Byte getDataFrom() {
        // Because 0 is a constant that fits in a byte, the conditional has type byte and is boxed
        // back to Byte; a null field returns 0, and a stored 3 returns 3.
        return dataFrom == null ? 0: dataFrom;
    }

    public void setDataFrom(Byte dataFrom) {
        this.dataFrom = dataFrom;
    }

    public Byte getFollowState() {
        // Returns 0 for null, matching getDataFrom; the int literal is narrowed and boxed to Byte
        // because it is a constant that fits in a byte.
        if(Objects.isNull(followState)){
            return 0;
        }
        return followState;
    }

    public void setFollowState(Byte followState) {
        this.followState = followState;
    }

    public String getCreateTime() {
        if(Objects.isNull(createTime)){
            return "";
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * Returns null when unset, unlike getFollowState and getDataFrom, so unboxing the result
     * directly can throw NullPointerException.
     */
    public Byte getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Byte delFlag) {
        this.delFlag = delFlag;
    }

    public String getCallSecondStr() {
        return callSecondStr;
    }

    public void setCallSecondStr(String callSecondStr) {
        this.callSecondStr = callSecondStr;
    }
}
