/*
 * Holds the same four fields as CallWaihuModel, with a constructor and setters but no toString
 * override, so printing an instance shows only the default Object form.
 */
package com.teldeto.enterprisep.model.bean;

public class CallXNumModel {

	private String sessionId;
	private String phone;
	private String cusphone;
	/**
	 * Defaults to 0 when the empty constructor is used.
	 */
	private long dataLong;

	public CallXNumModel(String sessionId, String phone, String cusphone, long dataLong) {
		this.sessionId = sessionId;
		this.phone = phone;
		this.cusphone = cusphone;
		this.dataLong = dataLong;
	}

	public CallXNumModel() {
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
}
