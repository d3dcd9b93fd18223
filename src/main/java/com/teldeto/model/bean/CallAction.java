/*
 * Carries one action record, filled by copying values from a CustomerSynchroModel and adjustable
 * afterwards through setters. The only constructor needs that model, so no empty instance can be
 * created. Several setters trim their text while the constructor copies values untouched, so the
 * same input may be stored with or without surrounding spaces depending on which path set it.
 */
package com.teldeto.model.bean;

public class CallAction  {
    private String callActionId;

    private Integer tipType;

    private String tipName;

    private String callId;

    private String callDuration;

    private Integer callSeconds;

    private String planCustomerId;

    private String customerId;

    private String remark;

    private String bookingTime;

    private String createdTime;

    private String planCustomerCreateTime;

    private String recordFile;

    private Integer progress;

    private Integer recordFrom;

    private Integer designatedStatus;//创建面对面日程时,需要知道该客户是否存在

    private String userId;

    private String imgName;

    private String imgStr;

    private String remarkRecord;//备注录音

    private String remarkRecordDuration;//备注录音时长



    public String getIntentionPoolId() {
        return intentionPoolId;
    }

    public void setIntentionPoolId(String intentionPoolId) {
        this.intentionPoolId = intentionPoolId;
    }

    /**
     * The constructor does not set this field, so it stays null until setIntentionPoolId is
     * called.
     */
    private String intentionPoolId;//意向公海池ID

    private String dataType;//当前客户的状态,是意向公海池客户?还是普通重点客户

    public String getClueDownloadeId() {
        return clueDownloadeId;
    }

    public void setClueDownloadeId(String clueDownloadeId) {
        this.clueDownloadeId = clueDownloadeId;
    }

    private String clueDownloadeId;//下载后再进攻的clueId,或者绑定客户时的ID


    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    private String smsContent;//短信内容

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    private String userKey;//当前登录用户的key


    public Integer getIncomingCall() {
        return incomingCall;
    }

    public void setIncomingCall(Integer incomingCall) {
        this.incomingCall = incomingCall;
    }

    private Integer incomingCall;//来去电


    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    private String callNumber;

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

    private String planCustomerName;//客户名

    private String planCustomerCompany;//客户公司

    private String companyCode;

    public Integer getDesignatedStatus() {
        return designatedStatus;
    }

    public void setDesignatedStatus(Integer designatedStatus) {
        this.designatedStatus = designatedStatus;
    }

    /**
     * Throws NullPointerException when given null, since the first statement calls a getter on the
     * argument; values go straight into the fields, so the trimming done by setters such as
     * setRemark does not apply here.
     */
    public CallAction(CustomerSynchroModel customerSynchroModel) {
        this.callActionId = customerSynchroModel.getCallActionId();
        // The source names differ from the field names here: tipType comes from getActionType and
        // tipName from getLastAction.
        this.tipType = customerSynchroModel.getActionType();
        this.tipName = customerSynchroModel.getLastAction();
        // callActionId and callId both take getCallActionId, so they start equal and differ only
        // if one of their setters is called later.
        this.callId = customerSynchroModel.getCallActionId();
        this.callDuration = customerSynchroModel.getCallDuration();
        this.callSeconds = customerSynchroModel.getCallSeconds();
        // planCustomerId and customerId both come from getId and likewise start equal.
        this.planCustomerId = customerSynchroModel.getId();
        this.customerId = customerSynchroModel.getId();
        this.remark = customerSynchroModel.getRemark();
        this.bookingTime = customerSynchroModel.getBookingTime();
        this.createdTime = customerSynchroModel.getCreatedTime();
        // recordFile is filled from the model's getUrl.
        this.recordFile = customerSynchroModel.getUrl();
        this.progress = customerSynchroModel.getProgress();
        this.remarkRecord= customerSynchroModel.getRemarkRecord();//备注录音
        this.remarkRecordDuration=customerSynchroModel.getRemarkRecordDuration();
        // Stored as the String.valueOf text of the model's value rather than in its original type,
        // so getDataType here always returns a String.
        this.dataType= String.valueOf(customerSynchroModel.getDataType());
        // planKey is filled from getPlanId, and clueDownloadeId on the next line from getClueId.
        this.planKey = customerSynchroModel.getPlanId();
        this.clueDownloadeId = customerSynchroModel.getClueId();
        this.userKey = customerSynchroModel.getUserKey();
        // incomingCall is filled from getCallType and callNumber from getCellPhone.
        this.incomingCall = customerSynchroModel.getCallType();
        this.callNumber = customerSynchroModel.getCellPhone();
        this.planCustomerName = customerSynchroModel.getCustomerName();
        this.planCustomerCompany = customerSynchroModel.getCompany();
        this.companyCode = customerSynchroModel.getCompanyCode();
        // This is the last copy: planCustomerCreateTime, recordFrom, designatedStatus, userId,
        // imgName, imgStr and intentionPoolId are left null by the constructor.
        this.smsContent = customerSynchroModel.getSmsContent();
    }


    public String getCallActionId() {
        return callActionId;
    }

    public void setCallActionId(String callActionId) {
        // Null stays null; otherwise leading and trailing whitespace is removed, so " A1 " becomes
        // "A1". setTipName, setCallId, setCallDuration, setPlanCustomerId, setCustomerId and
        // setRemark follow the same rule.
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
        // Unlike the trimming setters above, the three time setters store the value as given,
        // spaces included.
        this.bookingTime = bookingTime ;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime ;
    }
    public String getPlanCustomerCreateTime() {
        return planCustomerCreateTime;
    }

    public void setPlanCustomerCreateTime(String planCustomerCreateTime) {
        this.planCustomerCreateTime = planCustomerCreateTime ;
    }

    public String getRecordFile() {
        return recordFile;
    }

    public void setRecordFile(String recordFile) {
        // Stored without trimming, as in every setter that follows in this class.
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
        this.dataType = dataType;
    }

    public String getPlanKey() {
        return planKey;
    }

    public void setPlanKey(String planKey) {
        this.planKey = planKey;
    }

    /**
     * Declared after its accessors, which Java allows; the constructor fills it from getPlanId.
     */
    private String planKey;//当前为商机判别的key
}
