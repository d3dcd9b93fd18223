/*
 * Groups a few count values for a task-status view, each a primitive int with a getter and setter
 * and no logic between them.
 */
package com.teldeto.enterprisep.model.bean;

public class TaskState_Model {

    /**
     * As primitive ints the counters start at 0 and are never null, so an unset count looks the
     * same as a real zero.
     */
    private int bookCount;//预约表数量
    private int msgCallCount;//呼叫中心数量
    private int cloudCallCount;//云通数量
    private int planNotReadCount;

    public int getTwiceCallCount() {
        return twiceCallCount;
    }

    public void setTwiceCallCount(int twiceCallCount) {
        this.twiceCallCount = twiceCallCount;
    }

    /**
     * Declared after its accessors; field order has no effect on behaviour in Java.
     */
    private int twiceCallCount;//计划过期数量

    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public int getMsgCallCount() {
        return msgCallCount;
    }

    public void setMsgCallCount(int msgCallCount) {
        this.msgCallCount = msgCallCount;
    }

    public int getCloudCallCount() {
        return cloudCallCount;
    }

    public void setCloudCallCount(int cloudCallCount) {
        this.cloudCallCount = cloudCallCount;
    }

    public int getPlanNotReadCount() {
        return planNotReadCount;
    }

    public void setPlanNotReadCount(int planNotReadCount) {
        this.planNotReadCount = planNotReadCount;
    }
}
