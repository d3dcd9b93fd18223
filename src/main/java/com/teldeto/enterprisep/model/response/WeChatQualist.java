package com.teldeto.enterprisep.model.response;

/**
 * Carries a single DataBean holding htmlUrl; data is null until set.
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

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }
    }
}
