package com.teldeto.enterprisep.model.bean;

import java.util.List;

/**
 * Holds a list answer: a success flag, a message, a list of address book nodes in data and a
 * separate string in data1, all set only through setters and otherwise left false or null.
 */
public class LLAddressBookModel {
    private boolean success;
    private String message;
    private List<LLAddressBookData> data;
    private String data1;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<LLAddressBookData> getData() {
        return data;
    }

    public void setData(List<LLAddressBookData> data) {
        this.data = data;
    }

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }
}
