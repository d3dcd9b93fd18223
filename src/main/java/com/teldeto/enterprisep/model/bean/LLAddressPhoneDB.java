package com.teldeto.enterprisep.model.bean;

/**
 * Name of a number in the company address book, keyed by phone.
 */
public class LLAddressPhoneDB {

    private String phone;
    private String name;

    public LLAddressPhoneDB(String phone, String name) {
        this.phone = phone;
        this.name = name;
    }

    public LLAddressPhoneDB() {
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
}
