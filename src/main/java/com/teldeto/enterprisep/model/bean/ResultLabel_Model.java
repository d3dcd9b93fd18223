/*
 * Holds one call-result label, including its type, name and optional parent name, plus a selection
 * flag that starts false.
 */
package com.teldeto.enterprisep.model.bean;

public class ResultLabel_Model { //通话结果model
    private String calltipId;//通话结果主键
    private String companyCode;//企业编码
    private Integer tipType;// 1：普通通话标识、2：跟进标识
    private String tipName;//结果名称
    private String tipSuperName;//结果父名称(如果是level 2,则需要显示 父名称)
    /**
     * Defaults to false, but setSelected accepts null, after which getSelected returns null and
     * unboxing it to a boolean throws.
     */
    private Boolean isSelected = false; //是否选中


    public String getCalltipId() {
        return calltipId;
    }

    public void setCalltipId(String calltipId) {
        this.calltipId = calltipId;
    }

    /**
     * Returns null when no type was set; the 1 and 2 values are not enforced by the setter.
     */
    public Integer getTipType() {
        return tipType;
    }

    public void setTipType(Integer tipType) {
        this.tipType = tipType;
    }

    public String getTipSuperName() {
        return tipSuperName;
    }

    public void setTipSuperName(String tipSuperName) {
        this.tipSuperName = tipSuperName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getTipName() {
        return tipName;
    }

    public void setTipName(String tipName) {
        this.tipName = tipName;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
