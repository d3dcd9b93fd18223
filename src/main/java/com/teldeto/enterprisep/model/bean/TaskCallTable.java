/*
 * Flat holder pairing a Long key with a phone number and a text payload, built all at once through
 * the three-argument constructor or empty and then filled through setters.
 */
package com.teldeto.enterprisep.model.bean;

public class TaskCallTable {

    /**
     * taskCallModel 主键
     */
    Long tid;

    /**
     * 手机号
     */
    private String cellPhone;

    /**
     * taskCallModel
     */
    private String taskCallJson;

    /**
     * Stores the three values as given, nulls included.
     */
    public TaskCallTable(Long tid, String cellPhone, String taskCallJson) {
        this.tid = tid;
        this.cellPhone = cellPhone;
        this.taskCallJson = taskCallJson;
    }

    /**
     * Leaves tid, cellPhone and taskCallJson null until their setters run.
     */
    public TaskCallTable() {
    }

    public Long getTid() {
        return tid;
    }

    public void setTid(Long tid) {
        this.tid = tid;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getTaskCallJson() {
        return taskCallJson;
    }

    public void setTaskCallJson(String taskCallJson) {
        this.taskCallJson = taskCallJson;
    }
}
