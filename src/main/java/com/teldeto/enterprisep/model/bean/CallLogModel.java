/*
 * Models one call log entry that can be passed between Android components as a Parcelable and
 * handled with Java serialization. Several accessors do more than read or write: getUrl and setUrl
 * pass a url without "http" through AppRecordUtils.getOSSURL when
 * PhoneUtil.isOssUploadCallRecord() is true, getCellPhone strips spaces from the stored number,
 * getChannel forces the channel to 1 when PhoneUtil.getYongYouPhone() is non-empty, and the
 * callType, callSeconds and start setters ignore null. The parcel constructor and writeToParcel
 * must list the same fields in the same order.
 */
package com.teldeto.enterprisep.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teldeto.enterprisep.applog.AppRecordUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;

import java.io.Serializable;

public class CallLogModel implements Parcelable, Serializable {
    /**
     * Fixed so Java serialization matches streams written with the same value; changing it makes
     * objects serialized under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -758459502806858414L;

    /**
     * 自己生成的id
     */
    private Long dbId;

    /**
     * 执行联系id
     */
    private String callActionId;

    private String id; // 激活id

    /**
     * 名字
     */
    private String customerName;

    /**
     * 客户电话号码
     */
    private String cellPhone;

    /**
     * 企业编号
     */
    private String companyCode;

    /**
     * 呼叫类型
     */
    private Integer callType;

    /**
     * 最后一次联系时间
     */
    private String lastActionTime;

    /**
     * 是否未接
     */
    private boolean isMissedCall = false;

    /**
     * 执行时长 单位秒数
     */
    private Integer callSeconds;

    /**
     * 录音地址
     */
    private String url;

    /**
     * 执行开始时间
     */
    private Long startCallTime;

    /**
     * 录音来源
     */
    private Integer recordFrom;

    /**
     * 是否语音切片
     */
    private Boolean clip;

    /**
     * 语音切片开始时间
     */
    private Long clipStart;

    /**
     * 语音切片结束时间
     */
    private Long clipStop;

    /**
     * 拨打电话返回的callid
     */
    private String callId;

    /**
     * 回拨号码
     */
    private String callerNumber;

    /**
     * Apart from the constructors only setStart writes it, and that setter ignores null, so once
     * set it cannot be cleared back to null through setters.
     */
    private Long start;

    /**
     * 线索id
     */
    private String clueId;

    /**
     * 客户分类
     */
    private int customerType;

    private String relationContactsId;// 联系人id

    /**
     * 自定义字段存储
     */
    private String jdCustomField;

    /**
     * 挂断表单ViewModelsJsonStr
     */
    private String hangupFormJson;

    /**
     * 拨出时候SIM卡的phone
     */
    private String simPhone;

    /**
     * 拨出时候SIM卡的number
     */
    private String simNumber;

    private String slotIndex;

    /**
     * 渠道
     */
    private int channel = 0;

    //工单id
    private String workOrderId;

    private Integer actState;//本地状态

    private Integer actionType;//执行结果

    private String planId;

    /**
     * A primitive int, so a model made by the no-argument constructor or restored from a parcel
     * reports 0.
     */
    private int callupload;

    private String contract_number;

    private String permission;

    private String appVoicePath;//本地录音文件路径

    /**
     * Leaves every object field null, isMissedCall false, and channel and the other int fields 0;
     * callers fill it through setters.
     */
    public CallLogModel() {
    }

    /**
     * When PhoneUtil.isOssUploadCallRecord() is true, a non-empty url without the text "http" is
     * replaced by AppRecordUtils.getOSSURL's result and written back into the field, so the
     * conversion sticks: a stored "rec/a.amr" is converted, while any value containing "http" is
     * returned as stored. toString and writeToParcel read the field directly and see the converted
     * value only after this getter has run.
     */
    public String getUrl() {
        if (PhoneUtil.isOssUploadCallRecord() && !TextUtils.isEmpty(url) && !url.contains("http")) {
            url = AppRecordUtils.getOSSURL(url);
        }
        return url;
    }

    /**
     * Applies the same conversion before storing, so a url set while OSS upload is on is kept
     * converted; one set while it is off stays as given until getUrl runs with it on.
     */
    public void setUrl(String url) {
        if (PhoneUtil.isOssUploadCallRecord() && !TextUtils.isEmpty(url) && !url.contains("http")) {
            url = AppRecordUtils.getOSSURL(url);
        }
        this.url = url;
    }

    /**
     * Returns 1 whenever PhoneUtil.getYongYouPhone() is non-empty and writes that 1 into the
     * field, overriding any value from setChannel or the constructor; otherwise the stored
     * channel, 0 by default, is returned. Once forced to 1 it stays 1 even if that phone later
     * becomes empty, until setChannel is called again.
     */
    public int getChannel() {
        if (!TextUtils.isEmpty(PhoneUtil.getYongYouPhone())) {
            channel = 1;
        }
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * Removes every plain space character from the stored number and keeps the result in the
     * field, so "12 34 56" becomes "123456"; tabs and other whitespace stay. setCellPhone stores
     * the raw value, so toString and writeToParcel show the spaces until this getter has run.
     */
    public String getCellPhone() {
        if (!TextUtils.isEmpty(cellPhone)) {
            if (cellPhone.contains(" ")) {
                cellPhone = cellPhone.replace(" ", "");
            }
        }
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getHangupFormJson() {
        return hangupFormJson;
    }

    public void setHangupFormJson(String hangupFormJson) {
        this.hangupFormJson = hangupFormJson;
    }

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

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public Integer getCallType() {
        return callType;
    }

    /**
     * Ignores null, so a null argument leaves the earlier call type in place rather than clearing
     * it.
     */
    public void setCallType(Integer callType) {
        if (callType != null) {
            this.callType = callType;
        }
    }

    public String getLastActionTime() {
        return lastActionTime;
    }

    public void setLastActionTime(String lastActionTime) {
        this.lastActionTime = lastActionTime;
    }

    /**
     * isMissedCall and getIsMissedCall read the same field that setMissedCall and setIsMissedCall
     * write, so either setter affects both getters.
     */
    public boolean isMissedCall() {
        return isMissedCall;
    }

    public void setMissedCall(boolean missedCall) {
        isMissedCall = missedCall;
    }

    public Integer getCallSeconds() {
        return callSeconds;
    }

    /**
     * Same null rule as setCallType: null keeps the earlier duration.
     */
    public void setCallSeconds(Integer callSeconds) {
        if (callSeconds != null) {
            this.callSeconds = callSeconds;
        }
    }

    public boolean getIsMissedCall() {
        return isMissedCall;
    }

    public void setIsMissedCall(boolean isMissedCall) {
        this.isMissedCall = isMissedCall;
    }

    public Integer getRecordFrom() {
        return recordFrom;
    }

    public void setRecordFrom(Integer recordFrom) {
        this.recordFrom = recordFrom;
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        if (start != null) {
            this.start = start;
        }
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getJdCustomField() {
        return jdCustomField;
    }

    public void setJdCustomField(String jdCustomField) {
        this.jdCustomField = jdCustomField;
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

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to one list must be
     * mirrored in the other, or later values are read from the wrong position. The boxed numbers
     * and clip go through readValue so null survives. Fields not in the list, such as id,
     * customerName, customerType, slotIndex, channel, workOrderId, actState, actionType, planId,
     * callupload, permission and appVoicePath, keep their declared defaults.
     */
    protected CallLogModel(Parcel in) {

        dbId = (Long) in.readValue(Long.class.getClassLoader());
        callActionId = in.readString();
        cellPhone = in.readString();
        companyCode = in.readString();
        callType = (Integer) in.readValue(Integer.class.getClassLoader());
        lastActionTime = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written for isMissedCall.
        isMissedCall = in.readByte() != 0;
        callSeconds = (Integer) in.readValue(Integer.class.getClassLoader());
        url = in.readString();
        startCallTime = (Long) in.readValue(Long.class.getClassLoader());
        recordFrom = (Integer) in.readValue(Integer.class.getClassLoader());
        clip = (Boolean) in.readValue(Boolean.class.getClassLoader());
        clipStart = (Long) in.readValue(Long.class.getClassLoader());
        clipStop = (Long) in.readValue(Long.class.getClassLoader());
        callId = in.readString();
        callerNumber = in.readString();
        start = (Long) in.readValue(Long.class.getClassLoader());
        clueId = in.readString();
        jdCustomField = in.readString();
        hangupFormJson = in.readString();
        simPhone = in.readString();
        simNumber = in.readString();
    }

    /**
     * Writes url, cellPhone and the rest straight from the fields, not through getUrl or
     * getCellPhone, so an OSS conversion or space removal reaches the parcel only if those getters
     * ran earlier. writeValue tags each boxed value with its type, which lets null be written and
     * read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(dbId);
        dest.writeString(callActionId);
        dest.writeString(cellPhone);
        dest.writeString(companyCode);
        dest.writeValue(callType);
        dest.writeString(lastActionTime);
        dest.writeByte((byte) (isMissedCall ? 0x01 : 0x00));
        dest.writeValue(callSeconds);
        dest.writeString(url);
        dest.writeValue(startCallTime);
        dest.writeValue(recordFrom);
        dest.writeValue(clip);
        dest.writeValue(clipStart);
        dest.writeValue(clipStop);
        dest.writeString(callId);
        dest.writeString(callerNumber);
        dest.writeValue(start);
        dest.writeString(clueId);
        dest.writeString(jdCustomField);
        dest.writeString(hangupFormJson);
        dest.writeString(simPhone);
        dest.writeString(simNumber);
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content this Parcelable bitmask
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name when unparcelling; createFromParcel hands
     * the parcel to the protected constructor, and newArray returns an array of nulls of the
     * requested length.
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

    /**
     * Assigns every instance field from its parameter, in declaration order, without the null
     * checks of setCallType, setCallSeconds and setStart or the conversion in setUrl, so a null
     * callType or a url without "http" is stored as passed.
     */
    public CallLogModel(Long dbId, String callActionId, String id, String customerName, String cellPhone,
            String companyCode, Integer callType, String lastActionTime, boolean isMissedCall, Integer callSeconds,
            String url, Long startCallTime, Integer recordFrom, Boolean clip, Long clipStart, Long clipStop,
            String callId, String callerNumber, Long start, String clueId, int customerType,
            String relationContactsId, String jdCustomField, String hangupFormJson, String simPhone, String simNumber,
            String slotIndex, int channel, String workOrderId, Integer actState, Integer actionType, String planId,
            int callupload, String contract_number, String permission, String appVoicePath) {
        this.dbId = dbId;
        this.callActionId = callActionId;
        this.id = id;
        this.customerName = customerName;
        this.cellPhone = cellPhone;
        this.companyCode = companyCode;
        this.callType = callType;
        this.lastActionTime = lastActionTime;
        this.isMissedCall = isMissedCall;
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
        this.customerType = customerType;
        this.relationContactsId = relationContactsId;
        this.jdCustomField = jdCustomField;
        this.hangupFormJson = hangupFormJson;
        this.simPhone = simPhone;
        this.simNumber = simNumber;
        this.slotIndex = slotIndex;
        this.channel = channel;
        this.workOrderId = workOrderId;
        this.actState = actState;
        this.actionType = actionType;
        this.planId = planId;
        this.callupload = callupload;
        this.contract_number = contract_number;
        this.permission = permission;
        this.appVoicePath = appVoicePath;
    }

    public String getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(String slotIndex) {
        this.slotIndex = slotIndex;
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

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public Integer getActState() {
        return actState;
    }

    public void setActState(Integer actState) {
        this.actState = actState;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public int getCallupload() {
        return callupload;
    }

    public void setCallupload(int callupload) {
        this.callupload = callupload;
    }

    public String getContract_number() {
        return contract_number;
    }

    public void setContract_number(String contract_number) {
        this.contract_number = contract_number;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getAppVoicePath() {
        return appVoicePath;
    }

    public void setAppVoicePath(String appVoicePath) {
        this.appVoicePath = appVoicePath;
    }

    /**
     * Reads the fields directly, so url and cellPhone appear as stored and channel shows the
     * stored value rather than what getChannel would report.
     */
    @Override
    public String toString() {
        return "CallLogModel{" +
                "dbId=" + dbId +
                ", callActionId='" + callActionId + '\'' +
                ", id='" + id + '\'' +
                ", customerName='" + customerName + '\'' +
                ", cellPhone='" + cellPhone + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", callType=" + callType +
                ", lastActionTime='" + lastActionTime + '\'' +
                ", isMissedCall=" + isMissedCall +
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
                ", clueId='" + clueId + '\'' +
                ", customerType=" + customerType +
                ", relationContactsId='" + relationContactsId + '\'' +
                ", jdCustomField='" + jdCustomField + '\'' +
                ", hangupFormJson='" + hangupFormJson + '\'' +
                ", simPhone='" + simPhone + '\'' +
                ", simNumber='" + simNumber + '\'' +
                ", slotIndex='" + slotIndex + '\'' +
                ", channel=" + channel +
                ", workOrderId='" + workOrderId + '\'' +
                ", actState=" + actState +
                ", actionType=" + actionType +
                ", planId='" + planId + '\'' +
                ", callupload=" + callupload +
                ", contract_number='" + contract_number + '\'' +
                ", permission='" + permission + '\'' +
                ", appVoicePath='" + appVoicePath + '\'' +
                '}';
    }
}
