/*
 * Serializable details of one clock-in record: the time, a short and a full address, a type code,
 * a description and coordinates.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

public class ClockAloneDetailsModel implements Serializable {
    private String createTime;
    private String shortAddress;
    private String recordAddress;
    /**
     * Primitive int, so when no type is set it reads as 0.
     */
    private int recordType;
    /**
     * Boxed Double, unlike ClockDetailModel's primitive coordinates, so it can be null; unboxing
     * it without a check would throw a NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private String recordDesc;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
    }

    public String getRecordAddress() {
        return recordAddress;
    }

    public void setRecordAddress(String recordAddress) {
        this.recordAddress = recordAddress;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getRecordDesc() {
        return recordDesc;
    }

    public void setRecordDesc(String recordDesc) {
        this.recordDesc = recordDesc;
    }
}
