/*
 * Mutable holder that pairs a database id, a recording file path and the id of the call it
 * records. It can be filled through the three-argument constructor or field by field through
 * setters.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * desc 拨打的电话记录
 */
public class CallRecordModel {

	//数据的id
	private Long dbId;
	//录音文件的路径
	private String filePath;
	//被记录的拨打电话的id，可以是 线索id
    private String callActionId;

	public CallRecordModel(Long dbId, String filePath, String callActionId) {
		this.dbId = dbId;
		this.filePath = filePath;
		this.callActionId = callActionId;
	}

	/**
	 * Leaves all three fields null until their setters are called.
	 */
	public CallRecordModel(){

	}

	public Long getDbId() {
		return dbId;
	}

	public void setDbId(Long dbId) {
		this.dbId = dbId;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getCallActionId() {
		return callActionId;
	}

	public void setCallActionId(String callActionId) {
		this.callActionId = callActionId;
	}

	@Override
	public String toString() {
		return "CallRecordModel{" +
				"dbId=" + dbId +
				", filePath='" + filePath + '\'' +
				", callActionId='" + callActionId + '\'' +
				'}';
	}
}
