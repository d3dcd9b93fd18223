/*
 * Serializable holder of six independent String fields with accessors only; with no constructor of
 * its own, all six start null and no method checks the phone or email format.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

/**
 * What was read from a business card.
 */
public class ScanCardModel implements Serializable {
    private String name;
    private String address;
    private String major;
    /**
     * A String rather than a number, so leading zeros and characters such as + or spaces are kept
     * as read.
     */
    private String phone;
    private String company;
    private String email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
