/*
 * Holds a server answer with the user's profile: success and message describe the call, and data
 * carries the head image address, name, major, department and company as text.
 */
package com.teldeto.enterprisep.model.bean;

public class LLUserInfoModel {
    private boolean success;
    private String message;
    private LLUserInfoData data;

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
     * Returns null until data is set. Reading a profile field through it without a null check then
     * throws NullPointerException.
     */
    public LLUserInfoData getData() {
        return data;
    }

    public void setData(LLUserInfoData data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer LLUserInfoModel. All five fields are
     * Strings that stay null until set.
     */
    public static class LLUserInfoData {
        private String headUrl;
        private String name;
        private String major;
        private String department;
        private String company;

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

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }
}
