/*
 * Plain holder for one report record: an id, an industry id, a validity value, three scores and a
 * report URL. Each is kept as a String with a getter and setter, and nothing is parsed or checked,
 * so values arrive and leave exactly as text.
 */
package com.teldeto.enterprisep.model.bean;

public class CustomerIndustryReportModel {

    private String id;
    private String comIndustryId;
    private String comValidity;
    /**
     * The three score fields are strings. A caller that needs numbers must parse them itself and
     * handle null or non-numeric text.
     */
    private String comMatchScore;
    private String comActiveScore;
    private String comTycScore;
    private String companyReportUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComValidity() {
        return comValidity;
    }

    public void setComValidity(String comValidity) {
        this.comValidity = comValidity;
    }

    public String getComTycScore() {
        return comTycScore;
    }

    public void setComTycScore(String comTycScore) {
        this.comTycScore = comTycScore;
    }

    public String getComIndustryId() {
        return comIndustryId;
    }

    public void setComIndustryId(String comIndustryId) {
        this.comIndustryId = comIndustryId;
    }

    public String getCompanyReportUrl() {
        return companyReportUrl;
    }

    public void setCompanyReportUrl(String companyReportUrl) {
        this.companyReportUrl = companyReportUrl;
    }

    public String getComActiveScore() {
        return comActiveScore;
    }

    public void setComActiveScore(String comActiveScore) {
        this.comActiveScore = comActiveScore;
    }

    public String getComMatchScore() {
        return comMatchScore;
    }

    public void setComMatchScore(String comMatchScore) {
        this.comMatchScore = comMatchScore;
    }
}
