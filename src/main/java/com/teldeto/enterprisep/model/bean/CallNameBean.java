package com.teldeto.enterprisep.model.bean;

/**
 * Name shown for a dialled number, one row per phone (the key). Also read by other apps
 * through the CALL_NAME_BEAN table of the content provider.
 */
public class CallNameBean {

    private String phone;
    private String name;
    private String optionName;
    private String mainNumber;

    public CallNameBean(String phone, String name, String optionName, String mainNumber) {
        this.phone = phone;
        this.name = name;
        this.optionName = optionName;
        this.mainNumber = mainNumber;
    }

    public CallNameBean() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getMainNumber() {
        return mainNumber;
    }

    public void setMainNumber(String mainNumber) {
        this.mainNumber = mainNumber;
    }
}
