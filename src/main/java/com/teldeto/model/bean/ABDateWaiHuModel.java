/*
 * Holds a database row id together with a JSON string, set through the two-argument constructor or
 * the setters; nothing here parses or checks the JSON.
 */
package com.teldeto.model.bean;

public class ABDateWaiHuModel {
    private Long dbId;//数据库中的id
    private String json;

    public ABDateWaiHuModel(Long dbId, String json) {
        this.dbId = dbId;
        this.json = json;
    }

    public ABDateWaiHuModel() {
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
}
