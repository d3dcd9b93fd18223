/*
 * Extends BaseResponse with a single Action_Model as its data. The field is null until setData is
 * called.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.Action_Model;
import com.teldeto.enterprisep.model.response.BaseResponse;

public class AgendaDetailsResponse extends BaseResponse {
    private Action_Model data;

    public Action_Model getData() {
        return data;
    }

    public void setData(Action_Model data) {
        this.data = data;
    }
}
