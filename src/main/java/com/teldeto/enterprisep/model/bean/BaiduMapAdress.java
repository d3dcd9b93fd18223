/*
 * Holds a geocoder answer as nested beans, with a status code and a result whose location gives
 * latitude and longitude.
 */
package com.teldeto.enterprisep.model.bean;

/**
 * Answer of the map geocoder: status 0 means found.
 */
public class BaiduMapAdress {
    private int status;
    /**
     * Can be null when the answer has no result, so check it before calling getLocation.
     */
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private LocationBean location;

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }
    }

    public static class LocationBean {
        /**
         * Primitive doubles, so a missing coordinate reads as 0.0, not null.
         */
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
