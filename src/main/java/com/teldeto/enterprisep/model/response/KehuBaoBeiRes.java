/*
 * Wraps a paged reply: data is a list of DataDTO customer records and dataTotal is a separate
 * count, with every DataDTO field a plain value copied in and out by its accessor. Nothing ties
 * dataTotal to data.size(), so a reply may carry one page of records while dataTotal counts more,
 * or data may be null while dataTotal is non-zero.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

public class KehuBaoBeiRes extends BaseResponse {
    private List<DataDTO> data;
    /**
     * Defaults to 0 when never set, so a reply without it reads as zero rather than as unknown.
     */
    private int dataTotal;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * The list reference is stored as passed, so later changes made through the caller's list show
     * up here too.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public int getDataTotal() {
        return dataTotal;
    }

    public void setDataTotal(int dataTotal) {
        this.dataTotal = dataTotal;
    }

    /**
     * Implements Serializable without a serialVersionUID, so Java derives one from the class
     * shape; adding or removing a field changes it, and older serialized copies then fail to load.
     */
    public static class DataDTO implements Serializable {
        /**
         * The id is a String here, unlike the int id in GonghaiHomeResponse.DataBean, so ids from
         * the two cannot be compared without conversion.
         */
        private String id;
        private String customerName;
        private String cellPhone;
        private String company;
        /**
         * createdTime, lastConnectTime and lastToSeaTime are all raw strings; sorting them
         * compares text, which matches time order only if every value uses the same fixed-width
         * format.
         */
        private String createdTime;
        private String remark;
        private String userName;
        /**
         * customerType and progress are ints that read 0 when unset, so 0 cannot be told apart
         * from a missing value.
         */
        private int customerType;
        private String shortName;
        private String intentionProduct;
        private String companyCode;
        private String editorName;
        private String lastConnectTime;
        private String position;
        private int progress;
        private String lastToSeaTime;
        /**
         * The three flags default to false, so an absent flag reads the same as an explicit false.
         */
        private boolean ourCompany;
        private boolean planComplete;
        private boolean canReceive;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCellPhone() {
            return cellPhone;
        }

        public void setCellPhone(String cellPhone) {
            this.cellPhone = cellPhone;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getCustomerType() {
            return customerType;
        }

        public void setCustomerType(int customerType) {
            this.customerType = customerType;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getIntentionProduct() {
            return intentionProduct;
        }

        public void setIntentionProduct(String intentionProduct) {
            this.intentionProduct = intentionProduct;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getEditorName() {
            return editorName;
        }

        public void setEditorName(String editorName) {
            this.editorName = editorName;
        }

        public String getLastConnectTime() {
            return lastConnectTime;
        }

        public void setLastConnectTime(String lastConnectTime) {
            this.lastConnectTime = lastConnectTime;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getLastToSeaTime() {
            return lastToSeaTime;
        }

        public void setLastToSeaTime(String lastToSeaTime) {
            this.lastToSeaTime = lastToSeaTime;
        }

        /**
         * The boolean getters use the is prefix, giving the bean property names ourCompany,
         * planComplete and canReceive.
         */
        public boolean isOurCompany() {
            return ourCompany;
        }

        public void setOurCompany(boolean ourCompany) {
            this.ourCompany = ourCompany;
        }

        public boolean isPlanComplete() {
            return planComplete;
        }

        public void setPlanComplete(boolean planComplete) {
            this.planComplete = planComplete;
        }

        public boolean isCanReceive() {
            return canReceive;
        }

        public void setCanReceive(boolean canReceive) {
            this.canReceive = canReceive;
        }
    }
}
