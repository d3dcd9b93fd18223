package com.teldeto.enterprisep.model.bean;

import java.util.List;

/**
 * Holds a search answer whose data object wraps a userList of address book nodes, so callers reach
 * results through getData and then getUserList, and either step may return null if never set.
 */
public class LLAddressBookSearchModel {
    private boolean success;
    private String message;
    private LLAddressBookSearchData data;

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

    public LLAddressBookSearchData getData() {
        return data;
    }

    public void setData(LLAddressBookSearchData data) {
        this.data = data;
    }

    /**
     * Static nested holder with only the userList field; the list is returned as stored, without a
     * copy.
     */
    public static class LLAddressBookSearchData {
        private List<LLAddressBookData> userList;

        public List<LLAddressBookData> getUserList() {
            return userList;
        }

        public void setUserList(List<LLAddressBookData> userList) {
            this.userList = userList;
        }
    }
}
