/*
 * Extends BaseResponse with an Integer data value, which is null when absent, alongside a separate
 * TaskState_Model in data1. The two are set and read independently.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.TaskState_Model;

public class TaskStateResponse extends BaseResponse {
    private Integer data;
    private TaskState_Model data1;

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }

    public TaskState_Model getData1() {
        return data1;
    }

    public void setData1(TaskState_Model data1) {
        this.data1 = data1;
    }
}
