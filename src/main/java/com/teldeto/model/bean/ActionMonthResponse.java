/*
 * Extends BaseResponse with a data list of ActionMonth_Model items, stored and returned by
 * reference and null until set.
 */
package com.teldeto.model.bean;

import com.teldeto.model.response.BaseResponse;

import java.util.List;

public class ActionMonthResponse extends BaseResponse {


    private List<ActionMonth_Model> data;

    public  List<ActionMonth_Model> getData() {
        return data;
    }

    public void setData(List<ActionMonth_Model> data) {
        this.data = data;
    }
}
