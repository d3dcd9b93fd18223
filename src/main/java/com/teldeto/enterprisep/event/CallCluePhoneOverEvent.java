package com.teldeto.enterprisep.event;

import com.teldeto.enterprisep.model.bean.CustomerModel;

/**
 * Posted when a call to a clue's phone has ended.
 */
public class CallCluePhoneOverEvent {
    private CustomerModel customerModel;

    public CallCluePhoneOverEvent(CustomerModel customerModel) {
        this.customerModel = customerModel;
    }

    public CustomerModel getCustomerModel() {
        return customerModel;
    }
}
