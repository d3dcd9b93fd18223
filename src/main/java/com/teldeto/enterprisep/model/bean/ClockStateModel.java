/*
 * Carries a set of status strings and a nullable distance value across Android components by
 * implementing Parcelable. writeToParcel writes the seven fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order. The
 * two orders must stay aligned, or fields land in the wrong slot. The no-argument constructor and
 * the setters build an instance directly.
 */
package com.teldeto.enterprisep.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClockStateModel implements Parcelable {
	private String nowDate;
	private String outDesc;

	private String buttonDesc;
	private String buttonStatus;
	private Integer distince;

	private String checkinDesc;
    private String checkinType;

    public ClockStateModel() {
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel wrote them, so a new field must be
     * inserted at the same position on both sides.
     */
    protected ClockStateModel(Parcel in) {
        nowDate = in.readString();
        outDesc = in.readString();
        buttonDesc = in.readString();
        buttonStatus = in.readString();
        // readValue pairs with writeValue, which tags the value with its type, so a null distince
        // comes back as null after the round trip.
        distince = (Integer) in.readValue(Integer.class.getClassLoader());
        checkinDesc = in.readString();
        checkinType = in.readString();
    }

    public static final Creator<ClockStateModel> CREATOR = new Creator<ClockStateModel>() {
        @Override
        public ClockStateModel createFromParcel(Parcel in) {
            return new ClockStateModel(in);
        }

        @Override
        public ClockStateModel[] newArray(int size) {
            return new ClockStateModel[size];
        }
    };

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
		dest.writeString(nowDate);
		dest.writeString(outDesc);
		dest.writeString(buttonDesc);
		dest.writeString(buttonStatus);
		dest.writeValue(distince);
		dest.writeString(checkinDesc);
		dest.writeString(checkinType);
	}
}
