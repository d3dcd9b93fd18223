/*
 * Holds start and finish time strings, two booleans and three string lists. The field set matches
 * ABBlackCallimitTime.DataBean except for that class's Parent flag. The time strings and list
 * contents are stored exactly as set, with no parsing or checks.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.List;

public class BlackWaiHuTimeData {

    /**
     * Both booleans read false until set.
     */
    private boolean all;
    private String finishTime;
    private String startTime;
    private boolean takeEffect;
    /**
     * This list and the two below start null, and the setters keep the reference they are given.
     */
    private List<String> duiXiang;
    /**
     * The field name is capitalised, but its accessors are getPeriod and setPeriod, so bean-style
     * tools see the property as "period".
     */
    private List<String> Period;
    private List<String> caoZuo;

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public boolean isTakeEffect() {
        return takeEffect;
    }

    public void setTakeEffect(boolean takeEffect) {
        this.takeEffect = takeEffect;
    }

    public List<String> getDuiXiang() {
        return duiXiang;
    }

    public void setDuiXiang(List<String> duiXiang) {
        this.duiXiang = duiXiang;
    }

    public List<String> getPeriod() {
        return Period;
    }

    public void setPeriod(List<String> Period) {
        this.Period = Period;
    }

    public List<String> getCaoZuo() {
        return caoZuo;
    }

    public void setCaoZuo(List<String> caoZuo) {
        this.caoZuo = caoZuo;
    }
}
