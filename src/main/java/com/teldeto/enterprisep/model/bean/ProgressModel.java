/*
 * Mutable data holder with no logic: each getter returns one private field and each setter
 * overwrites it without checks, so any value, null included, is kept exactly as given.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * Sales progress of one customer as uploaded.
 */
public class ProgressModel {
    private String id;
    private String companyCode;
    /**
     * Primitive int, so an object whose progress was never set reports 0 rather than null.
     */
    private int progress;
    private String customerType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }
}
