/*
 * Pairs a cell phone number with a customer name, both as strings.
 */
package com.teldeto.enterprisep.model.bean;

public class ContactsBean {
    private String cellPhone;
    private String customerName;

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
