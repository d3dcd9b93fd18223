// Stand-in for the Baidu location SDK (not available here): one location fix.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final String address;
    private final String city;

    BDLocation(double latitude, double longitude, String address, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
    }

    /** The stand-in's one fix is always of this machine's place, a network fix. */
    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return 30f;
    }

    public String getAddrStr() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getLocationDescribe() {
        return address;
    }
}
