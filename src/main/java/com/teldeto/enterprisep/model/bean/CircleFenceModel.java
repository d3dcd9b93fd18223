/*
 * Database row that holds only its key.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * The single stored fence row (CIRCLE_FENCE_MODEL).
 */
public class CircleFenceModel {

    /**
     * Boxed, so it can be null, for example when built with the empty constructor.
     */
    private Long dbId;

    public CircleFenceModel(Long dbId) {
        this.dbId = dbId;
    }

    public CircleFenceModel() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }
}
