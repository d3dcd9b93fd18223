/*
 * Wraps a reply nested as data, then pageList, then PageListBean entries that each carry
 * messageBody, createTime and batchType strings. A reader goes through getData().getPageList() and
 * must check each step for null, since no field is filled until its setter runs.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;
import java.util.List;

public class NotifyListRes extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public void setPageList(List<PageListBean> pageList) {
            this.pageList = pageList;
        }

        public static class PageListBean implements Serializable {
            private String messageBody;
            private String createTime;
            /**
             * batchType is an open string, not an enum, so any value is accepted, and callers
             * comparing it must match the text exactly.
             */
            private String batchType;

            public String getMessageBody() {
                return messageBody;
            }

            public void setMessageBody(String messageBody) {
                this.messageBody = messageBody;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getBatchType() {
                return batchType;
            }

            public void setBatchType(String batchType) {
                this.batchType = batchType;
            }
        }
    }
}
