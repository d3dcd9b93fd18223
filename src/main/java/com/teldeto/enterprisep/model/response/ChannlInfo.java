/*
 * Holds a channel-information result: a text message, a string code and one data record of
 * branding, link and flag values. All types here are plain mutable holders whose fields are filled
 * only through setters, with no validation. Unset ints read as 0 and unset strings and lists as
 * null. The outer toString embeds DataBean.toString, which prints most fields but not all of them.
 */
package com.teldeto.enterprisep.model.response;

import java.util.List;

public class ChannlInfo {

    private String message;
    /**
     * The code is a String, so callers compare it with equals rather than numerically, and it is
     * null when it was never set.
     */
    private String code;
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
     * Builds the string from the message, the code and the data record's own toString, printing
     * "data=null" when no record is set.
     */
    @Override
    public String toString() {
        return "ChannlInfo{" +
                "message='" + message + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One channel record with names, logo and image URLs, policy and agreement texts and several
     * flag-like values. The ints default to 0 and the strings to null.
     */
    public static class DataBean {

        /**
         * The two int fields declared first are readable through accessors but left out of
         * DataBean.toString, so logs never show their values.
         */
        private int isYonYouBipCompany;
        private int showChangeLoginParam;
        private String name;
        private String channelCode;
        private String shorterName;
        private String companyLogo;
        private String navigationLogo;
        private String urlLogo;
        private String domain;
        private String policy;
        private String agreement;
        private int useTelsoft;
        /**
         * Unlike the nearby int flags this value is kept as text, so checks on it go through
         * string comparison and must handle null.
         */
        private String usePhoneRegist;
        private String appShowImgUrl;
        private String agreementCustName;
        private String agreementCust;
        /**
         * The wildcard element type means callers can read elements only as Object and cannot add
         * anything but null without a cast.
         */
        private List<?> hasNotPrivalegeUrls;


        public int getIsYonYouBipCompany() {
            return isYonYouBipCompany;
        }

        public void setIsYonYouBipCompany(int isYonYouBipCompany) {
            this.isYonYouBipCompany = isYonYouBipCompany;
        }

        public int getShowChangeLoginParam() {
            return showChangeLoginParam;
        }

        public void setShowChangeLoginParam(int showChangeLoginParam) {
            this.showChangeLoginParam = showChangeLoginParam;
        }

        public String getAgreementCustName() {
            return agreementCustName;
        }

        public void setAgreementCustName(String agreementCustName) {
            this.agreementCustName = agreementCustName;
        }

        public String getAgreementCust() {
            return agreementCust;
        }

        public void setAgreementCust(String agreementCust) {
            this.agreementCust = agreementCust;
        }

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
         * Returns the stored list as is, so it may be null and its contents are shared with this
         * record.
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

        public String getAppShowImgUrl() {
            return appShowImgUrl;
        }

        public void setAppShowImgUrl(String appShowImgUrl) {
            this.appShowImgUrl = appShowImgUrl;
        }

        /**
         * Prints 15 of the 17 fields, skipping the two int fields declared first; the URL list is
         * printed through List.toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "name='" + name + '\'' +
                    ", channelCode='" + channelCode + '\'' +
                    ", shorterName='" + shorterName + '\'' +
                    ", companyLogo='" + companyLogo + '\'' +
                    ", navigationLogo='" + navigationLogo + '\'' +
                    ", urlLogo='" + urlLogo + '\'' +
                    ", domain='" + domain + '\'' +
                    ", policy='" + policy + '\'' +
                    ", agreement='" + agreement + '\'' +
                    ", useTelsoft=" + useTelsoft +
                    ", usePhoneRegist='" + usePhoneRegist + '\'' +
                    ", appShowImgUrl='" + appShowImgUrl + '\'' +
                    ", hasNotPrivalegeUrls=" + hasNotPrivalegeUrls +
                    ", agreementCustName='" + agreementCustName + '\'' +
                    ", agreementCust='" + agreementCust + '\'' +
                    '}';
        }
    }
}
