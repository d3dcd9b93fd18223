/*
 * Carries a DataBean of three count values as data, all kept as strings.
 */
package com.teldeto.model.response;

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
         * conCallCount : 4
         * conCount : 1
         */

        private String conCallCount;
        private String conCount;
        /**
         * Not listed in the sample above; like the other two values it is a plain string, null
         * until set.
         */
        private String conWechatCount;

        public String getConWechatCount() {
            return conWechatCount;
        }

        public void setConWechatCount(String conWechatCount) {
            this.conWechatCount = conWechatCount;
        }

        /**
         * Returned exactly as stored, for example "4" from the sample, with no conversion to a
         * number.
         */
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
