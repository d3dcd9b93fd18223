/*
 * Holds six values in a mutable bean with a full constructor and an empty one. phone is the only
 * field passed through StringTeldetoUtils.replaceWith86, both in setPhone and in getPhone. The
 * constructor assigns phone directly, without that call.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;

public class TwoCallModel {
    /**
     * Assigns phone raw, so toString shows the unprocessed value until getPhone or setPhone has
     * run.
     */
    public TwoCallModel(String sessionId, long dataLong, String phone,
                        String xumPhone, boolean callRong,String recordFrom) {
        super();
        this.sessionId = sessionId;
        this.dataLong = dataLong;
        this.phone = phone;
        this.xumPhone = xumPhone;
        this.callRong = callRong;
        this.recordFrom = recordFrom;
    }

    private String recordFrom;

    public TwoCallModel() {
    }

    private String sessionId;
    private long dataLong;
    private String phone;
    private String xumPhone;
    private boolean callRong;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getDataLong() {
        return dataLong;
    }

    public void setDataLong(long dataLong) {
        this.dataLong = dataLong;
    }

    /**
     * Reapplies replaceWith86 and writes the result back into the field before returning it, so
     * reading phone also changes it. After setPhone, the call runs again on an already processed
     * string.
     */
    public String getPhone() {
        return phone = StringTeldetoUtils.replaceWith86(phone);
    }

    public void setPhone(String phone) {
        this.phone = StringTeldetoUtils.replaceWith86(phone);
    }

    public boolean getCallRong() {
        return callRong;
    }

    public void setCallRong(boolean callRong) {
        this.callRong = callRong;
    }

    @Override
    public String toString() {
        return "TwoCallModel{" +
                "sessionId='" + sessionId + '\'' +
                ", dataLong=" + dataLong +
                ", phone='" + phone + '\'' +
                ", xumPhone='" + xumPhone + '\'' +
                ", callRong=" + callRong +
                ", recordFrom='" + recordFrom + '\'' +
                '}';
    }

    public String getXumPhone() {
        return xumPhone;
    }

    public void setXumPhone(String xumPhone) {
        this.xumPhone = xumPhone;
    }

    public String getRecordFrom() {
        return recordFrom;
    }

    public void setRecordFrom(String recordFrom) {
        this.recordFrom = recordFrom;
    }
}
