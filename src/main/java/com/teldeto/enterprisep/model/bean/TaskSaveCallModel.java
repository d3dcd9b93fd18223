/*
 * Request holder for saving the outcome of one call on a plan: plan and customer ids, an
 * action-type code, a progress code, a booking time and a remark text. There is no no-argument
 * constructor, so an instance always starts from one of the two constructors and is adjusted
 * through setters.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * 保存营销任务单通话数据实体，已联网状态和未联网状态统一使用实体
 */
public class TaskSaveCallModel {
    //未联网可必传
    private String planId;//计划id,不管什么联网状态都需要传
    private String planCustomerId;//服务商返回的是这个值需要传

    /**
     * Codes are boxed Integers with no range check, so any value, or null, passes through
     * unchanged.
     */
    private Integer actionType;//通话情况标识 1，局车-指标，2，接通，3，未接通，4，指标
    private Integer progress;//客户进度标识      -3意向放弃、0潜在、1确认、2谈判、3签约、4付款、5深度开发
    //已联网必传
    private String bookingTime;//预约时间
    private String remarkRecord;//live_remark_record    通话记录

    public String getRemarkRecord() {
        return remarkRecord;
    }

    public void setRemarkRecord(String remarkRecord) {
        this.remarkRecord = remarkRecord;
    }

    public TaskSaveCallModel(String planId, String planCustomerId, Integer actionType,
                             Integer progress, String bookingTime, String remarkRecord) {
        this.planId = planId;
        this.planCustomerId = planCustomerId;
        this.actionType = actionType;
        this.progress = progress;
        this.bookingTime = bookingTime;
        this.remarkRecord = remarkRecord;
    }

    /**
     * Sets only the two ids; actionType, progress, bookingTime and remarkRecord stay null, and
     * bookingTime has no setter, so it can only come from the six-argument constructor.
     */
    public TaskSaveCallModel(String planId, String planCustomerId) {
        this.planId = planId;
        this.planCustomerId = planCustomerId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanCustomerId() {
        return planCustomerId;
    }

    public void setPlanCustomerId(String planCustomerId) {
        this.planCustomerId = planCustomerId;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }
}
