/*
 * Carries call statistics in a DataBean payload that holds three counters, all typed as Strings.
 */
package com.teldeto.enterprisep.model.response;

/**
 * 首页-通话量统计
 *
 */
public class HomeCallCountRes extends BaseResponse {


    /**
     * data : {"callInCount":10,"callOutCount":20,"answerPercent":100}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * callInCount : 10
         * callOutCount : 20
         * answerPercent : 100
         */

        private String callOutCount;

        /**
         * All three values are Strings, so arithmetic such as adding callInCount and callOutCount
         * needs parsing first, and each value may be null.
         */
        private String answerPercent;
        private String callInCount;


        public String getCallOutCount() {
            return callOutCount;
        }

        public void setCallOutCount(String callOutCount) {
            this.callOutCount = callOutCount;
        }

        /**
         * Returns answerPercent as stored text, with no percent sign added and no range check
         * applied.
         */
        public String getAnswerPercent() {
            return answerPercent;
        }

        public void setAnswerPercent(String answerPercent) {
            this.answerPercent = answerPercent;
        }

        public String getCallInCount() {
            return callInCount;
        }

        public void setCallInCount(String callInCount) {
            this.callInCount = callInCount;
        }
    }
}
