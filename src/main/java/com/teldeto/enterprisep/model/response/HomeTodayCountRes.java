/*
 * Wraps a DataBean holding three String counts, conWechatCount, conCallCount and conCount, under
 * BaseResponse. The class stores them as given and does no sum, so conCount is not computed from
 * the other two here.
 */
package com.teldeto.enterprisep.model.response;

public class HomeTodayCountRes extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each count stays null until set, so a caller reading an absent value gets null rather
         * than "0".
         */
        private String conWechatCount;
        private String conCallCount;
        private String conCount;

        public String getConWechatCount() {
            return conWechatCount;
        }

        public void setConWechatCount(String conWechatCount) {
            this.conWechatCount = conWechatCount;
        }

        public String getConCallCount() {
            return conCallCount;
        }

        public void setConCallCount(String conCallCount) {
            this.conCallCount = conCallCount;
        }

        public String getConCount() {
            return conCount;
        }

        public void setConCount(String conCount) {
            this.conCount = conCount;
        }
    }
}
