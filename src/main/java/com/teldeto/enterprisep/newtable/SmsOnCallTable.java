/*
 * Holds a smsOnJson string keyed by a package-private Long uid. The uid starts at 1897832L unless
 * the two-argument constructor or setUid supplies a different value.
 */
package com.teldeto.enterprisep.newtable;

public class SmsOnCallTable {
    Long uid = 1897832L;
    private String smsOnJson;

    public SmsOnCallTable() {
    }

    public SmsOnCallTable(Long uid, String smsOnJson) {
        this.uid = uid;
        this.smsOnJson = smsOnJson;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getSmsOnJson() {
        return smsOnJson;
    }

    public void setSmsOnJson(String smsOnJson) {
        this.smsOnJson = smsOnJson;
    }
}
