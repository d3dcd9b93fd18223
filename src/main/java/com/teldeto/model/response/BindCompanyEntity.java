/*
 * Wraps one bind application record in the data field of a BaseResponse subclass. The record type
 * is an inner class with both ordinary setters and chainable versions that return this, so either
 * style fills the same fields.
 */
package com.teldeto.model.response;

public class BindCompanyEntity extends BaseResponse {

    /**
     * Null until setData is called; getData returns the same instance that was stored.
     */
    private ApplyBindCompanyEntity data;

    public ApplyBindCompanyEntity getData() {
        return data;
    }

    public void setData(ApplyBindCompanyEntity data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing BindCompanyEntity and
     * must be created as outer.new ApplyBindCompanyEntity() outside it.
     */
    public class ApplyBindCompanyEntity {
        private String applyType;
        private String applyId;
        private String userId;
        private String applyTime;
        private String companyCode;
        private String bindState;
        private String remark;
        /**
         * Any int is accepted; values other than 0 and 1 are stored unchanged.
         */
        private int isSyncCustomer;//是否同步新客户原公司客户 0=不同步  1=同步

        /**
         * applyType, like the other string fields, is null until set.
         */
        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getBindState() {
            return bindState;
        }

        public void setBindState(String bindState) {
            this.bindState = bindState;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getIsSyncCustomer() {
            return isSyncCustomer;
        }

        public void setIsSyncCustomer(int isSyncCustomer) {
            this.isSyncCustomer = isSyncCustomer;
        }

        /**
         * Each chain method writes the same field as its setter and returns this, so calls
         * combine: e.applyId("a").userId("u") sets both on e. applyType is the one field with only
         * a plain setter.
         */
        public ApplyBindCompanyEntity applyId(String applyId) {
            this.applyId = applyId;
            return this;
        }

        public ApplyBindCompanyEntity userId(String userId) {
            this.userId = userId;
            return this;
        }

        public ApplyBindCompanyEntity applyTime(String applyTime) {
            this.applyTime = applyTime;
            return this;
        }

        public ApplyBindCompanyEntity companyCode(String companyCode) {
            this.companyCode = companyCode;
            return this;
        }

        public ApplyBindCompanyEntity bindState(String bindState) {
            this.bindState = bindState;
            return this;
        }

        public ApplyBindCompanyEntity remark(String remark) {
            this.remark = remark;
            return this;
        }

        public ApplyBindCompanyEntity isSyncCustomer(int isSyncCustomer) {
            this.isSyncCustomer = isSyncCustomer;
            return this;
        }
    }
}
