/*
 * Holds one title string.
 */
package com.teldeto.enterprisep.model.bean;

public class CompanyOrgTopSM {
    private String titleName;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
