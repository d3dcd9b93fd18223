/*
 * Serializable clock-in settings: the reminder time and days, the check-in and check-out times,
 * and a location.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

public class ClockDetailModel implements Serializable {
    /**
     * All four time fields are kept as plain strings, and nothing here parses or checks them.
     */
    private String remindTime;
    private String remindDay;
    private String checkinTime;
    private String checkoutTime;
    /**
     * Primitive doubles, so a missing location reads as 0.0, 0.0; ClockAloneDetailsModel uses
     * nullable Double for the same data.
     */
    private double latitude;
    private double longitude;

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getRemindDay() {
        return remindDay;
    }

    public void setRemindDay(String remindDay) {
        this.remindDay = remindDay;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public String getCheckoutTime() {
        return checkoutTime;
    }

    public void setCheckoutTime(String checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
