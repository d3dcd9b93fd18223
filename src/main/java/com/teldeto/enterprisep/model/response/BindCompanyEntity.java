/*
 * Wraps a BaseResponse whose payload is a single bind-company application record. The record can
 * be filled either through setX methods or through chainable methods named after each field, and
 * both write the same field.
 */
package com.teldeto.enterprisep.model.response;

public class BindCompanyEntity extends BaseResponse{

    /**
     * Null until setData is called. getData returns the same reference with no copy.
     */
    private ApplyBindCompanyEntity data;

    public ApplyBindCompanyEntity getData() {
        return data;
    }

    public void setData(ApplyBindCompanyEntity data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so constructing it in code needs an outer instance, as in
     * outer.new ApplyBindCompanyEntity().
     */
    public class ApplyBindCompanyEntity {
        private String applyId;
        private String userId;
        private String applyTime;
        private String companyCode;
        /**
         * Kept as a string, and no state values are checked here.
         */
        private String bindState;
        /**
         * applyType is set only through setApplyType, since no chainable form exists for it.
         */
        private String applyType;
        private String remark;
        /**
         * A plain int that reads 0 until set.
         */
        private int isSyncCustomer;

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
         * Returns this, so calls chain: e.g. entity.applyId("a").remark("r") sets both fields on
         * the same object.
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

        /**
         * Ends a chain the same way, writing the same field as setIsSyncCustomer.
         */
        public ApplyBindCompanyEntity isSyncCustomer(int isSyncCustomer) {
            this.isSyncCustomer = isSyncCustomer;
            return this;
        }
    }
}
