/*
 * Carries one call-log record between Android components and through Java serialization: phone
 * numbers, company and ids, call type and timing, recording location and clip bounds. It
 * implements Parcelable by writing seventeen fields in a fixed order in writeToParcel and reading
 * them back in the same order in the Parcel constructor, which CREATOR calls. The other three
 * fields, start, clueId and filePath, are not part of the parcel and are filled only through the
 * full constructor, the setters or Java serialization. getCellPhone strips spaces from the stored
 * number whenever it is read.
 */
package com.teldeto.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class CallLogModel implements Parcelable,Serializable{
    /**
     * Fixed stream id for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = -758459502806858414L;
    /**
     * 数据库id
     */
    private Long dbId;
    private String callActionId;
    /**
     * 打出去的电话号码
     */
    private String cellPhone;
    /**
     * 公司Id
     */
    private String companyCode;

    /**
     *  Call_Income=1,    Call_Out=2,    Call_Missed=3,
     */
    private Integer callType;
    /**
     *  callTime
     */
    private String lastActionTime;
    /**
     * Defaults to false. isMissedCall and getIsMissedCall read this field, and setMissedCall and
     * setIsMissedCall write it. In the parcel it travels as one byte, 1 for true and 0 for false.
     */
    private boolean isMissedCall = false;
    /**
     * Starts at 0 for the no-argument constructor; the full constructor replaces it with whatever
     * is passed, including null.
     */
    private Integer actionType = 0;
    private Integer callSeconds;
    /**
     *  录音文件的地址
     */
    private String url;
    /**
     *  开始时间
     */
    private Long startCallTime;
    /**
     *      filename录音来源     0系统自动  1我们自己播放器
     */
    private Integer recordFrom;
    /**
     *      要不要截取
     */
    private Boolean clip;
    /**
     *      开始截取的时间
     */
    private Long clipStart;
    /**
     *      结束截取的时间
     */
    private Long clipStop;

    private String callId;
    /**
     *
     * 真实的手机号码或座机号(16进制)
     */
    private String callerNumber;
    private Long start;
    private String clueId;
    private String filePath;

    public CallLogModel() {
    }

    /**
     * Assigns all twenty fields in parameter order. Five parameters are Long and many are String,
     * so swapped arguments still compile and land in the wrong field.
     */
    public CallLogModel(Long dbId, String callActionId, String cellPhone, String companyCode, Integer callType, String lastActionTime, boolean isMissedCall, Integer actionType, Integer callSeconds, String url, Long startCallTime,Integer recordFrom, Boolean clip, Long clipStart, Long clipStop, String callId, String callerNumber,Long start,String clueId,String filePath) {
        this.dbId = dbId;
        this.callActionId = callActionId;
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
    }

    /**
     * Reads in exactly the order writeToParcel writes, so inserting, removing or reordering a
     * field on only one side shifts every later value into the wrong field. Boxed fields use
     * readValue, so a null written by writeValue comes back null. start, clueId and filePath are
     * not read and stay null in an instance built here.
     */
    protected CallLogModel(Parcel in) {
        dbId = (Long) in.readValue(Long.class.getClassLoader());
        callActionId = in.readString();
        cellPhone = in.readString();
        companyCode = in.readString();
        callType = (Integer) in.readValue(Integer.class.getClassLoader());
        lastActionTime = in.readString();
        // Any nonzero byte means true, matching the 1 that writeToParcel writes for a missed call.
        isMissedCall = in.readByte() != 0;
        actionType = (Integer) in.readValue(Integer.class.getClassLoader());
        callSeconds = (Integer) in.readValue(Integer.class.getClassLoader());
        url = in.readString();
        startCallTime = (Long) in.readValue(Long.class.getClassLoader());
        recordFrom = (Integer) in.readValue(Integer.class.getClassLoader());
        clip = (Boolean) in.readValue(Boolean.class.getClassLoader());
        clipStart = (Long) in.readValue(Long.class.getClassLoader());
        clipStop = (Long) in.readValue(Long.class.getClassLoader());
        callId = in.readString();
        callerNumber = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns a typed array of the given size with every slot null.
     */
    public static final Creator<CallLogModel> CREATOR = new Creator<CallLogModel>() {
        @Override
        public CallLogModel createFromParcel(Parcel in) {
            return new CallLogModel(in);
        }

        @Override
        public CallLogModel[] newArray(int size) {
            return new CallLogModel[size];
        }
    };

    public String getCallerNumber() {
        return callerNumber;
    }

    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public Long getStartCallTime() {
        return startCallTime;
    }

    public void setStartCallTime(Long startCallTime) {
        this.startCallTime = startCallTime;
    }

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

    /**
     * Removes every space character and writes the result back to the field. For example, a stored
     * "138 0000 0000" is returned and kept as "13800000000". TextUtils.isEmpty lets null and empty
     * values pass through unchanged, and other whitespace such as tabs is left in place. Until
     * this getter has run, toString, writeToParcel and serialization still see the spaced value.
     */
    public String getCellPhone() {
        if(!TextUtils.isEmpty(cellPhone) && cellPhone.contains(" ")){
            cellPhone = cellPhone.replace(" ","");
        }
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

    public Integer getCallType() {
        return callType;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public String getLastActionTime() {
        return lastActionTime;
    }

    public void setLastActionTime(String lastActionTime) {
        this.lastActionTime = lastActionTime;
    }

    public boolean isMissedCall() {
        return isMissedCall;
    }

    public void setMissedCall(boolean missedCall) {
        isMissedCall = missedCall;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public Integer getCallSeconds() {
        return callSeconds;
    }

    public void setCallSeconds(Integer callSeconds) {
        this.callSeconds = callSeconds;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads the same field as isMissedCall().
     */
    public boolean getIsMissedCall() {
        return isMissedCall;
    }

    /**
     * Writes the same field as setMissedCall.
     */
    public void setIsMissedCall(boolean missedCall) {
        isMissedCall = missedCall;
    }

    public Integer getRecordFrom() {
        return recordFrom;
    }

    public void setRecordFrom(Integer recordFrom) {
        this.recordFrom = recordFrom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dbId);
        dest.writeString(callActionId);
        dest.writeString(cellPhone);
        dest.writeString(companyCode);
        dest.writeValue(callType);
        dest.writeString(lastActionTime);
        dest.writeByte((byte) (isMissedCall ? 1 : 0));
        dest.writeValue(actionType);
        dest.writeValue(callSeconds);
        dest.writeString(url);
        dest.writeValue(startCallTime);
        dest.writeValue(recordFrom);
        dest.writeValue(clip);
        dest.writeValue(clipStart);
        dest.writeValue(clipStop);
        dest.writeString(callId);
        dest.writeString(callerNumber);
    }

    @Override
    public String toString() {
        // Lists every field except clueId and filePath. It shows cellPhone as stored, so the
        // number still has its spaces if getCellPhone has not yet run.
        return "CallLogModel{" +
                "dbId=" + dbId +
                ", callActionId='" + callActionId + '\'' +
                ", cellPhone='" + cellPhone + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", callType=" + callType +
                ", lastActionTime='" + lastActionTime + '\'' +
                ", isMissedCall=" + isMissedCall +
                ", actionType=" + actionType +
                ", callSeconds=" + callSeconds +
                ", url='" + url + '\'' +
                ", startCallTime=" + startCallTime +
                ", recordFrom=" + recordFrom +
                ", clip=" + clip +
                ", clipStart=" + clipStart +
                ", clipStop=" + clipStop +
                ", callId='" + callId + '\'' +
                ", callerNumber='" + callerNumber + '\'' +
                ", start=" + start +
                '}';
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
}
