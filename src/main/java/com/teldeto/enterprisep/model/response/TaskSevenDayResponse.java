/*
 * Extends BaseResponse with a data list of Task_Model entries, returned exactly as set and null
 * until setData is called.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.Task_Model;

import java.util.List;

public class TaskSevenDayResponse extends BaseResponse {
    private List<Task_Model> data;

    public List<Task_Model> getData() {
        return data;
    }

    public void setData(List<Task_Model> data) {
        this.data = data;
    }
}
