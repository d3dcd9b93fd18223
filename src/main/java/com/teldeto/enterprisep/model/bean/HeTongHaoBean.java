/*
 * Pairs a phone string with a contact number string, set together by the two-argument constructor
 * or one at a time through the setters.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * Description:和通号码bean
 */

public class HeTongHaoBean {
    private String phone;
    private String contactNum;

    public HeTongHaoBean(String phone, String contactNum) {
        this.phone = phone;
        this.contactNum = contactNum;
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public HeTongHaoBean() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContactNum() {
        return contactNum;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }
}
