// Stand-in for the Baidu Map SDK (not available here): the map shown by MapView: its centre
// and zoom, its markers and the user's location dot. It starts on this machine's place
// (com.baidu.location.LocalPlace) at zoom 12.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.location.LocalPlace;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final MapView view;
    final List<Marker> markers = new ArrayList<>();
    LatLng center = new LatLng(LocalPlace.latitude(), LocalPlace.longitude());
    float zoom = 12;
    MyLocationData myLocationData;
    boolean myLocationEnabled;
    OnMapTouchListener touchListener;
    OnMarkerClickListener markerClickListener;
    private final Projection projection = new Projection(this);
    private final UiSettings uiSettings = new UiSettings();

    BaiduMap(MapView view) {
        this.view = view;
    }

    /**
     * The type is ignored in this stub, which draws no tiles; Baidu's map switches between normal
     * and satellite layers.
     */
    public void setMapType(int type) {
    }

    /**
     * Only markers are kept and drawn here; any other overlay is returned but never shown, unlike
     * Baidu's map.
     */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        if (overlay instanceof Marker) {
            markers.add((Marker) overlay);
        }
        view.invalidate();
        return overlay;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        if (update.target != null) {
            center = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        zoom = Math.max(3, Math.min(21, zoom + update.zoomBy));
        view.invalidate();
    }

    /** Changes at once; there is no animation here. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
