/*
 * Holds one plan record's values in private fields, each with a public get/set pair. No
 * constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs. Every numeric field is a boxed Integer, so an unset count reads as null rather than
 * 0, and unboxing it into an int throws NullPointerException. Values go in through setters and
 * come back unchanged, with one exception: getCellPhone strips spaces and writes the stripped
 * value back into the field.
 */
package com.teldeto.enterprisep.model.bean;

import android.text.TextUtils;

/**
 * 拜访计划
 */

public class Task_Model {
    /**
     * Kept exactly as passed to setCellPhone. Spaces are removed only when getCellPhone reads it,
     * so a direct read of this field inside the class may still contain them.
     */
    private String cellPhone;
    /**
     * Stored separately from planId, and nothing here links the two identifiers.
     */
    private String id;
    private String comAdress;
    private String position;

    private String planId;
    private String planName;
    private String involveSalerName;
    private String involveSalerKey;
    /**
     * Boxed, like every count in this class, so null (never set) stays distinct from 0.
     */
    private Integer callsPersaler;
    private Integer callsTotal;
    private Integer planCycle;
    /**
     * The created, start and end times are opaque strings: nothing here parses them or checks that
     * startTime comes before endTime.
     */
    private String createdTime;
    private String startTime;
    /**
     * Set independently of company; nothing keeps the code and the name consistent.
     */
    private String companyCode;
    private String endTime;
    private String planClue;
    //计划状态
    private Integer planState;
    //需要跟进的条数
    private Integer needCallNum;
    //累计跟进 条
    private Integer calledTotal;
    //预约回访中条数
    private Integer noAct;
    //预约到访条数
    private Integer booking;
    //已拜访完成的条数
    private Integer done;
    private Integer callTwice;
    private Integer repeatNum;
    //是否接受
    private Integer isAcceptance;
    //是否已读计划详情数
    private Integer isRead;
    //需要跟进源
    private Integer needSource;
    private Integer planType;
    //获客源
    private Integer planSource;
    private String company;
    private String bookingTime;
    private String customerName;

    /**
     * May return null when the value was never set.
     */
    public Integer getCalledTotal() {
        return calledTotal;
    }

    public void setCalledTotal(Integer calledTotal) {
        this.calledTotal = calledTotal;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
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

    public Integer getCallsPersaler() {
        return callsPersaler;
    }

    public void setCallsPersaler(Integer callsPersaler) {
        this.callsPersaler = callsPersaler;
    }

    public Integer getCallsTotal() {
        return callsTotal;
    }

    public void setCallsTotal(Integer callsTotal) {
        this.callsTotal = callsTotal;
    }

    public Integer getPlanCycle() {
        return planCycle;
    }

    public void setPlanCycle(Integer planCycle) {
        this.planCycle = planCycle;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPlanClue() {
        return planClue;
    }

    public void setPlanClue(String planClue) {
        this.planClue = planClue;
    }

    /**
     * Returns the raw Integer, or null if it was never set. No range of states is enforced by this
     * class.
     */
    public Integer getPlanState() {
        return planState;
    }

    public void setPlanState(Integer planState) {
        this.planState = planState;
    }

    public Integer getNeedCallNum() {
        return needCallNum;
    }

    public void setNeedCallNum(Integer needCallNum) {
        this.needCallNum = needCallNum;
    }

    public Integer getNoAct() {
        return noAct;
    }

    public void setNoAct(Integer noAct) {
        this.noAct = noAct;
    }

    public Integer getBooking() {
        return booking;
    }

    public void setBooking(Integer booking) {
        this.booking = booking;
    }

    public Integer getDone() {
        return done;
    }

    public void setDone(Integer done) {
        this.done = done;
    }

    public Integer getCallTwice() {
        return callTwice;
    }

    public void setCallTwice(Integer callTwice) {
        this.callTwice = callTwice;
    }

    public Integer getIsAcceptance() {
        return isAcceptance;
    }

    public void setIsAcceptance(Integer isAcceptance) {
        this.isAcceptance = isAcceptance;
    }

    public Integer getRepeatNum() {
        return repeatNum;
    }

    public void setRepeatNum(Integer repeatNum) {
        this.repeatNum = repeatNum;
    }

    public Integer getNeedSource() {
        return needSource;
    }

    public void setNeedSource(Integer needSource) {
        this.needSource = needSource;
    }

    public Integer getPlanType() {
        return planType;
    }

    public void setPlanType(Integer planType) {
        this.planType = planType;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Returns the phone with every ASCII space removed, because String.replace swaps all
     * occurrences: "12 34 56" becomes "123456". TextUtils.isEmpty lets null and "" through
     * unchanged. The result is assigned back to the field, so this getter changes state, and later
     * calls find no space and skip the replace. Tabs and other whitespace are left in place.
     */
    public String getCellPhone() {
        if (!TextUtils.isEmpty(cellPhone) && cellPhone.contains(" ")) {
            cellPhone = cellPhone.replace(" ", "");
        }
        return cellPhone;
    }

    /**
     * Stores the raw value without stripping; spaces are removed only on the next getCellPhone
     * call.
     */
    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getComAdress() {
        return comAdress;
    }

    public void setComAdress(String comAdress) {
        this.comAdress = comAdress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns null if the value was never set; any meaning of the number lives with the caller.
     */
    public Integer getPlanSource() {
        return planSource;
    }

    public void setPlanSource(Integer planSource) {
        this.planSource = planSource;
    }
}
