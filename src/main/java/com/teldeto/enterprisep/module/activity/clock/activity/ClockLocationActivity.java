/*
 * Lets the user pick a nearby place for a clock-in. It takes a device location fix, marks it on
 * the map and reverse-geocodes it, then lists the nearby points of interest for selection. initMap
 * starts the location client and prepares the GeoCoder. Each accepted fix calls getdata, whose
 * asynchronous result fills dataList through the adapter with its first entry selected. Item taps
 * move the selection, the confirm button returns the selected PoiInfo_Model as "data", and the
 * refresh icon restarts the location client to run the cycle again.
 */
package com.teldeto.enterprisep.module.activity.clock.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.model.bean.PoiInfo_Model;
import com.teldeto.enterprisep.module.activity.clock.adapter.ClockLocationAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClockLocationActivity extends BaseActivity implements RecyclerViewListener {

    /**
     * Controller taken from mMapView, used for the marker, the location data and camera moves.
     */
    public BaiduMap mBaiduMap;

    private Toolbar mToolBar;
    private MapView mMapView;

    /**
     * A single listener instance, so the same object registered in initMap can be unregistered in
     * onDestroy.
     */
    private final MyLocationListener locationListener = new MyLocationListener();
    private LocationClient mLocationClient;
    private ImageView iv_refresh;
    private ClockLocationAdapter mAdapter;

    private RecyclerView rv_clock_location;
    //数据列表
    private List<PoiInfo_Model> dataList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_clock_location);
    }

    @Override
    protected void findIDs() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mMapView = (MapView)findViewById(R.id.v_map);
        iv_refresh=(ImageView)findViewById(R.id.iv_refresh);
        rv_clock_location = (RecyclerView) findViewById(R.id.rv_clock_location);
    }

    @Override
    protected void initData() {
        initToolBar();
        initMap();
        initRecyclerView();
    }

    private void initToolBar() {
        // The built-in title is blanked so only the custom tv_title text shows.
        mToolBar.setTitle("");
        //改变标题
        ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(getString(R.string.title_clock_location));
        //改变右键
        ((TextView) mToolBar.findViewById(R.id.tv_right)).setText(getString(R.string.title_confirm));
        // The right-hand toolbar text acts as the confirm button.
        mToolBar.findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);  //回退按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    /**
     * Created in initMap and destroyed in onDestroy, so initMap must have run before the activity
     * is destroyed.
     */
    private GeoCoder mSearch = null;
    private void initMap() {
        //隐藏地图的第二个子控件
        View child = mMapView.getChildAt(1);
        // The map view's second child is hidden only when it is an ImageView or ZoomControls; any
        // other view there is left visible.
        if(child != null && (child instanceof ImageView || child instanceof ZoomControls)){
            child.setVisibility(View.INVISIBLE);
        }
        //地图上比例尺
        mMapView.showScaleControl(false);
        //地图上缩放按钮
        mMapView.showZoomControls(false);

        BaiduMapOptions mo = new BaiduMapOptions();
        mo.overlookingGesturesEnabled(false)
                .rotateGesturesEnabled(false);
        mBaiduMap = mMapView.getMap();
        // Overlooking and rotation gestures are turned off on the live map's UI settings.
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        mLocationClient = PhoneUtil.getPhoneLocationClient();
        // The listener is registered before start so the first fix reaches it.
        mLocationClient.registerLocationListener(locationListener);    //注册监听函数
        mLocationClient.start();

        // 创建地理编码检索实例
         mSearch = GeoCoder.newInstance();
        // listener is a field initialised at construction, so it is already non-null when initMap
        // runs even though it is declared further down.
        mSearch.setOnGetGeoCodeResultListener(listener);

    }
    private void initRecyclerView() {
        //设置LayoutManage为LinearLayoutManage
        rv_clock_location.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置有固定大小
        rv_clock_location.setHasFixedSize(true);
        //设置ItemAnimator
        rv_clock_location.setItemAnimator(new DefaultItemAnimator());

        // The adapter exists before any geocode result arrives, which is what the result callback
        // writes into.
        mAdapter = new ClockLocationAdapter(this,rv_clock_location);
        //添加分割线
        rv_clock_location.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        // Item taps come back to this activity through RecyclerViewListener.
        mAdapter.setListener(this);
        rv_clock_location.setAdapter(mAdapter);
    }


    @Override
    protected void setListener() {
        mToolBar.findViewById(R.id.tv_right).setOnClickListener(this);
        iv_refresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_refresh:
                // onReceiveLocation stops the client after each fix, so each press yields one new
                // fix and one new geocode.
                mLocationClient.start();
                break;
            case R.id.tv_right:
                // If nothing is selected, for example before any result has arrived, a new empty
                // PoiInfo_Model is returned.
                PoiInfo_Model poiInfo = new PoiInfo_Model();
                // The last selected item wins; the selection code below keeps at most one
                // selected.
                for (int i = 0; i < dataList.size(); i++) {
                    if(dataList.get(i).isSelect()){
                        poiInfo = dataList.get(i);
                    }
                }
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putParcelable("data",poiInfo);
                intent.putExtras(b);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //点击返回按钮
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnItemClickListener(View view, int position) {
        // Out-of-range positions are ignored; with five items, a tap on position 2 leaves only
        // item 2 selected.
        if (position > -1 && dataList.size() > position) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelect(position == i);
            }
            // dataList is replaced by the list resetData returns, so later reads see what the
            // adapter holds.
            dataList = mAdapter.resetData(dataList);
        }
    }

    @Override
    public void OnItemChildClickListener(View view, int position) {

    }

    @Override
    public void OnItemLongClickListener(View view, int position) {

    }

    @Override
    protected void onDestroy() {
        // Teardown releases the map first, then detaches and stops location updates, then frees
        // the geocoder.
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        mLocationClient.unRegisterLocationListener(locationListener);
        mLocationClient.stop();  //停止定位
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is driven by the activity lifecycle through onResume and onPause.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**根据经纬度得到详细地址，城市信息*/
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {

            } else {

            }

        }

        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

            // A null or failed result only shows a toast and leaves the current list unchanged.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {//没找到检索结果
                MSToast.show(ClockLocationActivity.this, "抱歉，未能找到结果");
            } else {//找到地址信息
                List<PoiInfo> poiList = result.getPoiList();
                List<PoiInfo_Model> poiInfoList = new ArrayList<>();
                // An empty POI list also leaves the previous dataList in place.
                if (poiList != null && poiList.size() > 0) {
                    for (int i = 0; i < poiList.size(); i++) {
                        Log.d("teldetoEnterprisep","===========name==="+poiList.get(i).name);
                        Log.d("teldetoEnterprisep","===========address==="+poiList.get(i).address);
                        PoiInfo poiInfo = poiList.get(i);
                        PoiInfo_Model poiInfo_model=new PoiInfo_Model(poiInfo);
                        // The first POI is preselected so confirm returns a place even without a
                        // tap.
                        if(i==0){
                            poiInfo_model.setSelect(true);
                        }
                        poiInfoList.add(poiInfo_model);
                    }
                    dataList = mAdapter.resetData(poiInfoList);
                }
            }
        }
    };

    /**
     * Builds a reverse-geocode request for the point with a 1000 m search radius, starting at
     * result page 0. The answer arrives asynchronously in listener.onGetReverseGeoCodeResult.
     */
    private void getdata(LatLng latlng){
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        // 定义一个坐标点
        LatLng point = latlng;
        reverseGeoCodeOption.location(point);
        // 是否返回新数据
        reverseGeoCodeOption.newVersion(1);
        // POI召回半径1000米
        reverseGeoCodeOption.radius(1000);
        // 从第0页开始召回POI数据
        reverseGeoCodeOption.pageNum(0);
        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * 实现定位回调监听
     */

    private class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Each successful fix places a marker, recenters the map, zooms in by 4 levels
            // relative to the current zoom, and starts one reverse geocode.
            int locType = location.getLocType();
            // Only GPS, network and offline fixes are used; any other type stops the client
            // without touching the map or list.
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation) {
                mLocationClient.stop();
                return;
            }
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MarkerOptions options = new MarkerOptions().position(ll)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.ic_location));
            // Clearing first keeps a single marker on the map after repeated refreshes.
            mBaiduMap.clear();
            mBaiduMap.addOverlay(options);

            //1. 设置定位数据
            //定位数据建造器
            MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
            // Accuracy comes from the fix radius in metres, while direction is a fixed 100.
            MyLocationData myLocationData = locationBuilder
                    .accuracy(location.getRadius())//设置定位数据的精度信息，单位：米
                    .direction(100)//此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(location.getLatitude())//设置定位数据的纬度信息
                    .longitude(location.getLongitude())//设置定位数据的经度信息
                    .build();
            //2. 设置定位数据
            mBaiduMap.setMyLocationData(myLocationData);
            TeldeToLog.e("定位成功 : " + myLocationData);


            //定位成功后, 把地图的中心点修改为 我当前的位置
            LatLng latLng = new LatLng(location.getLatitude(),
                    location.getLongitude());

            //3. 在地图上更新这个坐标
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));

            //放大4级
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomBy(4));
            TeldeToLog.e("定位成功 : " + latLng.latitude + " -- " + latLng.longitude);


            // The geocode is issued before the client stops, so each start ends after exactly one
            // accepted fix.
            getdata(latLng);
            mLocationClient.stop();
        }
    }

}
