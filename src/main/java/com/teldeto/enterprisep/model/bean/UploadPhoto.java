/*
 * Five-field record of an optional Long id, md5 and type strings and two int flags, filled by the
 * full constructor or by setters after the empty one.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * A photo or video queued for upload; upload is 0 until it is sent.
 */
public class UploadPhoto {

    private Long dbId;
    private String md5;
    private String type;
    /**
     * Primitive int, so a record made with the empty constructor starts at 0; this class never
     * changes it by itself, so callers must set it.
     */
    private int upload;
    /**
     * Like upload, an int that reads 0 by default, with no range enforced.
     */
    private int zipVideo;

    public UploadPhoto(Long dbId, String md5, String type, int upload, int zipVideo) {
        this.dbId = dbId;
        this.md5 = md5;
        this.type = type;
        this.upload = upload;
        this.zipVideo = zipVideo;
    }

    public UploadPhoto() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public int getZipVideo() {
        return zipVideo;
    }

    public void setZipVideo(int zipVideo) {
        this.zipVideo = zipVideo;
    }
}
