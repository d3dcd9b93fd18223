/*
 * Carries a plan customer id and a list of relation contact ids, both set by the class's only
 * constructor.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.List;

public class GuanlianDelCustomerModel {

    private String planCustomerId;
    private List<String> relationContactIds;

    public GuanlianDelCustomerModel(String planCustomerId, List<String> relationContactIds) {
        this.planCustomerId = planCustomerId;
        this.relationContactIds = relationContactIds;
    }

    public String getPlanCustomerId() {
        return planCustomerId;
    }

    public void setPlanCustomerId(String planCustomerId) {
        this.planCustomerId = planCustomerId;
    }

    /**
     * getData and setData read and write relationContactIds, so the list's bean property name is
     * data, not relationContactIds.
     */
    public List<String> getData() {
        return relationContactIds;
    }

    public void setData(List<String> data) {
        this.relationContactIds = data;
    }
}
