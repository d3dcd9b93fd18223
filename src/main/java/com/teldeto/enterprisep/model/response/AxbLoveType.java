/*
 * Answer whose data is a boxed Integer, so it can be null when never set.
 */
package com.teldeto.enterprisep.model.response;

public class AxbLoveType extends BaseResponse {
    private Integer data;

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
