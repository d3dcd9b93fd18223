/*
 * Wraps a BaseResponse whose data is a list of CallResultMessageModel items, and the setter stores
 * the list reference as given.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.CallResultMessageModel;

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
