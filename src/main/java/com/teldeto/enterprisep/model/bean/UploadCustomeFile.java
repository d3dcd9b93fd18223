/*
 * Response that nests one DataBean holding a list of SuccessListBean entries, each with four
 * String fields: url, fileName, fileType and value. Reading an entry means calling getData(), then
 * getSuccessList(), then indexing, and either of the first two calls can return null if that part
 * was never set.
 */
package com.teldeto.enterprisep.model.bean;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * Answer to a custom-field file upload: the files that were stored.
 */
public class UploadCustomeFile extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when unset rather than empty, so to a caller an answer with no list differs from
         * one with an empty list.
         */
        private List<SuccessListBean> successList;

        public List<SuccessListBean> getSuccessList() {
            return successList;
        }

        public void setSuccessList(List<SuccessListBean> successList) {
            this.successList = successList;
        }

        public static class SuccessListBean implements Serializable {
            private String url;
            private String fileName;
            private String fileType;
            /**
             * A fourth String beside url; the class sets no rule relating value to url or
             * fileName.
             */
            private String value;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
