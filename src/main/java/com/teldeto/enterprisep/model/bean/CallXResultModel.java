/*
 * Carries the same four call fields as CallXNumModel plus a fifth string, recordFrom. The values
 * come in through the five-argument constructor or the setters, and toString prints all five.
 */
package com.teldeto.enterprisep.model.bean;

public class CallXResultModel {

	private String sessionId;
	private String phone;
	private String cusphone;
	private long dataLong;
	private String recordFrom;

	/**
	 * The argument order is session id, phone, cusphone, dataLong, recordFrom. Because phone and
	 * cusphone are both Strings, swapping them is not caught at compile time.
	 */
	public CallXResultModel(String sessionId, String phone, String cusphone, long dataLong, String recordFrom) {
		this.sessionId = sessionId;
		this.phone = phone;
		this.cusphone = cusphone;
		this.dataLong = dataLong;
		this.recordFrom = recordFrom;
	}

	/**
	 * Leaves the strings null and dataLong at 0.
	 */
	public CallXResultModel() {
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCusphone() {
		return cusphone;
	}

	public void setCusphone(String cusphone) {
		this.cusphone = cusphone;
	}

	public long getDataLong() {
		return dataLong;
	}

	public void setDataLong(long dataLong) {
		this.dataLong = dataLong;
	}


	public String getRecordFrom() {
		return recordFrom;
	}

	public void setRecordFrom(String recordFrom) {
		this.recordFrom = recordFrom;
	}

	@Override
	public String toString() {
		return "CallXResultModel{" +
				"sessionId='" + sessionId + '\'' +
				", phone='" + phone + '\'' +
				", cusphone='" + cusphone + '\'' +
				", dataLong=" + dataLong +
				", recordFrom='" + recordFrom + '\'' +
				'}';
	}
}
