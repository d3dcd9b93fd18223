/*
 * Carries six values for one record: an id string, a boxed Integer, two code strings, a number
 * kept as text and a type string, each stored exactly as passed in.
 */
package com.teldeto.model.bean;

public class ABlackListModel {
    /**
     * These fields have no access modifier, so any class in this package can read and write them
     * directly without going through the accessors.
     */
    String abid;
    Integer bid;
    String web_code;
    String location_code;
    String number;
    String type;

    /**
     * Arguments are assigned in declaration order; bid is boxed, so null is accepted and kept as
     * null.
     */
    public ABlackListModel(String abid, Integer bid, String web_code, String location_code, String number, String type) {
        this.abid = abid;
        this.bid = bid;
        this.web_code = web_code;
        this.location_code = location_code;
        this.number = number;
        this.type = type;
    }

    public ABlackListModel() {
    }

    public String getAbid() {
        return abid;
    }

    public void setAbid(String abid) {
        this.abid = abid;
    }

    public Integer getBid() {
        return bid;
    }

    public void setBid(Integer bid) {
        this.bid = bid;
    }

    public String getWeb_code() {
        return web_code;
    }

    public void setWeb_code(String web_code) {
        this.web_code = web_code;
    }

    public String getLocation_code() {
        return location_code;
    }

    public void setLocation_code(String location_code) {
        this.location_code = location_code;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
