/*
 * Extends BaseResponse with a data list of TaskIntentionModel entries, stored and returned as
 * given and null until set.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.TaskIntentionModel;

import java.util.List;

public class TaskIntentionResponse extends BaseResponse {
    private List<TaskIntentionModel> data;

    public List<TaskIntentionModel> getData() {
        return data;
    }

    public void setData(List<TaskIntentionModel> data) {
        this.data = data;
    }
}
