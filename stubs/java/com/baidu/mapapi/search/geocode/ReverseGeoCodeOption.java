// Stand-in for the Baidu Map SDK (not available here): what point to look up.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption newVersion(int version) {
        return this;
    }

    public ReverseGeoCodeOption radius(int metres) {
        return this;
    }

    public ReverseGeoCodeOption pageNum(int page) {
        return this;
    }
}
