/*
 * Parcelable holder of one picture URL.
 */
package com.teldeto.enterprisep.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo of a clock-in record; handed to the image screen in a Bundle.
 */
public class ClockAloneDetailsOtherModel implements Parcelable {
    private String picUrl;

    public ClockAloneDetailsOtherModel() {
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Reads fields in the order writeToParcel writes them; a field added later must be read and
     * written in the same position in both places.
     */
    protected ClockAloneDetailsOtherModel(Parcel in) {
        picUrl = in.readString();
    }

    public static final Creator<ClockAloneDetailsOtherModel> CREATOR = new Creator<ClockAloneDetailsOtherModel>() {
        @Override
        public ClockAloneDetailsOtherModel createFromParcel(Parcel in) {
            return new ClockAloneDetailsOtherModel(in);
        }

        @Override
        public ClockAloneDetailsOtherModel[] newArray(int size) {
            // Needed by the Parcelable contract to build typed arrays; the entries start out null.
            return new ClockAloneDetailsOtherModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picUrl);
    }
}
