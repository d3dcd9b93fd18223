// Stand-in for the Baidu Map SDK (not available here): the map's gesture switches. The stand-in
// map neither rotates nor tilts, so these switches change nothing it draws.
package com.baidu.mapapi.map;

public class UiSettings {
    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
