/*
 * Bundles six String values: a clue id, call id, caller source, source, task and pc. They are set
 * through the six-argument constructor or the individual setters and read back through the
 * getters, and toString prints all six quoted.
 */
package com.teldeto.model.bean;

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
     * Every parameter is a String, so the compiler cannot catch swapped arguments. The order is
     * clueId, callId, callerSource, source, task, pc.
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

    @Override
    public String toString() {
        // A null field prints as 'null' inside quotes, which is the same text a field holding the
        // string "null" produces.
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
