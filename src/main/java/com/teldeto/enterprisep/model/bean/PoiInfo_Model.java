/*
 * Wraps a Baidu map PoiInfo as a Parcelable value holding name, address, latitude, longitude and a
 * select flag, so it can travel in Android Intents and Bundles. writeToParcel and the Parcel
 * constructor must write and read the same five fields in the same order.
 */
package com.teldeto.enterprisep.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * A place picked on the map or in the clock-in list.
 */
public class PoiInfo_Model implements Parcelable {
    private String name;
    private String address;
    private double lat;
    private double lon;
    private boolean select;

    public PoiInfo_Model() {
    }

    /**
     * Copies name and address from the PoiInfo. When getLocation() returns null, lat and lon keep
     * their default of 0.0; select is not copied and starts false.
     */
    public PoiInfo_Model(PoiInfo poiInfo) {
        this.name = poiInfo.getName();
        this.address = poiInfo.getAddress();
        if (poiInfo.getLocation() != null) {
            this.lat = poiInfo.getLocation().latitude;
            this.lon = poiInfo.getLocation().longitude;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    protected PoiInfo_Model(Parcel in) {
        name = in.readString();
        address = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        // Reads one byte and treats any non-zero value as true, matching the 1 or 0 that
        // writeToParcel writes.
        select = in.readByte() != 0;
    }

    public static final Creator<PoiInfo_Model> CREATOR = new Creator<PoiInfo_Model>() {
        @Override
        public PoiInfo_Model createFromParcel(Parcel in) {
            return new PoiInfo_Model(in);
        }

        @Override
        public PoiInfo_Model[] newArray(int size) {
            return new PoiInfo_Model[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
