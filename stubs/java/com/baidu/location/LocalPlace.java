// Stand-in for the Baidu location SDK (not available here): the place this machine is at, read from
// system properties instead of the network: stub.location=lat,lng (default 39.9087,116.3975),
// stub.street (default 北京市东城区东长安街), stub.city (default 北京市) and stub.citycode
// (default 131). The map stand-in's
// geocoding and place search answer from the same settings.
package com.baidu.location;

public final class LocalPlace {
    private LocalPlace() {
    }

    public static double latitude() {
        return coordinate(0, 39.9087);
    }

    public static double longitude() {
        return coordinate(1, 116.3975);
    }

    public static String address() {
        return System.getProperty("stub.street", "北京市东城区东长安街");
    }

    public static String city() {
        return System.getProperty("stub.city", "北京市");
    }

    public static String cityCode() {
        return System.getProperty("stub.citycode", "131");
    }

    private static double coordinate(int index, double fallback) {
        String[] parts = System.getProperty("stub.location", "").split(",");
        try {
            return parts.length == 2 ? Double.parseDouble(parts[index].trim()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
