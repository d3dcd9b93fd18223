/*
 * Holds one call-log record as a plain mutable object: the local row id, call and customer
 * identifiers, call type and result, timing, recording and clip data, caller number, SIM and slot,
 * action state and plan. It has no behavior beyond two constructors and field accessors, and it is
 * neither Serializable nor Parcelable. The all-args constructor takes its last three arguments in
 * a different order from the fields: actState, planId, then channel. Callers must follow parameter
 * order, not field order. Boxed fields stay null until set, while primitive ones read as 0 or
 * false.
 */
package com.teldeto.enterprisep.model.bean;

public class SipCallLogModel {

    /**
     * Boxed Long kept apart from the String id; it is null until the caller assigns it.
     */
    private Long dbId;

    private String callActionId;
    private String id;
    private String customerName;
    private String cellPhone;
    private String companyCode;

    //拨打状态
    private int callType;
    //联络时间
    private String lastActionTime;
    /**
     * Starts false; its accessors are getIsMissedCall and setIsMissedCall, not isMissedCall, so
     * name-based lookups must use those names.
     */
    private boolean isMissedCall = false;

    //联络结果
    private Integer actionType;
    //通话时长
    private int callSeconds;
    private String url;
    //拨打时间
    private Long startCallTime;

    //录音文件来源标识
    private Integer recordFrom;
    /**
     * Boxed Boolean; unboxing getClip() into a boolean throws NullPointerException while it is
     * unset.
     */
    private Boolean clip;
    /**
     * clipStart and clipStop are boxed Longs and may be null independently of clip.
     */
    private Long clipStart;
    private Long clipStop;
    private String callId;

    //主叫号码
    private String callerNumber;
    /**
     * Boxed Long separate from startCallTime; each is set on its own and neither is derived from
     * the other here.
     */
    private Long start;

    private String clueId;
    private String filePath;
    private String fileCreateTime;

    /**
     * Plain int that reads 0 unless set.
     */
    private int delete;

    //客户类型
    private int customerType;
    private String relationContactsId;

    private String jdCustomField;
    private String hangupFormJson;
    //拨打时使用的sim卡手机号
    private String simPhone;
    private String simNumber;
    //拨打时使用的sim卡位置
    private String slotIndex;

    /**
     * The explicit 0 matches the Java default, so both constructors start channel at 0 unless
     * given another value.
     */
    private int channel = 0;
    private Integer actState;
    //计划ID
    private String planId;

    /**
     * Leaves every boxed and String field null, every int at 0 and isMissedCall false.
     */
    public SipCallLogModel() {
    }

    /**
     * Assigns each field from its argument with no checks or defaults. Note the tail order
     * actState, planId, channel. Passing a null for an int parameter through an Integer variable
     * throws NullPointerException on unboxing.
     */
    public SipCallLogModel(Long dbId, String callActionId, String id, String customerName, String cellPhone, String companyCode, int callType, String lastActionTime, boolean isMissedCall, Integer actionType, int callSeconds, String url, Long startCallTime, Integer recordFrom, Boolean clip, Long clipStart, Long clipStop, String callId, String callerNumber, Long start, String clueId, String filePath, String fileCreateTime, int delete, int customerType, String relationContactsId, String jdCustomField, String hangupFormJson, String simPhone, String simNumber, String slotIndex, Integer actState, String planId, int channel) {
        this.dbId = dbId;
        this.callActionId = callActionId;
        this.id = id;
        this.customerName = customerName;
        this.cellPhone = cellPhone;
        this.companyCode = companyCode;
        this.callType = callType;
        this.lastActionTime = lastActionTime;
        this.isMissedCall = isMissedCall;
        this.actionType = actionType;
        this.callSeconds = callSeconds;
        this.url = url;
        this.startCallTime = startCallTime;
        this.recordFrom = recordFrom;
        this.clip = clip;
        this.clipStart = clipStart;
        this.clipStop = clipStop;
        this.callId = callId;
        this.callerNumber = callerNumber;
        this.start = start;
        this.clueId = clueId;
        this.filePath = filePath;
        this.fileCreateTime = fileCreateTime;
        this.delete = delete;
        this.customerType = customerType;
        this.relationContactsId = relationContactsId;
        this.jdCustomField = jdCustomField;
        this.hangupFormJson = hangupFormJson;
        this.simPhone = simPhone;
        this.simNumber = simNumber;
        this.slotIndex = slotIndex;
        this.actState = actState;
        this.planId = planId;
        this.channel = channel;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getCallActionId() {
        return callActionId;
    }

    public void setCallActionId(String callActionId) {
        this.callActionId = callActionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getLastActionTime() {
        return lastActionTime;
    }

    public void setLastActionTime(String lastActionTime) {
        this.lastActionTime = lastActionTime;
    }

    /**
     * Returns the primitive flag, so it is never null, unlike getClip.
     */
    public boolean getIsMissedCall() {
        return isMissedCall;
    }

    public void setIsMissedCall(boolean missedCall) {
        isMissedCall = missedCall;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public int getCallSeconds() {
        return callSeconds;
    }

    public void setCallSeconds(int callSeconds) {
        this.callSeconds = callSeconds;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getStartCallTime() {
        return startCallTime;
    }

    public void setStartCallTime(Long startCallTime) {
        this.startCallTime = startCallTime;
    }

    public Integer getRecordFrom() {
        return recordFrom;
    }

    public void setRecordFrom(Integer recordFrom) {
        this.recordFrom = recordFrom;
    }

    /**
     * Returns the boxed value as stored, possibly null.
     */
    public Boolean getClip() {
        return clip;
    }

    public void setClip(Boolean clip) {
        this.clip = clip;
    }

    public Long getClipStart() {
        return clipStart;
    }

    public void setClipStart(Long clipStart) {
        this.clipStart = clipStart;
    }

    public Long getClipStop() {
        return clipStop;
    }

    public void setClipStop(Long clipStop) {
        this.clipStop = clipStop;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getCallerNumber() {
        return callerNumber;
    }

    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileCreateTime() {
        return fileCreateTime;
    }

    public void setFileCreateTime(String fileCreateTime) {
        this.fileCreateTime = fileCreateTime;
    }

    public int getDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public String getRelationContactsId() {
        return relationContactsId;
    }

    public void setRelationContactsId(String relationContactsId) {
        this.relationContactsId = relationContactsId;
    }

    public String getJdCustomField() {
        return jdCustomField;
    }

    public void setJdCustomField(String jdCustomField) {
        this.jdCustomField = jdCustomField;
    }

    public String getHangupFormJson() {
        return hangupFormJson;
    }

    public void setHangupFormJson(String hangupFormJson) {
        this.hangupFormJson = hangupFormJson;
    }

    public String getSimPhone() {
        return simPhone;
    }

    public void setSimPhone(String simPhone) {
        this.simPhone = simPhone;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public String getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(String slotIndex) {
        this.slotIndex = slotIndex;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * Boxed, so null means unset rather than 0.
     */
    public Integer getActState() {
        return actState;
    }

    public void setActState(Integer actState) {
        this.actState = actState;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
