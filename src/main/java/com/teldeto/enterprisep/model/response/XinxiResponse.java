/*
 * Stands alone with a _code and _msg pair, a single DataBean of customer details, and a loosely
 * typed msgArr. Most DataBean getters return fields as stored. getCustomerDealDate,
 * getActivitionTag and getBeiyong18 use Android's TextUtils.isEmpty to turn null into an empty
 * string, so callers of those three need no null check. These three getters depend on the Android
 * framework class TextUtils, so they need it present wherever this bean is used.
 */
package com.teldeto.enterprisep.model.response;

import android.text.TextUtils;

public class XinxiResponse {

    private String _code;
    private String _msg;
    private DataBean _data;
    /**
     * msgArr is typed Object, so whatever was set is returned unchanged, and callers must check
     * its runtime type before use.
     */
    private Object msgArr;


    /**
     * The getter names keep the field's leading underscore, as in get_code, get_msg and get_data.
     */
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

    public static class DataBean {

        private String customerName;
        private String customerCompany;
        /**
         * titleId, customerDataSources and customerProvince are ints that default to 0 when unset.
         * Each is paired with a separate name String that is stored on its own and not derived
         * from the number.
         */
        private int titleId;
        private String titleName;
        private int customerDataSources;
        private String customerDataSourceName;
        private int customerProvince;
        private String customerProvinceName;
        /**
         * This field is typed Object, unlike the int customerProvince, so its runtime type is
         * whatever was set. prefectureLevelCityName is kept apart and never derived from it.
         */
        private Object prefectureLevelCity;
        private String prefectureLevelCityName;
        /**
         * The amount is held as text, so any numeric parsing or formatting is left to callers.
         */
        private String customerCheckCapital;
        private String customerActivationDate;
        private String customerDealDate;

        private String activitionTag;//  激活
        private String beiyong18;

        /**
         * Plain getters like this one return null for a field that was never set, unlike the three
         * that fall back to an empty string.
         */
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

        public String getCustomerDealDate() {
            // TextUtils.isEmpty is true for both null and a zero-length string, and both cases
            // return "". For example, a null customerDealDate yields "", while a single space has
            // length 1 and is returned unchanged.
            if (TextUtils.isEmpty(customerDealDate)){
                return "";
            } else {
                return customerDealDate;
            }
        }

        /**
         * The setter stores null as given; only the getter replaces it, so the field itself can
         * still hold null.
         */
        public void setCustomerDealDate(String customerDealDate) {
            this.customerDealDate = customerDealDate;
        }

        public String getActivitionTag() {
            // This follows the same rule as getCustomerDealDate: null or zero-length text comes
            // back as "", and anything else is returned as stored.
            if (TextUtils.isEmpty(activitionTag)){
                return "";
            } else {
                return activitionTag;
            }
        }

        /**
         * Like the other setters, it stores its argument unchanged, so the empty-string fallback
         * lives only in the getter.
         */
        public void setActivitionTag(String activitionTag) {
            this.activitionTag = activitionTag;
        }

        public String getBeiyong18() {
            // This applies the same null-to-empty rule, so callers never receive null from
            // getBeiyong18, even though the field may hold it.
            if (TextUtils.isEmpty(beiyong18)){
                return "";
            } else {
                return beiyong18;
            }
        }

        public void setBeiyong18(String beiyong18) {
            this.beiyong18 = beiyong18;
        }
    }
}
