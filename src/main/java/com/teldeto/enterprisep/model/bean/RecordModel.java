/*
 * Describes a call recording file with its database key, user, call and customer ids, duration and
 * a Boolean flag, and can be sent through a Parcel. writeToParcel and the Parcel constructor use
 * the same seven-step sequence, with isQiang placed after filePath rather than in declaration
 * order.
 */
package com.teldeto.enterprisep.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordModel implements Parcelable {
    private Long dbId;
    private String userId;
    private String filePath;
    private String callActionId;
    private String planCustomerId;
    private Integer callSeconds;

    /**
     * Starts false for the no-arg constructor, but both other constructors overwrite it, so it can
     * still become null.
     */
    private Boolean isQiang = false;

    public RecordModel() {
    }

    protected RecordModel(Parcel in) {
        // readValue pairs with writeValue, which records a type tag and keeps null, so a missing
        // dbId or callSeconds comes back null instead of 0.
        dbId = (Long) in.readValue(Long.class.getClassLoader());
        userId = in.readString();
        filePath = in.readString();
        isQiang = (Boolean) in.readValue(Boolean.class.getClassLoader());
        callActionId = in.readString();
        planCustomerId = in.readString();
        callSeconds = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public RecordModel(Long dbId, String userId, String filePath, Boolean isQiang,
                       String callActionId, String planCustomerId, Integer callSeconds) {
        this.dbId = dbId;
        this.userId = userId;
        this.filePath = filePath;
        this.isQiang = isQiang;
        this.callActionId = callActionId;
        this.planCustomerId = planCustomerId;
        this.callSeconds = callSeconds;
    }

    public static final Creator<RecordModel> CREATOR = new Creator<RecordModel>() {
        @Override
        public RecordModel createFromParcel(Parcel in) {
            return new RecordModel(in);
        }

        @Override
        public RecordModel[] newArray(int size) {
            return new RecordModel[size];
        }
    };

    /**
     * Returns the same static CREATOR instance that Android reads directly.
     */
    public static Creator<RecordModel> getCREATOR() {
        return CREATOR;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * getQiang/setQiang and getIsQiang/setIsQiang read and write the same isQiang field, so either
     * pair can be used interchangeably.
     */
    public Boolean getQiang() {
        return isQiang;
    }

    public void setQiang(Boolean qiang) {
        isQiang = qiang;
    }

    public String getCallActionId() {
        return callActionId;
    }

    public void setCallActionId(String callActionId) {
        this.callActionId = callActionId;
    }

    public String getPlanCustomerId() {
        return planCustomerId;
    }

    public void setPlanCustomerId(String planCustomerId) {
        this.planCustomerId = planCustomerId;
    }

    public Integer getCallSeconds() {
        return callSeconds;
    }

    public void setCallSeconds(Integer callSeconds) {
        this.callSeconds = callSeconds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added must be written here and read in the Parcel constructor at the same
        // position, or later values land in the wrong fields.
        dest.writeValue(dbId);
        dest.writeString(userId);
        dest.writeString(filePath);
        dest.writeValue(isQiang);
        dest.writeString(callActionId);
        dest.writeString(planCustomerId);
        dest.writeValue(callSeconds);
    }

    public Boolean getIsQiang() {
        return this.isQiang;
    }

    public void setIsQiang(Boolean isQiang) {
        this.isQiang = isQiang;
    }

    @Override
    public int describeContents() {
        // 0 since no field is a file descriptor.
        return 0;
    }
}
