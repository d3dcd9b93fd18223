/*
 * Groups two lists, actionData of Action_Model and planData of AgendaTask_Model, into the one
 * object that AgendaResponse carries as its data.
 */
package com.teldeto.model.bean;

import com.teldeto.model.response.Action_Model;
import com.teldeto.model.response.AgendaTask_Model;

import java.util.List;

public class AgendaDataResponse {

    /**
     * Both lists start null and are held by reference, so later changes the caller makes to a list
     * show up here.
     */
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
