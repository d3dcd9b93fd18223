/*
 * Response envelope with a message string, a success flag and a nested DataBean payload. The
 * nested class carries start and finish time strings, three booleans and three string lists.
 * Nothing here parses or checks the time strings or the list contents; they are stored exactly as
 * set.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.List;

public class ABBlackCallimitTime {

    private String message;
    private DataBean data;
    /**
     * A primitive boolean, so it reads false until setSuccess is called; isSuccess never returns
     * null.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer ABBlackCallimitTime instance.
     * BlackWaiHuTimeData has the same fields except Parent.
     */
    public static class DataBean {

        private boolean all;
        private String finishTime;
        /**
         * The field name starts with a capital letter, but its accessors are isParent and
         * setParent, so bean-style tools see the property as "parent".
         */
        private boolean Parent;
        private String startTime;
        private boolean takeEffect;
        /**
         * This list and the two below stay null until set, and the setters keep the reference they
         * are given. Check for null before iterating.
         */
        private List<String> duiXiang;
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

        public boolean isParent() {
            return Parent;
        }

        public void setParent(boolean Parent) {
            this.Parent = Parent;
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
}
