/*
 * Server answer whose data is a single DataBean, not a list. The DataBean holds one record's phone
 * number, picture URL, name, level, position and company, all as strings. Each field stays null
 * when never set, so callers must check before use.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;

public class CusPerResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names here start with customer, while CslatesResponse's entries use user for the same
     * kinds of detail, so one cannot stand in for the other without mapping.
     */
    public static class DataBean implements Serializable {
        private String phoneNumber;
        private String customerPicUrl;
        private String customerName;
        /**
         * Level is text, so comparing levels as numbers needs parsing first.
         */
        private String customerLevel;
        private String customerPosition;
        private String customerCompany;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getCustomerPicUrl() {
            return customerPicUrl;
        }

        public void setCustomerPicUrl(String customerPicUrl) {
            this.customerPicUrl = customerPicUrl;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerLevel() {
            return customerLevel;
        }

        public void setCustomerLevel(String customerLevel) {
            this.customerLevel = customerLevel;
        }

        public String getCustomerPosition() {
            return customerPosition;
        }

        public void setCustomerPosition(String customerPosition) {
            this.customerPosition = customerPosition;
        }

        public String getCustomerCompany() {
            return customerCompany;
        }

        public void setCustomerCompany(String customerCompany) {
            this.customerCompany = customerCompany;
        }
    }
}
