package com.teldeto.enterprisep.model.response;

import java.io.Serializable;

/**
 * Envelope that every server answer carries: a result code, its message and a success flag.
 * Subclasses add the payload (usually a field named data).
 */
public class BaseResponse implements Serializable {

    private String code;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
