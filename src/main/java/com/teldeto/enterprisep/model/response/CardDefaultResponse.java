/*
 * Adds a Card_Model payload field, with a plain getter and setter, to whatever BaseResponse
 * carries.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.Card_Model;

public class CardDefaultResponse extends BaseResponse {
    private Card_Model data;
    public Card_Model getData() {
        return data;
    }

    public void setData(Card_Model data) {
        this.data = data;
    }
}
