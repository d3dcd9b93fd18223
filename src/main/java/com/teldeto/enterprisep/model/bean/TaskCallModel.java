/*
 * Carries one call-list entry: plan ids, a numeric action state, a display flag, a list position
 * and a nested CustomerModel, each with a getter and setter and all printed by toString. Java
 * serialization also walks the nested model, so a non-null model must itself be serializable.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;

public class TaskCallModel implements Serializable {
    private String planId;//服务商查询该营销通数据应该用后台返回的这个字段
    private String planSource;//任务单来源（1：系统任务单/2：服务商新增任务单）
    /**
     * actState is a boxed Integer and is null until set, so comparing it with an int throws
     * NullPointerException on unboxing unless null is checked first.
     */
    private Integer actState;//0,未拨打,1：今日待打,2：已通话未指标,3:已通话已指标,6名单拨完，不可操作，7,过期
    private Integer dataSoure;//是否显示呼叫中心
    private Integer index;//列表下标
    private CustomerModel model;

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

    @Override
    public String toString() {
        // Null fields print as null, and the two String ids are wrapped in single quotes; e.g.
        // planId "7" alone gives TaskCallModel{planId='7', planSource='null', actState=null, ...}.
        return "TaskCallModel{" +
                "planId='" + planId + '\'' +
                ", planSource='" + planSource + '\'' +
                ", actState=" + actState +
                ", dataSoure=" + dataSoure +
                ", index=" + index +
                ", model=" + model +
                '}';
    }
}
