/*
 * Carries one CustomerModel, the same payload type that ClueDetailsResponse uses, and it is null
 * until set.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.CustomerModel;

//客户详情
public class CustomerDetailsResponse extends BaseResponse {
    private CustomerModel data;

    public CustomerModel getData() {
        return data;
    }

    public void setData(CustomerModel data) {
        this.data = data;
    }
}
