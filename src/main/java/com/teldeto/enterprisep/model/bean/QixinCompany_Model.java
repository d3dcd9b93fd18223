/*
 * Serializable wrapper around a single name string, which stays null until setName is called.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

public class QixinCompany_Model implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
