/*
 * Holds five counters as Integer fields with plain accessors and no logic. Each reads null until
 * set, so a count that was never filled differs from zero, and unboxing it to an int throws
 * NullPointerException.
 */
package com.teldeto.model.bean;

public class TaskState_Model {

    private Integer twiceCallCount;//任务中心 次掉

    private Integer bookCount;//任务中心 预约 (预计跟进，预计拜访)

    private Integer msgCallCount;//通话计划

    private Integer cloudCallCount;//名片夹

    //新增人脉数量
    private Integer planNotReadCount;

    /**
     * Sets nothing, leaving all five counts null.
     */
    public TaskState_Model() {

    }

    public Integer getTwiceCallCount() {
        return twiceCallCount;
    }

    public void setTwiceCallCount(Integer twiceCallCount) {
        this.twiceCallCount = twiceCallCount;
    }

    public Integer getBookCount() {
        return bookCount;
    }

    public void setBookCount(Integer bookCount) {
        this.bookCount = bookCount;
    }

    public Integer getMsgCallCount() {
        return msgCallCount;
    }

    public void setMsgCallCount(Integer msgCallCount) {
        this.msgCallCount = msgCallCount;
    }

    public Integer getCloudCallCount() {
        return cloudCallCount;
    }

    public void setCloudCallCount(Integer cloudCallCount) {
        this.cloudCallCount = cloudCallCount;
    }

    public Integer getPlanNotReadCount() {
        return planNotReadCount;
    }

    public void setPlanNotReadCount(Integer planNotReadCount) {
        this.planNotReadCount = planNotReadCount;
    }

}
