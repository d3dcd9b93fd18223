/*
 * Holds one call's record data as plain fields, built either at once through the ten-argument
 * constructor, whose parameters follow the field order, or empty and then filled through setters.
 * The missed-call flag has two getters that return the same field, and toString renders every
 * field.
 */
package com.teldeto.enterprisep.model.bean;

public class CallLogBuChuanSM {

    /**
     * A boxed Long, so it stays null until set, unlike the primitive fields, which default to 0 or
     * false.
     */
    private Long dbId;// 自己生成的id

    private String callActionId;// 执行联系id

    private int callSeconds;// 执行时长

    private int callType;// 呼叫的类型

    private String cellPhone;// 号码

    private boolean isMissedCall;// 未接

    /**
     * Defaults to 0 in an instance made by the empty constructor.
     */
    private long startCallTime;// 执行开始时间

    private String yunkVerson;

    private String miuiVersion;

    private String callId;

    /**
     * Assigns each field from the parameter of the same name; nothing is trimmed, checked or
     * defaulted, so null strings stay null.
     */
    public CallLogBuChuanSM(Long dbId, String callActionId, int callSeconds, int callType, String cellPhone,
            boolean isMissedCall, long startCallTime, String yunkVerson, String miuiVersion, String callId) {
        this.dbId = dbId;
        this.callActionId = callActionId;
        this.callSeconds = callSeconds;
        this.callType = callType;
        this.cellPhone = cellPhone;
        this.isMissedCall = isMissedCall;
        this.startCallTime = startCallTime;
        this.yunkVerson = yunkVerson;
        this.miuiVersion = miuiVersion;
        this.callId = callId;
    }

    /**
     * Leaves the strings and dbId null, the int fields and startCallTime at 0 and isMissedCall
     * false, for callers that fill fields through setters.
     */
    public CallLogBuChuanSM() {

    }

    public String getYunkVerson() {
        return yunkVerson;
    }

    public void setYunkVerson(String yunkVerson) {
        this.yunkVerson = yunkVerson;
    }

    public String getMiuiVersion() {
        return miuiVersion;
    }

    public void setMiuiVersion(String miuiVersion) {
        this.miuiVersion = miuiVersion;
    }

    public String getCallActionId() {
        return callActionId;
    }

    public void setCallActionId(String callActionId) {
        this.callActionId = callActionId;
    }

    public int getCallSeconds() {
        return callSeconds;
    }

    public void setCallSeconds(int callSeconds) {
        this.callSeconds = callSeconds;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    /**
     * isIsMissedCall and getIsMissedCall read the same field; setIsMissedCall and the full
     * constructor are the only writers.
     */
    public boolean isIsMissedCall() {
        return isMissedCall;
    }

    public long getStartCallTime() {
        return startCallTime;
    }

    public void setStartCallTime(long startCallTime) {
        this.startCallTime = startCallTime;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public boolean getIsMissedCall() {
        return this.isMissedCall;
    }

    public void setIsMissedCall(boolean isMissedCall) {
        this.isMissedCall = isMissedCall;
    }

    public String getCallId() {
        return this.callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a null cellPhone
        // prints as cellPhone='null'.
        return "CallLogBuChuanSM{" +
                "dbId=" + dbId +
                ", callActionId='" + callActionId + '\'' +
                ", callSeconds=" + callSeconds +
                ", callType=" + callType +
                ", cellPhone='" + cellPhone + '\'' +
                ", isMissedCall=" + isMissedCall +
                ", startCallTime=" + startCallTime +
                ", yunkVerson='" + yunkVerson + '\'' +
                ", miuiVersion='" + miuiVersion + '\'' +
                ", callId='" + callId + '\'' +
                '}';
    }
}
