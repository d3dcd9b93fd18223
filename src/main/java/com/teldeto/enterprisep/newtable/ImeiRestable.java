/*
 * Stores a domainjson string with a private Long iid that defaults to 298798326L, unlike the
 * 1897832L default of the uid-based tables. Only the two-argument constructor or setIid changes
 * it.
 */
package com.teldeto.enterprisep.newtable;

public class ImeiRestable {

    private Long iid= 298798326L;
    private String domainjson;


    public ImeiRestable() {
    }

    public ImeiRestable(Long iid, String domainjson) {
        this.iid = iid;
        this.domainjson = domainjson;
    }

    public Long getIid() {
        return iid;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public String getDomainjson() {
        return domainjson;
    }

    public void setDomainjson(String domainjson) {
        this.domainjson = domainjson;
    }
}
