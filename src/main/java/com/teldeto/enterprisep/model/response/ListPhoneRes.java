/*
 * Wraps a reply whose data is a list of DataBean entries, each describing a company with its code,
 * domain, report URL, user id and head image URL, plus a selected flag.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

public class ListPhoneRes extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String company;
        /**
         * selected is the one field here that holds local state rather than copied text; it starts
         * false and changes only through setSelected, and nothing in this class keeps at most one
         * entry selected.
         */
        private boolean selected;
        private String companyCode;
        /**
         * domain and reportUrl match the fields of the same name in ImeiDomainResponse.DataBean
         * and are plain strings here too.
         */
        private String domain;
        private String reportUrl;
        private String userId;
        private String headUrl;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }
    }
}
