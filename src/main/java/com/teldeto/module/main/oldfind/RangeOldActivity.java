/*
 * Lets the user pick a point on a map for a range search. A location client asks for fixes every 5
 * seconds, and a fix fills in the address and coordinates only while no address text is set. After
 * a drag, the point under a fixed screen centre is reverse-geocoded, and the result replaces the
 * address and coordinates. isLocation gates the search button: it is cleared when a touch starts
 * and set again only when a fix or geocode result carries a location. The search opens
 * SearchOldClueActivity with the chosen coordinates and type 1.
 */
package com.teldeto.module.main.oldfind;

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

/**
 * 
 * 范围搜索
 * 
 * **/
public class RangeOldActivity extends BaseActivity {

	private TitleBarUI titlebar; // 自定义头部
	private MapView map; // 地图对象
	private TextView tv_address;
	private TextView search; // 搜索
	private ImageView iv_icon;

	private BaiduMap mBaiduMap; // 百度地图对象

	/**
	 * Along with latitude, meaningful only while isLocation is true.
	 */
	private double longitude;
	private double latitude;

	/**
	 * 定位SDK的核心类
	 */
	public LocationClient mLocationClient = null;

	private LocationClientOption locationClientOption;

	private int point_X;

	private int point_Y;

	private GeoCoder mSearch;

	private Point point;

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
		titlebar.setLeftImageResources(R.mipmap.fanhui_baise);
		titlebar.setZhongjianTextColor("范围搜索",
				this.getResources().getColor(R.color.text_white));
	}

	private void initMap() {
		// 初始化地址解析类并设置监听事件
		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(coderResultListener);
		// 根据屏幕,算出地图中心点
		point_X = getWindowManager().getDefaultDisplay().getWidth() / 2;
		point_Y = getWindowManager().getDefaultDisplay().getHeight() / 2;
		point = new Point(point_X, point_Y); // 地图中心点

		mBaiduMap = map.getMap();
		mBaiduMap.setMyLocationEnabled(true);
		mBaiduMap.setOnMapTouchListener(mapOnTouchListener);
		MapStatus ms;
		// When a user location string exists, the map centres on the APPConfig coordinates;
		// otherwise only the zoom is set and the target is left as it is.
		if (!TextUtils.isEmpty(YunApp.yonghuweizhi)) {
			LatLng lag = new LatLng(APPConfig.LATITUDE, APPConfig.LONGITUDE);
			ms = new MapStatus.Builder().target(lag).zoom(16f).build();// 设置缩放级别
		} else {
			ms = new MapStatus.Builder().zoom(16f).build();
		}
		MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(ms);
		mBaiduMap.setMapStatus(u);

		// 启动定位:
		mLocationClient = new LocationClient(this.getApplicationContext());
		mLocationClient.registerLocationListener(locationListener); // 注册监听函数
		// 设置定位的相关配置
		locationClientOption = new LocationClientOption();
		locationClientOption
				.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		locationClientOption.setCoorType("bd09ll");// 设置返回的定位结果坐标系
		// Fixes repeat every 5000 ms until the client is stopped in onDestroy.
		locationClientOption.setScanSpan(5000);// 设置发起定位请求的间隔
		locationClientOption.setIsNeedAddress(true);// 设置是否需要地址信息
		locationClientOption.setNeedDeviceDirect(true);// 设置是否需要设备方向结果
		locationClientOption.setOpenGps(true);// 设置是否使用gps
		mLocationClient.setLocOption(locationClientOption);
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
			// Without a fix or geocode result, the search is refused with a toast.
			if (isLocation) {
				Intent intent = new Intent(RangeOldActivity.this,
						SearchOldClueActivity.class);
				intent.putExtra("longitude", longitude);
				intent.putExtra("latitude", latitude);
				intent.putExtra("type", 1);// 范围搜索
				startActivityForResult(intent, 0);
			} else {
				MSToast.show(RangeOldActivity.this, "定位失败");
			}
		}
	}

	BaiduMap.OnMapTouchListener mapOnTouchListener = new BaiduMap.OnMapTouchListener() {
		@Override
		public void onTouch(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Hides the address without clearing its text, so once any address has been shown,
				// later location fixes no longer write anything.
				tv_address.setVisibility(View.GONE);
				isLocation = false;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				if (mBaiduMap.getProjection() == null) {
					return;
				}
				// If the projection or the point is null, nothing is geocoded and isLocation stays
				// false, so the search reports failure.
				LatLng ll = mBaiduMap.getProjection().fromScreenLocation(point);
				if (ll == null) {
					return;
				}
				mSearch.reverseGeoCode(new ReverseGeoCodeOption()
						.location(mBaiduMap.getProjection().fromScreenLocation(
								point)));
			}

		}
	};

	OnGetGeoCoderResultListener coderResultListener = new OnGetGeoCoderResultListener() {
		@Override
		public void onGetGeoCodeResult(GeoCodeResult result) {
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
				if (result.getLocation() != null) {
					longitude = result.getLocation().longitude;
					latitude = result.getLocation().latitude;
					isLocation = true;
				}
			}
		}
	};

	class LocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				// Only the first fix, while the address text is still empty, sets the address and
				// coordinates.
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

	/**
	 * As a field initializer this runs at construction, before initData registers it, so the
	 * listener passed to the client is not null.
	 */
	LocationListenner locationListener = new LocationListenner();

	@Override
	protected void onDestroy() {
		// Stops and unregisters the client, destroys the geocoder, then destroys the map before
		// the base class.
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
		// The MapView follows the activity's resume and pause so its rendering matches the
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
