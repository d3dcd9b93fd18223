/*
 * Holds one customer-intention record with its latest call details, appointment and follow-up
 * data. Plain fields with getter/setter pairs; some getters replace null with a default so display
 * code can use them unchecked, while the rest return whatever was stored, null included. Nothing
 * is validated or converted: times stay Strings, and call duration is kept twice, as Integer
 * seconds and as a separate String, which no setter keeps in step.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.Objects;

/**
 * 意向
 */
public class TaskIntentionModel {
    private String id;//意向主键
    private String customerId;//客户ID
    private String customerName;//客户姓名
    private String customerPhone;//客户电话号
    private String customerCompany;//客户单位
    private String customerPositon;//客户职位

    /**
     * lastCallActionId and saleCallActionId are two separate ids, each with its own accessor;
     * setting one never changes the other.
     */
    private String lastCallActionId;//导出时主键标记符
    private String saleCallActionId;//最后呼叫动作主键标记符
    private String callTime;//通话时间
    private String callUserId;//呼叫人ID
    private String callUserName;//呼叫人名字
    private String callTipName;//通话情况名称
    private Integer callSeconds;//通话时长（秒）
    private String callSecondStr;//通话时长（秒）
    private String callRecord;//通话记录
    private String callRemark;//通话备注
    private String companyCode;//所属公司代码

    private String expireTime;//过期时间（时间到期时间，过时间提醒预约）
    private String appointUserKey;//预约用户标识
    private String appointTime;//预约时间
    private String followTime;//跟进时间
    private String submitTime;//fx提交时间
    private Byte dataFrom;//fx数据来源
    private Byte followState;//fx跟进状态（占坑中、跟进中、已打印、已签约）
    private String createTime;//创建时间
    private String createUser;//创建人
    private Byte delFlag;


    /**
     * Returns the empty string when id was never set or was set to null; the same null-to-empty
     * rule is repeated in the getters for customerId, customerName, customerCompany,
     * customerPositon, appointTime and createTime.
     */
    public String getId() {
        if (Objects.isNull(id)) {
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        if (Objects.isNull(customerId)) {
            return "";
        }
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        if (Objects.isNull(customerName)) {
            return "";
        }
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Unlike the name getters above, this returns null when no phone was stored, so callers must
     * check before calling String methods on it.
     */
    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerCompany() {
        if (Objects.isNull(customerCompany)) {
            return "";
        }
        return customerCompany;
    }

    public void setCustomerCompany(String customerCompany) {
        this.customerCompany = customerCompany;
    }

    public String getCustomerPositon() {
        if (Objects.isNull(customerPositon)) {
            return "";
        }
        return customerPositon;
    }

    public void setCustomerPositon(String customerPositon) {
        this.customerPositon = customerPositon;
    }

    /**
     * From here on, every getter except appointTime, createTime, dataFrom and followState returns
     * the stored value unchanged, possibly null.
     */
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

    /**
     * Independent of callSecondStr; e.g. after setCallSeconds(90), getCallSecondStr() still
     * returns whatever was set before, or null.
     */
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
        if (Objects.isNull(appointTime)) {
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

    /**
     * Maps a null dataFrom to byte 0; getFollowState below does the same with an explicit check,
     * so neither getter returns null, and a stored 0 cannot be told apart from an unset value.
     */
    public Byte getDataFrom() {
        return dataFrom == null ? (byte) 0 : dataFrom;
    }

    public void setDataFrom(Byte dataFrom) {
        this.dataFrom = dataFrom;
    }

    public Byte getFollowState() {
        if (Objects.isNull(followState)) {
            return (byte)0;
        }
        return followState;
    }

    public void setFollowState(Byte followState) {
        this.followState = followState;
    }

    public String getCreateTime() {
        if (Objects.isNull(createTime)) {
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
     * delFlag has no such default and returns null until set, so unboxing it into a byte throws
     * NullPointerException.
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
