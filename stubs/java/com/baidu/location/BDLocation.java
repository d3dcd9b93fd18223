// Stand-in for the Baidu location SDK (not available here): one location fix.
package com.baidu.location;

public class BDLocation {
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
