/*
 * Carries the signed-in user's details as ten String fields: ids, company code, token, phone,
 * name, head image address, bind state and company apply id. It is Serializable and holds only
 * Strings, so an instance can be written out whole.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

/**
 * The signed-in user as the login answer gives it.
 */
public class LoginAPPUser implements Serializable {
    private String userType;
    /**
     * userId and id are separate fields with separate accessors; nothing here keeps them in step.
     */
    private String userId;
    private String id;
    private String companyCode;
    /**
     * Stored as plain text with ordinary accessors, and written out with the rest of the object
     * when it is serialized.
     */
    private String token;
    private String phone;
    private String name;
    private String headUrl;
    /**
     * A String, not a boolean, so callers compare text to read it.
     */
    private String bindState;
    private String companyApplyId;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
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

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getBindState() {
        return bindState;
    }

    public void setBindState(String bindState) {
        this.bindState = bindState;
    }

    public String getCompanyApplyId() {
        return companyApplyId;
    }

    public void setCompanyApplyId(String companyApplyId) {
        this.companyApplyId = companyApplyId;
    }
}
