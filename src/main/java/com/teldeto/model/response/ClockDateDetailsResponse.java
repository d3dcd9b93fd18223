/*
 * Carries a list of ClockDateDetailsModel as data; getData returns the stored list itself, or null
 * before setData.
 */
package com.teldeto.model.response;

import com.teldeto.model.bean.ClockDateDetailsModel;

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
