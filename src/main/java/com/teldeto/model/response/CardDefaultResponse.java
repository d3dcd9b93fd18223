/*
 * Carries a single Card_Model as the data of a BaseResponse subclass, null until set.
 */
package com.teldeto.model.response;

import com.teldeto.model.bean.Card_Model;

public class CardDefaultResponse extends BaseResponse {

    private Card_Model data;

    public Card_Model getData() {
        return data;
    }
    public void setData(Card_Model data) {
        this.data = data;
    }
}
