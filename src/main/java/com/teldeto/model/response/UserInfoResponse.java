/*
 * Wraps a User_Model as the data payload on top of the shared BaseResponse fields.
 */
package com.teldeto.model.response;

import com.teldeto.model.bean.User_Model;

public class UserInfoResponse extends BaseResponse {

    private User_Model data;

    public User_Model getData() {
        return data;
    }

    public void setData(User_Model data) {
        this.data = data;
    }
}
