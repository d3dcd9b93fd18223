/*
 * Plain bean for one recording: a local key, a creation time, a file name, a path, an absolute
 * path and the match flag. Every field is filled through the full constructor or the setters, and
 * no method here checks or derives any value.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * A call recording file; mate is 1 once it is matched to a call log.
 */
public class VoiceCallModel {

    /**
     * Boxed, so it can hold null, unlike createTime, which is a primitive and reads 0 when never
     * set.
     */
    private Long dbId;
    private long createTime;
    private String fileName;
    private String filePath;
    private String absolutePath;
    private int mate;

    public VoiceCallModel(Long dbId, long createTime, String fileName, String filePath, String absolutePath, int mate) {
        this.dbId = dbId;
        this.createTime = createTime;
        this.fileName = fileName;
        this.filePath = filePath;
        this.absolutePath = absolutePath;
        this.mate = mate;
    }

    /**
     * Leaves the key and the three path strings null and createTime and mate at 0, which is not
     * the matched value 1.
     */
    public VoiceCallModel() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public int getMate() {
        return mate;
    }

    public void setMate(int mate) {
        this.mate = mate;
    }
}
