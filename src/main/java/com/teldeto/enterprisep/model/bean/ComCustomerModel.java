/*
 * Serializable value of one custom field, with a list of string values, multi-contact options and
 * file entries. It has the same shape as CustomFieldValue, but id, ft, type and
 * MultiContactsBean.optionId are ints here, while CustomFieldValue keeps them as strings.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A custom field value as sent when a contact is saved.
 */
public class ComCustomerModel implements Serializable {
    private String fn;
    /**
     * Primitive int, so a missing value becomes 0, and a non-numeric string cannot be put here the
     * way CustomFieldValue can hold one.
     */
    private int id;
    private int ft;
    private int type;
    /**
     * May be null when unset; nothing here sets an empty list by default.
     */
    private List<String> v;
    private String t;
    private List<MultiContactsBean> multiContacts;
    /**
     * Reuses the nested SuccessListBean type from UploadCustomeFile, so a change to that class
     * changes this field too.
     */
    private List<UploadCustomeFile.DataBean.SuccessListBean> fileV;

    public String getFn() {
        return fn;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFt() {
        return ft;
    }

    public void setFt(int ft) {
        this.ft = ft;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getV() {
        return v;
    }

    public void setV(List<String> v) {
        this.v = v;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public List<MultiContactsBean> getMultiContacts() {
        return multiContacts;
    }

    public void setMultiContacts(List<MultiContactsBean> multiContacts) {
        this.multiContacts = multiContacts;
    }

    public List<UploadCustomeFile.DataBean.SuccessListBean> getFileV() {
        return fileV;
    }

    public void setFileV(List<UploadCustomeFile.DataBean.SuccessListBean> fileV) {
        this.fileV = fileV;
    }

    /**
     * Separate from CustomFieldValue.MultiContactsBean; this version has an int optionId, so the
     * two cannot be assigned to each other.
     */
    public static class MultiContactsBean implements Serializable {
        private int optionId;
        private String optionText;
        private String optionName;

        public int getOptionId() {
            return optionId;
        }

        public void setOptionId(int optionId) {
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
