package com.teldeto.enterprisep.model.bean;

/**
 * Row of the ROUND_SET_MODEL table, which the schema keeps and clears.
 */
public class RoundSetModel {

    private Long dbId;

    public RoundSetModel(Long dbId) {
        this.dbId = dbId;
    }

    public RoundSetModel() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }
}
