// Stand-in for the Baidu Map SDK (not available here): a plain view that draws the map's
// markers and the user's location dot on a flat background, with no map tiles. Dragging moves
// the centre; a tap on a marker goes to the marker click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Both control switches do nothing in this stub, which draws no scale or zoom buttons, unlike
     * Baidu's MapView.
     */
    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    /**
     * Empty here, whereas Baidu's MapView resumes and pauses its map rendering in these calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.markers.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        List<Marker> markers = new ArrayList<>(map.markers);
        Collections.sort(markers, (a, b) -> Integer.compare(a.zIndex, b.zIndex));
        for (Marker marker : markers) {
            Bitmap bitmap = marker.icon.bitmap(getContext());
            Point p = projection.toScreenLocation(marker.position);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
        }
        // The dot has fixed radii here; accuracy and direction are not drawn, unlike Baidu's map.
        MyLocationData data = map.myLocationData;
        if (map.myLocationEnabled && data != null) {
            Point p = projection.toScreenLocation(new com.baidu.mapapi.model.LatLng(data.latitude, data.longitude));
            paint.setColor(Color.argb(0x40, 0x1E, 0x88, 0xE5));
            canvas.drawCircle(p.x, p.y, 36, paint);
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(p.x, p.y, 12, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                Point centre = new Point(Math.round(getWidth() / 2f - (event.getX() - lastX)),
                        Math.round(getHeight() / 2f - (event.getY() - lastY)));
                map.center = map.getProjection().fromScreenLocation(centre);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < 10 && Math.abs(event.getY() - downY) < 10) {
                    Marker tapped = markerAt(event.getX(), event.getY());
                    if (tapped != null && map.markerClickListener != null) {
                        map.markerClickListener.onMarkerClick(tapped);
                    }
                }
                break;
            default:
                break;
        }
        if (map.touchListener != null) {
            map.touchListener.onTouch(event);
        }
        return true;
    }

    private Marker markerAt(float x, float y) {
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            Bitmap bitmap = marker.icon.bitmap(getContext());
            Point p = map.getProjection().toScreenLocation(marker.position);
            float half = bitmap != null ? bitmap.getWidth() / 2f : 12;
            float height = bitmap != null ? bitmap.getHeight() : 12;
            if (x >= p.x - half && x <= p.x + half && y >= p.y - height && y <= p.y + 12) {
                return marker;
            }
        }
        return null;
    }
}
