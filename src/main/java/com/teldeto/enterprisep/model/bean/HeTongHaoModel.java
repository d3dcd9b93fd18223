/*
 * Response type whose data is a list of DataDTO entries, each pairing a customer name with a
 * contract number.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * Contract numbers that can be tied to a call.
 */
public class HeTongHaoModel extends BaseResponse {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private String customerName;
        /**
         * The snake_case name is matched by getContract_number and setContract_number, so
         * field-based and property-based names agree here: both are contract_number.
         */
        private String contract_number;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getContract_number() {
            return contract_number;
        }

        public void setContract_number(String contract_number) {
            this.contract_number = contract_number;
        }
    }
}
