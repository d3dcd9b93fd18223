/*
 * Holds two nullable Integer reset flags under a Long id; the flags stay null until set, and the
 * no-argument constructor keeps the field's default id while the three-argument one replaces it.
 */
package com.teldeto.enterprisep.model.bean;

public class HttpResetSM {

    Long resetId = 136971989L;
    /**
     * Boxed Integer, so a caller unboxing it into an int gets a NullPointerException while it is
     * unset.
     */
    private Integer phone_data_reset_switch;
    private Integer factoryDataResetFlag;

    public HttpResetSM() {
    }

    public HttpResetSM(Long resetId,Integer phone_data_reset_switch, Integer factoryDataResetFlag) {
        this.resetId = resetId;
        this.phone_data_reset_switch = phone_data_reset_switch;
        this.factoryDataResetFlag = factoryDataResetFlag;
    }

    public Long getResetId() {
        return resetId;
    }

    public void setResetId(Long resetId) {
        this.resetId = resetId;
    }

    public Integer getPhone_data_reset_switch() {
        return phone_data_reset_switch;
    }

    public void setPhone_data_reset_switch(Integer phone_data_reset_switch) {
        this.phone_data_reset_switch = phone_data_reset_switch;
    }

    public Integer getFactoryDataResetFlag() {
        return factoryDataResetFlag;
    }

    public void setFactoryDataResetFlag(Integer factoryDataResetFlag) {
        this.factoryDataResetFlag = factoryDataResetFlag;
    }
}
