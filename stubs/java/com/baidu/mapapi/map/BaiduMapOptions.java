// Stand-in for the Baidu Map SDK (not available here): map gesture options. Kept; the map
// stand-in neither rotates nor tilts anyway.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    private boolean overlookingGestures = true;
    private boolean rotateGestures = true;

    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
        return this;
    }

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
        return this;
    }
}
