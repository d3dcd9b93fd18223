/*
 * Groups eight values, namely creation and contact time ranges, a source, a progress number, an
 * action type and a message, so they can travel through a Parcel. The Parcel constructor reads
 * back the eight values in the order writeToParcel writes them.
 */
package com.teldeto.enterprisep.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScreenModel implements Parcelable {
    private String startCreateTime;
    private String endCreateTime;
    private String startContactTime;
    private String endContactTime;
    private String source;//进度列表主动传空，跟进阶段传菜单传的值，注意传值跟进差异
    private Integer progress;
    /**
     * Stays null unless set; no default of 1 is applied here, so any default must come from
     * whoever reads this value.
     */
    private Integer actionType;// 1：通话记录 2：点评记录  不传默认通话记录
    private String msg;//特殊描述


    /**
     * Leaves all eight fields null for setters to fill.
     */
    public ScreenModel() {
    }

    protected ScreenModel(Parcel in) {
        startCreateTime = in.readString();
        endCreateTime = in.readString();
        startContactTime = in.readString();
        endContactTime = in.readString();
        source = in.readString();
        // Integers go through readValue to match writeValue, which keeps null; a null progress or
        // actionType comes back null, not 0.
        progress = (Integer) in.readValue(Integer.class.getClassLoader());
        actionType = (Integer) in.readValue(Integer.class.getClassLoader());
        msg = in.readString();
    }

    /**
     * Android reads this field by the name CREATOR to rebuild a ScreenModel from a Parcel, e.g.
     * one passed in Intent extras.
     */
    public static final Creator<ScreenModel> CREATOR = new Creator<ScreenModel>() {
        @Override
        public ScreenModel createFromParcel(Parcel in) {
            return new ScreenModel(in);
        }

        @Override
        public ScreenModel[] newArray(int size) {
            return new ScreenModel[size];
        }
    };

    public String getStartCreateTime() {
        return startCreateTime;
    }

    public void setStartCreateTime(String startCreateTime) {
        this.startCreateTime = startCreateTime;
    }

    public String getEndCreateTime() {
        return endCreateTime;
    }

    public void setEndCreateTime(String endCreateTime) {
        this.endCreateTime = endCreateTime;
    }

    public String getStartContactTime() {
        return startContactTime;
    }

    public void setStartContactTime(String startContactTime) {
        this.startContactTime = startContactTime;
    }

    public String getEndContactTime() {
        return endContactTime;
    }

    public void setEndContactTime(String endContactTime) {
        this.endContactTime = endContactTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay identical to the Parcel constructor; inserting a field in only one of
        // the two shifts every value after it.
        dest.writeString(startCreateTime);
        dest.writeString(endCreateTime);
        dest.writeString(startContactTime);
        dest.writeString(endContactTime);
        dest.writeString(source);
        dest.writeValue(progress);
        dest.writeValue(actionType);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }
}
