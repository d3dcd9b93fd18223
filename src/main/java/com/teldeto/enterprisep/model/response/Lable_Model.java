/*
 * Holds one selectable label: id and name strings, an isSelected flag, and a public commonlyUsed
 * string that has no accessors.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;

public class Lable_Model implements Serializable {
    public String commonlyUsed;
    private String id;
    private String name;
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Named getIsSelected rather than isIsSelected, so the bean property read from it is
     * isSelected.
     */
    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
