/*
 * Extends BaseResponse with a data list of ActionMonth_Model entries. The list stays null until
 * setData is called.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;

import java.util.List;

public class ActionMonthResponse extends BaseResponse{
    private List<ActionMonth_Model> data;

    public List<ActionMonth_Model> getData() {
        return data;
    }

    public void setData(List<ActionMonth_Model> data) {
        this.data = data;
    }
}
