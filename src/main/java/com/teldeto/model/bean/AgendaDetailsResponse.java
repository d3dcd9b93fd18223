/*
 * Extends BaseResponse with a single Action_Model as data, whereas AgendaResponse carries whole
 * lists of actions and plans.
 */
package com.teldeto.model.bean;

import com.teldeto.model.response.Action_Model;
import com.teldeto.model.response.BaseResponse;

public class AgendaDetailsResponse extends BaseResponse {

    private Action_Model data;

    public Action_Model getData() {
        return data;
    }

    public void setData(Action_Model data) {
        this.data = data;
    }
}
