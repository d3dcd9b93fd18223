/*
 * Bundles two lists, actionData of Action_Model and planData of AgendaTask_Model. AgendaResponse
 * carries it as its data payload. Both lists are null until set, and the setters keep the given
 * references.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.Action_Model;
import com.teldeto.enterprisep.model.response.AgendaTask_Model;

import java.util.List;

public class AgendaDataResponse {
    private List<Action_Model> actionData;

    private List<AgendaTask_Model> planData;

    public List<Action_Model> getActionData() {
        return actionData;
    }

    public void setActionData(List<Action_Model> actionData) {
        this.actionData = actionData;
    }

    public List<AgendaTask_Model> getPlanData() {
        return planData;
    }

    public void setPlanData(List<AgendaTask_Model> planData) {
        this.planData = planData;
    }
}
