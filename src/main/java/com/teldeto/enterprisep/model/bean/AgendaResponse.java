/*
 * Extends BaseResponse with an AgendaDataResponse as its data, which in turn carries the action
 * and plan lists.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;

public class AgendaResponse extends BaseResponse{
    private AgendaDataResponse data;

    public AgendaDataResponse getData() {
        return data;
    }

    public void setData(AgendaDataResponse data) {
        this.data = data;
    }
}
