/*
 * Four-field record of an optional Long id, a url, a file path and a creation time, built whole
 * through the constructor or empty and then filled by setters.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * A SIP call recording still to be uploaded.
 */
public class SipCallRecordModel {

    private Long dbId;
    private String url;
    private String filePath;
    /**
     * The time is a String, so its format is whatever the caller passes, and it is never parsed or
     * compared here.
     */
    private String createTime;

    /**
     * url and filePath are adjacent String parameters, so passing them in the wrong order compiles
     * and swaps them.
     */
    public SipCallRecordModel(Long dbId, String url, String filePath, String createTime) {
        this.dbId = dbId;
        this.url = url;
        this.filePath = filePath;
        this.createTime = createTime;
    }

    public SipCallRecordModel() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
