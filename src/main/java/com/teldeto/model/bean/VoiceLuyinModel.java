/*
 * Holds fifteen String fields, filled either all at once by the positional constructor or one by
 * one through the setters. Getters return the values unchanged, and nothing is parsed or
 * validated.
 */
package com.teldeto.model.bean;

public class VoiceLuyinModel {
    /**
     * The fields have no access modifier, so classes in this package can read and write them
     * directly, bypassing the accessors.
     */
    String create_type;
    String customer_Id;
    String location;
    String customer_Name;
    String customer_Cellphone;
    String company_Name;
    String file_path;
    String theme;
    String remark;
    /**
     * start_Time, end_Time and voicetime are plain Strings. No format is enforced, and nothing
     * checks that start_Time precedes end_Time or that voicetime matches their difference.
     */
    String start_Time;
    String end_Time;
    String voicetime;
    /**
     * sales_Progress is text as well, so any numeric progress value must be parsed by the caller.
     */
    String sales_Progress;
    String mark;
    String id;


    /**
     * Every parameter is a String and they are positional. Passing customer_Name where customer_Id
     * belongs, for example, still compiles and stores each value in the other's field. The
     * parameter order matches the field declarations.
     */
    public VoiceLuyinModel(String create_type, String customer_Id, String location, String customer_Name, String customer_Cellphone, String company_Name, String file_path, String theme, String remark, String start_Time, String end_Time, String voicetime, String sales_Progress, String mark, String id) {
        this.create_type = create_type;
        this.customer_Id = customer_Id;
        this.location = location;
        this.customer_Name = customer_Name;
        this.customer_Cellphone = customer_Cellphone;
        this.company_Name = company_Name;
        this.file_path = file_path;
        this.theme = theme;
        this.remark = remark;
        this.start_Time = start_Time;
        this.end_Time = end_Time;
        this.voicetime = voicetime;
        this.sales_Progress = sales_Progress;
        this.mark = mark;
        this.id = id;
    }

    /**
     * Leaves all fifteen fields null until they are set.
     */
    public VoiceLuyinModel() {
    }

    public String getCreate_type() {
        return create_type;
    }

    public void setCreate_type(String create_type) {
        this.create_type = create_type;
    }

    public String getCustomer_Id() {
        return customer_Id;
    }

    public void setCustomer_Id(String customer_Id) {
        this.customer_Id = customer_Id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCustomer_Name() {
        return customer_Name;
    }

    public void setCustomer_Name(String customer_Name) {
        this.customer_Name = customer_Name;
    }

    public String getCustomer_Cellphone() {
        return customer_Cellphone;
    }

    public void setCustomer_Cellphone(String customer_Cellphone) {
        this.customer_Cellphone = customer_Cellphone;
    }

    public String getCompany_Name() {
        return company_Name;
    }

    public void setCompany_Name(String company_Name) {
        this.company_Name = company_Name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStart_Time() {
        return start_Time;
    }

    public void setStart_Time(String start_Time) {
        this.start_Time = start_Time;
    }

    public String getEnd_Time() {
        return end_Time;
    }

    public void setEnd_Time(String end_Time) {
        this.end_Time = end_Time;
    }

    public String getVoicetime() {
        return voicetime;
    }

    public void setVoicetime(String voicetime) {
        this.voicetime = voicetime;
    }

    public String getSales_Progress() {
        return sales_Progress;
    }

    public void setSales_Progress(String sales_Progress) {
        this.sales_Progress = sales_Progress;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * Returns null if id was never set, and equality checks on it must use equals, not ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
