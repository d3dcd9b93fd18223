/*
 * Carries one CustomerModel as data, null until setData is called.
 */
package com.teldeto.model.response;

import com.teldeto.model.bean.CustomerModel;

public class ClueDetailsResponse extends BaseResponse {

    private CustomerModel data;

    public CustomerModel getData() {
        return data;
    }

    public void setData(CustomerModel data) {
        this.data = data;
    }
}
