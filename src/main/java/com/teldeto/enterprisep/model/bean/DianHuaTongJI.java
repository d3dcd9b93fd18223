/*
 * Response type that adds one DataBean of call figures to what BaseResponse carries. DataBean
 * holds counters as ints, a rate as a String, and two lists of nested beans: named progress counts
 * and named float rates. Callers reach every figure through getData() first, so a null data field
 * means none of them are present.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class DianHuaTongJI extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Counters are primitive ints, so a DataBean built with the no-arg constructor reports 0 for
     * any counter whose setter is never called; that 0 cannot be told apart from an absent value.
     */
    public static class DataBean implements Serializable {
        /**
         * The nested beans implement Serializable, but these fields are typed as List, so a
         * DataBean serializes whole only when the List implementation set here is itself
         * serializable.
         */
        private List<ProgressStatisticsBean> progressStatistics;
        private List<ActionTypeRatesBean> actionTypeRates;
        private int planTotalNumber;
        private int callNumber;
        private int connectNumber;
        private int notConnectNumber;
        /**
         * callDurationAvg is an int, so it holds whole numbers only; a fractional average has to
         * be rounded or cut before it can be passed to setCallDurationAvg.
         */
        private int callDurationAvg;
        /**
         * Unlike the other figures, callRate is a String, so any arithmetic on it needs parsing by
         * the caller.
         */
        private String callRate;
        private int giveUpNumber;
        private int receiveNumber;
        private int refWxNumber;

        public List<ProgressStatisticsBean> getProgressStatistics() {
            return progressStatistics;
        }

        public void setProgressStatistics(List<ProgressStatisticsBean> progressStatistics) {
            this.progressStatistics = progressStatistics;
        }

        public List<ActionTypeRatesBean> getActionTypeRates() {
            return actionTypeRates;
        }

        public void setActionTypeRates(List<ActionTypeRatesBean> actionTypeRates) {
            this.actionTypeRates = actionTypeRates;
        }

        public int getPlanTotalNumber() {
            return planTotalNumber;
        }

        public void setPlanTotalNumber(int planTotalNumber) {
            this.planTotalNumber = planTotalNumber;
        }

        public int getCallNumber() {
            return callNumber;
        }

        public void setCallNumber(int callNumber) {
            this.callNumber = callNumber;
        }

        public int getConnectNumber() {
            return connectNumber;
        }

        public void setConnectNumber(int connectNumber) {
            this.connectNumber = connectNumber;
        }

        public int getNotConnectNumber() {
            return notConnectNumber;
        }

        public void setNotConnectNumber(int notConnectNumber) {
            this.notConnectNumber = notConnectNumber;
        }

        public int getCallDurationAvg() {
            return callDurationAvg;
        }

        public void setCallDurationAvg(int callDurationAvg) {
            this.callDurationAvg = callDurationAvg;
        }

        public String getCallRate() {
            return callRate;
        }

        public void setCallRate(String callRate) {
            this.callRate = callRate;
        }

        public int getGiveUpNumber() {
            return giveUpNumber;
        }

        public void setGiveUpNumber(int giveUpNumber) {
            this.giveUpNumber = giveUpNumber;
        }

        public int getReceiveNumber() {
            return receiveNumber;
        }

        public void setReceiveNumber(int receiveNumber) {
            this.receiveNumber = receiveNumber;
        }

        public int getRefWxNumber() {
            return refWxNumber;
        }

        public void setRefWxNumber(int refWxNumber) {
            this.refWxNumber = refWxNumber;
        }

        /**
         * Each entry is a name with an int count, and the list keeps whatever order it was given.
         */
        public static class ProgressStatisticsBean implements Serializable {
            private String name;
            private int number;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }

        public static class ActionTypeRatesBean implements Serializable {
            /**
             * rate is a float while DataBean.callRate is a String, so the two rates are read
             * differently: getRate() gives a number directly, and getCallRate() gives text.
             */
            private float rate;
            private String name;

            public float getRate() {
                return rate;
            }

            public void setRate(float rate) {
                this.rate = rate;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
