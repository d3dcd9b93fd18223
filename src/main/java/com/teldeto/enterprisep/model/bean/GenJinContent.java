/*
 * Keeps text, annexList and imgList as plain values and the place as a nested PositioningBean.
 * Every field starts null, so readers must check positioning before reading its address, loc or
 * lat.
 */
package com.teldeto.enterprisep.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Body of one follow-up record: text, attachments, pictures and the place.
 */
public class GenJinContent implements Serializable {
    private String text;
    /**
     * The lists are typed as List, so Java serialization of a whole GenJinContent works only when
     * the List implementations set here are serializable.
     */
    private List<String> annexList;
    private List<String> imgList;
    private PositioningBean positioning;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getAnnexList() {
        return annexList;
    }

    public void setAnnexList(List<String> annexList) {
        this.annexList = annexList;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public PositioningBean getPositioning() {
        return positioning;
    }

    public void setPositioning(PositioningBean positioning) {
        this.positioning = positioning;
    }

    public static class PositioningBean implements Serializable {
        private String address;
        /**
         * loc and lat are Strings, so any numeric use needs the caller to parse them.
         */
        private String loc;
        private String lat;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLoc() {
            return loc;
        }

        public void setLoc(String loc) {
            this.loc = loc;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }
    }
}
