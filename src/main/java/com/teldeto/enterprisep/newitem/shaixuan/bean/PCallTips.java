/*
 * Result holder of the call-tips request, with only a success flag and a message; handleCallTips
 * takes one and only redraws its list.
 */
package com.teldeto.enterprisep.newitem.shaixuan.bean;

public class PCallTips {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
