/*
 * Carries a user id together with a list of id strings, read and written only through plain
 * getters and setters.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.List;

public class CustomerRedModel {
    private String userId;
    private List<String> ids;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
