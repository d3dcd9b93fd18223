/*
 * Holds one call record as 23 fields that can be filled three ways. The first is the all-argument
 * constructor. The second is the fluent methods, which each set one field and return this so that
 * calls chain. The third, for some fields, is plain void setters. A field's fluent method and its
 * setter write the same variable, so whichever runs last wins. Getters return values as stored,
 * with no checks, and toString renders all 23 fields in one string.
 */
package com.teldeto.model.bean;

public class UnCommitedCallResult {
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and booleans are not, and fields
        // appear in this fixed order rather than in declaration order. For example, dbId null and
        // phone "123" give dbId=null and phone='123'. A null String prints as 'null' in quotes, so
        // it cannot be told apart from the text null.
        return "UnCommitedCallResult{" +
                "dbId=" + dbId +
                ", callActionId='" + callActionId + '\'' +
                ", phone='" + phone + '\'' +
                ", startDate=" + startDate +
                ", callType=" + callType +
                ", fileName='" + fileName + '\'' +
                ", callId='" + callId + '\'' +
                ", duration=" + duration +
                ", name='" + name + '\'' +
                ", startCallTime=" + startCallTime +
                ", clip=" + clip +
                ", clipStart=" + clipStart +
                ", clipStop=" + clipStop +
                ", comType='" + comType + '\'' +
                ", customerModelJson='" + customerModelJson + '\'' +
                ", address='" + address + '\'' +
                ", email='" + email + '\'' +
                ", company='" + company + '\'' +
                ", postion='" + postion + '\'' +
                ", remark='" + remark + '\'' +
                ", source='" + source + '\'' +
                ", callerNumber='" + callerNumber + '\'' +
                ", clueId='" + clueId + '\'' +
                '}';
    }

    /**
     * Declared apart from the other fields but handled like them: it is set by the constructor's
     * last argument, by setClueId, or by clueId(...).
     */
    private String clueId;
    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    /**
     * dbId is the only boxed field among the numbers, so it alone can be null; the long, int and
     * boolean fields default to 0 and false when the no-arg constructor is used.
     */
    private Long dbId;
    private String phone;
    private long startDate;
    private int callType;
    private String fileName;
    private String callId;
    private long duration;
    private String name;
    private long startCallTime;
    /**
     * clip, clipStart and clipStop are independent; nothing checks that clipStart is not after
     * clipStop, or that the bounds are set only when clip is true.
     */
    private boolean clip;
    private long clipStart;
    private long clipStop;
    private String callActionId;
    private String comType;
    private String customerModelJson;
    private String address;
    private String email;
    private String company;
    private String postion;
    private String remark;
    private String source;        //来源
    private String callerNumber;  //主叫号码

    /**
     * Arguments are positional and several share a type: startDate, duration, startCallTime,
     * clipStart and clipStop are all long, and most others are String. Two swapped arguments
     * therefore still compile and land in the wrong fields. The boolean arrives as isClip and is
     * stored in clip.
     */
    public UnCommitedCallResult(Long dbId, String callActionId,String phone, long startDate, int callType, String fileName, String callId, long duration,
                                String name, long startCallTime, boolean isClip, long clipStart, long clipStop,String comType,String customerModelJson,
                                String address, String email, String company, String postion, String remark,String source,String callerNumber,String clueId) {
        this.dbId = dbId;
        this.callActionId = callActionId;
        this.phone = phone;
        this.startDate = startDate;
        this.callType = callType;
        this.fileName = fileName;
        this.callId = callId;
        this.duration = duration;
        this.name = name;
        this.startCallTime = startCallTime;
        this.clip = isClip;
        this.clipStart = clipStart;
        this.clipStop = clipStop;
        this.comType = comType;
        this.customerModelJson = customerModelJson;
        this.address = address;
        this.email = email;
        this.company = company;
        this.postion = postion;
        this.remark = remark;
        this.source = source;
        this.callerNumber = callerNumber;
        this.clueId = clueId;
    }
    /**
     * Leaves every String and dbId null, the longs and callType 0 and clip false, to be filled
     * through the fluent methods or setters.
     */
    public UnCommitedCallResult() {
    }

    public String getComType() {
        return comType;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public String getCallActionId() {
        return this.callActionId;
    }

    public Long getDbId() {
        return this.dbId;
    }

    public String getPhone() {
        return this.phone;
    }

    public long getStartDate() {
        return this.startDate;
    }

    public int getCallType() {
        return this.callType;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getCallId() {
        return this.callId;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getName() {
        return this.name;
    }

    public long getStartCallTime() {
        return this.startCallTime;
    }

    /**
     * isClip and getClip both return the same clip field, so either name reads the same value.
     */
    public boolean isClip() {
        return this.clip;
    }

    public long getClipStart() {
        return this.clipStart;
    }

    public long getClipStop() {
        return this.clipStop;
    }

    /**
     * Returns this after assigning, so a record can be built in one expression, such as new
     * UnCommitedCallResult().dbId(5L).phone(p).clip(true). Each call changes the same instance
     * rather than a copy.
     */
    public UnCommitedCallResult dbId(Long dbId) {
        this.dbId = dbId;
        return this;
    }

    public UnCommitedCallResult phone(String phone) {
        this.phone = phone;
        return this;
    }

    public UnCommitedCallResult startDate(long startDate) {
        this.startDate = startDate;
        return this;
    }

    public UnCommitedCallResult callType(int callType) {
        this.callType = callType;
        return this;
    }

    public UnCommitedCallResult fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public UnCommitedCallResult callId(String callId) {
        this.callId = callId;
        return this;
    }

    public UnCommitedCallResult duration(long duration) {
        this.duration = duration;
        return this;
    }

    public UnCommitedCallResult name(String name) {
        this.name = name;
        return this;
    }

    public UnCommitedCallResult startCallTime(long startCallTime) {
        this.startCallTime = startCallTime;
        return this;
    }

    public UnCommitedCallResult clip(boolean clip) {
        this.clip = clip;
        return this;
    }

    public UnCommitedCallResult clipStart(long clipStart) {
        this.clipStart = clipStart;
        return this;
    }

    public UnCommitedCallResult clipStop(long clipStop) {
        this.clipStop = clipStop;
        return this;
    }

    /**
     * Setters return void and cannot be chained; they write the same fields as the fluent methods.
     */
    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartCallTime(long startCallTime) {
        this.startCallTime = startCallTime;
    }

    public boolean getClip() {
        return this.clip;
    }

    public void setClip(boolean clip) {
        this.clip = clip;
    }

    public void setClipStart(long clipStart) {
        this.clipStart = clipStart;
    }

    public void setClipStop(long clipStop) {
        this.clipStop = clipStop;
    }

    public UnCommitedCallResult callActionId(String callActionId) {
        this.callActionId = callActionId;
        return this;
    }

    public void setCallActionId(String callActionId) {
        this.callActionId = callActionId;
    }

    public UnCommitedCallResult comType(String comType) {
        this.comType = comType;
        return this;
    }

    public UnCommitedCallResult customerModelJson(String customerModelJson) {
        this.customerModelJson = customerModelJson;
        return this;
    }

    /**
     * customerModelJson, email, address, company, postion and remark are written only through
     * these fluent methods or the constructor, since no void setters exist for them.
     */
    public UnCommitedCallResult email(String email) {
        this.email = email;
        return this;
    }
    public UnCommitedCallResult address(String address) {
        this.address = address;
        return this;
    }
    public UnCommitedCallResult company(String company) {
        this.company = company;
        return this;
    }
    public UnCommitedCallResult postion(String postion) {
        this.postion = postion;
        return this;
    }
    public UnCommitedCallResult remark(String remark) {
        this.remark = remark;
        return this;
    }


    /**
     * clueId, source and callerNumber also have void setters, so either style works for them.
     */
    public UnCommitedCallResult clueId(String clueId) {
        this.clueId = clueId;
        return this;
    }
    public UnCommitedCallResult source(String source) {
        this.source = source;
        return this;
    }
    public UnCommitedCallResult callerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
        return this;
    }


    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCallerNumber() {
        return callerNumber;
    }

    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }
}
