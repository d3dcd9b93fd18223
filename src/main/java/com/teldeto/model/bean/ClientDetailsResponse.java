/*
 * Extends BaseResponse with a Task_Clue_Model data payload, null until setData runs.
 */
package com.teldeto.model.bean;

import com.teldeto.model.response.BaseResponse;

public class ClientDetailsResponse extends BaseResponse {
    private Task_Clue_Model data;

    public Task_Clue_Model getData() {
        return data;
    }

    public void setData(Task_Clue_Model data) {
        this.data = data;
    }
}
