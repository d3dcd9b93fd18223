package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.CustomerModel;
import java.util.List;

/**
 * Answer to a customer upload: the customers as the server stored them.
 */
public class CusSaveUpResponse extends BaseResponse {
    private List<CustomerModel> data;

    public List<CustomerModel> getData() {
        return data;
    }

    public void setData(List<CustomerModel> data) {
        this.data = data;
    }
}
