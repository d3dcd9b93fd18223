/*
 * Pairs a login date with a user record held as a JSON string. Both are plain strings and nothing
 * is parsed; the no-argument constructor leaves both null.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * 登录信息外层封装
 */
public class ExternalUser {
    private String loginDate;
    private String userJson;

    public ExternalUser(String loginDate, String userJson) {
        this.loginDate = loginDate;
        this.userJson = userJson;
    }

    public ExternalUser() {
    }

    public String getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public String getUserJson() {
        return userJson;
    }

    public void setUserJson(String userJson) {
        this.userJson = userJson;
    }
}
