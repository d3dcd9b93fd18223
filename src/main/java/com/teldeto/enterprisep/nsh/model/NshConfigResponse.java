/*
 * Adds an NshConfigData body to BaseResponse for the device-security settings answer.
 */
package com.teldeto.enterprisep.nsh.model;

import com.teldeto.enterprisep.model.response.BaseResponse;

public class NshConfigResponse extends BaseResponse {
    private NshConfigData data;

    public NshConfigData getData() {
        return data;
    }

    public void setData(NshConfigData data) {
        this.data = data;
    }
}
