/*
 * Carries a reply whose data is a list of strings; the setter keeps the caller's list reference.
 */
package com.teldeto.enterprisep.model.response;

import java.util.List;

public class HCHetongNumResponse extends BaseResponse {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
