/*
 * Bundles the inputs for one outgoing call: two origin codes, a list position, an id, a
 * CustomerModel and a source tag. Every accessor stores or returns its field as given, with no
 * checks.
 */
package com.teldeto.model.bean;

/**
 * 首页打电话对象
 */

public class TaskCallModel {

    /**
     * 1，来源于任务中心计划（人脉计划。通话计划）
     * 2，或者来源于拨打详情
     */
    private Integer actState;
    /**
     * 1，任务中心预约(预计跟进，预计拜访)
     * 2，人脉计划
     * 3，通话计划
     *
     * 4,来自微信朋友圈
     */
    private Integer dataSoure;
    /**
     * 人脉，通话对列 在list中角标
     */
    private Integer index;
    /**
     * 计划或者拨打详情ID
     */
    private String planId;
    
    /**
     * The customer to call, held by reference and null until setModel is called.
     */
    private CustomerModel model;

    /**
     * 预约时间后续值 planSource
     * WillFollow:预约跟进
     * CallPlan:拨打计划
     * MyCustomer:我的人脉
     * 客户统计
     */
    private String planSource;

    public String getPlanSource() {
        return planSource;
    }

    public void setPlanSource(String planSource) {
        this.planSource = planSource;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public Integer getActState() {
        return actState;
    }

    public void setActState(Integer actState) {
        this.actState = actState;
    }

    public Integer getIndex() {
        return index;
    }

    /**
     * An unset index reads null, and nothing here checks it against the size of the list it points
     * into.
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getDataSoure() {
        return dataSoure;
    }

    public void setDataSoure(Integer dataSoure) {
        this.dataSoure = dataSoure;
    }

    public CustomerModel getModel() {
        return model;
    }

    public void setModel(CustomerModel model) {
        this.model = model;
    }
}
