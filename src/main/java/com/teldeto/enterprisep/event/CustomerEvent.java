package com.teldeto.enterprisep.event;

import com.teldeto.enterprisep.model.bean.CustomerModel;

/**
 * Posted when a customer was changed; type tells what happened.
 */
public class CustomerEvent {
    private String type;
    private CustomerModel model;

    public CustomerEvent(String type, CustomerModel model) {
        this.type = type;
        this.model = model;
    }

    public String getType() {
        return type;
    }

    public CustomerModel getModel() {
        return model;
    }
}
