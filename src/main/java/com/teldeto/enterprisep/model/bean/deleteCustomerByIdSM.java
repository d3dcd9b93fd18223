/*
 * Reply holding only a code, a message and an int result. It does not extend BaseResponse, so it
 * carries no success flag and no payload.
 */
package com.teldeto.enterprisep.model.bean;

public class deleteCustomerByIdSM {
    private String code;
    private String message;
    /**
     * Primitive int, reading 0 when never set.
     */
    private int result;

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

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
