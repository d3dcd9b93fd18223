/*
 * Serializable custom field of a customer, with its options, string values, file entries and
 * multi-contact entries. Unlike ComCustomerModel, id, type and ft are strings here, and
 * MultiContactsBean.optionId is a string too.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One custom field of a customer with its value(s).
 */
public class CustomFieldValue implements Serializable {
    /**
     * A string here but an int in ComCustomerModel, so copying between the two needs a conversion
     * that fails on text that is not a number.
     */
    private String id;
    private String type;
    private String fn;
    private String ft;
    private String t;
    /**
     * May be null when unset; nothing here sets an empty list by default.
     */
    private List<String> v;
    /**
     * The choices the field offers, each with an int id, which differs from MultiContactsBean's
     * string optionId.
     */
    private List<OptionsBean> options;
    /**
     * Reuses UploadCustomeFile's nested SuccessListBean, the same element type as
     * ComCustomerModel.fileV.
     */
    private List<UploadCustomeFile.DataBean.SuccessListBean> fileV;
    private List<MultiContactsBean> multiContacts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFn() {
        return fn;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    public String getFt() {
        return ft;
    }

    public void setFt(String ft) {
        this.ft = ft;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public List<String> getV() {
        return v;
    }

    public void setV(List<String> v) {
        this.v = v;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public List<UploadCustomeFile.DataBean.SuccessListBean> getFileV() {
        return fileV;
    }

    public void setFileV(List<UploadCustomeFile.DataBean.SuccessListBean> fileV) {
        this.fileV = fileV;
    }

    public List<MultiContactsBean> getMultiContacts() {
        return multiContacts;
    }

    public void setMultiContacts(List<MultiContactsBean> multiContacts) {
        this.multiContacts = multiContacts;
    }

    /**
     * Option with an int id and a display name.
     */
    public static class OptionsBean implements Serializable {
        private int id;
        private String optionName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }
    }

    /**
     * A class with the same name as ComCustomerModel.MultiContactsBean, but its optionId is a
     * String, so the two types cannot be assigned to each other.
     */
    public static class MultiContactsBean implements Serializable {
        private String optionId;
        private String optionText;
        private String optionName;

        public String getOptionId() {
            return optionId;
        }

        public void setOptionId(String optionId) {
            this.optionId = optionId;
        }

        public String getOptionText() {
            return optionText;
        }

        public void setOptionText(String optionText) {
            this.optionText = optionText;
        }

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }
    }
}
