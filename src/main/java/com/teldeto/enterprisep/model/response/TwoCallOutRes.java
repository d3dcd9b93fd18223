/*
 * Wraps a reply whose data is one DataBean of three strings: sessionId, xnum and recordFrom.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;

public class TwoCallOutRes extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All three start null and are set one by one, so a reader cannot assume that a non-null
     * sessionId means the other two are filled.
     */
    public static class DataBean implements Serializable {
        private String sessionId;
        /**
         * Kept as text with no format check.
         */
        private String xnum;
        private String recordFrom;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getXnum() {
            return xnum;
        }

        public void setXnum(String xnum) {
            this.xnum = xnum;
        }

        public String getRecordFrom() {
            return recordFrom;
        }

        public void setRecordFrom(String recordFrom) {
            this.recordFrom = recordFrom;
        }
    }
}
