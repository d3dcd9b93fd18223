/*
 * Pairs a user id with a list of cellphone strings; the setter stores the list reference itself,
 * so later changes to the caller's list show through getDelCellphone.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.List;

public class ServiceDeleteModel {
    private String userId;
    private List<String> delCellphone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getDelCellphone() {
        return delCellphone;
    }

    public void setDelCellphone(List<String> delCellphone) {
        this.delCellphone = delCellphone;
    }
}
