/*
 * Wraps one GuanLianCustomerDetails as its payload, which stays null until setData is called.
 */
package com.teldeto.enterprisep.model.response;

public class GuanLianDetailsResponse extends BaseResponse {
    private GuanLianCustomerDetails data;

    public GuanLianCustomerDetails getData() {
        return data;
    }

    public void setData(GuanLianCustomerDetails data) {
        this.data = data;
    }
}
