/*
 * Carries one qitaTypeJson string under a package-private Long uid. The uid defaults to 1897832L
 * and keeps that value until setUid or the two-argument constructor replaces it.
 */
package com.teldeto.enterprisep.newtable;

public class QitaTypeTable {
    Long uid = 1897832L;
    private String qitaTypeJson;

    public QitaTypeTable() {
    }

    public QitaTypeTable(Long uid, String qitaTypeJson) {
        this.uid = uid;
        this.qitaTypeJson = qitaTypeJson;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getQitaTypeJson() {
        return qitaTypeJson;
    }

    public void setQitaTypeJson(String qitaTypeJson) {
        this.qitaTypeJson = qitaTypeJson;
    }
}
