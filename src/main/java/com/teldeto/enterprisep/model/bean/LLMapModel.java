/*
 * Holds one point for a map list entry: coordinates as text, a place name, a title and a time,
 * plus a selected flag that the list can toggle.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * A place shown in the sales-circle map list.
 */
public class LLMapModel {
    /**
     * lat and lng are Strings, so they must be parsed into numbers before use in any map call.
     */
    private String lat;
    private String lng;
    private String location;
    private String title;
    private String time;
    /**
     * Starts false and changes only through setSelected. Nothing here clears the flag on other
     * entries.
     */
    private boolean selected;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
