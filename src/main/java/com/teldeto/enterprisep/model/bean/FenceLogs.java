/*
 * Log entry for one fence trigger, holding a fence id, a trigger time, a trigger type and a nested
 * location. Every value is a string, so times and coordinates are passed on as text without
 * parsing or range checks.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * @className : FenceLogs
 * Description :   围栏日志
 */
public class FenceLogs {
    /**
     * 围栏id
     */
    private String fenceId;
    /**
     * 触发时间
     */
    private String triggerTime;
    /**
     * 触发行为
     */
    private String triggerType;
    /**
     * 触发位置信息，包括纬度和经度
     */
    private LocationLog location;

    public String getFenceId() {
        return fenceId;
    }

    public void setFenceId(String fenceId) {
        this.fenceId = fenceId;
    }

    public String getTriggerTime() {
        return triggerTime;
    }

    public void setTriggerTime(String triggerTime) {
        this.triggerTime = triggerTime;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    /**
     * location is null until setLocation runs, so callers must check it before reading lat or lon.
     */
    public LocationLog getLocation() {
        return location;
    }

    public void setLocation(LocationLog location) {
        this.location = location;
    }

    public static class LocationLog {

        /**
         * Latitude and longitude are kept as strings, with no numeric conversion or bounds applied
         * here.
         */
        private String lat;
        private String lon;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
