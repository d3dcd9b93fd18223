/*
 * Holds a JSON string under a Long id; the no-argument constructor keeps the field's built-in
 * default id, whereas the two-argument one replaces it.
 */
package com.teldeto.enterprisep.model.bean;

public class HomeMessTable {
    /**
     * Package-private, so code in the same package can read or write it without the accessors.
     */
    Long hid = 13343244L;

    private String homeJson;

    public HomeMessTable() {
    }

    public HomeMessTable(Long hid,String homeJson){
        this.hid = hid;
        this.homeJson = homeJson;
    }

    public Long getHid() {
        return hid;
    }

    public void setHid(Long hid) {
        this.hid = hid;
    }

    public String getHomeJson() {
        return homeJson;
    }

    public void setHomeJson(String homeJson) {
        this.homeJson = homeJson;
    }
}
