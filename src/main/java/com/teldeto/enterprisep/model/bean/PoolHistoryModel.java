/*
 * Carries one record joining a customer's details, the latest call made to that customer,
 * exclusive-assignment and expiry data, a sales-side return call and follow-up times, so it can be
 * passed between Android components as a Parcelable or written with Java serialization. The Parcel
 * constructor and writeToParcel work as a pair: the constructor reads values back in exactly the
 * sequence writeToParcel wrote them, so any change to one must be made at the same position in the
 * other. Getters and setters only store and return values; nothing validates, converts or formats
 * them, so every time stays in the string form it was set with.
 */
package com.teldeto.enterprisep.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Two transport paths exist: Parcelable moves only the String fields named in writeToParcel, while
 * Java serialization covers every instance field, since none is transient; CREATOR is static and
 * is not serialized.
 */
public class PoolHistoryModel implements Parcelable, Serializable{
    private String id; //逻辑ID
    private String intentionPoolId;//只返回给离职池列表接口的客户共有池标识
    private String customerId; //客户id
    private String customerName; //客户名称
    private String customerPhone; //客户电话
    private String customerCompany; //客户公司
    private String customerPositon; //客户职位

    private String  lastCallActionId; //通话标识ID
    private String callTime; //通话时间 （yyyy-MM-dd HH:mm:ss）
    private String callUserId; //通话人标识
    private String callUserName; //通话人名称
    private String callTipName;	//通话标签名称
    /**
     * Boxed, so it is null until set; unboxing a null from getCallSeconds into an int throws a
     * NullPointerException.
     */
    private Integer callSeconds;//通话时长(秒)
    private String callRecord;	//录音地址
    private String callRemark;	//备注信息

    private String companyCode;
    private String expireTime; //下次过期时间
    private String appointUserKey;	//专属人标识
    private String appointTime;	//专属时间

    private String saleCallActionId;	//通话标识ID
    /**
     * Boxed like the other numeric fields, so callers must handle null before comparing it with a
     * number.
     */
    private Integer saleCallTipType; //销售标识
    private String saleCallTipName;	//销售标签
    private Integer saleCallSecond; //通话时长(秒)
    /**
     * Stored independently of saleCallSecond; no code here derives one from the other, so a caller
     * changing the seconds must also set this string, e.g. 3725 seconds as 01:02:05.
     */
    private String saleCallSecondsStr; //格式化成 00:00:00型
    private String saleCallRecord;	//录音地址
    private String saleCallRemark;//销售方回访标识

    private String followTime; //跟进时间
    private String submitTime;//招聘方回访提交时间


    /**
     * Byte, not byte, so an unset value reads as null rather than 0, which keeps unknown apart
     * from the 0 code in the field comment.
     */
    private Byte dataFrom;//回访孕妇来源 0：回访孕妇1：离职孕妇
    private Byte followState;//回访孕妇是否需要跟进  0：需要回访 1：不需要回访

    /**
     * Rebuilds an instance from a Parcel by reading 25 strings, one per writeString in
     * writeToParcel; readString yields null where null was written. Fields that are never read
     * here keep their default of null. Protected, so code outside the package and subclasses
     * reaches it through CREATOR.
     */
    protected PoolHistoryModel(Parcel in) {
        id = in.readString();
        intentionPoolId = in.readString();
        customerId = in.readString();
        customerName = in.readString();
        customerPhone = in.readString();
        customerCompany = in.readString();
        customerPositon = in.readString();
        lastCallActionId = in.readString();
        callTime = in.readString();
        callUserId = in.readString();
        callUserName = in.readString();
        callTipName = in.readString();
        // The read sequence must match the write sequence one for one; adding a read here without
        // the matching write at the same position shifts every later value into the wrong field.
        callRecord = in.readString();
        callRemark = in.readString();
        companyCode = in.readString();
        expireTime = in.readString();
        appointUserKey = in.readString();
        appointTime = in.readString();
        saleCallActionId = in.readString();
        saleCallTipName = in.readString();
        saleCallSecondsStr = in.readString();
        saleCallRecord = in.readString();
        saleCallRemark = in.readString();
        followTime = in.readString();
        submitTime = in.readString();
    }


    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling a
     * Parcelable, e.g. from Intent extras or a Bundle; without it reading the object back fails.
     */
    public static final Creator<PoolHistoryModel> CREATOR = new Creator<PoolHistoryModel>() {
        @Override
        public PoolHistoryModel createFromParcel(Parcel in) {
            return new PoolHistoryModel(in);
        }

        @Override
        public PoolHistoryModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Parcel fills it when
            // reading a typed array or list.
            return new PoolHistoryModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntentionPoolId() {
        return intentionPoolId;
    }

    public void setIntentionPoolId(String intentionPoolId) {
        this.intentionPoolId = intentionPoolId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerCompany() {
        return customerCompany;
    }

    public void setCustomerCompany(String customerCompany) {
        this.customerCompany = customerCompany;
    }

    public String getCustomerPositon() {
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

    public Integer getSaleCallTipType() {
        return saleCallTipType;
    }

    public void setSaleCallTipType(Integer saleCallTipType) {
        this.saleCallTipType = saleCallTipType;
    }

    public String getSaleCallTipName() {
        return saleCallTipName;
    }

    public void setSaleCallTipName(String saleCallTipName) {
        this.saleCallTipName = saleCallTipName;
    }

    public Integer getSaleCallSecond() {
        return saleCallSecond;
    }

    public void setSaleCallSecond(Integer saleCallSecond) {
        this.saleCallSecond = saleCallSecond;
    }

    public String getSaleCallSecondsStr() {
        return saleCallSecondsStr;
    }

    public void setSaleCallSecondsStr(String saleCallSecondsStr) {
        this.saleCallSecondsStr = saleCallSecondsStr;
    }

    public String getSaleCallRecord() {
        return saleCallRecord;
    }

    public void setSaleCallRecord(String saleCallRecord) {
        this.saleCallRecord = saleCallRecord;
    }

    public String getSaleCallRemark() {
        return saleCallRemark;
    }

    public void setSaleCallRemark(String saleCallRemark) {
        this.saleCallRemark = saleCallRemark;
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
     * The setter accepts any Byte, including null; the 0 and 1 codes in the field comment are not
     * checked anywhere in this class.
     */
    public Byte getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(Byte dataFrom) {
        this.dataFrom = dataFrom;
    }

    public Byte getFollowState() {
        return followState;
    }

    public void setFollowState(Byte followState) {
        this.followState = followState;
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor, so no special-object flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the String fields in a fixed sequence the Parcel constructor depends on; flags is
        // not used, as no field is itself Parcelable.
        dest.writeString(id);
        dest.writeString(intentionPoolId);
        dest.writeString(customerId);
        dest.writeString(customerName);
        dest.writeString(customerPhone);
        dest.writeString(customerCompany);
        dest.writeString(customerPositon);
        dest.writeString(lastCallActionId);
        dest.writeString(callTime);
        dest.writeString(callUserId);
        dest.writeString(callUserName);
        dest.writeString(callTipName);
        dest.writeString(callRecord);
        dest.writeString(callRemark);
        dest.writeString(companyCode);
        dest.writeString(expireTime);
        dest.writeString(appointUserKey);
        dest.writeString(appointTime);
        dest.writeString(saleCallActionId);
        dest.writeString(saleCallTipName);
        dest.writeString(saleCallSecondsStr);
        dest.writeString(saleCallRecord);
        dest.writeString(saleCallRemark);
        dest.writeString(followTime);
        dest.writeString(submitTime);
    }
}
