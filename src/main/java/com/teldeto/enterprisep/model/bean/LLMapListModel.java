/*
 * Holds a server answer that carries a list of location points. Each point has latitude and
 * longitude as text, a time string and an int sTime. The outer object reports success and message,
 * and callers walk getData() to read the points.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.List;

public class LLMapListModel {
    private boolean success;
    private String message;
    /**
     * Starts null. The getter returns this same list reference, so changes made through it affect
     * this object.
     */
    private List<LLMapData> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<LLMapData> getData() {
        return data;
    }

    public void setData(List<LLMapData> data) {
        this.data = data;
    }

    public static class LLMapData {
        private String latitude;
        private String longitude;
        private String time;
        /**
         * Kept as an int beside the text time, so it reads 0 when unset.
         */
        private int sTime;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getsTime() {
            return sTime;
        }

        public void setsTime(int sTime) {
            this.sTime = sTime;
        }
    }
}
