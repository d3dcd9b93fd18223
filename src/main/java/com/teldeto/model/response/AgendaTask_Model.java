/*
 * Holds one task record as plain fields with a getter and setter each and no logic, so values come
 * out exactly as they went in. Counters and states are ints that read 0 until set. Times and
 * identifiers are strings kept in whatever format the caller supplies.
 */
package com.teldeto.model.response;

public class AgendaTask_Model {

    private String createdTime;//创建时间
    private String planId;//任务id
    private String involveSalerName;//任务参与者姓名
    private String involveSalerKey;//任务参与者key
    private String planName;//任务名称
    /**
     * Raw int with no range check; it reads 0 until set.
     */
    private int planCycle;//任务周期
    /**
     * A single string; nothing here splits or parses it.
     */
    private String planClue;//任务池
    private String companyCode;//公司code
    /**
     * This class defines no constants for it, and any int is accepted.
     */
    private int planState;//任务状态
    /**
     * The three call counters are stored independently. Nothing recomputes callsTotal from
     * callsPersaler or checks either against needCallNum, so 3 calls made against 10 needed stay
     * two separate numbers.
     */
    private int callsTotal;//总拨数
    /**
     * An int flag rather than a boolean, so it is 0 when never set.
     */
    private int isDelete;//是否删除
    private int callsPersaler;//小计次数
    private int needCallNum;//需要拨打次数
    /**
     * startTime and endTime are strings with no ordering check, so an endTime earlier than
     * startTime is stored as given.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间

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

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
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
