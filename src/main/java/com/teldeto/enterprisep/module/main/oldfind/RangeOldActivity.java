/*
 * Lets the user pick a point on a Baidu map for a range search, then opens SearchOldClueActivity
 * with that point's longitude and latitude. The first location fix from the LocationClient fills
 * the address label and the coordinates. After that, touching the map hides the label and marks
 * the point unusable until the reverse geocode of a fixed screen point returns and fills both
 * again. isLocation is the flag shared by these callbacks and the search button, which only
 * proceeds while it is true. Map, geocoder and location resources are released in onDestroy.
 */
package com.teldeto.enterprisep.module.main.oldfind;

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

public class RangeOldActivity extends BaseActivity {

    private TitleBarUI titlebar;
    private MapView map;
    private TextView search;
    private TextView tv_address;
    private ImageView iv_icon;
    private BaiduMap mBaiduMap;
    private int point_X;
    private int point_Y;
    private Point point;


    private LocationClientOption locationClientOption;
    private final LocationListenner locationListener = new LocationListenner();
    public LocationClient mLocationClient = null;

    private double longitude;
    private double latitude;
    /**
     * Set to true by a location fix, or by a geocode result that carries a location. Cleared on
     * every touch-down on the map. The search button reads it.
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
        titlebar.setLeftImageResources(R.mipmap.fanhui_white);
        titlebar.setZhongjianTextColor("范围搜索",getResources().getColor(R.color.text_white));
    }

    private void initMap() {
        // The geocoder must exist before the touch listener is registered below, because ACTION_UP
        // calls reverseGeoCode on it. coderResultListener is already non-null here, since field
        // initializers run at construction, before initData.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(coderResultListener);

        //设置中心坐标为屏幕中心点
        point_X = getWindowManager().getDefaultDisplay().getWidth()/2;
        point_Y = getWindowManager().getDefaultDisplay().getHeight()/2;
        // Computed once from half the display size and reused by every reverse geocode; for
        // example, a 1080×1920 display gives (540, 960).
        point = new Point(point_X,point_Y);

        mBaiduMap  = map.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMapTouchListener(mapOnTouchListener);

        MapStatus mapStatus = null;
        // When YunApp.yonghuweizhi is non-empty, the camera targets APPConfig.LATITUDE and
        // APPConfig.LONGITUDE at zoom 16. Otherwise only the zoom is set and the map keeps its
        // default target.
        if(!TextUtils.isEmpty(YunApp.yonghuweizhi)){
            LatLng ll = new LatLng(APPConfig.LATITUDE,APPConfig.LONGITUDE);
            mapStatus = new MapStatus.Builder().target(ll).zoom(16f).build();
        }else{
            mapStatus = new MapStatus.Builder().zoom(16f).build();
        }


        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);

        // Location fixes arrive in LocationListenner. The client is stopped and the listener
        // unregistered in onDestroy.
        mLocationClient = PhoneUtil.getPhoneLocationClient();
        mLocationClient.registerLocationListener(locationListener);
        mLocationClient.start();


    }



    @Override
    protected void setListener() {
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
        if (v.getId() == R.id.tv_search) {
            // isLocation is false from a touch-down until the next reverse geocode result with a
            // location. Tapping search in that window shows a toast instead of opening the search.
            if(isLocation){
                Intent intent = new Intent(this,SearchOldClueActivity.class);
                intent.putExtra("longitude",longitude);
                intent.putExtra("latitude",latitude);
                // The coordinates sent are the last ones stored by a location fix or a geocode
                // result.
                intent.putExtra("type",1);
                startActivityForResult(intent,0);
            }else{
                MSToast.show(this,"定位失败");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client, the geocoder and the MapView, in that order, before
        // super.onDestroy.
        if (mLocationClient != null){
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
        // The MapView needs the activity's resume and pause calls forwarded to it.
        map.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        map.onPause();
        super.onPause();
    }

    /**
     * 定位回调
     */
    class LocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null){
                return;
            }
            // Only writes while the address label is empty. A touch-down hides the label without
            // clearing its text, so after the first fix or geocode result, later fixes never move
            // the stored point.
            String mAddress = tv_address.getText().toString().trim();
            if(TextUtils.isEmpty(mAddress)){
                tv_address.setVisibility(View.VISIBLE);
                tv_address.setText(location.getAddrStr());
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                isLocation = true;
            }
        }
    }

    // 百度地图接口回调
    OnGetGeoCoderResultListener coderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult!=null){
                //正向
                tv_address.setText(geoCodeResult.getAddress());
                tv_address.setVisibility(View.VISIBLE);
                if(geoCodeResult.getLocation()!=null){
                    longitude = geoCodeResult.getLocation().longitude;
                    latitude = geoCodeResult.getLocation().latitude;
                    isLocation = true;
                }
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // The label takes the reverse-geocoded address in every case. The coordinates and
            // isLocation change only when the result has a location.
            if (reverseGeoCodeResult!=null){
                //反向
                tv_address.setText(reverseGeoCodeResult.getAddress());
                tv_address.setVisibility(View.VISIBLE);
                if(reverseGeoCodeResult.getLocation()!=null){
                    longitude = reverseGeoCodeResult.getLocation().longitude;
                    latitude = reverseGeoCodeResult.getLocation().latitude;
                    isLocation = true;
                }

            }
        }
    };

    GeoCoder mSearch;
    BaiduMap.OnMapTouchListener mapOnTouchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent motionEvent) {
            // ACTION_MOVE and other actions are ignored, so the lookup runs once per gesture, when
            // the finger lifts.
            if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                tv_address.setVisibility(View.GONE);
                isLocation = false;
            }else if(motionEvent.getAction()== MotionEvent.ACTION_UP) {
                // Without a projection no lookup is made, which leaves the label hidden and
                // isLocation false until the next touch-up.
                if (mBaiduMap.getProjection() != null) {
                    LatLng point_ = mBaiduMap.getProjection().fromScreenLocation(point);
                    if (point_ != null)
                        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mBaiduMap.getProjection().fromScreenLocation(point)));

                }
            }
        }
    };
}
