package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a single-contact answer: a success flag, a message and one nested detail record. The outer
 * class has no logic; callers read isSuccess and getMessage, then reach the contact through
 * getData and the nested getters for headUrl, name, company, phone, telephone, major, email,
 * address and a route list of strings. Only the nested class is marked Serializable, so it, not
 * the wrapper, can go through Java serialization.
 */
public class LLAddressBookDeatilModel {
    private boolean success;
    private String message;
    private LLAddressBookDetailData data;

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

    /**
     * Returns the nested record as stored; it is null until setData runs, so reading one of its
     * fields before then throws NullPointerException.
     */
    public LLAddressBookDetailData getData() {
        return data;
    }

    public void setData(LLAddressBookDetailData data) {
        this.data = data;
    }

    /**
     * Static nested, so it is built without an outer instance; every field starts null and is
     * filled only through its setters.
     */
    public static class LLAddressBookDetailData implements Serializable {
        private String headUrl;
        private String name;
        private String company;
        private String phone;
        private String telephone;
        /**
         * route is held by reference; getRoute hands back the same list, so changes a caller makes
         * to it show in this record too.
         */
        private List<String> route;
        private String major;
        private String email;
        private String address;

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public List<String> getRoute() {
            return route;
        }

        public void setRoute(List<String> route) {
            this.route = route;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
