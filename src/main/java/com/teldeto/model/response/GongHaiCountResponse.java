/*
 * Carries a DataBean of counts and limits as data, all plain ints with accessors and no logic.
 */
package com.teldeto.model.response;

public class GongHaiCountResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Any int is stored, so values other than 1 and 2 pass through unchecked, and 0 is the
         * value when unset.
         */
        private int starType;// 1=低频；2=高频
        /**
         * The counts are stored independently. Nothing here derives canReceiveNum from
         * hasreceiveNum or surplusNum, so 3 received, 5 receivable and 10 remaining stay three
         * separate numbers.
         */
        private int hasreceiveNum;//已领取数量
        private int limitedDay;//有效期----单位：天
        private int canReceiveNum;//可领取数量
        private int surplusNum;//公海剩余数量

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

        public int getLimitedDay() {
            return limitedDay;
        }

        public void setLimitedDay(int limitedDay) {
            this.limitedDay = limitedDay;
        }

        public int getCanReceiveNum() {
            return canReceiveNum;
        }

        public void setCanReceiveNum(int canReceiveNum) {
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
