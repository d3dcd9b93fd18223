/*
 * Carries a DataBean of customer counts as data; every count is kept as a string, and no
 * arithmetic is done here.
 */
package com.teldeto.model.response;

public class HomeCusCountRes extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * totalCusCount : 5
         * cusCount : 3
         * totalWillingCount : 2
         * willingCount : 2
         * notWillingCount : -1
         * totalNotWillingCount : 0
         */

        private String totalCusCount;//自己客户总数
        /**
         * Nothing here checks that part counts stay within their totals; each string is stored as
         * given.
         */
        private String cusCount;//已拓展客户数量
        private String totalWillingCount;//意向客户总数量
        private String willingCount;//近三天意向
        /**
         * The sample above shows -1 here, so callers that parse these counts must allow negative
         * values.
         */
        private String notWillingCount;//近三天无意向
        /**
         * totalNotWillingCount is not computed from notWillingCount; the sample has -1 for one and
         * 0 for the other.
         */
        private String totalNotWillingCount;//无意向总数

        /**
         * Getters return the stored string, or null when unset, so Integer.parseInt on an unset
         * count throws NumberFormatException.
         */
        public String getTotalCusCount() {
            return totalCusCount;
        }

        public void setTotalCusCount(String totalCusCount) {
            this.totalCusCount = totalCusCount;
        }

        public String getCusCount() {
            return cusCount;
        }

        public void setCusCount(String cusCount) {
            this.cusCount = cusCount;
        }

        public String getTotalWillingCount() {
            return totalWillingCount;
        }

        public void setTotalWillingCount(String totalWillingCount) {
            this.totalWillingCount = totalWillingCount;
        }

        public String getWillingCount() {
            return willingCount;
        }

        public void setWillingCount(String willingCount) {
            this.willingCount = willingCount;
        }

        public String getNotWillingCount() {
            return notWillingCount;
        }

        public void setNotWillingCount(String notWillingCount) {
            this.notWillingCount = notWillingCount;
        }

        public String getTotalNotWillingCount() {
            return totalNotWillingCount;
        }

        public void setTotalNotWillingCount(String totalNotWillingCount) {
            this.totalNotWillingCount = totalNotWillingCount;
        }
    }
}
