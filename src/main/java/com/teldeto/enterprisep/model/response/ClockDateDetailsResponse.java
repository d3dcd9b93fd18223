/*
 * Carries a list of ClockDateDetailsModel, stored and returned by reference with no copy, so null
 * and empty lists stay distinct.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.ClockDateDetailsModel;

import java.util.List;

public class ClockDateDetailsResponse extends BaseResponse {

    private List<ClockDateDetailsModel> data;
    public List<ClockDateDetailsModel> getData() {
        return data;
    }

    public void setData(List<ClockDateDetailsModel> data) {
        this.data = data;
    }
}
