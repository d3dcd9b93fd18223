/*
 * Extends BaseResponse with a single User_Model as its data payload, null until setData is called.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.User_Model;

/**
 * 用户信息
 */
public class UserInfoResponse extends BaseResponse {
    private User_Model data;

    public User_Model getData() {
        return data;
    }

    public void setData(User_Model data) {
        this.data = data;
    }
}
