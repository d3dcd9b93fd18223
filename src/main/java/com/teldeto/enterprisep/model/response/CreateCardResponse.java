/*
 * Wraps one Card_Model as its payload; the getter returns it as stored, and it is null until set.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.Card_Model;

public class CreateCardResponse extends BaseResponse {

    private Card_Model data;

    public Card_Model getData() {
        return data;
    }

    public void setData(Card_Model data) {
        this.data = data;
    }
}
