/*
 * Lets the user pick a check-in place. The device location is requested, shown on a Baidu map with
 * a marker, and reverse-geocoded into a list of POIs. MyLocationListener handles each answer and
 * stops the LocationClient after it, so each start, from initMap or the refresh icon, yields at
 * most one fix. getdata turns the fix into dataList through the adapter with the first POI
 * preselected, and row clicks move the single selection. The confirm button returns the selected
 * PoiInfo_Model as the parcelable "data" extra with RESULT_OK, while the lifecycle methods forward
 * to the MapView and release the client and geocoder.
 */
package com.teldeto.module.activity.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.teldeto.R;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.common.widget.DividerItemDecoration;
import com.teldeto.model.bean.PoiInfo_Model;
import com.teldeto.module.activity.clock.adapter.ClockLocationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the adapter's RecyclerViewListener, so row clicks arrive in the On...Listener
 * methods below.
 */
public class ClockLocationActivity extends BaseActivity implements RecyclerViewListener {

    private MapView mMapView;
    public BaiduMap mBaiduMap;
    private LocationClient mLocationClient;     //定位相关
    /**
     * Registered with the LocationClient in initMap and unregistered in onDestroy.
     */
    private MyLocationListener locationListener = new MyLocationListener();
    private ImageView iv_refresh;
    private Toolbar mToolBar;
    private RecyclerView rv_clock_location;
    private ClockLocationAdapter mAdapter;
    /**
     * Created in initMap, given a listener in setListener and destroyed in onDestroy; getdata
     * queries through its own GeoCoder instead.
     */
    private GeoCoder mGeoCoder; //地址搜索
    /**
     * Rows currently shown. It is replaced with what mAdapter.resetData returns each time the rows
     * change, and the confirm button reads it to find the selection.
     */
    private List<PoiInfo_Model> dataList = new ArrayList<>();

    @Override
    protected void setContentView() {

        setContentView(R.layout.activity_clock_location);
    }

    @Override
    protected void findIDs() {

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mMapView = (MapView) findViewById(R.id.v_map);
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        rv_clock_location = (RecyclerView) findViewById(R.id.rv_clock_location);
    }

    @Override
    protected void initData() {

        // initMap creates mGeoCoder, which setListener uses, so setListener only works after
        // initData has run.
        initToolBar();
        initMap();
        initRecyclerView();
    }

    private void initToolBar() {

        mToolBar.setTitle("");
        ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(getString(R.string.title_clock_location));
        ((TextView) mToolBar.findViewById(R.id.tv_right)).setText(getString(R.string.title_confirm));
        mToolBar.findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initMap() {

        // The MapView's child at index 1 is hidden only when it is an ImageView or ZoomControls;
        // any other child is left as is.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 隐藏地图上的比例尺
        mMapView.showScaleControl(false); // 设置是否显示比例尺控件
        // 隐藏缩放按钮
        mMapView.showZoomControls(false);

        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        baiduMapOptions.overlookingGesturesEnabled(false);//俯视手势不可用
        baiduMapOptions.rotateGesturesEnabled(false);//旋转手势不可用

        // 获取地图控制器
        mBaiduMap = mMapView.getMap();
        // Overlooking and rotation gestures are turned off on the live map's UiSettings.
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // 定位需要的声明
        mLocationClient = new LocationClient(getApplicationContext());
        // 注册定位监听
        mLocationClient.registerLocationListener(locationListener);
        //设置定位参数
        LocationClientOption option = new LocationClientOption();
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);//设置地址信息
        option.setNeedDeviceDirect(true);
        option.setOpenGps(true);
        option.setTimeOut(5000);
        // Fixes come as bd09ll coordinates with address info, GPS allowed and a 5000 ms timeout.
        // The 5000 ms scan span would repeat requests, but the listener stops the client after its
        // first answer.
        mLocationClient.setLocOption(option);
        //启动定位
        mLocationClient.start();

        mGeoCoder = GeoCoder.newInstance();
    }

    private void initRecyclerView() {

        rv_clock_location.setLayoutManager(new LinearLayoutManager(ClockLocationActivity.this, LinearLayoutManager.VERTICAL, false));
        rv_clock_location.setHasFixedSize(true);
        rv_clock_location.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ClockLocationAdapter(rv_clock_location);
        rv_clock_location.addItemDecoration(new DividerItemDecoration(ClockLocationActivity.this, 1,
                ContextCompat.getDrawable(ClockLocationActivity.this, R.drawable.line_1dp_di)));
        mAdapter.setListener(this);
        rv_clock_location.setAdapter(mAdapter);
    }

    @Override
    public void OnItemChildClickListener(View v, int position) {

    }

    @Override
    public void OnItemLongClickListener(View v, int position) {

    }

    @Override
    public void OnItemClickListener(View v, int position) {

        // Positions outside dataList are ignored; otherwise exactly one row ends up selected, e.g.
        // position 2 of 4 sets rows 0, 1 and 3 to false.
        if (position > -1 && dataList.size() > position) {
            for (int i = 0; i < dataList.size(); i++) {
                if (position == i) {
                    dataList.get(i).setSelect(true);
                } else {
                    dataList.get(i).setSelect(false);
                }
            }
            // The list the adapter returns becomes dataList, so later reads see the rows the
            // adapter shows.
            dataList = mAdapter.resetData(dataList);
        }
    }

    @Override
    protected void setListener() {

        mToolBar.findViewById(R.id.tv_right).setOnClickListener(this);
        iv_refresh.setOnClickListener(this);
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_right: //选择地址
                // With no selected row a new empty PoiInfo_Model is returned; with several, the
                // loop keeps the last one.
                PoiInfo_Model selectPoiInfo = new PoiInfo_Model();
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelect()) {
                        selectPoiInfo = dataList.get(i);
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", selectPoiInfo);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.iv_refresh: //重新定位
                // Restarting the client asks for a fresh fix; when it arrives the listener clears
                // the map and rebuilds the list.
                mLocationClient.start();
                break;
        }
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Home still passes through to super after finishing.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 定位回调函数
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only GPS, network and offline fixes are used. Any other type stops the client and
            // leaves the map and list as they were until the refresh icon starts it again.
            int locType = location.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation) {
                mLocationClient.stop();
                return;
            }

            /**当前经纬度信息*/
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            //清除其他图层
            mBaiduMap.clear();
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.ic_location);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(ll)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);
            /**设置定位数据*/
            MyLocationData data = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            // The location data uses the fix radius as accuracy and a fixed direction of 100.
            mBaiduMap.setMyLocationData(data);

            TeldeToLog.e("定位成功 : " + data);
            LatLng cenpt = new LatLng(location.getLatitude(), location.getLongitude());
            //地图移动到当前位置
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLng(cenpt);
            // The map is centered on the fix first and then animated by zoomBy(4), which adds 4
            // levels to the current zoom, so each new fix zooms in further from the current level.
            mBaiduMap.setMapStatus(mMapStatusUpdate);
            //改变地图状态
            MapStatusUpdate u = MapStatusUpdateFactory.zoomBy(4);
            mBaiduMap.animateMapStatus(u);
            // The same coordinates go to reverse geocoding to fill the POI list.
            getdata(cenpt);
            // Stopping here is what makes each start yield a single fix.
            mLocationClient.stop();
        }
    }

    @Override
    protected void onDestroy() {

        // Teardown order: the location layer and the MapView first, then the client's listener and
        // the client, then the geocoder, and super last.
        mBaiduMap.setMyLocationEnabled(false);
        // 在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        // mMapView is null from here on, so nothing may touch it after onDestroy.
        mMapView = null;
        // 取消定位监听
        mLocationClient.unRegisterLocationListener(locationListener);
        // 停止定位
        mLocationClient.stop();
        mGeoCoder.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // The MapView follows the activity: it is resumed after super.onResume and paused before
        // super.onPause.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {

        mMapView.onPause();
        super.onPause();
    }

    /**
     * Reverse-geocodes one fix and, on success, replaces the POI list shown under the map.
     */
    private void getdata(LatLng cenpt) {

        // Each fix gets its own GeoCoder with its own listener, separate from mGeoCoder; it is
        // destroyed once its answer comes.
        GeoCoder geoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

                geoCoder.destroy();
                // A null result or an error code shows a "not found" toast and keeps the current
                // rows.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> poiList = result.getPoiList();
                    // This local list shadows the field, which is assigned through
                    // ClockLocationActivity.this below.
                    List<PoiInfo_Model> dataList = new ArrayList<>();
                    // An empty POI list changes nothing and shows no toast.
                    if (poiList != null && poiList.size() > 0) {
                        for (int i = 0; i < poiList.size(); i++) {
                            Log.d("teldetoEnterprisep", "===========name===" + poiList.get(i).name);
                            Log.d("teldetoEnterprisep", "===========address===" + poiList.get(i).address);

                            PoiInfo poiInfo = poiList.get(i);
                            PoiInfo_Model poiInfo_model = new PoiInfo_Model(poiInfo);
                            // The first POI starts selected, so confirming without a tap returns
                            // it.
                            if (i == 0) {
                                poiInfo_model.setSelect(true);
                            }
                            dataList.add(poiInfo_model);
                        }
                        ClockLocationActivity.this.dataList = mAdapter.resetData(dataList);
                    }
                } else {
                    MSToast.show(ClockLocationActivity.this, "抱歉，未能找到结果");
                }
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(listener);
        // The answer comes later, to the listener above.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));
    }
}
