/*
 * Mutable holder for one record's creation time, id, picture URL and picture count, a status, a
 * short address and a type. It exposes these only through getters and setters and has no
 * constructor beyond the implicit one.
 */
package com.teldeto.enterprisep.model.bean;

public class ClockDateDetailsModel{

	private String createTime;
	private String id;
	private String picUrl;
	/**
	 * The three int fields default to 0 when never set, so an unset value reads as 0 rather than
	 * null.
	 */
	private int picUrlCount;
	private int recordStatus;

	private String shortAddress;
	private int recordType;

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
