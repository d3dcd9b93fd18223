/*
 * Wraps a PhoneConfig payload in the BaseResponse envelope; data is null until setData is called,
 * and toString prints only data.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;

public class PhoneConfigBean extends BaseResponse {
    private PhoneConfig data;

    public PhoneConfig getData() {
        return data;
    }

    public void setData(PhoneConfig data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PhoneConfigBean{" +
                "data=" + data +
                '}';
    }
}
