/*
 * Holds a boxed dbId, a customer name, a cell phone and an int type, built either all at once
 * through the four-argument constructor or field by field through setters.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * Marks a number as already handled, per type (1 sea, 0 task).
 */
public class GongHaiTaskModel {

    /**
     * Boxed Long, so it can stay null until a value is assigned.
     */
    private Long dbId;
    private String customerName;
    private String cellPhone;
    private int type;

    public GongHaiTaskModel(Long dbId, String customerName, String cellPhone, int type) {
        this.dbId = dbId;
        this.customerName = customerName;
        this.cellPhone = cellPhone;
        this.type = type;
    }

    /**
     * Leaves dbId and the Strings null and type 0, so an object built this way falls in the type-0
     * case until setType changes it.
     */
    public GongHaiTaskModel() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
