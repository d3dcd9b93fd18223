/*
 * Pairs a Long key with a progress string, defaulting the key to a fixed value when the no-arg
 * constructor is used.
 */
package com.teldeto.enterprisep.model.bean;

public class ProgressDB {
    /**
     * Shared by every instance made with the no-arg constructor until setLdid replaces it.
     */
    private Long ldid = 2767823L;
    private String progress;

    public ProgressDB() {
    }

    public ProgressDB(Long ldid, String progress) {
        this.ldid = ldid;
        this.progress = progress;
    }

    public Long getLdid() {
        return ldid;
    }

    public void setLdid(Long ldid) {
        this.ldid = ldid;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
