/*
 * Pairs a call action id with an integer action type through plain getters and setters; actionType
 * is a primitive, so it defaults to 0.
 */
package com.teldeto.enterprisep.model.bean;

public class CallLogExit {

    private String callActionId;

    private int actionType;

    public String getCallActionId() {
        return callActionId;
    }

    public void setCallActionId(String callActionId) {
        this.callActionId = callActionId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
