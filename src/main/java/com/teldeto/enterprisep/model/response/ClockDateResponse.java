/*
 * Carries a list of ClockDateModel in data; the getter hands back the stored list itself, and the
 * list is null until set.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.ClockDateModel;

import java.util.List;

public class ClockDateResponse extends BaseResponse {

    private List<ClockDateModel> data;

    public List<ClockDateModel> getData() {
        return data;
    }

    public void setData(List<ClockDateModel> data) {
        this.data = data;
    }
}
