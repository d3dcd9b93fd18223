/*
 * Holds one form value as three Strings: dataId, the dataFieldCode it belongs to, and dataValue.
 */
package com.teldeto.enterprisep.model.bean;

public class HangupFormsData {
    private String dataId;
    private String dataFieldCode;
    /**
     * dataValue is always a String, so numbers or dates are stored as text and parsed by the
     * reader.
     */
    private String dataValue;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataFieldCode() {
        return dataFieldCode;
    }

    public void setDataFieldCode(String dataFieldCode) {
        this.dataFieldCode = dataFieldCode;
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }
}
