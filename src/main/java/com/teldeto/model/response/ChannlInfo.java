/*
 * Holds channel settings as its own message and code strings plus a nested DataBean of channel
 * fields. Unlike the wrapper classes that extend BaseResponse, it declares message and code
 * itself. Every member is a plain accessor with no logic.
 */
package com.teldeto.model.response;

import java.util.List;

public class ChannlInfo {

    private String message;
    private String code;
    /**
     * Null until setData is called; getData returns the stored DataBean itself.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without a ChannlInfo instance.
     */
    public static class DataBean {

        private String name;
        private String channelCode;
        private String shorterName;
        private String companyLogo;
        private String navigationLogo;
        private String urlLogo;
        /**
         * domain and the logo fields are stored unchanged; nothing here validates or joins them.
         */
        private String domain;
        /**
         * An int flag next to the string usePhoneRegist, so callers compare this one as a number
         * and the other as text.
         */
        private int useTelsoft;
        private String usePhoneRegist;
        private String policy;
        private String agreement;
        /**
         * Because of the wildcard element type, callers can read elements only as Object and
         * cannot add anything but null without a cast.
         */
        private List<?> hasNotPrivalegeUrls;

        public String getUsePhoneRegist() {
            return usePhoneRegist;
        }

        public void setUsePhoneRegist(String usePhoneRegist) {
            this.usePhoneRegist = usePhoneRegist;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public String getShorterName() {
            return shorterName;
        }

        public void setShorterName(String shorterName) {
            this.shorterName = shorterName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getNavigationLogo() {
            return navigationLogo;
        }

        public void setNavigationLogo(String navigationLogo) {
            this.navigationLogo = navigationLogo;
        }

        public String getUrlLogo() {
            return urlLogo;
        }

        public void setUrlLogo(String urlLogo) {
            this.urlLogo = urlLogo;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public int getUseTelsoft() {
            return useTelsoft;
        }

        public void setUseTelsoft(int useTelsoft) {
            this.useTelsoft = useTelsoft;
        }

        /**
         * Returns the stored list itself with no copy, so changes made by the caller show up in
         * this bean.
         */
        public List<?> getHasNotPrivalegeUrls() {
            return hasNotPrivalegeUrls;
        }

        public void setHasNotPrivalegeUrls(List<?> hasNotPrivalegeUrls) {
            this.hasNotPrivalegeUrls = hasNotPrivalegeUrls;
        }

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public String getAgreement() {
            return agreement;
        }

        public void setAgreement(String agreement) {
            this.agreement = agreement;
        }
    }
}
