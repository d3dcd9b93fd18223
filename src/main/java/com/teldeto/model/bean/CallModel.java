/*
 * Plain holder whose public fields hold a call's time, phone number and call id; the empty
 * constructor leaves all three null, and toString prints them.
 */
package com.teldeto.model.bean;

public class CallModel {
    public Long time;
    public String phone;
    public String callId;

    public CallModel() {
    }

    public CallModel(Long time, String phone, String callId) {
        this.time = time;
        this.phone = phone;
        this.callId = callId;
    }


    @Override
    public String toString() {
        return "CallModel{" +
                "time=" + time +
                ", phone='" + phone + '\'' +
                ", callId='" + callId + '\'' +
                '}';
    }
}
