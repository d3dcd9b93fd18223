package com.teldeto.model.bean;

public class TeldetoLoginEntity extends TeldetoBaseStatus {
    /**
     * data stays null until setData is called. The other status fields come from TeldetoBaseStatus.
     */
    private LoginAPPUser data;

    public LoginAPPUser getData() {
        return data;
    }

    public void setData(LoginAPPUser data) {
        this.data = data;
    }
}
