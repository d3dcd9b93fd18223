/*
 * Pairs a numeric id with a JSON string of contacts; the no-argument constructor keeps the preset
 * oId, while the two-argument one replaces both fields.
 */
package com.teldeto.enterprisep.model.bean;

public class OthersContacsModel {
    private Long oId = 1232324L;// 相当于物理ID
    private String jsonContacts;// json:contacts 这个字段是复数的含义

    public OthersContacsModel() {
    }

    public OthersContacsModel(Long oId, String jsonContacts) {
        this.oId = oId;
        this.jsonContacts = jsonContacts;
    }

    public Long getoId() {
        return oId;
    }

    public void setoId(Long oId) {
        this.oId = oId;
    }

    public String getJsonContacts() {
        return jsonContacts;
    }

    public void setJsonContacts(String jsonContacts) {
        this.jsonContacts = jsonContacts;
    }

    /**
     * getOId and setOId read and write the same oId field as getoId and setoId.
     */
    public Long getOId() {
        return this.oId;
    }

    public void setOId(Long oid) {
        this.oId = oid;
    }
}
