/*
 * Alarm record whose fields are public and can also be reached through getters and setters. The
 * string fields start as "" and repeatType starts at 0, while dbId and alarm_index start null.
 * Both int getters unbox their Integer field.
 */
package com.teldeto.enterprisep.model.bean;

public class AlarmDatabaseDB {
    public  Long dbId;

    public String cusId="";
    public String actionid="";
    public String actionRepeatId="";
    public String tipTime="";
    public String todayTipTime="";
    public String actionPlanName="";
    public Integer repeatType=0;
    /**
     * It has no initializer, so it is null after the no-argument constructor.
     */
    public Integer alarm_index;

    public AlarmDatabaseDB() {
    }

    /**
     * Every argument is stored as given, so passing null for repeatType or alarm_index puts null
     * into the field.
     */
    public AlarmDatabaseDB(Long dbId,
                           String cusId,
                           String actionid,
                           String actionRepeatId,
                           String tipTime,
                           String todayTipTime,
                           String actionPlanName,
                           Integer repeatType,
                           Integer alarm_index) {
        this.dbId = dbId;
        this.cusId=cusId;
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
    * Unboxes repeatType. This throws NullPointerException if the field holds null, which can
    * happen through the constructor, the Integer setter or direct field access.
    */
   public int getRepeatType() {
        return repeatType;
    }

    /**
     * With an int argument Java picks this overload, and with an Integer or null argument it picks
     * the one below. The int version can never store null.
     */
    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }    public void setRepeatType(Integer repeatType) {
        this.repeatType = repeatType;
    }

   /**
    * Call only after alarm_index holds a value: it starts null, and unboxing null throws
    * NullPointerException.
    */
   public int getAlarm_index() {
        return alarm_index;
    }

    /**
     * Like the repeatType pair, the int overload is chosen for primitive arguments and the Integer
     * overload for boxed ones or null.
     */
    public void setAlarm_index(int alarm_index) {
        this.alarm_index = alarm_index;
    }public void setAlarm_index(Integer alarm_index) {
        this.alarm_index = alarm_index;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }
}
