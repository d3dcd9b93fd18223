/*
 * Extends BaseResponse and wraps one AgendaDataResponse, so a single reply carries both the action
 * list and the plan list.
 */
package com.teldeto.model.bean;

import com.teldeto.model.response.BaseResponse;

public class AgendaResponse extends BaseResponse {

    private AgendaDataResponse data;

    public AgendaDataResponse getData() {
        return data;
    }

    public void setData(AgendaDataResponse data) {
        this.data = data;
    }
}
