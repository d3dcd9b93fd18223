/*
 * Holds one picked address book entry as plain fields: id, name, pid, picture URL, phone, major,
 * company, a department flag with a user count, and a selection flag. Values come in through the
 * ten-argument constructor, in field order, or through the setters, and nothing is checked or
 * derived, so any string may be null. Both booleans can be read under two names, and the selection
 * flag can be written under two names, all over the same fields.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * A picked person or department of the internal address book, keyed by id.
 */
public class LLAddressBookDB {

    private String id;
    private String name;
    private String pid;
    private String headUrl;
    private String phone;
    private boolean isDept;
    private int userCount;
    private String major;
    private boolean isSelected;
    private String company;

    /**
     * Arguments are taken by position in the same order as the fields, so swapping two
     * neighbouring strings such as name and pid still compiles and stores each in the wrong field.
     */
    public LLAddressBookDB(String id, String name, String pid, String headUrl, String phone, boolean isDept, int userCount, String major, boolean isSelected, String company) {
        this.id = id;
        this.name = name;
        this.pid = pid;
        this.headUrl = headUrl;
        this.phone = phone;
        this.isDept = isDept;
        this.userCount = userCount;
        this.major = major;
        this.isSelected = isSelected;
        this.company = company;
    }

    public LLAddressBookDB() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * getIsDept and isDept both return the one isDept field, so either name reads the value last
     * set by the constructor or setIsDept.
     */
    public boolean getIsDept() {
        return isDept;
    }

    public boolean isDept() {
        return isDept;
    }

    public void setIsDept(boolean isDept) {
        this.isDept = isDept;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * setIsSelected and setSelected both write isSelected; calling one after the other leaves
     * whichever value was passed last.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
