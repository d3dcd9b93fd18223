/*
 * Holds two separate payloads, a ClockDetailModel in data and a ClockStateModel in data1, with
 * plain accessors for each.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.ClockDetailModel;
import com.teldeto.enterprisep.model.bean.ClockStateModel;

public class ClockResponse extends BaseResponse {

    /**
     * Either payload may be null on its own; setting one never touches the other.
     */
    private ClockDetailModel data;

    private ClockStateModel data1;//签到状态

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
