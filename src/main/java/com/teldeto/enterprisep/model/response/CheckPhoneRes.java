/*
 * Holds the details for one phone number: a local dbId, the number, a server id, two names,
 * company, position, two remarks and a data type stored as text. An instance can be built empty,
 * from all ten values, or from a CustomerModel; the CustomerModel form fills every field except
 * dbId. It does not extend BaseResponse, so it carries no code, message or success flag.
 */
package com.teldeto.enterprisep.model.response;

import com.teldeto.enterprisep.model.bean.CustomerModel;

/**
 * Locally kept result of a number lookup, found again by number.
 */
public class CheckPhoneRes {

    /**
     * Boxed so it can be null; the CustomerModel constructor leaves it null.
     */
    private Long dbId;
    private String number;
    private String id;
    private String customerName;
    private String userName;
    private String company;
    /**
     * Filled from CustomerModel.getPosition() in the copy constructor, while its own getter and
     * setter use the name postion. Renaming either side means updating that mapping.
     */
    private String postion;
    private String remark;
    private String callRemark;
    /**
     * Kept as text: the copy constructor stores the model's value through String.valueOf, so a
     * value 3 is stored as "3".
     */
    private String dataType;

    public CheckPhoneRes(Long dbId, String number, String id, String customerName, String userName, String company, String postion, String remark, String callRemark, String dataType) {
        this.dbId = dbId;
        this.number = number;
        this.id = id;
        this.customerName = customerName;
        this.userName = userName;
        this.company = company;
        this.postion = postion;
        this.remark = remark;
        this.callRemark = callRemark;
        this.dataType = dataType;
    }

    /**
     * Leaves all ten fields null.
     */
    public CheckPhoneRes() {
    }

    /**
     * Copies the fields shown on the call screen from a customer record.
     */
    public CheckPhoneRes(CustomerModel model) {
        // Copies every field but dbId, so an instance built this way has no local key until
        // setDbId is called. The model must not be null, or the first getter call throws
        // NullPointerException.
        this.number = model.getCellPhone();
        this.id = model.getId();
        this.customerName = model.getCustomerName();
        this.userName = model.getUserName();
        this.company = model.getCompany();
        this.postion = model.getPosition();
        this.remark = model.getRemark();
        this.callRemark = model.getCallRemark();
        // The null check keeps a missing type as null. String.valueOf on a null object reference
        // would instead return the four-letter text "null".
        this.dataType = model.getDataType() == null ? null : String.valueOf(model.getDataType());
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCallRemark() {
        return callRemark;
    }

    public void setCallRemark(String callRemark) {
        this.callRemark = callRemark;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
