/*
 * Pairs a database id with a JSON string, like ABDateWaiHuModel, and adds setters that return the
 * instance so they can be chained.
 */
package com.teldeto.model.bean;

public class AppBlackList {
    private Long dbId;//数据库中的id
    private String json;

    public AppBlackList(Long dbId, String json) {
        this.dbId = dbId;
        this.json = json;
    }

    public AppBlackList() {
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
     * AppBlackList:设置数据库的id
     */
    public AppBlackList dbId(Long dbId) {
        this.dbId = dbId;
        // Returning this lets calls chain, for example new AppBlackList().dbId(1L).json(text) sets
        // both fields in one expression.
        return this;
    }

    /**
     * AppBlackList:设置json
     */
    public AppBlackList json(String json) {
        this.json = json;
        return this;
    }


}
