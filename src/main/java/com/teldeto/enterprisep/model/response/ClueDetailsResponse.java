/*
 * Wraps a single CustomerModel as its payload, which stays null until setData stores one.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.CustomerModel;

public class ClueDetailsResponse extends BaseResponse {
    private CustomerModel data;

    public CustomerModel getData() {
        return data;
    }

    public void setData(CustomerModel data) {
        this.data = data;
    }
}
