/*
 * Mutable record for one call entry, including number, timestamps, type flags and display fields.
 * Its setters normalize input: setNumber rewrites the number through PhoneUtil and
 * StringTeldetoUtils, while the two list fields lose brackets and spaces. The full constructor
 * assigns every field directly, so none of that normalization runs for values passed to it.
 */
package com.teldeto.enterprisep.newitem.bohanpan.model;

import android.text.TextUtils;

import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;

public class CallLog {

    private String _id;
    private String number;
    private String date;
    private String typeList;
    private String name;
    private String userName;
    private String userKey;
    private int type;
    private boolean needNet;
    private String geocoded_location;
    private String data_type;
    private String title;
    private String company;
    private String dayGroup;
    private String deleteIdList;
    private boolean needHide;
    private boolean needCommit;
    private long datelong;
    private String simka;
    private String moshenghao;
    /**
     * The argument order differs from the field order: the int type comes between typeList and
     * name, and the three booleans come before userName.
     */
    public CallLog(String _id, String number, String date, String typeList,int type ,String name, String geocoded_location, String data_type, String title, String company, String dayGroup, String deleteIdList, boolean needNet, boolean needHide, boolean needCommit, String userName, String userKey, long datelong, String simka, String moshenghao) {
        this._id = _id;
        this.number = number;
        this.date = date;
        this.typeList = typeList;
        this.type = type;
        this.name = name;
        this.geocoded_location = geocoded_location;
        this.data_type = data_type;
        this.title = title;
        this.company = company;
        this.dayGroup = dayGroup;
        this.deleteIdList = deleteIdList;
        this.needNet = needNet;
        this.needHide = needHide;
        this.needCommit = needCommit;
        this.userName = userName;
        this.userKey = userKey;
        this.datelong = datelong;
        this.simka = simka;
        this.moshenghao = moshenghao;
    }

    public CallLog() {
    }

    public long getDatelong() {
        return datelong;
    }

    public void setDatelong(long datelong) {
        this.datelong = datelong;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getNumber() {
        return number;
    }

    /**
     * The 86 rewrite is skipped for an empty number or when PhoneUtil.hiddenNumber() holds, but
     * getOrigineNumber is applied in every case, including null.
     */
    public void setNumber(String number) {
        if (!TextUtils.isEmpty(number) && !PhoneUtil.hiddenNumber()) {
            number = StringTeldetoUtils.replaceWith86(number);
        }
        this.number = PhoneUtil.getOrigineNumber(number);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getGeocoded_location() {
        return geocoded_location;
    }

    public void setGeocoded_location(String geocoded_location) {
        this.geocoded_location = geocoded_location;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDayGroup() {
        return dayGroup;
    }

    public void setDayGroup(String dayGroup) {
        this.dayGroup = dayGroup;
    }

    /**
     * Returns the same field as getNeedNet.
     */
    public boolean isNeedNet() {
        return needNet;
    }

    public boolean isNeedHide() {
        return needHide;
    }

    public boolean isNeedCommit() {
        return needCommit;
    }

    public String getTypeList() {
        // Strips brackets and spaces and writes the result back, so a value set through the
        // constructor is cleaned on first read. "[1, 2]" becomes "1,2".
        if (typeList != null) {
            if (typeList.contains("["))
                typeList = typeList.replace("[", "");
            if (typeList.contains("]"))
                typeList = typeList.replace("]", "");
            if (typeList.contains(" "))
                typeList = typeList.replace(" ", "");
        }
        return typeList;
    }

    /**
     * Same cleaning as the getter, so values stored through this setter are already clean.
     */
    public void setTypeList(String answer) {
        if (answer != null) {
            if (answer.contains("["))
                answer = answer.replace("[", "");
            if (answer.contains("]"))
                answer = answer.replace("]", "");
            if (answer.contains(" "))
                answer = answer.replace(" ", "");
        }
        this.typeList = answer;
    }

    public String getDeleteIdList() {
        // Cleans and writes back like getTypeList, so "[7, 9]" is returned as "7,9".
        if (deleteIdList != null) {
            if (deleteIdList.contains("["))
                deleteIdList = deleteIdList.replace("[", "");
            if (deleteIdList.contains("]"))
                deleteIdList = deleteIdList.replace("]", "");
            if (deleteIdList.contains(" "))
                deleteIdList = deleteIdList.replace(" ", "");
        }
        return deleteIdList;
    }

    public void setDeleteIdList(String answer) {
        if (answer != null) {
            if (answer.contains("["))
                answer = answer.replace("[", "");
            if (answer.contains("]"))
                answer = answer.replace("]", "");
            if (answer.contains(" "))
                answer = answer.replace(" ", "");
        }
        this.deleteIdList = answer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getNeedNet() {
        return needNet;
    }

    public void setNeedNet(boolean needNet) {
        this.needNet = needNet;
    }

    public boolean getNeedHide() {
        return needHide;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }

    public boolean getNeedCommit() {
        return needCommit;
    }

    public void setNeedCommit(boolean needCommit) {
        this.needCommit = needCommit;
    }

    public String getSimka() {
        return simka;
    }

    public void setSimka(String simka) {
        this.simka = simka;
    }

    public String getMoshenghao() {
        return moshenghao;
    }

    public void setMoshenghao(String moshenghao) {
        this.moshenghao = moshenghao;
    }

    @Override
    public String toString() {
        return "CallLog{" +
                "_id='" + _id + '\'' +
                ", number='" + number + '\'' +
                ", date='" + date + '\'' +
                ", typeList='" + typeList + '\'' +
                ", name='" + name + '\'' +
                ", geocoded_location='" + geocoded_location + '\'' +
                ", data_type='" + data_type + '\'' +
                ", title='" + title + '\'' +
                ", company='" + company + '\'' +
                ", dayGroup='" + dayGroup + '\'' +
                ", deleteIdList='" + deleteIdList + '\'' +
                ", needNet=" + needNet +
                ", needHide=" + needHide +
                ", needCommit=" + needCommit +
                ", userName='" + userName + '\'' +
                ", userKey='" + userKey + '\'' +
                ", datelong=" + datelong +
                '}';
    }
}
