/*
 * Serializable record with a number, gongsi, a customer level and two sort strings. The fields are
 * public and also have getters and setters, so both paths read and write the same values.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

public class Enterprise implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class's fields.
     */
    private static final long serialVersionUID = 1L;
    public int Number;
    public String gongsi;
    public String custLevel;
    public String NameSort;
    public String NameSecondSort;

    public Enterprise(){}
    /**
     * Copies only Number, custLevel and gongsi from the CompanyDB, so NameSort and NameSecondSort
     * stay null until their setters run. A null companyDB throws NullPointerException.
     */
    public Enterprise(CompanyDB companyDB) {
        this.Number = companyDB.Number;
        this.custLevel = companyDB.custLevel;
        this.gongsi = companyDB.gongsi;

    }

    public String getGongsi() {
        return gongsi;
    }

    public void setGongsi(String gongsi) {
        this.gongsi = gongsi;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public String getCustLevel() {
        return custLevel;
    }

    public void setCustLevel(String custLevel) {
        this.custLevel = custLevel;
    }

    public String getNameSort() {
        return NameSort;
    }

    public void setNameSort(String nameSort) {
        NameSort = nameSort;
    }

    public String getNameSecondSort() {
        return NameSecondSort;
    }

    public void setNameSecondSort(String nameSecondSort) {
        NameSecondSort = nameSecondSort;
    }
}
