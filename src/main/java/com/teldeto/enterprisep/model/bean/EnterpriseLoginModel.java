/*
 * Serializable holder for a user id, a company id, a token, a phone, a name and an int userType,
 * so the whole record can be passed or stored as one object; it has no logic beyond getters and
 * setters.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

public class EnterpriseLoginModel implements Serializable {
    private String userId;
    private String userCompanyId;
    private String token;
    private String phone;
    private String name;
    /**
     * userType is a primitive int, so it reads 0 until setUserType is called, while the other
     * fields read null.
     */
    private int userType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCompanyId() {
        return userCompanyId;
    }

    public void setUserCompanyId(String userCompanyId) {
        this.userCompanyId = userCompanyId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
