/*
 * Mutable row model that pairs a key with a value and may also carry a field-type string, a list
 * of contact entries, a list of uploaded-file entries, and the fields fn, id, t and v. Each of the
 * three constructors fills a different subset of fields, and anything a constructor skips stays
 * null until its setter runs. Every list accessor stores and returns the list reference itself
 * without copying it.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.List;

public class CustomerDetailRankSM {
    /**
     * Full constructor. keyDuan, key and value are copied as given; fieldType goes into ft,
     * multiContactsBean into multiContacts, img into FileBeanV and title into t. The fields fn, id
     * and v are left null.
     */
    public CustomerDetailRankSM(String fieldType, String keyDuan, String key, String value, List<CustomFieldValue.MultiContactsBean> multiContactsBean, List<UploadCustomeFile.DataBean.SuccessListBean> img, String title) {
        this.keyDuan = keyDuan;
        this.key = key;
        this.value = value;
        this.ft = fieldType;
        this.multiContacts = multiContactsBean;
        this.FileBeanV = img;
        this.t = title;
    }

    /**
     * Sets only keyDuan, key and value. ft, t, both lists, fn, id and v stay null, so callers
     * reading those getters must handle null.
     */
    public CustomerDetailRankSM(String keyDuan, String key, String value) {
        this.keyDuan = keyDuan;
        this.key = key;
        this.value = value;
    }

    /**
     * Sets only key and value. keyDuan is also null, along with every field the three-argument
     * form skips.
     */
    public CustomerDetailRankSM(String key, String value) {
        this.key = key;
        this.value = value;
    }

    private List<UploadCustomeFile.DataBean.SuccessListBean> FileBeanV;

    public List<UploadCustomeFile.DataBean.SuccessListBean> getFileBeanV() {
        return FileBeanV;
    }

    public void setFileBeanV(List<UploadCustomeFile.DataBean.SuccessListBean> fileBeanV) {
        FileBeanV = fileBeanV;
    }

    private String ft;

    public String getFt() {
        return ft;
    }

    public void setFt(String ft) {
        this.ft = ft;
    }

    private String fn;
    private String id;
    private String t;
    private List<String> v;

    public String getFn() {
        return fn;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    private String keyDuan;
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKeyDuan() {
        return keyDuan;
    }

    public void setKeyDuan(String keyDuan) {
        this.keyDuan = keyDuan;
    }


    private List<CustomFieldValue.MultiContactsBean> multiContacts;

    public List<CustomFieldValue.MultiContactsBean> getMultiContacts() {
        return multiContacts;
    }

    public void setMultiContacts(List<CustomFieldValue.MultiContactsBean> multiContacts) {
        this.multiContacts = multiContacts;
    }

    /**
     * Prints every field, showing unset ones as the text null. List fields print through their own
     * toString, so this output depends on the element classes.
     */
    @Override
    public String toString() {
        return "CustomerDetailRankSM{" +
                "keyDuan='" + keyDuan + '\'' +
                ", key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", fn='" + fn + '\'' +
                ", id='" + id + '\'' +
                ", t='" + t + '\'' +
                ", v=" + v +
                ", ft='" + ft + '\'' +
                ", FileBeanV=" + FileBeanV +
                ", multiContacts=" + multiContacts +
                '}';
    }
}
