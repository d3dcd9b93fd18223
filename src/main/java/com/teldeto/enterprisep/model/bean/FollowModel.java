/*
 * Pairs an id with a customerType, both Strings, so customerType is compared as text rather than
 * as a number.
 */
package com.teldeto.enterprisep.model.bean;

public class FollowModel {
    private String id;
    private String customerType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }
}
