package com.teldeto.enterprisep.model.response;

import java.util.List;

/**
 * Carries a single DataBean holding htmlUrl and a page of quality records; data is null until set.
 */
public class WeChatQualist extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing response.
     */
    public static class DataBean {

        private String htmlUrl;
        private List<PageListBean> pageList;

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }

        public List<PageListBean> getPageList() {
            return pageList;
        }

        /**
         * One quality-check record of the list; the fields are those of the plain PageListBean.
         */
        public static class PageListBean extends com.teldeto.enterprisep.model.response.PageListBean {
        }
    }
}
