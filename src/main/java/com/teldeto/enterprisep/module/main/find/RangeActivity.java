/*
 * Lets the user pick a point on a map and start an area search around it. initData sets the map to
 * zoom 16 and starts the location client, whose first fix fills the address label and coordinates.
 * Pressing the map hides the label and clears isLocation, and lifting the finger reverse-geocodes
 * the screen centre; a result with a location restores the coordinates and the flag. The search
 * button opens FoundQyActivity with those coordinates and type 1, but only while isLocation is
 * true. Lifecycle calls are forwarded to the MapView, and onDestroy stops the location client and
 * the geocoder.
 */
package com.teldeto.enterprisep.module.main.find;

import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;

public class RangeActivity extends BaseActivity {

    private TitleBarUI titlebar;
    private MapView map;
    private BaiduMap mBaiduMap;
    private TextView search, tv_address;
    private ImageView iv_icon;
    /**
     * The last point taken from a location fix or a geocode result; these are the values sent with
     * the search.
     */
    private double longitude, latitude;
    private Point point; //地图中心点 point_X point_Y
    private int point_X, point_Y;
    /**
     * 请求获取地理信息
     */
    private GeoCoder mSearch;
    /**
     * A single final instance, so the same listener object that is registered in initMap is
     * unregistered in onDestroy.
     */
    private final LocationListenner locationListener = new LocationListenner();
    public LocationClient mLocationClient = null;

    private LocationClientOption locationClientOption;
    /**
     * Gates the search button. It turns true when a fix or a geocode result with a location
     * arrives, and false on each map press.
     */
    private boolean isLocation = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_clue_rang);
    }

    @Override
    protected void findIDs() {
        titlebar = (TitleBarUI) findViewById(R.id.tb_rang);
        map = (MapView) findViewById(R.id.map);
        search = findViewById(R.id.tv_search);
        tv_address = findViewById(R.id.tv_address);
        iv_icon = findViewById(R.id.iv_icon);
    }

    @Override
    protected void initData() {
        initTitleBar();
        initMap();

    }

    private void initTitleBar() {
        titlebar.setLeftImageResources(R.mipmap.ic_back_white);
        titlebar.setZhongjianTextColor("区域搜索", getResources().getColor(R.color.text_white));
    }

    private void initMap() {
        //地理编码检索
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(coderResultListener);

        //获取屏幕高宽的一半
        point_X = getWindowManager().getDefaultDisplay().getWidth() / 2;//宽/2
        // Example: a 1080 by 1920 display gives a centre point of (540, 960), the screen spot that
        // gets reverse-geocoded when a drag ends.
        point_Y = getWindowManager().getDefaultDisplay().getHeight() / 2;//高/2
        point = new Point(point_X, point_Y);//分别取宽的一半 高的一半当作中心点
        mBaiduMap = map.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMapTouchListener(mapOnTouchListener);

        MapStatus mMapStatus;
        // When YunApp.yonghuweizhi is non-empty the map is centred on the APPConfig coordinates;
        // otherwise only the zoom is set.
        if (!TextUtils.isEmpty(YunApp.yonghuweizhi)) {
            LatLng latLng = new LatLng(APPConfig.LATITUDE, APPConfig.LONGITUDE);
            mMapStatus = new com.baidu.mapapi.map.MapStatus.Builder().target(latLng).zoom(16).build();
        } else {
            mMapStatus = new com.baidu.mapapi.map.MapStatus.Builder().zoom(16).build();
        }
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        // The listener is attached before start so that fixes delivered once the client runs reach
        // it.
        mLocationClient = PhoneUtil.getPhoneLocationClient();
        mLocationClient.registerLocationListener(locationListener);
        mLocationClient.start();
    }

    @Override
    protected void setListener() {
        search.setOnClickListener(this);
        titlebar.setListener(new TitleBarListener() {
            @Override
            public void zhongjian() {

            }

            @Override
            public void youbian() {

            }

            @Override
            public void zuobian() {
                RangeActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Between a map press and the next geocode result that carries a location, this
                // shows the toast instead of searching.
                if (isLocation) {
                    Intent intent = new Intent(this, FoundQyActivity.class);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 0);
                } else {
                    MSToast.show(this, "定位失败");
                }
                break;
        }

    }


    /**
     * 百度地图监听
     */
    class LocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // A fix is applied only while the address label is still empty. Once the label
                // has text the fix is ignored and isLocation keeps its value.
                if (TextUtils.isEmpty(tv_address.getText().toString().trim())) {
                    tv_address.setVisibility(View.VISIBLE);
                    tv_address.setText(location.getAddrStr());
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    isLocation = true;
                }
            }
        }
    }

    // 地图点击状态监听
    BaiduMap.OnMapTouchListener mapOnTouchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent event) {
            // Pressing the map invalidates the current point until the reverse-geocode issued on
            // release answers.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                tv_address.setVisibility(View.GONE);
                isLocation = false;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // 手指离开屏幕
                if (mBaiduMap.getProjection() != null && mBaiduMap.getProjection().fromScreenLocation(point) != null) {
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(
                            mBaiduMap.getProjection().fromScreenLocation(point)));
                }
            }
        }
    };

    /**
     * Both callbacks update the label the same way, although only reverse-geocode requests are
     * issued in this class.
     */
    OnGetGeoCoderResultListener coderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult != null) {
                tv_address.setText(geoCodeResult.getAddress());
                tv_address.setVisibility(View.VISIBLE);
                if (geoCodeResult.getLocation() != null) {
                    longitude = geoCodeResult.getLocation().longitude;
                    latitude = geoCodeResult.getLocation().latitude;
                    isLocation = true;
                }
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // A result without a location still shows its address but leaves isLocation false, so
            // the search stays blocked.
            if (reverseGeoCodeResult != null) {
                tv_address.setText(reverseGeoCodeResult.getAddress());
                tv_address.setVisibility(View.VISIBLE);
                if (reverseGeoCodeResult.getLocation() != null) {
                    longitude = reverseGeoCodeResult.getLocation().longitude;
                    latitude = reverseGeoCodeResult.getLocation().latitude;
                    isLocation = true;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the client and detaches the listener, releases the geocoder, then destroys the map
        // view before the base teardown.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(locationListener);
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        map.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The MapView is told about each resume and pause so the map follows the activity's
        // lifecycle.
        map.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        map.onPause();
        super.onPause();
    }
}
