/*
 * Keeps one fileterFieldsJson string alongside a package-private Long uid. A no-arg instance
 * starts with uid 1897832L, and only setUid or the two-argument constructor puts a different value
 * there.
 */
package com.teldeto.enterprisep.newtable;

public class FileterFieldsTable {
    Long uid = 1897832L;
    private String fileterFieldsJson;

    public FileterFieldsTable() {
    }

    public FileterFieldsTable(Long uid, String fileterFieldsJson) {
        this.uid = uid;
        this.fileterFieldsJson = fileterFieldsJson;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getFileterFieldsJson() {
        return fileterFieldsJson;
    }

    public void setFileterFieldsJson(String fileterFieldsJson) {
        this.fileterFieldsJson = fileterFieldsJson;
    }
}
