package com.teldeto.enterprisep.linpphone;

import com.teldeto.enterprisep.model.response.BaseResponse;

/**
 * Response of GETSIPACOUNT: the SIP line (account, password, server) given to this user.
 */
public class SipAcount extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String account;
        private String pwd;
        private String host;

        public String getAccount() {
            return account;
        }

        public String getPwd() {
            return pwd == null ? "" : pwd;
        }

        public String getHost() {
            return host;
        }
    }
}
