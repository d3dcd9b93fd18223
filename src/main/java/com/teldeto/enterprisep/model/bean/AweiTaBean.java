/*
 * Wraps a single number string. It is set through the one-argument constructor or setNumber and is
 * null after the no-argument constructor.
 */
package com.teldeto.enterprisep.model.bean;

public class AweiTaBean {
    private String number;

    public AweiTaBean(String number) {
        this.number = number;
    }

    public AweiTaBean() {
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
