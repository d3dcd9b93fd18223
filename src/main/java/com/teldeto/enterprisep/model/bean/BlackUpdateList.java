/*
 * Source bean for ABlackListModel's copy constructor. That constructor copies every field and
 * hashes otherNumber, bid, locationCode and type into its abid key. The primitive bid and isDelete
 * read 0 until set, while the string fields read null.
 */
package com.teldeto.enterprisep.model.bean;

public class BlackUpdateList {
    /**
     * A primitive int, autoboxed when copied into ABlackListModel's Integer bid.
     */
    private int bid;
    private String webCode;
    private String locationCode;
    private String otherNumber;
    private int isDelete;
    private String type;

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getWebCode() {
        return webCode;
    }

    public void setWebCode(String webCode) {
        this.webCode = webCode;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getOtherNumber() {
        return otherNumber;
    }

    public void setOtherNumber(String otherNumber) {
        this.otherNumber = otherNumber;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


}
