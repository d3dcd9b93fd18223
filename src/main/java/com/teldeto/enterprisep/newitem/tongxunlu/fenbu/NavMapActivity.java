/*
 * Shows one destination on a Baidu map and hands it to an external navigation app. initData reads
 * the "adress" intent extra and passes it to setData, which either takes coordinates embedded
 * after "###" or geocodes the plain text through loadBaidu. Both paths drop a marker, centre the
 * map at zoom 17 and store latitude/longitude in fields. The refresh button reruns setData, and
 * the navigation button opens ChangeMapPop, whose listener reads those fields and the shown
 * address text. initView must run before initData and setListener, because it creates the map, the
 * text views and the popup they use.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.fenbu;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.OpenMapUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.ViewUtil;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.BaiduMapAdress;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe: 导航页
 */
public class NavMapActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    private MapView mMapView;
    private ImageView mIvRefresh;
    private TextView mTvAddress;
    private ImageView mDaohang;
    /**
     * Comes from mMapView.getMap() in initMap and receives every marker and camera change.
     */
    public BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private String adress;
    /**
     * Starts at 0 and is set only by setData or the geocoding callback; 0 in either coordinate
     * means no usable location.
     */
    private double latitude;
    private double longitude;
    private LLMediumTextView mTvTitle;
    private ChangeMapPop changeMapPop;

    @Override
    protected int setContentView() {
        ImmersionBar.with(this)
                .reset()
                .keyboardEnable(true)
                .init();
        return R.layout.activity_navmap;
    }

    @Override
    public void initView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mMapView = (MapView) findViewById(R.id.v_map);
        mIvRefresh = (ImageView) findViewById(R.id.iv_refresh);
        mIvRefresh.setOnClickListener(this);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mDaohang = (ImageView) findViewById(R.id.daohang);
        mDaohang.setOnClickListener(this);

        initMap();
        changeMapPop = new ChangeMapPop(this);
    }

    @Override
    protected void initData() {
        super.initData();
        adress = getIntent().getStringExtra("adress");
        setData();
    }


    /**
     * A null or empty address does nothing, leaving the label and map untouched.
     */
    private void setData() {
        if (!TextUtils.isEmpty(adress)) {
            // 格式: 地址###经度,纬度
            if (adress.contains("###")) {
                // Longitude comes first, for example "Shop A###116.40,39.91" gives label "Shop A",
                // longitude 116.40 and latitude 39.91; only the first two pieces of each split are
                // used, and a non-numeric part makes parseDouble throw NumberFormatException.
                String string = adress.split("###")[1];
                mTvAddress.setText(adress.split("###")[0]);
                // Without a comma, only the label is set: there is no marker and the coordinate
                // fields keep their previous values.
                if (string.contains(",")) {
                    String lon = string.split(",")[0];
                    String lat = string.split(",")[1];
                    longitude = Double.parseDouble(lon);
                    latitude = Double.parseDouble(lat);
                    LatLng ll = new LatLng(latitude, longitude);
                    // The marker icon is decoded from a resource and passed through
                    // ViewUtil.zoomImg with 80 and 100 before being wrapped for the map.
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(ViewUtil.zoomImg(BitmapFactory.decodeResource(getResources(), R.mipmap.xianshidingweibiaoshi), 80, 100));
                    OverlayOptions option = new MarkerOptions()
                            .position(ll)
                            .icon(bitmap);
                    // Nothing removes earlier overlays, so each call, including each refresh, adds
                    // one more marker at the point.
                    mBaiduMap.addOverlay(option);
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 17);
                    mBaiduMap.setMapStatus(u);
                }
            } else {
                // Text without "###" is geocoded; the label is set right away while the
                // coordinates arrive later, so until then navigation sees the old or zero values.
                loadBaidu(adress);
                mTvAddress.setText(adress);
            }
        }
    }


    //请求百度
    private void loadBaidu(String adress) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("address", adress);
        hashMap.put("output", "json");
        hashMap.put("ak", "YOUR_BAIDU_AK");
        // The response arrives through RequestListener, with onSuccess carrying the body and
        // onError the failure message.
        IRequest.get(this, RequestPathConfig.baiduHttp, hashMap).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaiduMapAdress baiduMapAdress = GsonUtils.object(response, BaiduMapAdress.class);
                // Only status 0 counts as a hit; any other status, or a missing result or
                // location, shows the same not-found toast.
                if (baiduMapAdress.getStatus() == 0) {
                    if (baiduMapAdress.getResult() != null && baiduMapAdress.getResult().getLocation() != null) {
                        longitude = baiduMapAdress.getResult().getLocation().getLng();
                        latitude = baiduMapAdress.getResult().getLocation().getLat();
                        // A zero coordinate is treated as no result: no marker is drawn and no
                        // toast is shown, but the fields now hold the zero that blocks navigation.
                        if (latitude != 0 && longitude != 0) {
                            LatLng ll = new LatLng(latitude, longitude);
                            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(ViewUtil.zoomImg(BitmapFactory.decodeResource(getResources(), R.mipmap.xianshidingweibiaoshi), 80, 100));
                            OverlayOptions option = new MarkerOptions()
                                    .position(ll)
                                    .icon(bitmap);
                            mBaiduMap.addOverlay(option);
                            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 17);
                            mBaiduMap.setMapStatus(u);
                        }
                    } else {
                        MSToast.show("未搜索到地址!");
                    }
                } else {
                    MSToast.show("未搜索到地址!");
                }
            }

            @Override
            public void onError(String errMessage) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        changeMapPop.setListener(new ChangeMapPop.DialogOnClickListener() {

            //1--高德 2--百度
            @Override
            public void onClick(View view, int position) {
                // Uses the same zero check as the geocoding callback, so an address that was never
                // resolved cannot start navigation.
                if (latitude == 0 || longitude == 0) {
                    MSToast.show("地址获取失败");
                    return;
                }
                // Position 2 opens Baidu Maps and position 1 opens Amap; any other position does
                // nothing.
                if (position == 2) {//百度
                    OpenMapUtils.openBaiduMap(NavMapActivity.this,latitude,longitude,mTvAddress.getText().toString());
                } else if (position == 1) {
                    OpenMapUtils.openGaodeMap(NavMapActivity.this,latitude,longitude,mTvAddress.getText().toString());
                }
            }
        });
    }

    private void initMap() {
        // Only the MapView's child at index 1 is checked, and it is hidden only if it is an
        // ImageView or a ZoomControls.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //设置比例尺  false:不显示   true:显示
        mMapView.showScaleControl(false);
        //设置缩放控件  false:不显示   true:显示
        mMapView.showZoomControls(false);
        //设置地图旋转和俯视的手势
        new BaiduMapOptions().overlookingGesturesEnabled(false).rotateGesturesEnabled(false);

        mBaiduMap = mMapView.getMap();
        // Tilt and rotation gestures are switched off on the live map's UiSettings, which governs
        // the map already on screen.
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        //定位客户端类
        mLocationClient = PhoneUtil.getPhoneLocationClient();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_refresh:
                // Refresh parses the same extra again, so it redraws the same point rather than
                // fetching a new address.
                setData();
                break;
            case R.id.daohang:
                // Opens the map-choice popup; the listener attached in setListener handles the
                // selection.
                changeMapPop.showPhotoChangePop();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause and destroyed before its own destroy,
        // while the activity is still valid.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

}
