/*
 * Mutable holder for six string values about a call: a clue id, a call id, two source fields, a
 * task and pc. It is filled either through the six-argument constructor or through setters, and
 * toString prints all six.
 */
package com.teldeto.enterprisep.model.bean;

public class CallUtilsModel {

	private String clueId;
    private String callId;
    private String callerSource;
    private String source;
    private String task;
    private String pc;


	/**
	 * Leaves every field null until its setter runs.
	 */
	public CallUtilsModel() {
	}

	/**
	 * Arguments bind by position in field order, and all six are String, so swapping two of them
	 * still compiles.
	 */
	public CallUtilsModel(String clueId, String callId, String callerSource, String source, String task, String pc) {
		this.clueId = clueId;
		this.callId = callId;
		this.callerSource = callerSource;
		this.source = source;
		this.task = task;
		this.pc = pc;
	}

	public String getClueId() {
		return clueId;
	}

	public void setClueId(String clueId) {
		this.clueId = clueId;
	}

	public String getCallId() {
		return callId;
	}

	public void setCallId(String callId) {
		this.callId = callId;
	}

	public String getCallerSource() {
		return callerSource;
	}

	public void setCallerSource(String callerSource) {
		this.callerSource = callerSource;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getTask() {
		return task;
	}

	public void setTask(String task) {
		this.task = task;
	}

	public String getPc() {
		return pc;
	}

	public void setPc(String pc) {
		this.pc = pc;
	}

	/**
	 * Each field is wrapped in single quotes, and a null field prints as the bare word null.
	 */
	@Override
	public String toString() {
		return "CallUtilsModel{" +
				"clueId='" + clueId + '\'' +
				", callId='" + callId + '\'' +
				", callerSource='" + callerSource + '\'' +
				", source='" + source + '\'' +
				", task='" + task + '\'' +
				", pc='" + pc + '\'' +
				'}';
	}
}
