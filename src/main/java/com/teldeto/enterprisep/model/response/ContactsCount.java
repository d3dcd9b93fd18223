/*
 * Answer whose data is a primitive int, reading 0 when never set.
 */
package com.teldeto.enterprisep.model.response;

public class ContactsCount extends BaseResponse {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
