/*
 * Pairs an optional Long id with a JSON text; three constructors allow both, the text alone with
 * the id left null, or neither.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * Information on the call being placed, read by the dialer through the content provider.
 */
public class Redmi5ACallModel {

    private Long dbId;
    private String json;

    public Redmi5ACallModel(Long dbId, String json) {
        this.dbId = dbId;
        this.json = json;
    }

    public Redmi5ACallModel() {
    }

    public Redmi5ACallModel(String json) {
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

    @Override
    public String toString() {
        // Prints both fields verbatim, so the whole json text appears in the output, and a null
        // field shows as "null".
        return "Redmi5ACallModel{dbId=" + dbId + ", json='" + json + "'}";
    }
}
