/*
 * Plain holder for a customer's follow-up data: customer id, remark text, customer type stored as
 * a String, an int status, a company code and a progress string. It has an all-fields constructor,
 * an empty one, and a getter and setter per field. There is no logic or validation, so any value,
 * null included, is stored exactly as given.
 */
package com.teldeto.enterprisep.newtable;

public class CustomerRemark {

    private String cusid;
    private String remark;
    private String customerType;
    private int cusStatus;  //状态
    private String companyCode;
    private String progress;

    /**
     * Arguments follow the field order. customerType is a String here, unlike the int field of the
     * same name in CusUploadModel.
     */
    public CustomerRemark(String cusid, String remark, String customerType, int cusStatus, String companyCode, String progress) {
        this.cusid = cusid;
        this.remark = remark;
        this.customerType = customerType;
        this.cusStatus = cusStatus;
        this.companyCode = companyCode;
        this.progress = progress;
    }

    public CustomerRemark() {
    }


    public String getCusid() {
        return cusid;
    }

    public void setCusid(String cusid) {
        this.cusid = cusid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public int getCusStatus() {
        return cusStatus;
    }

    public void setCusStatus(int cusStatus) {
        this.cusStatus = cusStatus;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
