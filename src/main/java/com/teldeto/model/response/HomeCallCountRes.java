/*
 * Carries a DataBean of call statistics as data, with every value kept as a string.
 */
package com.teldeto.model.response;

public class HomeCallCountRes extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * callOutCount : 4
         * answerPercent : 24%
         * callInCount : 0
         */

        private String callOutCount;
        /**
         * The sample above shows this value with a percent sign, as "24%", so turning it into a
         * number means dropping that sign first.
         */
        private String answerPercent;
        /**
         * The counts are strings, so parsing them is left to callers, and Integer.parseInt fails
         * on an unset null value.
         */
        private String callInCount;

        public String getCallOutCount() {
            return callOutCount;
        }

        public void setCallOutCount(String callOutCount) {
            this.callOutCount = callOutCount;
        }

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
