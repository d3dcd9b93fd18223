/*
 * Holds two payloads side by side: one ClockAloneDetailsModel in data and a list of
 * ClockAloneDetailsOtherModel in data1, each set and read on its own.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.ClockAloneDetailsModel;
import com.teldeto.enterprisep.model.bean.ClockAloneDetailsOtherModel;

import java.util.List;

public class ClockAloneDetailsResponse extends BaseResponse {

    private ClockAloneDetailsModel data;//单日详情

    /**
     * The list is stored and returned as the same reference, with no copy, so a null list and an
     * empty list stay distinct.
     */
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
