/*
 * Record of one hang-up: hid, a phone number and a hang-up time. It has an all-argument
 * constructor and an empty one.
 */
package com.teldeto.enterprisep.model.bean;

public class HangUpModel {
    /**
     * 记录起始时间
     */
    Long hid;
    /**
     * 唯一号码
     */
    String phone;
    /**
     * 挂断时间
     */
    long hungupCallTime;
    /**
     * hid is a boxed Long and may be null, while hungupCallTime is a primitive long that defaults
     * to 0 when the empty constructor is used.
     */
    public HangUpModel(Long hid, String phone, long hungupCallTime) {
        this.hid = hid;
        this.phone = phone;
        this.hungupCallTime = hungupCallTime;
    }
    public HangUpModel() {
    }

    public Long getHid() {
        return hid;
    }

    public void setHid(Long hid) {
        this.hid = hid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getHungupCallTime() {
        return hungupCallTime;
    }

    public void setHungupCallTime(long hungupCallTime) {
        this.hungupCallTime = hungupCallTime;
    }

    /**
     * A null hid prints as null, and phone is printed inside quotes.
     */
    @Override
    public String toString() {
        return "HangUpModel{" +
                "hid=" + hid +
                ", phone='" + phone + '\'' +
                ", hungupCallTime=" + hungupCallTime +
                '}';
    }
}
