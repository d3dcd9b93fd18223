/*
 * Extends BaseResponse with two independent payload slots, a plain string data and an
 * ActionResult_Model data1; setting one leaves the other as it was, and either may be null.
 */
package com.teldeto.model.bean;

import com.teldeto.model.response.BaseResponse;

public class ActionResultResponse extends BaseResponse {


    private String data;
    private ActionResult_Model data1;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ActionResult_Model getData1() {
        return data1;
    }

    public void setData1(ActionResult_Model data1) {
        this.data1 = data1;
    }
}
