/*
 * Pairs a Long key with a JSON string. Plain setters and chainable dbId and json methods modify
 * the same two fields.
 */
package com.teldeto.enterprisep.model.bean;

public class AppBlackList {

    /**
     * The no-argument constructor keeps this fixed default. Other code changes it only through the
     * constructor, setDbId or dbId().
     */
    private Long dbId=3257107L;
    private String json;

    public AppBlackList() {
    }

    public AppBlackList(Long dbId, String json) {
        this.dbId = dbId;
        this.json = json;
    }

    public Long getDbId() {
        return dbId;

    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * Returns this, so calls can be chained, for example new AppBlackList().dbId(1L).json(s).
     */
    public AppBlackList dbId(Long dbId){
        this.dbId=dbId;
        return this;
    }
    public AppBlackList json(String json){
        this.json=json;
        return this;
    }
}
