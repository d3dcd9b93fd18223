/*
 * Holds device-security settings from the server as plain strings with getters and setters.
 */
package com.teldeto.enterprisep.nsh.model;

/**
 * Device-security settings from the server; one row is kept by its DAO.
 */
public class NshConfigData {
    /**
     * Starts at 1 for every new instance.
     */
    private Long dbId = 1L;
    /**
     * This field and the following ones keep values as the strings received, with no parsing or
     * checking here.
     */
    private String deviceSwitch;
    private String cycle;
    private String time;
    private String event;
    private String openSystemPass;
    private String verify;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getDeviceSwitch() {
        return deviceSwitch;
    }

    public void setDeviceSwitch(String deviceSwitch) {
        this.deviceSwitch = deviceSwitch;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getOpenSystemPass() {
        return openSystemPass;
    }

    public void setOpenSystemPass(String openSystemPass) {
        this.openSystemPass = openSystemPass;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }
}
