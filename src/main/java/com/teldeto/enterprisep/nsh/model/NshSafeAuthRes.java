/*
 * A server answer that adds to BaseResponse a data body carrying one nshAuthToken string.
 */
package com.teldeto.enterprisep.nsh.model;

import com.teldeto.enterprisep.model.response.BaseResponse;
import java.io.Serializable;

public class NshSafeAuthRes extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable, so the body can go through Java serialization, e.g. as a Bundle
     * extra.
     */
    public static class DataBean implements Serializable {
        private String nshAuthToken;

        public String getNshAuthToken() {
            return nshAuthToken;
        }

        public void setNshAuthToken(String nshAuthToken) {
            this.nshAuthToken = nshAuthToken;
        }
    }
}
