/*
 * Response type that adds one Task_Clue_Model payload, held in data, to the fields inherited from
 * BaseResponse.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;

public class ClientDetailsResponse extends BaseResponse {

    private Task_Clue_Model data;

    public Task_Clue_Model getData() {
        return data;
    }

    public void setData(Task_Clue_Model data) {
        this.data = data;
    }
}
