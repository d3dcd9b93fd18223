/*
 * Extends BaseResponse with a data list of TimeAxisModel entries, stored and returned as given and
 * null until set.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.TimeAxisModel;

import java.util.List;

public class TimeAxisResponse extends BaseResponse {
    private List<TimeAxisModel> data;

    public List<TimeAxisModel> getData() {
        return data;
    }

    public void setData(List<TimeAxisModel> data) {
        this.data = data;
    }
}
