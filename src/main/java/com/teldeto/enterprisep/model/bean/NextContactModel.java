/*
 * Records a planned next contact: which user, the customer's cellphone, id and name, and a date
 * stored as a long. One constructor fills every field. The empty constructor leaves the Strings
 * null, dbId null and date 0.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * Planned next contact with a customer, one per cellphone.
 */
public class NextContactModel {

    /**
     * A boxed Long, unlike date, so it can be null for an object that has no stored row id yet.
     */
    private Long dbId;
    private String userId;
    private String cellphone;
    private String customerId;
    private String customerName;
    /**
     * A primitive long, so it reads 0 when unset; nothing here converts it or checks its unit.
     */
    private long date;

    public NextContactModel(Long dbId, String userId, String cellphone, String customerId, String customerName, long date) {
        this.dbId = dbId;
        this.userId = userId;
        this.cellphone = cellphone;
        this.customerId = customerId;
        this.customerName = customerName;
        this.date = date;
    }

    public NextContactModel() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
