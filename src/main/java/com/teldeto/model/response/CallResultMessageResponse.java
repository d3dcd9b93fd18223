/*
 * Carries a list of CallResultMessageModel as the data of a BaseResponse subclass; getData returns
 * the stored list itself, or null before setData.
 */
package com.teldeto.model.response;

import com.teldeto.model.bean.CallResultMessageModel;

import java.util.List;

public class CallResultMessageResponse extends BaseResponse {

    private List<CallResultMessageModel> data;

    public List<CallResultMessageModel> getData() {
        return data;
    }

    public void setData(List<CallResultMessageModel> data) {
        this.data = data;
    }
}
