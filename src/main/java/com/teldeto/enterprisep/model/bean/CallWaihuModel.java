/*
 * Mutable holder for a session id, two phone strings and a long value. It is set through the
 * constructor or the setters and printed through toString.
 */
package com.teldeto.enterprisep.model.bean;

public class CallWaihuModel {

	private String sessionId;
	private String phone;
	private String cusphone;
	/**
	 * This is a primitive long, so an instance built with the empty constructor holds 0 here
	 * rather than null.
	 */
	private long dataLong;

	public CallWaihuModel(String sessionId, String phone, String cusphone, long dataLong) {
		this.sessionId = sessionId;
		this.phone = phone;
		this.cusphone = cusphone;
		this.dataLong = dataLong;
	}

	public CallWaihuModel() {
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

	/**
	 * Strings are single-quoted and dataLong is printed bare, for example dataLong=0 on a fresh
	 * instance.
	 */
	@Override
	public String toString() {
		return "CallWaihuModel{" +
				"sessionId='" + sessionId + '\'' +
				", phone='" + phone + '\'' +
				", cusphone='" + cusphone + '\'' +
				", dataLong=" + dataLong +
				'}';
	}
}
