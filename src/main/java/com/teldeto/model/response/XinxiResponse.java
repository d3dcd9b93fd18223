/*
 * Models a response that carries its own code, message, extra message payload and a customer
 * detail DataBean, without extending BaseResponse. Readers take the status from get_code and
 * get_msg and the record from get_data, which stays null until set. Three string getters in
 * DataBean turn null or empty values into an empty string, so text built from them never shows the
 * word null, while every other getter returns its field unchanged.
 */
package com.teldeto.model.response;

import android.text.TextUtils;

public class XinxiResponse {

    /**
     * Code and message are kept as strings, so a code compares by string equality, not by number.
     */
    private String _code;
    private String _msg;
    private DataBean _data;
    /**
     * Typed as Object, so any value can be stored here; a reader has to check its runtime type
     * before casting.
     */
    private Object msgArr;

    public String get_code() {
        return _code;
    }

    public void set_code(String _code) {
        this._code = _code;
    }

    public String get_msg() {
        return _msg;
    }

    public void set_msg(String _msg) {
        this._msg = _msg;
    }

    public DataBean get_data() {
        return _data;
    }

    public void set_data(DataBean _data) {
        this._data = _data;
    }

    public Object getMsgArr() {
        return msgArr;
    }

    public void setMsgArr(Object msgArr) {
        this.msgArr = msgArr;
    }

    /**
     * One customer record; string fields stay null and int fields 0 until set.
     */
    public static class DataBean {

        private String customerName;
        private String customerCompany;
        /**
         * Numeric ids sit beside their display names, as with titleId and titleName; an int left
         * unset reads as 0.
         */
        private int titleId;
        private String titleName;
        private int customerDataSources;
        private String customerDataSourceName;
        private int customerProvince;
        private String customerProvinceName;
        /**
         * Unlike prefectureLevelCityName, this value is an Object and is returned exactly as
         * stored, possibly null.
         */
        private Object prefectureLevelCity;
        private String prefectureLevelCityName;
        private String customerCheckCapital;
        private String customerActivationDate;
        private String customerDealDate;
        private String activitionTag;
        private String beiyong18;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerCompany() {
            return customerCompany;
        }

        public void setCustomerCompany(String customerCompany) {
            this.customerCompany = customerCompany;
        }

        public int getTitleId() {
            return titleId;
        }

        public void setTitleId(int titleId) {
            this.titleId = titleId;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public int getCustomerDataSources() {
            return customerDataSources;
        }

        public void setCustomerDataSources(int customerDataSources) {
            this.customerDataSources = customerDataSources;
        }

        public String getCustomerDataSourceName() {
            return customerDataSourceName;
        }

        public void setCustomerDataSourceName(String customerDataSourceName) {
            this.customerDataSourceName = customerDataSourceName;
        }

        public int getCustomerProvince() {
            return customerProvince;
        }

        public void setCustomerProvince(int customerProvince) {
            this.customerProvince = customerProvince;
        }

        public String getCustomerProvinceName() {
            return customerProvinceName;
        }

        public void setCustomerProvinceName(String customerProvinceName) {
            this.customerProvinceName = customerProvinceName;
        }

        public Object getPrefectureLevelCity() {
            return prefectureLevelCity;
        }

        public void setPrefectureLevelCity(Object prefectureLevelCity) {
            this.prefectureLevelCity = prefectureLevelCity;
        }

        public String getPrefectureLevelCityName() {
            return prefectureLevelCityName;
        }

        public void setPrefectureLevelCityName(String prefectureLevelCityName) {
            this.prefectureLevelCityName = prefectureLevelCityName;
        }

        public String getCustomerCheckCapital() {
            return customerCheckCapital;
        }

        public void setCustomerCheckCapital(String customerCheckCapital) {
            this.customerCheckCapital = customerCheckCapital;
        }

        public String getCustomerActivationDate() {
            return customerActivationDate;
        }

        public void setCustomerActivationDate(String customerActivationDate) {
            this.customerActivationDate = customerActivationDate;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so a missing date and
         * "" both come back as ""; any other value, even a blank " ", is returned as is.
         */
        public String getCustomerDealDate() {
            if(TextUtils.isEmpty(customerDealDate))
                return "";
            else
                return customerDealDate;
        }

        public void setCustomerDealDate(String customerDealDate) {
            this.customerDealDate = customerDealDate;
        }

        /**
         * Same rule as getCustomerDealDate: null becomes "", so the tag can be concatenated or
         * compared without a null check.
         */
        public String getActivitionTag() {
            if(TextUtils.isEmpty(activitionTag))
                return "";
            else
                return activitionTag;
        }

        public void setActivitionTag(String activitionTag) {
            this.activitionTag = activitionTag;
        }

        /**
         * Normalized the same way, so unlike most string getters of this bean, beiyong18 never
         * yields null to a reader.
         */
        public String getBeiyong18() {
            if(TextUtils.isEmpty(beiyong18))
                return "";
            else
                return beiyong18;
        }

        public void setBeiyong18(String beiyong18) {
            this.beiyong18 = beiyong18;
        }
    }
}
