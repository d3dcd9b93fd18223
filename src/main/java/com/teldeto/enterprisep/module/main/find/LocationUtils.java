/*
 * A static helper that returns the great-circle distance in metres between two latitude/longitude
 * points, using the haversine formula on a sphere.
 */
package com.teldeto.enterprisep.module.main.find;

public class LocationUtils {

    /**
     * Radius in kilometres, so the formula below yields kilometres before the final scaling.
     */
    private static final double EARTH_RADIUS = 6378.137;

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 通过经纬度获取距离(单位：米)
     *
     * @param lat1
     * @param lng1
     * @param lat2
     * @param lng2
     * @return distance
     */
    public static double getDistance(double lat1, double lng1, double lat2,
                                     double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds the kilometres to four decimals before converting, so 1.23456 km becomes 1.2346
        // km and is returned as 1234.6 m.
        s = Math.round(s * 10000) / 10000.0;
        return 1000 * s;
    }

}
