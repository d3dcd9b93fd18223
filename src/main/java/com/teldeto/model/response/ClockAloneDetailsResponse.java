/*
 * Carries two payloads on one BaseResponse subclass: a single ClockAloneDetailsModel in data and a
 * list of ClockAloneDetailsOtherModel in data1. Each is set and read on its own and is null until
 * set.
 */
package com.teldeto.model.response;

import com.teldeto.model.bean.ClockAloneDetailsModel;
import com.teldeto.model.bean.ClockAloneDetailsOtherModel;

import java.util.List;

public class ClockAloneDetailsResponse extends BaseResponse {

    private ClockAloneDetailsModel data;
    private List<ClockAloneDetailsOtherModel> data1;

    public ClockAloneDetailsModel getData() {
        return data;
    }
    public void setData(ClockAloneDetailsModel data) {
        this.data = data;
    }
    public List<ClockAloneDetailsOtherModel> getData1() {
        return data1;
    }
    public void setData1(List<ClockAloneDetailsOtherModel> data1) {
        this.data1 = data1;
    }
}
