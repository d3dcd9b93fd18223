/*
 * Carries a reply whose data is one plain String, stored and returned unchanged.
 */
package com.teldeto.enterprisep.model.response;

public class GrabCallResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
