/*
 * Carries a login reply: inherited status fields plus a LoginAPPUser payload held in data.
 */
package com.teldeto.enterprisep.model.bean;

public class TeldetoLoginEntity extends TeldetoBaseStatus {
    private LoginAPPUser data;

    public LoginAPPUser getData() {
        return data;
    }

    public void setData(LoginAPPUser data) {
        this.data = data;
    }
}
