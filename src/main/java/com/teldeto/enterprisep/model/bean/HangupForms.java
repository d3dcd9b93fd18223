/*
 * Holds one hangup form label: its field code, display text, id and type as strings, plus a list
 * of HangupFormsData values. Accessors read and replace fields directly with no checks.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.List;

public class HangupForms {

    private String labelFieldCode;
    private String labelDataText;
    private String labelId;
    private String labelType;
    /**
     * Null until setDataValues runs; the setter keeps the caller's list reference and the getter
     * hands back that same list, so edits made through either side are shared.
     */
    private List<HangupFormsData> dataValues;

    public String getLabelFieldCode() {
        return labelFieldCode;
    }

    public void setLabelFieldCode(String labelFieldCode) {
        this.labelFieldCode = labelFieldCode;
    }

    public String getLabelDataText() {
        return labelDataText;
    }

    public void setLabelDataText(String labelDataText) {
        this.labelDataText = labelDataText;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public List<HangupFormsData> getDataValues() {
        return dataValues;
    }

    public void setDataValues(List<HangupFormsData> dataValues) {
        this.dataValues = dataValues;
    }
}
