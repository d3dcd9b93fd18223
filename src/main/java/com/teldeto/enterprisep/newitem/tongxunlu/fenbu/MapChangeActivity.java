/*
 * Lets the user pick an address on a Baidu map and returns the chosen point of interest to the
 * caller. Once the location permission group is granted, initMap starts the location client. The
 * first position received decides where the map centers: on the address passed in the "adress"
 * extra, on coordinates embedded after "###" in it, or on the device itself. showMapMarket then
 * drops a marker, zooms in, stops location updates and reverse-geocodes the point, and the nearby
 * POIs fill the list with the first one selected. Typing runs a keyword search around the last
 * device position, which replaces the list the same way; tapping an item moves the marker, and the
 * save button returns the static poiInfo_model.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.fenbu;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.BaiduMapAdress;
import com.teldeto.enterprisep.model.bean.PoiInfo_Model;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * mBaiduMap, mLocationClient and mGeoCoder are assigned only in initMap, which runs only after the
 * location permission group is fully granted, so they stay null until then.
 */
public class MapChangeActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private MapView mMapView;
    public BaiduMap mBaiduMap;
    private FenbuDizhiPop fenbuDizhiPop;
    private RecyclerView mRvClockLocation;
    private AdressAdapter adressAdapter;
    /**
     * Static, so the value outlives this activity and is shared by every instance. It is set to
     * the first result of each reverse geocode or keyword search and to each tapped item, and the
     * save button returns it. When nothing has been loaded on this screen it keeps its previous
     * value, which is null before any assignment.
     */
    public static PoiInfo_Model poiInfo_model;
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private EditText mTvSearch;
    private MapView mVMap;
    private LLMediumTextView mTvRight;
    private ImageView mIvRefresh;
    private GeoCoder mGeoCoder;
    /**
     * Read from the "adress" extra. onReceiveLocation checks it before the device position on
     * every update, including updates started by the refresh button, so a non-empty value always
     * wins over the device location.
     */
    private String adress;

    @Override
    protected int setContentView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        return R.layout.activtiy_map_changeview;
    }

    @Override
    protected void initView() {
        super.initView();

        mIvLeft = findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mMapView = findViewById(R.id.v_map);
        mIvRefresh = findViewById(R.id.iv_refresh);
        mIvRefresh.setOnClickListener(this);
        mRvClockLocation = findViewById(R.id.rv_clock_location);
        mTvRight = findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);

        mTvSearch = findViewById(R.id.tv_search);
        // mPoiSearch is created here, as soon as the views are bound, and it is what searchData
        // sends its nearby searches to.
        setSearch();
        adress = getIntent().getStringExtra("adress");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mTvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit starts a new nearby search with the whole current text, including an
                // edit that leaves the field empty. The text is read back from the field rather
                // than taken from s.
                searchData(mTvSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void searchData(String content) {
        // The list is emptied even when the search is skipped below. Until new results arrive, the
        // item click handler's size check rejects every position.
        dataList.clear();
        // 尚未定位时没有检索中心点
        if (sbdLocation == null) {
            return;
        }
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(53.922350, 135.380338))
                .include(new LatLng(3.947246, 73.114977)).build();
        // The center is the last device position, not the marker or the address currently shown on
        // the map.
        LatLng latLng = new LatLng(sbdLocation.getLatitude(), sbdLocation.getLongitude());


        // Only page 0 is requested, so at most 50 results within 3,100,000 m (3,100 km) of the
        // center come back, and any further matches are never fetched.
        PoiNearbySearchOption option = new PoiNearbySearchOption()
                .keyword(content)              //搜索关键字－必填
                .location(latLng)     //中心点－必填
                .pageNum(0)                  //分页编号
                .pageCapacity(50)             //设置每页容量，默认为每页10条，非必填
                .radius(3100000);
        // The search is asynchronous; its results arrive in the listener installed by setSearch.
        mPoiSearch.searchNearby(option);
    }

    /**
     * Created in setSearch and destroyed in onDestroy.
     */
    private PoiSearch mPoiSearch;
    private SuggestionSearch mSuggestionSearch;


    // 定位相关
    private LocationClient mLocationClient; // 定位服务
    /**
     * The last position delivered to MyLocationListener. It is the search center in searchData and
     * the fallback point in getChangeStart, and it stays null until the first update, which
     * disables keyword search.
     */
    private BDLocation sbdLocation;
    /**
     * Held in a final field so that the same instance registered in initMap is the one
     * unregistered in onDestroy.
     */
    private final MyLocationListener locationListener = new MyLocationListener();

    // 周边列表
    private List<PoiInfo_Model> dataList = new ArrayList<>();


    /**
     * Called from onGranted, onRequestPermissionsResult or onActivityResult once the location
     * group is granted. The map view's child at index 1 is hidden only if it is an ImageView or
     * ZoomControls; overlook and rotate gestures are then turned off on the live map's UI
     * settings.
     */
    private void initMap() {
        //去除缩放控件
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //这里设置比例尺为false。
        mMapView.showScaleControl(false);
        //这里设置缩放控件为false。
        mMapView.showZoomControls(false);

        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        baiduMapOptions.overlookingGesturesEnabled(false);
        baiduMapOptions.rotateGesturesEnabled(false);

        // Every method that draws on the map uses this handle, so each one depends on initMap
        // having run first.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        mLocationClient = PhoneUtil.getPhoneLocationClient();
        mLocationClient.registerLocationListener(locationListener);
        // Updates arrive asynchronously in onReceiveLocation. The client keeps running until
        // showMapMarket stops it, so a branch that never places a marker leaves updates coming,
        // and each one repeats the whole branch.
        mLocationClient.start();
        mGeoCoder = GeoCoder.newInstance();

    }

    /**
     * Every handle created in initMap or getdata is null-checked, because the permission may never
     * have been granted. The map view itself is bound unconditionally, and all teardown happens
     * before super.onDestroy.
     */
    @Override
    protected void onDestroy() {

        //关闭定位图层
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMapView.onDestroy();
        mMapView = null;
        if (null != mLocationClient) {
            mLocationClient.unRegisterLocationListener(locationListener);
            mLocationClient.stop();// 销毁定位监听客户端
        }
        // geoCoder is the latest reverse geocoder made by getdata and mGeoCoder is the one made in
        // initMap. Either may be null if the method that creates it never ran.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }


        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity lifecycle: it resumes after super here and pauses
        // before super in onPause.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * Handles every update from the client started in initMap or by refresh. It stores the
     * position first, so search and fallback can use it, and then picks one of three branches
     * depending on adress.
     */
    private class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            sbdLocation = location;
            // Clearing first removes earlier markers, so only the marker this update's branch
            // draws, possibly later for the HTTP path, stays on the map.
            mBaiduMap.clear();

            if (!TextUtils.isEmpty(adress) && !adress.contains("###")) {
                // A plain address is geocoded over HTTP. The device position is kept only in
                // sbdLocation, for the fallback and for search.
                loadBaidu(adress);
            } else if (!TextUtils.isEmpty(adress) && adress.contains("###")) {
                // After "###" the text must be "longitude,latitude". For "...###116.40,39.91",
                // 116.40 becomes the longitude and 39.91 the latitude. Both parts must parse as
                // doubles.
                String s = adress.split("###")[1];
                if (s.contains(",")) {
                    String s1 = s.split(",")[0];
                    String s2 = s.split(",")[1];
                    Double longitude = Double.parseDouble(s1);
                    Double latitude = Double.parseDouble(s2);
                    // Accuracy and direction are fixed values, since these coordinates come from
                    // the extra rather than from a location result.
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(17)  // 设置定位数据的精度信息，单位：米
                            .direction(100)  // 此处设置开发者获取到的方向信息，顺时针0-360
                            .latitude(latitude)
                            .longitude(longitude).build();
                    mBaiduMap.setMyLocationData(locData);
                    // The latitude is passed first, matching the parameter order of showMapMarket.
                    showMapMarket(latitude,longitude);

                }
            } else if (location != null) {
                MyLocationData locData;

                // 构造定位数据
                locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())  // 设置定位数据的精度信息，单位：米
                        .direction(100)  // 此处设置开发者获取到的方向信息，顺时针0-360
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                // 设置定位数据,只有先允许定位图层后设置数据才会生效
                mBaiduMap.setMyLocationData(locData);

                TeldeToLog.e("定位成功 : " + locData);
                showMapMarket(location.getLatitude(), location.getLongitude());
            }
        }
    }

    /**
     * The common end point of all three location branches and of getChangeStart. It adds a marker
     * without clearing, relying on onReceiveLocation having cleared the map already, and then
     * zooms to level 17 on the same point.
     */
    private void showMapMarket(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_location);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示

        mBaiduMap.addOverlay(option);


        LatLng p = new LatLng(latitude, longitude);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(p, 17f));

        // Reverse-geocodes this point, so the list shows POIs within 500 m of the marker.
        getdata(p);

        // Stopping here means later updates cannot move the marker. Only the refresh button
        // restarts the client.
        mLocationClient.stop();
    }

    /**
     * Sends a GET request to RequestPathConfig.baiduHttp with the address text and JSON output,
     * then parses the reply into BaiduMapAdress. Status 0 with a location places the marker there.
     * Any other status, a missing result or location, or a request error falls back to
     * getChangeStart, so an address that cannot be resolved shows the device position.
     */
    private void loadBaidu(String address) {
        HashMap<String, String> params = new HashMap<>();
        params.put("output", "json");
        params.put("ak", "YOUR_BAIDU_AK");
        params.put("address", address);
        IRequest.get(MapChangeActivity.this, RequestPathConfig.baiduHttp, params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BaiduMapAdress baiduMapadress = GsonUtils.object(result, BaiduMapAdress.class);
                if (baiduMapadress.getStatus() == 0) {
                    if (baiduMapadress.getResult() != null && baiduMapadress.getResult().getLocation() != null) {
                        // getLat is passed before getLng, matching the (latitude, longitude)
                        // parameters.
                        showMapMarket(baiduMapadress.getResult().getLocation().getLat(), baiduMapadress.getResult().getLocation().getLng());
                    } else {
                        getChangeStart();
                    }
                } else {
                    getChangeStart();
                }
            }

            @Override
            public void onError(String result) {
                getChangeStart();
            }
        });
    }

    /**
     * Draws at the last device position, using its reported radius as the accuracy. While
     * sbdLocation is null it does nothing, and the map stays empty because onReceiveLocation has
     * already cleared it.
     */
    private void getChangeStart() {
        if (sbdLocation != null) {
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(sbdLocation.getRadius())  // 设置定位数据的精度信息，单位：米
                    .direction(100)  // 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(sbdLocation.getLatitude())
                    .longitude(sbdLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            showMapMarket(sbdLocation.getLatitude(), sbdLocation.getLongitude());
        }
    }

    private GeoCoder geoCoder;

    /**
     * Asks for the new-version reverse geocode with POIs within 500 m of latLng. Only the
     * reverse-geocode callback acts on the result.
     */
    private void getdata(LatLng latLng) {
        // Each call destroys the previous GeoCoder and creates a new one. The field keeps the
        // latest one, and that is the one onDestroy destroys.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        geoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {


                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // On a null or failed result the toast is shown and the current list is left as it
                // was.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详细地址没有检索到
                    MSToast.show("抱歉，未能找到结果");
                } else {

                    List<PoiInfo> resultPoiList = result.getPoiList();
                    List<PoiInfo_Model> poiInfo_models = new ArrayList<>();
                    // A null or empty POI list changes neither dataList, the adapter nor the
                    // static selection, so the previous list stays on screen.
                    if (resultPoiList != null && resultPoiList.size() > 0) {
                        for (int i = 0; i < resultPoiList.size(); i++) {
                            PoiInfo poiInfo = resultPoiList.get(i);
                            PoiInfo_Model poiInfo_model = new PoiInfo_Model(poiInfo);
                            // The first result starts selected and becomes the static
                            // poiInfo_model returned on save until an item is clicked.
                            if (i == 0) {
                                poiInfo_model.setSelect(true);
                                MapChangeActivity.poiInfo_model = poiInfo_model;
                            }
                            poiInfo_models.add(poiInfo_model);
                        }
                        // dataList is replaced with the new list object and the adapter gets that
                        // same object, so the click handler and the adapter index the same items.
                        dataList = poiInfo_models;
                        adressAdapter.setDataList(dataList);

                    }
                }

            }
        };
        geoCoder.setOnGetGeoCodeResultListener(listener);
        // The request is asynchronous; the listener above receives the answer.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).newVersion(1).radius(500));
    }

    /**
     * Keyword results from searchData are handled here the same way getdata handles
     * reverse-geocode results. A failure shows a toast, while a non-empty result selects its first
     * item, stores it in the static field and replaces the list. Only onGetPoiResult acts on its
     * result.
     */
    private void setSearch() {
        mPoiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {

            //获取POI检索结果（范围检索、区域检索和城市内检索）
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // searchData runs on every edit, so a failing search shows this toast once per
                // keystroke.
                if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详细地址没有检索到
                    MSToast.show("抱歉，未能找到结果");
                } else {
                    List<PoiInfo> resultPoiList = poiResult.getAllPoi();
                    List<PoiInfo_Model> poiInfo_models = new ArrayList<>();
                    if (resultPoiList != null && resultPoiList.size() > 0) {
                        for (int i = 0; i < resultPoiList.size(); i++) {
                            PoiInfo poiInfo = resultPoiList.get(i);
                            PoiInfo_Model poiInfo_model = new PoiInfo_Model(poiInfo);
                            if (i == 0) {
                                poiInfo_model.setSelect(true);
                                MapChangeActivity.poiInfo_model = poiInfo_model;
                            }
                            poiInfo_models.add(poiInfo_model);
                        }
                        // A non-empty keyword result replaces the reverse-geocode list. An empty
                        // one leaves the current list in place.
                        dataList = poiInfo_models;
                        adressAdapter.setDataList(dataList);
                    }


                }
            }

            //获取Place详情页检索结果
            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {


            }


            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
    }


    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("请选择地址");

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");

        // The adapter is created before requestPermission can start the map, because both result
        // listeners call adressAdapter.setDataList when their answers arrive.
        adressAdapter = new AdressAdapter(this);
        mRvClockLocation.setLayoutManager(new LinearLayoutManager(MapChangeActivity.this));
        mRvClockLocation.setAdapter(adressAdapter);
        requestPermission();
        adressAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Positions outside dataList are ignored, and that includes every tap after
                // searchData has emptied the list.
                if (position > -1 && dataList.size() > position) {
                    for (int i = 0; i < dataList.size(); i++) {
                        PoiInfo_Model poiInfo_model = dataList.get(i);
                        // Exactly one item ends up selected. For example, tapping position 2 of 5
                        // sets item 2 to true and items 0, 1, 3 and 4 to false.
                        poiInfo_model.setSelect(position == i);
                    }
                    // The local poiInfo_model from the loop is out of scope here, so this name
                    // refers to the static field and stores the tapped item for saving.
                    poiInfo_model = dataList.get(position);
                    adressAdapter.notifyDataSetChanged();
                    // Only the marker moves; no reverse geocode runs, so the list and its order
                    // stay as they are.
                    setNewLatLngZoom(poiInfo_model.getLat(), poiInfo_model.getLon());
                }
            }

            @Override
            public void OnItemLongClickListener(View view, int position) {

            }

            @Override
            public void OnItemChildClickListener(View view, int position) {

            }
        });

    }


    /**
     * 请求定位权限
     */
    private void requestPermission() {
        // Only a full grant of the group starts the map. A partial grant reaches onGranted with
        // all set to false and does nothing.
        XXPermissions.with(this)
                .permission(AppGlobalVariable.YUNKELOCATIONGROUP)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            initMap();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // This opens the system permission page, and onActivityResult
                        // handles the return.
                        XXPermissions.startPermissionActivity(MapChangeActivity.this, permissions);
                    }
                });
    }

    /**
     * Request code 1025 is also checked in onActivityResult. Either path calls initMap once the
     * group is granted; otherwise this path only logs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The location group is checked again when this request code returns.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(this, AppGlobalVariable.YUNKELOCATIONGROUP)) {
                initMap();
            } else {
                TeldeToLog.e( "请求权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025 && XXPermissions.isGranted(this, AppGlobalVariable.YUNKELOCATIONGROUP)) {
            initMap();
        }
    }

    /**
     * Called when a list item is tapped, and the second parameter receives the item's getLon. It
     * clears all overlays and draws a single marker at zoom 17. Unlike showMapMarket, it neither
     * reverse-geocodes nor touches the location client.
     */
    public void setNewLatLngZoom(double lat, double log) {
        LatLng p = new LatLng(lat, log);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(p, 17f));
        mBaiduMap.clear();

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_location);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(p)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The only way to get a new update after showMapMarket has stopped the client. Before
            // the permission is granted mLocationClient is null, so the tap does nothing.
            case R.id.iv_refresh:
                if (mLocationClient != null) {
                    mLocationClient.start();
                }
                break;
            // The caller has to check result code 10927 and read the "poiInfo_model" extra. That
            // extra holds the static selection, which can come from an earlier screen or be null
            // if nothing was loaded here.
            case R.id.tv_right:
                Intent intent = new Intent();
                intent.putExtra("poiInfo_model", poiInfo_model);
                setResult(10927, intent);
                finish();
                break;

        }
    }
}
