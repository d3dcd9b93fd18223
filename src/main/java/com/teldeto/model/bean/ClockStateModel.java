/*
 * Holds the clock-in screen state in seven fields: the current date text, out-of-office
 * availability text, button text and status, distance to the workplace, and the daily check-in
 * description and type. It implements Parcelable so it can be passed between Android components.
 * writeToParcel writes all seven fields in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.teldeto.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 上班打卡对象
 */
public class ClockStateModel implements Parcelable {

    private String nowDate;//当前时间
    private String outDesc;//当前是否可以用外勤打卡
    private String buttonDesc;
    private String buttonStatus;
    private Integer distince;//距离上班地点有多远
    private String checkinDesc;//每天打卡的状态
    private String checkinType;//每天打卡的状态

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public String getOutDesc() {
        return outDesc;
    }

    public void setOutDesc(String outDesc) {
        this.outDesc = outDesc;
    }

    public String getButtonDesc() {
        return buttonDesc;
    }

    public void setButtonDesc(String buttonDesc) {
        this.buttonDesc = buttonDesc;
    }

    public String getButtonStatus() {
        return buttonStatus;
    }

    public void setButtonStatus(String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    public Integer getDistince() {
        return distince;
    }

    public void setDistince(Integer distince) {
        this.distince = distince;
    }

    public String getCheckinDesc() {
        return checkinDesc;
    }

    public void setCheckinDesc(String checkinDesc) {
        this.checkinDesc = checkinDesc;
    }

    public String getCheckinType() {
        return checkinType;
    }

    public void setCheckinType(String checkinType) {
        this.checkinType = checkinType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nowDate);
        dest.writeString(this.outDesc);
        dest.writeString(this.buttonDesc);
        dest.writeString(this.buttonStatus);
        // distince is a boxed Integer, so writeValue is used instead of writeInt; a null distance
        // stays null after the round trip.
        dest.writeValue(this.distince);
        dest.writeString(this.checkinDesc);
        dest.writeString(this.checkinType);
    }

    public ClockStateModel() {
    }

    /**
     * Must read in the same order writeToParcel writes. A mismatch would put every later string
     * into the wrong field, and the readValue for distince would read from the wrong position.
     */
    protected ClockStateModel(Parcel in) {
        this.nowDate = in.readString();
        this.outDesc = in.readString();
        this.buttonDesc = in.readString();
        this.buttonStatus = in.readString();
        this.distince = (Integer) in.readValue(Integer.class.getClassLoader());
        this.checkinDesc = in.readString();
        this.checkinType = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Creator<ClockStateModel> CREATOR = new Creator<ClockStateModel>() {
        @Override
        public ClockStateModel createFromParcel(Parcel source) {
            return new ClockStateModel(source);
        }

        @Override
        public ClockStateModel[] newArray(int size) {
            return new ClockStateModel[size];
        }
    };
}
