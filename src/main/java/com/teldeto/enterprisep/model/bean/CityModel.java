/*
 * A city's name and nameSort, with its coordinates as primitive doubles.
 */
package com.teldeto.enterprisep.model.bean;

public class CityModel {
    private String cityName;
    private String nameSort;
    /**
     * Primitive doubles, so an unset coordinate is 0.0, which cannot be told apart from a real
     * zero.
     */
    private double latitude;
    private double longitude;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getNameSort() {
        return nameSort;
    }

    public void setNameSort(String nameSort) {
        this.nameSort = nameSort;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
