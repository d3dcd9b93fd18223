package com.teldeto.enterprisep.nsh.model;

/**
 * The last device-security answer as received, to tell whether it changed; one row.
 */
public class NshEEMConfig {
    private Long dbId = 1L;
    private String nshJson;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getNshJson() {
        return nshJson;
    }

    public void setNshJson(String nshJson) {
        this.nshJson = nshJson;
    }
}
