/*
 * Carries a list of ClockDateModel as data, returned as stored and null until setData.
 */
package com.teldeto.model.response;

import com.teldeto.model.bean.ClockDateModel;

import java.util.List;

public class ClockDateResponse  extends BaseResponse {

    private List<ClockDateModel> data;

    public List<ClockDateModel> getData() {
        return data;
    }

    public void setData(List<ClockDateModel> data) {
        this.data = data;
    }
}
