/*
 * Wraps a reply whose data is a list of CustomerModel items; UpdateProgressRes has the same shape
 * under another type.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.CustomerModel;
import java.util.List;

public class NewCustomerResponse extends BaseResponse {
    private List<CustomerModel> data;

    public List<CustomerModel> getData() {
        return data;
    }

    public void setData(List<CustomerModel> data) {
        this.data = data;
    }
}
