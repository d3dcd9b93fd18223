/*
 * Wraps a single filedValueJson string tagged with a package-private Long uid. Unless the
 * two-argument constructor or setUid sets another value, uid is 1897832L, the same default the
 * sibling table classes use.
 */
package com.teldeto.enterprisep.newtable;

public class FiledValueTable {
    Long uid = 1897832L;
    private String filedValueJson;

    public FiledValueTable() {
    }

    public FiledValueTable(Long uid, String filedValueJson) {
        this.uid = uid;
        this.filedValueJson = filedValueJson;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getFiledValueJson() {
        return filedValueJson;
    }

    public void setFiledValueJson(String filedValueJson) {
        this.filedValueJson = filedValueJson;
    }
}
