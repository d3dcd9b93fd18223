/*
 * Shows locally stored customers that have coordinates as markers on a Baidu map, together with a
 * marker for the device's own position. getDB reads those customers from greenDAO into dataList
 * before initMap draws the first markers and starts the location client. The listener takes the
 * first usable fix, stores it, recenters the map and sends message 1 to customerHandler. The
 * handler calls bindMarker again, which adds a "当前位置" (current location) entry. Tapping a marker
 * opens an info window, and a tap inside it opens contact details unless it is the
 * current-location marker.
 */
package com.teldeto.module.activity.customer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.appcompat.widget.Toolbar;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.joe.greendao.CustomerModelDao;
import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.common.widget.MarkerView;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CustomerDistributedActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private Toolbar     mToolBar;//标题
    private MapView     mMapView;
    public BaiduMap mBaiduMap;
    /**
     * Two icons are loaded here: ic_location for customer markers and ic_location_me for the
     * device-position marker.
     */
    BitmapDescriptor icon_mark = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location);
    BitmapDescriptor icon_mark_me = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_me);

    private LocationClient mLocationClient;
    private MyLocationListener locationListener;
    /**
     * A value of 0 in latitude or longitude means no location fix has arrived yet. Both must be
     * non-zero before the current-location marker is added.
     */
    private double latitude = 0;
    private double longitude = 0;
    private List<CustomerModel> dataList = new ArrayList<>();
    /**
     * The DAO is taken from the application's daoSession while the activity is being constructed.
     */
    private CustomerModelDao customerModelDao = YunApp.daoSession.getCustomerModelDao();

    /**
     * Message 1 comes from the location listener. Markers are rebuilt only once a fix has set
     * non-zero coordinates.
     */
    private Handler customerHandler  = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (latitude != 0 && longitude != 0){
                        bindMarker();
                    }
                    break;
            }
        }
    };


    @Override
    protected int setContentView() { return R.layout.activity_customer_distributed; }
    @Override
    protected void initView() {
        super.initView();
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mMapView = (MapView) findViewById(R.id.v_map);
    }
    @Override
    protected void initData() {
        initToolBar();
        // getDB must run before initMap, because initMap draws dataList straight away through
        // bindMarker.
        getDB();
        initMap();
    }

    private void initToolBar(){
        mToolBar.setTitle("");
        ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(getString(R.string.title_customer_distributed));
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initMap(){
        TeldeToLog.e("----------initMap1------");
        //去除百度logo
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)){
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺
        mMapView.showScaleControl(false);
        //显示缩放按钮
        mMapView.showZoomControls(true);

        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        baiduMapOptions.overlookingGesturesEnabled(false)
                .rotateGesturesEnabled(false);
        // Overlooking and rotation are switched off through the map's UiSettings on the map
        // actually shown.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

        //级别设置
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(15);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        bindMarker();

        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        locationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(5000);//可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setNeedDeviceDirect(true);//可选，默认false，设置是否需要设备方向结果
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        // The location request times out after 5000 ms.
        option.setTimeOut(5000);
        mLocationClient.setLocOption(option);
        // The client runs until the first accepted fix, after which the listener stops it. The
        // 5000 ms scan span therefore only matters while fixes are being rejected.
        mLocationClient.start();
    }

    /**
     * Clears every overlay, then redraws one marker for each dataList entry that has both
     * coordinates. When a fix exists, a synthetic CustomerModel named "当前位置" with the fix
     * coordinates is first appended to the end of dataList. The icon is chosen by exact name
     * match, so any entry with that name gets the device icon. Each marker carries its
     * CustomerModel in a Bundle under "marker".
     */
    private void bindMarker() {
        if (mBaiduMap != null) {
            mBaiduMap.clear();

            if (latitude != 0 && longitude != 0) {
                CustomerModel currentM = new CustomerModel();
                currentM.setCustomerName("当前位置");
                currentM.setClueLatitude(latitude);
                currentM.setClueLongitude(longitude);
                dataList.add(dataList.size(), currentM);
            }

            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getClueLatitude() != null && dataList.get(i).getClueLongitude() != null) {
                    LatLng latLng = new LatLng(dataList.get(i).getClueLatitude(), dataList.get(i).getClueLongitude());

                    BitmapDescriptor icon = icon_mark;
                    if (TextUtils.equals("当前位置", dataList.get(i).getCustomerName())) {
                        icon = icon_mark_me;
                    }
                    //构建MarkerOption，用于在地图上添加Marker
                    OverlayOptions option = new MarkerOptions()
                            .position(latLng)
                            .icon(icon).zIndex(9);
                    //在地图上添加Marker，并显示
                    Marker marker = (Marker) mBaiduMap.addOverlay(option);
                    Bundle mBundle = new Bundle();
                    // The marker click handler reads the model back under the "marker" key.
                    mBundle.putSerializable("marker", dataList.get(i));
                    marker.setExtraInfo(mBundle);
                }
            }
        }
    }

    @Override
    protected void setListener() {
        mToolBar.findViewById(R.id.tv_right).setOnClickListener(this);
        // mBaiduMap is assigned in initMap. If it is still null here, markers get no click
        // handler.
        if (mBaiduMap != null) {
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Bundle extraInfo = marker.getExtraInfo();
                    final CustomerModel markerData = (CustomerModel) extraInfo.get("marker");
                    MarkerView markerView = new MarkerView(CustomerDistributedActivity.this);
                    markerView.setListener(new MarkerView.MarkerOnClickListener() {
                        @Override
                        public void MarkerListener() {
                            // The current-location marker has no contact, so tapping its window
                            // only closes the window.
                            if (!"当前位置".equals(markerData.getCustomerName())){
                                Bundle bundle = new Bundle();
                                bundle.putString("number", markerData.getCellPhone());
                                UIAppManager.start(CustomerDistributedActivity.this, PContactsDetailsActivity.class, bundle);
                            }
                            mBaiduMap.hideInfoWindow();
                        }
                    });
                    LatLng latLng = new LatLng(markerData.getClueLatitude(), markerData.getClueLongitude());
                    markerView.dataBinding(markerData);
                    // The info window is anchored at the marker's coordinates with a y offset of
                    // -70.
                    InfoWindow mInfoWindow = new InfoWindow(markerView, latLng, -70);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                    return true;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initToolBar closes the screen.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }


    public void getDB(){
        QueryBuilder<CustomerModel> clueModelQueryBuilder = customerModelDao.queryBuilder();
        // Only customers with both latitude and longitude set are loaded. The query runs on the
        // calling thread through forCurrentThread.
        clueModelQueryBuilder.where(CustomerModelDao.Properties.ClueLatitude.isNotNull(),CustomerModelDao.Properties.ClueLongitude.isNotNull());
        List<CustomerModel> list = clueModelQueryBuilder.build().forCurrentThread().list();
        // The null check keeps addAll from failing.
        if (list == null){
            list = new ArrayList<>();
        }
        dataList.addAll(list);
    }
    @Override
    protected void onDestroy() {
        // My-location display is disabled first, then the map view is destroyed and set to null so
        // that a later onPause or onResume skips it. Finally the listener is unregistered and the
        // client stopped, in case no fix ever arrived.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }

        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(locationListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The map view is told about each resume and pause. Each resume also logs the analytics
        // event "distribution_of_customer".
        if (mMapView != null) {mMapView.onResume();}
        super.onResume();

        MobclickAgent.onEvent(this, "distribution_of_customer", "distribution_of_customer");
    }
    @Override
    protected void onPause() {
        if (mMapView != null){
            mMapView.onPause();
        }
        super.onPause();
    }

    /**
     * 实施定位回调函数
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            try {
                int locType = location.getLocType();
                // Only GPS, network, offline and cache fixes are accepted. Any other type returns
                // early and leaves the client running for the next scan.
                if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                        && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
                    return;
                }
                //构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(100)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                //设置定位数据
                mBaiduMap.setMyLocationData(locData);

                // The coordinates are stored before the message is sent, so the handler's non-zero
                // check passes and bindMarker adds the current-location marker.
                latitude = location.getLatitude();
                longitude = location.getLongitude();

                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate mapStatusUpdate1 = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.setMapStatus(mapStatusUpdate1);

                Message msg = new Message();
                msg.what = 1;
                customerHandler.sendMessage(msg);

                // Unregistering and stopping here makes location one-shot: only the first accepted
                // fix is shown.
                mLocationClient.unRegisterLocationListener(locationListener);
                mLocationClient.stop();
            } catch (Exception e) {
            }
        }
    }
}
