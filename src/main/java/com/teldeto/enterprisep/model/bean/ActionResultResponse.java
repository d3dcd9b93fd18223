/*
 * Extends BaseResponse with two independent payload slots: a String in data and an
 * ActionResult_Model in data1. Setting one leaves the other untouched, and both start as null.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;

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
