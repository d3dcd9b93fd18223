/*
 * Carries one scheduled calling plan as plain fields with direct getters and setters and no
 * derived values. Numeric fields are ints that read 0 until assigned, and times are kept as
 * strings.
 */
package com.teldeto.enterprisep.model.response;

public class AgendaTask_Model {
    private String planId;
    private String involveSalerName;
    private String involveSalerKey;
    private String planName;
    /**
     * Plain int with no unit or range enforced here.
     */
    private int planCycle;
    private String planClue;
    private String companyCode;
    /**
     * Defaults to 0, so a newly built object reads as pending until set to 1.
     */
    private int planState;  // 0待处理 1执行中
    /**
     * Call counts are stored as given. The class does not relate callsTotal, callsPersaler and
     * needCallNum to each other.
     */
    private int callsTotal;
    private int callsPersaler;
    private String createdTime; // 生成时间
    /**
     * Reads 0 when the source omits it, the same as an explicit zero target.
     */
    private int needCallNum;    // 需要完成跟进数量
    /**
     * startTime and endTime are independent strings. Nothing checks that the end comes after the
     * start.
     */
    private String startTime;
    private String endTime;

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getInvolveSalerName() {
        return involveSalerName;
    }

    public void setInvolveSalerName(String involveSalerName) {
        this.involveSalerName = involveSalerName;
    }

    public String getInvolveSalerKey() {
        return involveSalerKey;
    }

    public void setInvolveSalerKey(String involveSalerKey) {
        this.involveSalerKey = involveSalerKey;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * Returns the stored int unchanged.
     */
    public int getPlanCycle() {
        return planCycle;
    }

    public void setPlanCycle(int planCycle) {
        this.planCycle = planCycle;
    }

    public String getPlanClue() {
        return planClue;
    }

    public void setPlanClue(String planClue) {
        this.planClue = planClue;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * Values other than 0 and 1 are stored and returned as-is.
     */
    public int getPlanState() {
        return planState;
    }

    public void setPlanState(int planState) {
        this.planState = planState;
    }

    public int getCallsTotal() {
        return callsTotal;
    }

    public void setCallsTotal(int callsTotal) {
        this.callsTotal = callsTotal;
    }

    public int getCallsPersaler() {
        return callsPersaler;
    }

    public void setCallsPersaler(int callsPersaler) {
        this.callsPersaler = callsPersaler;
    }

    public int getNeedCallNum() {
        return needCallNum;
    }

    public void setNeedCallNum(int needCallNum) {
        this.needCallNum = needCallNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
