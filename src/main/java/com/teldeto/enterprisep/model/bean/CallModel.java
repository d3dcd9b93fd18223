/*
 * Holds a time, phone number and call id as public fields, set directly or through the
 * three-argument constructor; the empty constructor leaves all three null, and toString prints
 * them.
 */
package com.teldeto.enterprisep.model.bean;

/**定义一个类来暂时存储系统的呼叫日志*/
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
