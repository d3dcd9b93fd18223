/*
 * Models a list response: code, message, dataTotal and data1 as Strings, plus a list of DataBean
 * rows carrying name, phone, company, industry and location fields. Everything is a plain field
 * with accessors, so whatever a parser or caller sets is returned unchanged, including a null
 * list. DataBean repeats most of Clue_Model's fields but has no email, debug message or
 * description strings.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.List;

public class ContactsListModel {

    private String code;
    /**
     * A String, so a caller that needs a numeric total has to parse it and handle bad text.
     */
    private String dataTotal;
    private String message;
    private String data1;
    /**
     * Not initialised, so getData returns null until a list is set; callers that iterate it must
     * check first.
     */
    private List<DataBean> data;

    public String getDataTotal() {
        return dataTotal;
    }

    public void setDataTotal(String dataTotal) {
        this.dataTotal = dataTotal;
    }

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows can be created without an enclosing ContactsListModel instance.
     */
    public static class DataBean {

        private String clueId;
        private String clueEntryName;
        private String clueEntryCellphone;
        private String clueEntryComName;
        private String clueEntryMajor;
        private String mainIndustry;
        /**
         * Primitive, like the coordinates below, so absent values read as 0 or 0.0 rather than
         * null.
         */
        private int distance;
        private double clueLongitude;
        private double clueLatitude;
        private String comAddress;
        private String comType;
        private String mainProduce;
        private int downloadCount;

        /**
         * Public and starting at 1, as in Clue_Model; the setter accepts any int.
         */
        public int isShowDistance = 1;

        public int getIsShowDistance() {
            return isShowDistance;
        }

        public void setIsShowDistance(int isShowDistance) {
            this.isShowDistance = isShowDistance;
        }

        public String getComType() {
            return comType;
        }

        public void setComType(String comType) {
            this.comType = comType;
        }

        public String getMainProduce() {
            return mainProduce;
        }

        public void setMainProduce(String mainProduce) {
            this.mainProduce = mainProduce;
        }

        public String getClueEntryName() {
            return clueEntryName;
        }

        public void setClueEntryName(String clueEntryName) {
            this.clueEntryName = clueEntryName;
        }

        public String getClueEntryCellphone() {
            return clueEntryCellphone;
        }

        public void setClueEntryCellphone(String clueEntryCellphone) {
            this.clueEntryCellphone = clueEntryCellphone;
        }

        public String getClueEntryComName() {
            return clueEntryComName;
        }

        public void setClueEntryComName(String clueEntryComName) {
            this.clueEntryComName = clueEntryComName;
        }

        public String getClueEntryMajor() {
            return clueEntryMajor;
        }

        public void setClueEntryMajor(String clueEntryMajor) {
            this.clueEntryMajor = clueEntryMajor;
        }

        public String getMainIndustry() {
            return mainIndustry;
        }

        public void setMainIndustry(String mainIndustry) {
            this.mainIndustry = mainIndustry;
        }

        public String getClueId() {
            return clueId;
        }

        public void setClueId(String clueId) {
            this.clueId = clueId;
        }

        public String getComAddress() {
            return comAddress;
        }

        public void setComAddress(String comAddress) {
            this.comAddress = comAddress;
        }

        public int getDownloadCount() {
            return downloadCount;
        }

        public void setDownloadCount(int downloadCount) {
            this.downloadCount = downloadCount;
        }

        public double getClueLongitude() {
            return clueLongitude;
        }

        public void setClueLongitude(double clueLongitude) {
            this.clueLongitude = clueLongitude;
        }

        public double getClueLatitude() {
            return clueLatitude;
        }

        public void setClueLatitude(double clueLatitude) {
            this.clueLatitude = clueLatitude;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

    }


}
