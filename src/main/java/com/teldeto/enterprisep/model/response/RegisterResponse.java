/*
 * Extends BaseResponse with two independent payloads: data holds a User_Model, and data1 holds a
 * string-keyed map of loosely typed values. Either one is null if it was never set, and setting
 * one leaves the other untouched.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.User_Model;

import java.util.Map;

public class RegisterResponse extends BaseResponse {
    private User_Model data;
    private Map<String, Object> data1;

    public Map<String, Object> getData1() {
        return data1;
    }

    public void setData1(Map<String, Object> data1) {
        this.data1 = data1;
    }

    public User_Model getData() {
        return data;
    }

    public void setData(User_Model data) {
        this.data = data;
    }
}
