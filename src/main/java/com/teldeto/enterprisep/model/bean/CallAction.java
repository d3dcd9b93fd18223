/*
 * Carries one contact action for a plan customer: the constructor fills it from a
 * CustomerSynchroModel, copying part of that model's values under new names, and the setters then
 * adjust single fields. Fields the constructor leaves alone, such as callDuration, callSeconds,
 * recordFile, userId, incomingCall, intentionPoolId and designatedStatus, stay null until their
 * setters run. There is no no-argument constructor, so every instance starts from a model. Several
 * String setters trim their input while the rest store it unchanged, and values copied in the
 * constructor are never trimmed because it assigns the fields directly.
 */
package com.teldeto.enterprisep.model.bean;

public class CallAction {
    private String callActionId;

    /**
     * Set by the constructor from the model's getActionType(); tipName likewise comes from
     * getLastAction().
     */
    private Integer tipType;

    private String tipName;

    /**
     * Starts out equal to callActionId, because the constructor reads both from getCallActionId();
     * setCallId can later give it a value of its own.
     */
    private String callId;

    private String callDuration;

    private Integer callSeconds;

    /**
     * planCustomerId and customerId both come from the model's getId(), so they hold the same
     * value until one of their setters changes it.
     */
    private String planCustomerId;

    private String customerId;

    private String remark;

    private String bookingTime;

    private String createdTime;

    private String planCustomerCreateTime;

    private String recordFile;

    private Integer progress;

    private Integer recordFrom;

    private String userId;

    private String imgName;

    private String imgStr;

    private String remarkRecord;

    private String remarkRecordDuration;

    private String dataType;

    private String planKey;

    private String clueDownloadeId;

    private String userKey;

    private String callNumber;

    private String planCustomerName;

    private String planCustomerCompany;

    private String companyCode;

    private Integer incomingCall;

    private String smsContent;

    private String intentionPoolId;//意向池id

    private Integer designatedStatus;//是否是指派任务

    /**
     * Copies model values straight into the fields, bypassing the trimming setters, so leading or
     * trailing spaces in the model's ids, remark or last action are kept. A null model fails with
     * a NullPointerException on the first getter call.
     */
    public CallAction(CustomerSynchroModel model) {
        this.callActionId = model.getCallActionId();
        this.tipType = model.getActionType();
        this.tipName = model.getLastAction();
        this.callId = model.getCallActionId();
        this.planCustomerId = model.getId();
        this.customerId = model.getId();
        this.remark = model.getRemark();
        this.bookingTime = model.getBookingTime();
        this.createdTime = model.getCreatedTime();
        this.progress = model.getProgress();
        this.remarkRecord = model.getRemarkRecord();
        this.remarkRecordDuration = model.getRemarkRecordDuration();
        // String.valueOf stores the data type as text, so for example 2 becomes "2"; a null object
        // reference would become the text "null" rather than a null field.
        this.dataType = String.valueOf(model.getDataType());
        // The model's plan id and clue id are kept as planKey and clueDownloadeId, which is where
        // getPlanKey and getClueDownloadeId read them from.
        this.planKey = model.getPlanId();
        this.clueDownloadeId = model.getClueId();
        this.userKey = model.getUserKey();
        // The model's cell phone becomes callNumber, and its customer name and company become the
        // plan customer name and company.
        this.callNumber = model.getCellPhone();
        this.planCustomerName = model.getCustomerName();
        this.planCustomerCompany = model.getCompany();
        this.companyCode = model.getCompanyCode();
        this.smsContent=model.getSmsContent();
    }

    public Integer getDesignatedStatus() {
        return designatedStatus;
    }

    public void setDesignatedStatus(Integer designatedStatus) {
        this.designatedStatus = designatedStatus;
    }

    public String getIntentionPoolId() {
        return intentionPoolId;
    }

    public void setIntentionPoolId(String intentionPoolId) {
        this.intentionPoolId = intentionPoolId;
    }

    public String getClueDownloadeId() {
        return clueDownloadeId;
    }

    public void setClueDownloadeId(String clueDownloadeId) {
        this.clueDownloadeId = clueDownloadeId;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public Integer getIncomingCall() {
        return incomingCall;
    }

    public void setIncomingCall(Integer incomingCall) {
        this.incomingCall = incomingCall;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public String getPlanCustomerName() {
        return planCustomerName;
    }

    public void setPlanCustomerName(String planCustomerName) {
        this.planCustomerName = planCustomerName;
    }

    public String getPlanCustomerCompany() {
        return planCustomerCompany;
    }

    public void setPlanCustomerCompany(String planCustomerCompany) {
        this.planCustomerCompany = planCustomerCompany;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCallActionId() {
        return callActionId;
    }

    public void setCallActionId(String callActionId) {
        // Trims surrounding whitespace and keeps null as null, so " A1 " is stored as "A1".
        this.callActionId = callActionId == null ? null : callActionId.trim();
    }

    public Integer getTipType() {
        return tipType;
    }

    public void setTipType(Integer tipType) {
        this.tipType = tipType;
    }

    public String getTipName() {
        return tipName;
    }

    public void setTipName(String tipName) {
        this.tipName = tipName == null ? null : tipName.trim();
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId == null ? null : callId.trim();
    }

    public String getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(String callDuration) {
        // Trimmed like the id setters; this text is separate from callSeconds, which takes an
        // Integer and is never derived from it here.
        this.callDuration = callDuration == null ? null : callDuration.trim();
    }

    public Integer getCallSeconds() {
        return callSeconds;
    }

    public void setCallSeconds(Integer callSeconds) {
        this.callSeconds = callSeconds;
    }

    public String getPlanCustomerId() {
        return planCustomerId;
    }

    public void setPlanCustomerId(String planCustomerId) {
        this.planCustomerId = planCustomerId == null ? null : planCustomerId.trim();
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId == null ? null : customerId.trim();
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(String bookingTime) {
        // Unlike setRemark, the time setters store their text without trimming, so any spacing is
        // kept as given.
        this.bookingTime = bookingTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getPlanCustomerCreateTime() {
        return planCustomerCreateTime;
    }

    public void setPlanCustomerCreateTime(String planCustomerCreateTime) {
        this.planCustomerCreateTime = planCustomerCreateTime;
    }

    public String getRecordFile() {
        return recordFile;
    }

    public void setRecordFile(String recordFile) {
        this.recordFile = recordFile;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Integer getRecordFrom() {
        return recordFrom;
    }

    public void setRecordFrom(Integer recordFrom) {
        this.recordFrom = recordFrom;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        // The constructor never sets userId, nor imgName and imgStr below, so each stays null
        // unless its setter is called.
        this.userId = userId;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgStr() {
        return imgStr;
    }

    public void setImgStr(String imgStr) {
        this.imgStr = imgStr;
    }

    public String getRemarkRecord() {
        return remarkRecord;
    }

    public void setRemarkRecord(String remarkRecord) {
        this.remarkRecord = remarkRecord;
    }

    public String getRemarkRecordDuration() {
        return remarkRecordDuration;
    }

    public void setRemarkRecordDuration(String remarkRecordDuration) {
        this.remarkRecordDuration = remarkRecordDuration;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        // Replaces the text the constructor produced with the caller's string as given, with no
        // trimming and no check that it is numeric.
        this.dataType = dataType;
    }

    public String getPlanKey() {
        return planKey;
    }

    public void setPlanKey(String planKey) {
        this.planKey = planKey;
    }
}
