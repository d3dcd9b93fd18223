/*
 * Holds one alarm record as public fields plus accessors, with dbId for the stored row. The
 * no-argument constructor leaves the strings empty and repeatType at zero, while alarm_index and
 * dbId stay null. The full constructor overwrites every field, null included. The Integer fields
 * have paired int and Integer setters, and their getters unbox to int.
 */
package com.teldeto.model.bean;

public class AlarmDatabaseDB {
    public String actionid = "";
    public String actionRepeatId = "";
    public String tipTime = "";
    public String todayTipTime = "";
    public String actionPlanName = "";
    public Integer repeatType = 0;
    /**
     * Has no initializer, so it is null until set, and getAlarm_index throws NullPointerException
     * while it is null.
     */
    public Integer alarm_index;
    public Long dbId;//数据库中的id


    public AlarmDatabaseDB() {
    }

    public AlarmDatabaseDB(Long dbId, String actionid, String actionRepeatId, String tipTime, String todayTipTime, String actionPlanName, Integer repeatType, Integer alarm_index) {
        this.dbId = dbId;
        this.actionid = actionid;
        this.actionRepeatId = actionRepeatId;
        this.tipTime = tipTime;
        this.todayTipTime = todayTipTime;
        this.actionPlanName = actionPlanName;
        this.repeatType = repeatType;
        this.alarm_index = alarm_index;
    }

    public String getActionid() {
        return actionid;
    }

    public void setActionid(String actionid) {
        this.actionid = actionid;
    }

    public String getActionRepeatId() {
        return actionRepeatId;
    }

    public void setActionRepeatId(String actionRepeatId) {
        this.actionRepeatId = actionRepeatId;
    }

    public String getTipTime() {
        return tipTime;
    }

    public void setTipTime(String tipTime) {
        this.tipTime = tipTime;
    }

    public String getTodayTipTime() {
        return todayTipTime;
    }

    public void setTodayTipTime(String todayTipTime) {
        this.todayTipTime = todayTipTime;
    }

    public String getActionPlanName() {
        return actionPlanName;
    }

    public void setActionPlanName(String actionPlanName) {
        this.actionPlanName = actionPlanName;
    }

    /**
     * Unboxes repeatType; its default of 0 keeps this working, but a null passed through the full
     * constructor or the Integer setter makes the call throw.
     */
    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public int getAlarm_index() {
        return alarm_index;
    }

    public void setAlarm_index(int alarm_index) {
        this.alarm_index = alarm_index;
    }

    /**
     * An int argument such as setRepeatType(2) resolves to the int overload, while an Integer
     * variable lands here and may store null.
     */
    public void setRepeatType(Integer repeatType) {
        this.repeatType = repeatType;
    }

    public void setAlarm_index(Integer alarm_index) {
        this.alarm_index = alarm_index;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }
}
