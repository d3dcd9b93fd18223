/*
 * Wraps a PhoneConfig as the data payload of a BaseResponse, adding nothing else.
 */
package com.teldeto.model.bean;

import com.teldeto.model.response.BaseResponse;

public class PhoneConfigBean extends BaseResponse {
    private PhoneConfig data;

    public PhoneConfig getData() {
        return data;
    }

    public void setData(PhoneConfig data) {
        this.data = data;
    }
}
