/*
 * Serializable profile holder of twenty-three independent fields with plain accessors and only the
 * default constructor, so each reference field starts null, userType starts 0, and no setter
 * checks or derives anything. Several fields overlap in name, such as id and userId, phone,
 * telephone and userTelephone, or company, companyCode and userCompanyId, yet nothing here keeps
 * them in step: setting one leaves the others unchanged.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

/**
 * The user's profile, also the payload of the login and register answers.
 */
public class User_Model implements Serializable {
    private String id;
    private String userId;
    private String name;
    private String phone;
    private String headUrl;
    private String company;
    /**
     * The same kind of String as companyCode in ProgressModel; nothing here ties the two objects
     * together.
     */
    private String companyCode;
    private String userCompanyId;
    private String department;
    private String major;
    private String email;
    private String telephone;
    private String userTelephone;
    private String address;
    private String legalPerson;
    /**
     * econKind and scope match econ_kind and scope of QiXinDetail_Model under different naming, so
     * values must be copied between the two classes field by field.
     */
    private String econKind;
    private String scope;
    /**
     * Not transient, so it is written along with every other field whenever the object is
     * serialized; the same holds for nshAuthToken and pubKey.
     */
    private String token;
    /**
     * Boxed Double, unlike the primitive userType, so a missing coordinate reads null instead of
     * 0.0; unboxing a null into a double throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Primitive int, 0 when never set; this class assigns no meaning to particular values.
     */
    private int userType;
    private String nshAuthToken;
    private String pubKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getUserCompanyId() {
        return userCompanyId;
    }

    public void setUserCompanyId(String userCompanyId) {
        this.userCompanyId = userCompanyId;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUserTelephone() {
        return userTelephone;
    }

    public void setUserTelephone(String userTelephone) {
        this.userTelephone = userTelephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getEconKind() {
        return econKind;
    }

    public void setEconKind(String econKind) {
        this.econKind = econKind;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getNshAuthToken() {
        return nshAuthToken;
    }

    public void setNshAuthToken(String nshAuthToken) {
        this.nshAuthToken = nshAuthToken;
    }

    public String getPubKey() {
        return pubKey;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }
}
