/*
 * Lets the user pick a point on a Baidu map and search around it. The map starts at zoom 16,
 * centred on the APPConfig coordinates when YunApp.yonghuweizhi is non-empty, and a LocationClient
 * polls every 5 seconds; the first fix fills the address and coordinates. Touching the map hides
 * the address and clears isLocation. Releasing it reverse-geocodes the map point under the screen
 * centre, and the callback refills the address and coordinates. The search button opens
 * FoundQyActivity with those coordinates only while isLocation is true.
 */
package com.teldeto.module.main.find;

import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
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
import com.teldeto.YunApp;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.constant.APPConfig;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.TitleBarListener;
import com.teldeto.common.widget.TitleBarUI;

public class RangeActivity extends BaseActivity {

    private TitleBarUI titlebar;
    private MapView map;
    private TextView tv_address, search;
    private ImageView iv_icon;

    private BaiduMap mBaiduMap;

    /**
     * Screen centre in pixels; after a drag, the map point under it becomes the selection.
     */
    private Point point;
    private int point_X, point_Y;
    /**
     * True only while longitude and latitude hold a resolved position. A touch clears it, and a
     * location fix or geocode result with a location sets it again.
     */
    private boolean isLocation = false;

    /**
     * Coordinates of the selected point, taken from the location client or the geocoder, whichever
     * reported last.
     */
    private double longitude, latitude;
    private LocationListenner locationListener = new LocationListenner();
    public LocationClient mLocationClient = null;
    private LocationClientOption locationClientOption;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_clue_rang);
    }

    @Override
    protected void findIDs() {
        titlebar = (TitleBarUI) findViewById(R.id.tb_rang);
        map = (MapView) findViewById(R.id.map);

        search = (TextView) findViewById(R.id.tv_search);

        tv_address = (TextView) findViewById(R.id.tv_address);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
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

    private GeoCoder mSearch;

    private void initMap() {
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(coderResultListener);

        // 屏幕中心点，用于取地图中心位置
        point_X = getWindowManager().getDefaultDisplay().getWidth() / 2;
        // Example: on a 1080 × 1920 display the point is (540, 960).
        point_Y = getWindowManager().getDefaultDisplay().getHeight() / 2;
        point = new Point(point_X, point_Y);
        mBaiduMap = map.getMap();

        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMapTouchListener(mapOnTouchListener);
        MapStatus mapStatus;
        // When no user position string is known, only the zoom is set and the map keeps its
        // default target.
        if (!TextUtils.isEmpty(YunApp.yonghuweizhi)) {
            LatLng latLng = new LatLng(APPConfig.LATITUDE, APPConfig.LONGITUDE);
            mapStatus = new MapStatus.Builder().target(latLng).zoom(16).build();
        } else {
            mapStatus = new MapStatus.Builder().zoom(16).build();
        }
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(locationListener);    //注册监听函数
        //配置定位参数
        locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        locationClientOption.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        // With a 5000 ms span the listener keeps receiving fixes, but only the first one fills the
        // screen (see LocationListenner).
        locationClientOption.setScanSpan(5000);//设置发起定位请求的间隔时间为5000ms
        locationClientOption.setIsNeedAddress(true);//返回的定位结果包含地址信息
        locationClientOption.setNeedDeviceDirect(true);//返回的定位结果包含手机机头的方向
        locationClientOption.setOpenGps(true);//打开gps
        mLocationClient.setLocOption(locationClientOption);
        mLocationClient.start();
    }

    @Override
    protected void setListener() {
        // The activity itself handles the search click, in onClick.
        search.setOnClickListener(this);

        titlebar.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                finish();
            }

            @Override
            public void zhongjian() {

            }

            @Override
            public void youbian() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search://按当前选中位置搜索
                // Blocks the search during a drag or before any position has been resolved,
                // showing a toast instead.
                if (isLocation) {
                    Intent intent = new Intent(this, FoundQyActivity.class);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("type", 1);
                    // FoundQyActivity receives the coordinates and a type extra of 1; the request
                    // code is 0.
                    startActivityForResult(intent, 0);
                } else {
                    MSToast.show(this, "定位失败");
                }
                break;
        }
    }

    /*****
     * 定位监听
     ******/
    class LocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            // The address text works as a first-fix flag: once it is set, later fixes are ignored.
            // A touch only hides the view without clearing the text, so the periodic fixes never
            // overwrite a point chosen on the map.
            if (TextUtils.isEmpty(tv_address.getText().toString().trim())) {
                tv_address.setVisibility(View.VISIBLE);
                tv_address.setText(location.getAddrStr());
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                isLocation = true;
            }
        }
    }

    /**
     * 百度地图经纬度解析回调
     */
    OnGetGeoCoderResultListener coderResultListener = new OnGetGeoCoderResultListener() {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // Forward geocoding results are handled the same way as reverse ones; only a result
            // that carries a location sets isLocation.
            if (result != null) {
                tv_address.setText(result.getAddress());
                tv_address.setVisibility(View.VISIBLE);
                if (result.getLocation() != null) {
                    longitude = result.getLocation().longitude;
                    latitude = result.getLocation().latitude;
                    isLocation = true;
                }
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null) {
                tv_address.setText(result.getAddress());
                tv_address.setVisibility(View.VISIBLE);
                // A result without a location still shows its address, but isLocation stays false
                // after the touch, so the search stays blocked.
                if (result.getLocation()!=null) {
                    longitude = result.getLocation().longitude;
                    latitude = result.getLocation().latitude;
                    isLocation = true;
                }
            }
        }
    };

    /**
     * 地图移动监听
     */
    BaiduMap.OnMapTouchListener mapOnTouchListener = new BaiduMap.OnMapTouchListener() {

        @Override
        public void onTouch(MotionEvent event) {
            // A touch-down invalidates the selection until the release resolves a new centre
            // point.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                tv_address.setVisibility(View.GONE);
                isLocation = false;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Both the projection and the converted centre point must be non-null before a
                // request is made; otherwise isLocation stays false. The answer arrives through
                // coderResultListener.
                if (mBaiduMap.getProjection() != null && mBaiduMap.getProjection().fromScreenLocation(point) != null) {
                    ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                            .location(mBaiduMap.getProjection().fromScreenLocation(point));
                    mSearch.reverseGeoCode(reverseGeoCodeOption);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops polling and unregisters the listener, then frees the GeoCoder and the MapView,
        // before the base class cleanup runs.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(locationListener);    //注销监听函数
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        map.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The MapView is resumed and paused together with the activity, as the Baidu map SDK
        // expects.
        map.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        map.onPause();
        super.onPause();
    }
}
