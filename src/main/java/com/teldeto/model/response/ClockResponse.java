/*
 * Carries a ClockDetailModel in data and a ClockStateModel in data1 on one BaseResponse subclass;
 * the two are set independently, and each is null until set.
 */
package com.teldeto.model.response;

import com.teldeto.model.bean.ClockDetailModel;
import com.teldeto.model.bean.ClockStateModel;

public class ClockResponse extends BaseResponse {

    private ClockDetailModel data;
    private ClockStateModel data1;

    public ClockDetailModel getData() {
        return data;
    }

    public void setData(ClockDetailModel data) {
        this.data = data;
    }

    public ClockStateModel getData1() {
        return data1;
    }

    public void setData1(ClockStateModel data1) {
        this.data1 = data1;
    }
}
