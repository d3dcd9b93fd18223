/*
 * Holds three boxed counters with plain accessors. Each stays null until set, so unboxing a getter
 * result into an int throws NullPointerException before the value arrives.
 */
package com.teldeto.enterprisep.model.bean;

public class StatisticsHead_Model {

    private Integer follow7Count;
    private Integer planCompleteCount;
    private Integer followAllCount;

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
