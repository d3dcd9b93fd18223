/*
 * Gson-style model for a message list response built on BaseResponse. data holds paging counters
 * and a page of PageBean messages. DataBean exposes public fields, while PageBean keeps private
 * fields behind accessors. Each PageBean can carry an extra MoreCustomerFieldMapBean with plan
 * source and task details.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;

import java.util.List;

/**
 * 消息模式解析
 */
public class MessageResponse extends BaseResponse {
    /**
     * Public and read directly. data1 is a separate String alongside it.
     */
    public DataBean data;
    public String data1;

    /**
     * The paging counters and the page list are public fields with no accessors, so callers read
     * and assign them directly. The int counters read 0 until set.
     */
    public static class DataBean {
        public int pageCount;
        public int pageIndex;
        public int pageSize;
        public int totalCount;
        public List<PageBean> page;

        /**
         * Static nested class, so message items can be created without a DataBean or
         * MessageResponse instance.
         */
        public static class PageBean {
            private String id;
            private String alert;
            private String mainTitle;
            private String secTitle;
            /**
             * Like the other int fields here, it holds 0 when never set.
             */
            private int messageSendType;
            private int messageSendStatus;
            private String messageSendTime;
            private String customerCode;
            private String userId;
            private String pushType;
            private String cusId;
            private String newsUrl;
            private String newsTitle;
            private int newsTitleFlag;
            private String moreCustomerField;
            private int umengPushType;
            private String createTime;
            private int appEdition;
            private MoreCustomerFieldMapBean moreCustomerFieldMap;
            /**
             * Stored as a String rather than a number, so callers work with its text form.
             */
            private String operationCount;    //表示是否显示小红点
            /**
             * 是否查看
             */
            private boolean seeDetails;

            public String getOperationCount() {
                return operationCount;
            }

            public void setOperationCount(String operationCount) {
                this.operationCount = operationCount;
            }

            public String getCusId() {
                return cusId;
            }

            public void setCusId(String cusId) {
                this.cusId = cusId;
            }

            /**
             * The cellPhone field is declared just below its accessors.
             */
            public String getCellPhone() {
                return cellPhone;
            }

            public void setCellPhone(String cellPhone) {
                this.cellPhone = cellPhone;
            }

            /**
             * 客户电话
             */
            private String cellPhone;

            /**
             * Reads the seeDetails field. The accessor pair for seeDetails is named after "follow
             * up for yourself", not after the field.
             */
            public boolean isFollowUpForYourself() {
                return seeDetails;
            }

            /**
             * Writes the seeDetails field.
             */
            public void setFollowUpForYourself(boolean followUpForYourself) {
                this.seeDetails = followUpForYourself;
            }

            /**
             * Each message carries its own pageIndex and pageSize, separate from the public
             * counters on DataBean.
             */
            private int pageIndex;
            private int pageSize;

            public int getPageIndex() {
                return pageIndex;
            }

            public void setPageIndex(int pageIndex) {
                this.pageIndex = pageIndex;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAlert() {
                return alert;
            }

            public void setAlert(String alert) {
                this.alert = alert;
            }

            public String getMainTitle() {
                return mainTitle;
            }

            public void setMainTitle(String mainTitle) {
                this.mainTitle = mainTitle;
            }

            public String getSecTitle() {
                return secTitle;
            }

            public void setSecTitle(String secTitle) {
                this.secTitle = secTitle;
            }

            public int getMessageSendType() {
                return messageSendType;
            }

            public void setMessageSendType(int messageSendType) {
                this.messageSendType = messageSendType;
            }

            public int getMessageSendStatus() {
                return messageSendStatus;
            }

            public void setMessageSendStatus(int messageSendStatus) {
                this.messageSendStatus = messageSendStatus;
            }

            public String getMessageSendTime() {
                return messageSendTime;
            }

            public void setMessageSendTime(String messageSendTime) {
                this.messageSendTime = messageSendTime;
            }

            /**
             * Declared midway through the class, beside its accessors, rather than with the other
             * fields at the top.
             */
            private int messageSendToWho;

            public int getMessageSendToWho() {
                return messageSendToWho;
            }

            public void setMessageSendToWho(int messageSendToWho) {
                this.messageSendToWho = messageSendToWho;
            }

            public String getCustomerCode() {
                return customerCode;
            }

            public void setCustomerCode(String customerCode) {
                this.customerCode = customerCode;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getPushType() {
                return pushType;
            }

            public void setPushType(String pushType) {
                this.pushType = pushType;
            }

            public String getNewsUrl() {
                return newsUrl;
            }

            public void setNewsUrl(String newsUrl) {
                this.newsUrl = newsUrl;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
            }

            public int getNewsTitleFlag() {
                return newsTitleFlag;
            }

            public void setNewsTitleFlag(int newsTitleFlag) {
                this.newsTitleFlag = newsTitleFlag;
            }

            public String getMoreCustomerField() {
                return moreCustomerField;
            }

            public void setMoreCustomerField(String moreCustomerField) {
                this.moreCustomerField = moreCustomerField;
            }

            public int getUmengPushType() {
                return umengPushType;
            }

            public void setUmengPushType(int umengPushType) {
                this.umengPushType = umengPushType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getAppEdition() {
                return appEdition;
            }

            public void setAppEdition(int appEdition) {
                this.appEdition = appEdition;
            }

            public MoreCustomerFieldMapBean getMoreCustomerFieldMap() {
                return moreCustomerFieldMap;
            }

            public void setMoreCustomerFieldMap(MoreCustomerFieldMapBean moreCustomerFieldMap) {
                this.moreCustomerFieldMap = moreCustomerFieldMap;
            }

            /**
             * Structured extra fields for a message, kept next to the raw moreCustomerField
             * string. Each of its three fields is a String that stays null until set.
             */
            public static class MoreCustomerFieldMapBean {
                private String planSource;
                private String taskId;
                private String taskName;

                public String getPlanSource() {
                    return planSource;
                }

                public void setPlanSource(String planSource) {
                    this.planSource = planSource;
                }

                public String getTaskName() {
                    return taskName;
                }

                public void setTaskName(String taskName) {
                    this.taskName = taskName;
                }

                public String getTaskId() {
                    return taskId;
                }

                public void setTaskId(String taskId) {
                    this.taskId = taskId;
                }
            }
        }
    }
}
