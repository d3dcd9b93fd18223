package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

/**
 * A phone contact offered for import, sorted by the first letter of its name.
 */
public class MailList_Model implements Serializable {
    private String name;
    private String nameSort;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameSort() {
        return nameSort;
    }

    public void setNameSort(String nameSort) {
        this.nameSort = nameSort;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
