/*
 * Computes the great-circle distance in meters between two latitude/longitude points given in
 * degrees, using the haversine formula on a sphere.
 */
package com.teldeto.module.main.find;

public class LocationUtils {
    //地球赤道半径（公里）
    private static double EARTH_RADIUS = 6378.137;

    /**
     * 通过经纬度计算两点间距离
     * @param lat1 用户1纬度
     * @param lng1 用户一经度
     * @param lat2 用户2纬度
     * @param lng2 用户2经度
     * @return 距离，单位米
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double difference = radLat1 - radLat2;
        double mdifference = rad(lng1) - rad(lng2);
        // Central angle in radians between the two points.
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(difference / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(mdifference / 2), 2)));
        distance = distance * EARTH_RADIUS;
        // Rounds the kilometre value to four decimals before converting to meters. Example: points
        // one degree of latitude apart give 0.0174533 rad × 6378.137 ≈ 111.3195 km, returned as
        // 111319.5 m.
        distance = Math.round(distance * 10000) / 10000.0;
        distance *= 1000;
        return distance;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

}
