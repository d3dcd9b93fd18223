/*
 * Pairs a Long key with a JSON string, and the no-arg constructor uses the fixed key below.
 */
package com.teldeto.enterprisep.model.bean;

public class ScreenLockJson {
    /**
     * Same for every no-arg instance unless setDbId changes it.
     */
    private Long dbId = 2381273L;
    private String json;

    public ScreenLockJson() {
    }

    public ScreenLockJson(Long dbId, String json) {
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
}
