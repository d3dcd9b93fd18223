/*
 * Extends BaseResponse with one ScanCardModel as its data payload, null until setData is called.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.ScanCardModel;

public class ScanCardResponse extends BaseResponse {
    private ScanCardModel data;

    public ScanCardModel getData() {
        return data;
    }

    public void setData(ScanCardModel data) {
        this.data = data;
    }
}
