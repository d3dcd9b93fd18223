/*
 * Holds one reply that extends BaseResponse and carries a single DataBean of six count values,
 * read through getData() and the bean's getters. Every count is kept as a String, so any
 * arithmetic needs a parse first and must handle null and non-numeric text. getData() returns null
 * until setData has been called, so callers check it before reaching the counts.
 */
package com.teldeto.enterprisep.model.response;

public class HomeCusCountRes extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the counts in three total and current pairs: totalCusCount with cusCount,
     * totalWillingCount with willingCount, and totalNotWillingCount with notWillingCount. The
     * class keeps no relation between the pairs, and each value is stored exactly as set.
     */
    public static class DataBean {

        private String totalCusCount;
        private String cusCount;
        private String totalWillingCount;
        private String willingCount;
        private String notWillingCount;
        private String totalNotWillingCount;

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
