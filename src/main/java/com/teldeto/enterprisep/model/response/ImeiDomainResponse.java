/*
 * Wraps a reply whose data is a single DataBean of three address strings and an int isPrivate
 * flag.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;

/**
 * Server addresses handed out for this device.
 */
public class ImeiDomainResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The strings are stored as given, with no check that they are well-formed URLs.
         */
        private String domain;
        private String ssoUrl;
        private String reportUrl;
        /**
         * As an int, isPrivate reads 0 when absent; nothing here limits it to 0 or 1, so any
         * number passes through as given.
         */
        private int isPrivate;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getSsoUrl() {
            return ssoUrl;
        }

        public void setSsoUrl(String ssoUrl) {
            this.ssoUrl = ssoUrl;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public int getIsPrivate() {
            return isPrivate;
        }

        public void setIsPrivate(int isPrivate) {
            this.isPrivate = isPrivate;
        }
    }
}
