package com.teldeto.enterprisep.model.bean;

/**
 * The id of the user who logged in last, kept in a single row.
 */
public class OldUserID {

    private Long lid;
    private String userid;

    public OldUserID(Long lid, String userid) {
        this.lid = lid;
        this.userid = userid;
    }

    public OldUserID() {
    }

    public Long getLid() {
        return lid;
    }

    public void setLid(Long lid) {
        this.lid = lid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
