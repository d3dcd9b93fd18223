/*
 * Wraps a reply whose data is one DataBean holding a pkg string and a url string, both stored and
 * returned as given.
 */
package com.teldeto.enterprisep.model.response;

import java.io.Serializable;

public class LastAppPhone extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Either field is null until set; nothing here checks that the two are filled together.
         */
        private String pkg;
        private String url;

        public String getPkg() {
            return pkg;
        }

        public void setPkg(String pkg) {
            this.pkg = pkg;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
