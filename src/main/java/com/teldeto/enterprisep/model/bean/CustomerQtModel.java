/*
 * Customer row kept in the database with its name, phone, company, position, progress and
 * cleanResult.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * Customer data kept for a call to one of its other contacts, found again by cellPhone.
 */
public class CustomerQtModel {

    /**
     * Boxed Long key, null until the row is stored; it is separate from id.
     */
    private Long dbId;
    private String id;
    private String customerName;
    /**
     * The phone the row is looked up by; nothing here makes it unique.
     */
    private String cellPhone;
    private String company;
    private String position;
    /**
     * Boxed Integer, so it can be null when no progress is known.
     */
    private Integer progress;
    private String cleanResult;

    /**
     * Arguments follow the field order, dbId first and cleanResult last; two adjacent string
     * arguments in the wrong order would compile without error.
     */
    public CustomerQtModel(Long dbId, String id, String customerName, String cellPhone, String company, String position, Integer progress, String cleanResult) {
        this.dbId = dbId;
        this.id = id;
        this.customerName = customerName;
        this.cellPhone = cellPhone;
        this.company = company;
        this.position = position;
        this.progress = progress;
        this.cleanResult = cleanResult;
    }

    public CustomerQtModel() {
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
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

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public String getCleanResult() {
        return cleanResult;
    }

    public void setCleanResult(String cleanResult) {
        this.cleanResult = cleanResult;
    }
}
