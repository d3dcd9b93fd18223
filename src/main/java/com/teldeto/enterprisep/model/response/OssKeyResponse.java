package com.teldeto.enterprisep.model.response;

import java.io.Serializable;

/**
 * Wraps a reply whose data is one DataBean of three strings: accessKeyId, accessKeySecret and
 * token.
 */
public class OssKeyResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three values are independent fields; nothing here checks that they were set together, so
     * a caller must confirm all three are non-null before using any of them.
     */
    public static class DataBean implements Serializable {
        private String accessKeyId;
        private String accessKeySecret;
        private String token;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
