/*
 * Holds the server endpoints the app talks to: a base http url, an sso url, a report url, a
 * private flag and a web host without scheme. The constructor taking an
 * ImeiDomainResponse.DataBean derives them from a domain response, trimming the domain at
 * "/teldetoCellPhone" and turning null or empty strings into empty strings; the other constructors
 * and the setters take values as given.
 */
package com.teldeto.enterprisep.model.bean;

import android.text.TextUtils;

import com.teldeto.enterprisep.model.response.ImeiDomainResponse;

public class HttpDomain {
    /**
     * Only the six-argument constructor and setDbId replace this default; the DataBean constructor
     * keeps it.
     */
    protected Long dbId = 1234559L;
    String httpUrl;
    String ssoUrl;
    String reportUrl;
    int isPrivate;
    String nshWebUrl;

    public HttpDomain() {
    }

    public HttpDomain(Long dbId, String httpUrl, String ssoUrl, int isPrivate, String reportUrl, String nshWebUrl) {
        this.dbId = dbId;
        this.httpUrl = httpUrl;
        this.ssoUrl = ssoUrl;
        this.isPrivate = isPrivate;
        this.reportUrl = reportUrl;
        this.nshWebUrl = nshWebUrl;
    }

    public HttpDomain(final ImeiDomainResponse.DataBean data){
        // only domains containing "teldetoCellPhone" yield a base url, otherwise it stays empty
        String domain = "";
        if (!TextUtils.isEmpty(data.getDomain())){
            String fullDomain = data.getDomain();
            if (fullDomain.contains("teldetoCellPhone")){
                domain = fullDomain.split("/teldetoCellPhone")[0];
            }
        }
        String ssoUrl = "";
        if (!TextUtils.isEmpty(data.getSsoUrl())){
            ssoUrl = data.getSsoUrl();
        }
        String reportUrl = "";
        if (!TextUtils.isEmpty(data.getReportUrl())){
            reportUrl = data.getReportUrl();
        }

        this.httpUrl = domain;
        this.ssoUrl = ssoUrl;
        this.reportUrl = reportUrl;
        this.isPrivate = data.getIsPrivate();

        // Repeats the same domain trim, then keeps only what follows "://"; with the example above
        // nshWebUrl becomes H.
        String nshWebUrl = "";
        if (!TextUtils.isEmpty(data.getDomain())){
            String domainStr = data.getDomain();
            if (!TextUtils.isEmpty(domainStr)){
                if (domainStr.contains("teldetoCellPhone")){
                    domainStr = domainStr.split("/teldetoCellPhone")[0];
                    String[] splits = domainStr.split("://");
                    // A trimmed domain without "://" yields a one-element array, so this index
                    // throws ArrayIndexOutOfBoundsException and the constructor does not complete.
                    nshWebUrl = splits[1];
                }
            }
        }
        this.nshWebUrl = nshWebUrl;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public String getSsoUrl() {
        return ssoUrl;
    }

    public void setSsoUrl(String ssoUrl) {
        this.ssoUrl = ssoUrl;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getNshWebUrl() {
        return nshWebUrl;
    }

    public void setNshWebUrl(String nshWebUrl) {
        this.nshWebUrl = nshWebUrl;
    }
}
