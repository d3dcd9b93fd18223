/*
 * Holds three summary counts as Integer fields with plain accessors. Because they are boxed, each
 * reads null until it is set, and unboxing an unset count into an int throws NullPointerException.
 */
package com.teldeto.model.bean;

public class StatisticsHead_Model {

    private Integer followAllCount;//跟进总数
    private Integer follow7Count;//7天跟进
    private Integer planCompleteCount;//我的计划合计

    /**
     * Leaves every count null.
     */
    public StatisticsHead_Model() {

    }

    public Integer getFollow7Count() {
        return follow7Count;
    }

    public void setFollow7Count(Integer follow7Count) {
        this.follow7Count = follow7Count;
    }

    public Integer getPlanCompleteCount() {
        return planCompleteCount;
    }

    public void setPlanCompleteCount(Integer planCompleteCount) {
        this.planCompleteCount = planCompleteCount;
    }

    public Integer getFollowAllCount() {
        return followAllCount;
    }

    public void setFollowAllCount(Integer followAllCount) {
        this.followAllCount = followAllCount;
    }
}
