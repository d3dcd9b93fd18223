/*
 * Holds a single resultLabelJson string and a package-private Long uid. Instances built with the
 * no-arg constructor all share the default uid 1897832L until setUid or the full constructor
 * assigns another.
 */
package com.teldeto.enterprisep.newtable;

public class ResultLabelTable {
    Long uid = 1897832L;
    private String resultLabelJson;

    public ResultLabelTable() {
    }

    public ResultLabelTable(Long uid, String resultLabelJson) {
        this.uid = uid;
        this.resultLabelJson = resultLabelJson;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getResultLabelJson() {
        return resultLabelJson;
    }

    public void setResultLabelJson(String resultLabelJson) {
        this.resultLabelJson = resultLabelJson;
    }
}
