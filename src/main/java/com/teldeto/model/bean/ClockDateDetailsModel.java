/*
 * Holds one clock-in record of a day: an id, an address text, type and status codes, one picture
 * URL with a picture count, and a creation time. Every field is exposed only through its getter
 * and setter.
 */
package com.teldeto.model.bean;

/**
 * 考勤打卡，合并图片，每天某一次打卡的详情
 */
public class ClockDateDetailsModel {

    /**
     id             打卡详情的id
     shortAddress   地址的描述
     recordType     0 上班打卡   1 下班打卡
     recordStatus   打卡状态    0 正常     1 晚到     2 早退   3 缺卡
     picUrl         如果有多张图片，就取第一张
     picUrlCount    图片数量
     createTime     打卡时间
     */

    private String id;
    private String shortAddress;
    /**
     * The int fields default to 0. A record whose type and status were never set therefore reads
     * as code 0 for both, which the list above assigns to clock-in and normal.
     */
    private int recordType;
    private int recordStatus;
    private String picUrl;
    /**
     * Defaults to 0 when unset. picUrl holds a single URL, so this count is the only record of how
     * many pictures exist.
     */
    private int picUrlCount;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getPicUrlCount() {
        return picUrlCount;
    }

    public void setPicUrlCount(int picUrlCount) {
        this.picUrlCount = picUrlCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
