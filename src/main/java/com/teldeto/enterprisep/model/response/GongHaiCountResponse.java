/*
 * Wraps one DataBean of counts; DataBean implements Serializable, so it can be written with Java
 * serialization on its own.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;

public class GongHaiCountResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * starType, hasreceiveNum and surplusNum are primitive ints, so each reads 0 when unset.
         */
        private int starType;
        private int hasreceiveNum;
        /**
         * limitedDay and canReceiveNum are boxed Integers that stay null when unset, so null here
         * means something different from 0. Unboxing either one into an int without a check throws
         * NullPointerException.
         */
        private Integer limitedDay;

        private Integer canReceiveNum;

        private int surplusNum;




        public int getStarType() {
            return starType;
        }

        public void setStarType(int starType) {
            this.starType = starType;
        }

        public int getHasreceiveNum() {
            return hasreceiveNum;
        }

        public void setHasreceiveNum(int hasreceiveNum) {
            this.hasreceiveNum = hasreceiveNum;
        }

        /**
         * Returns null rather than 0 when no value was set.
         */
        public Integer getLimitedDay() {
            return limitedDay;
        }

        public void setLimitedDay(Integer limitedDay) {
            this.limitedDay = limitedDay;
        }

        public Integer getCanReceiveNum() {
            return canReceiveNum;
        }

        public void setCanReceiveNum(Integer canReceiveNum) {
            this.canReceiveNum = canReceiveNum;
        }

        public int getSurplusNum() {
            return surplusNum;
        }

        public void setSurplusNum(int surplusNum) {
            this.surplusNum = surplusNum;
        }
    }
}
