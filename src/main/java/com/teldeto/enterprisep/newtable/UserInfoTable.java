/*
 * Wraps one userInfoJson string with a package-private Long uid. The uid defaults to 1897832L,
 * shared with the other table classes, until setUid or the two-argument constructor overrides it.
 */
package com.teldeto.enterprisep.newtable;

public class UserInfoTable {
    Long uid = 1897832L;
    private String userInfoJson;

    public UserInfoTable() {
    }

    public UserInfoTable(Long uid, String userInfoJson) {
        this.uid = uid;
        this.userInfoJson = userInfoJson;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getUserInfoJson() {
        return userInfoJson;
    }

    public void setUserInfoJson(String userInfoJson) {
        this.userInfoJson = userInfoJson;
    }
}
