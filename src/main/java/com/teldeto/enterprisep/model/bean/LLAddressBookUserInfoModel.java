/*
 * Holds a name label, its content text and a phone flag, each set only through setters; the flag
 * starts false, so a row counts as a phone entry only after setPhone(true).
 */
package com.teldeto.enterprisep.model.bean;

/**
 * One label/value row of an address-book contact.
 */
public class LLAddressBookUserInfoModel {
    private String name;
    private String content;
    private boolean phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isPhone() {
        return phone;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }
}
