/*
 * Plots stored customers that carry a map-location custom field as markers on a Baidu map,
 * together with the device's current position, and lets the user filter them by phone or name.
 * getDB and queryKehu load customers from greenDAO into the shared dataList. chaxunAdress then
 * parses each customer's JSON custom values, starts a geocoding request for any location that is
 * still a bare address, and draws either through bindMarker or directly through showMapCustomer.
 * showMapCustomer turns each "address###lng,lat" value into a marker that carries its customer,
 * and tapping a marker opens that customer's details. A one-shot location fix stores the device
 * coordinates and, through customerHandler, redraws with a current-position entry appended.
 */
package com.teldeto.enterprisep.module.activity.customer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.appcompat.widget.Toolbar;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.joe.greendao.CustomerModelDao;
import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.BaiduMapAdress;
import com.teldeto.enterprisep.model.bean.CustomFieldValue;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class CustomerDistributedActivity extends BaseImmerBarActivity implements View.OnClickListener {

    /**
     * Customers currently plotted: getDB and queryKehu fill it, bindMarker appends the
     * current-position entry, and showMapCustomer draws from it.
     */
    private final List<CustomerModel> dataList = new ArrayList<>();
    private final CustomerModelDao customerModelDao = YunApp.getDaoSession().getCustomerModelDao();
    private Toolbar mToolBar;
    private MapView mMapView;
    public  BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private MyLocationListener locationListener;
    BitmapDescriptor icon_mark = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location);
    BitmapDescriptor icon_mark_me = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_me);
    private EditText mEtInput;
    /**
     * Device coordinates from the location fix; a 0 in either one is read as "no fix yet" by
     * bindMarker and by the handler.
     */
    private double latitude = 0,longitude = 0;
    /**
     * Created on the thread that builds the activity, so the message from the location callback
     * makes bindMarker run on that thread's looper.
     */
    private final Handler customerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 from the location listener triggers a redraw, and only once a
            // non-zero fix has been stored.
            if (msg.what == 1 && latitude != 0 && longitude != 0) {
                bindMarker();
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mMapView = (MapView) findViewById(R.id.v_map);
        mEtInput = (EditText) findViewById(R.id.et_input);
    }

    @Override
    protected void initData() {
        initToolBar();
        // getDB runs before initMap, so mBaiduMap is still null when chaxunAdress calls bindMarker
        // here. initMap binds the stored customers, and the location fix binds them again.
        getDB();
        initMap();
    }

    private void initToolBar() {
        mToolBar.setTitle("");
        TextView mTvTitle = (TextView) mToolBar.findViewById(R.id.tv_title);
        mTvTitle.setText(getString(R.string.title_customer_distributed));
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }
    private void initMap(){
        TeldeToLog.e("----------initMap1------");
        // Hides the map view's second child when it is an ImageView or ZoomControls.
        View v = mMapView.getChildAt(1);
        if (v != null && (v instanceof ImageView || v instanceof ZoomControls)) {
            v.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(true);

        BaiduMapOptions mapOptions = new BaiduMapOptions();
        mapOptions.overlookingGesturesEnabled(false)// 禁用俯视
                .rotateGesturesEnabled(false);

        mBaiduMap = mMapView.getMap();
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        MapStatusUpdate msu = null;
            // Zoom level 9 is also what showMapCustomer uses when it centers on a customer.
            msu = MapStatusUpdateFactory.zoomTo(9.0f);
        mBaiduMap.setMapStatus(msu);
        // Draws the customers getDB loaded; the location fix has not arrived yet, so no
        // current-position entry is added here.
        bindMarker();
        // The listener is registered before start so the first fix is delivered to it.
        mLocationClient = PhoneUtil.getPhoneLocationClient();
        //定位回调
        locationListener = new MyLocationListener();
        //注册定位回调到定位对象
        mLocationClient.registerLocationListener(locationListener);
        //启动定位
        mLocationClient.start();
    }


   //跟地图绑定marker
    private void bindMarker(){
        // Does nothing until initMap has set mBaiduMap.
        if(mBaiduMap!=null) {
            //绑定自己的位置
            if (latitude != 0 && longitude != 0) {
                // A pseudo-customer for the device position. Under the name "当前位置" it is drawn
                // with the own-location icon; under the network-failure name it is not matched by
                // that check in showMapCustomer and goes through the custom-value parsing instead.
                CustomerModel mCurrentCustomerModel = new CustomerModel();
                boolean available = NetworkUtils.isAvailable();
                if(!available) {
                    mCurrentCustomerModel.setCustomerName("网络不给力,请重试。");
                }else {
                    mCurrentCustomerModel.setCustomerName("当前位置");
                }
                mCurrentCustomerModel.setClueLatitude(latitude);
                mCurrentCustomerModel.setClueLongitude(longitude);
                // Appended at the end, so each call with a fix adds one more entry to dataList.
                this.dataList.add(dataList.size(), mCurrentCustomerModel);
            }


            if(this.dataList !=null) {
               showMapCustomer(this.dataList);
            }
        }
    }

    private void showMapCustomer(List<CustomerModel> customerModels){
         // Removes every overlay first, so each call redraws the whole given list rather than
         // adding to what is on the map.
         mBaiduMap.clear();
        // One marker view is inflated and refilled for each customer; fromView captures it into a
        // descriptor before the next customer overwrites its texts and icon.
        View markview = View.inflate(this.getApplicationContext(),
                                     R.layout.item_marker, null);
        TextView tv_name = (TextView)markview
                .findViewById(R.id.tv_name);
        TextView tv_company = (TextView)markview
                .findViewById(R.id.tv_company);
        ImageView  iv_icon = (ImageView)markview.findViewById(R.id.iv_icon);
        for(int k=0;k<customerModels.size();k++) {
            // 在地图上添加Marker，并显示
            CustomerModel customerModel = customerModels.get(k);
            if("当前位置".equals(customerModel.getCustomerName())){
                LatLng latLng = new LatLng(customerModel.getClueLatitude(), customerModel.getClueLongitude());
                tv_name.setText(customerModel.getCustomerName());
                iv_icon.setImageResource(R.mipmap.ic_location_me);
                tv_company.setVisibility(View.GONE);
                BitmapDescriptor location_mark = BitmapDescriptorFactory.fromView(markview);


                MarkerOptions option = new MarkerOptions()
                        .position(latLng)
                        .icon(location_mark)
                        .zIndex(9);

                // 在地图上添加Marker，并显示
                Marker marker = (Marker) mBaiduMap.addOverlay(option);
                Bundle extraInfo = new Bundle();
                // The marker's extra info is how the click listener gets back its customer.
                extraInfo.putSerializable("marker",customerModels.get(k));
                marker.setExtraInfo(extraInfo);
                continue;
            }

            String customValues = customerModel.getCustomValues();
            try{



                Gson gson = new Gson();
                // A parse failure, a null list or an empty list each leave this customer without a
                // marker; exceptions are caught at the end of the loop body.
                List<CustomFieldValue> newCF = gson.fromJson(customValues,
                        new TypeToken<List<CustomFieldValue>>() {
                        }.getType());
                if(newCF!=null && newCF.size()>0){
                    CustomFieldValue locationValues = null;
                    for(int i=0;i<newCF.size();i++){
                        if(!TextUtils.isEmpty(newCF.get(i).getFt())) {
                            String ft = newCF.get(i).getFt();
                            // Field type "7" marks the map-location field, and the first one found
                            // is used.
                            if(ft.equals("7")) {
                                //百度地图控件
                                 locationValues = newCF.get(i);
                                 break;
                            }
                        }

                    }
                    if(locationValues!=null){
                        //从缓存中获取经纬度,格式 地址###经度,纬度
                        String lnglat = locationValues.getV().get(0);
                        if(lnglat.contains("###")){
                            lnglat = lnglat.split("###")[1];
                            if(lnglat.contains(",")) {
                                String v = lnglat.split(",")[0];
                                String v1 = lnglat.split(",")[1];
                                double lng = Double.parseDouble(v);
                                double lat = Double.parseDouble(v1);
                                // A zero latitude or longitude is treated as unset and gets no
                                // marker.
                                if(lat!=0 && lng!=0) {
                                    LatLng latLng = new LatLng(lat, lng);
                                    tv_name.setText(customerModel.getCustomerName());
                                    iv_icon.setImageResource(R.mipmap.kehudizhi);
                                    if (!TextUtils.isEmpty(customerModel.getCompany())) {
                                        tv_company.setText(customerModel.getCompany());
                                        tv_company.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_company.setVisibility(View.GONE);
                                    }

                                    // Centers the map only when the last list item is a plotted
                                    // customer. The current-position entry appended by bindMarker
                                    // leaves the loop early through continue, so in that case this
                                    // loop does not move the camera.
                                    if (customerModels.size() - 1 == k) {
                                        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(latLng, 9.0f);
                                        mBaiduMap.setMapStatus(msu);
                                    }
                                    BitmapDescriptor location_mark = BitmapDescriptorFactory.fromView(markview);


                                    MarkerOptions option = new MarkerOptions()
                                            .position(latLng)
                                            .icon(location_mark)
                                            .zIndex(9);

                                    // 在地图上添加Marker，并显示
                                    Marker marker = (Marker) mBaiduMap.addOverlay(option);
                                    Bundle extraInfo = new Bundle();
                                    extraInfo.putSerializable("marker", customerModels.get(k));
                                    marker.setExtraInfo(extraInfo);
                                }
                                }
                        }
                    }
                }
            }catch (Exception e){

            }

        }

    }

    @Override
    protected void setListener() {
        mToolBar.findViewById(R.id.tv_right).setOnClickListener(this);
        // Skipped when mBaiduMap has not been set; marker taps then open nothing.
        if(mBaiduMap!=null) {
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Bundle extraInfo = marker.getExtraInfo();
                    // Every marker added by showMapCustomer carries its customer under "marker".
                    CustomerModel customerModel = (CustomerModel) extraInfo.get("marker");
                    // The current-position marker opens nothing; any other marker opens the
                    // details screen with the customer's phone and id.
                    if (!"当前位置".equals(customerModel.getCustomerName())) {
                        extraInfo = new Bundle();
                        extraInfo.putString("number", customerModel.getCellPhone());
                        extraInfo.putString("customerId",customerModel.getId());
                        UIAppManager.start(CustomerDistributedActivity.this, PContactsDetailsActivity.class,extraInfo);
                    }
                    return false;
                }
            });
        }
        //查询
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs a database query and a full redraw on every change of the text, including
                // when it is cleared.
                queryKehu(mEtInput.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 条件查询客户地址在地图上展示
     */
    private void  queryKehu(String keyword){
        // The current-position entry is dropped with the rest, and the filtered view does not add
        // it back, because chaxunAdress is called with 2.
        this.dataList.clear();

        QueryBuilder<CustomerModel> qb = customerModelDao.queryBuilder();
        // Rows must have custom values containing "ft":7 and a phone or name containing the
        // keyword. An empty keyword becomes "%%", which matches any non-null phone or name.
        qb.where(CustomerModelDao.Properties.CustomValues.isNotNull(),
                        CustomerModelDao.Properties.CustomValues.like("%" + "\"ft\":7" + "%"))
                .whereOr(CustomerModelDao.Properties.CellPhone.like("%"+keyword+"%"),
                        CustomerModelDao.Properties.CustomerName.like("%"+keyword+"%"));
        List<CustomerModel> list = qb.build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        dataList.addAll(list);
        // Starts geocoding for rows that still hold a bare address, then draws the list without
        // the current-position entry.
        chaxunAdress(dataList,2);
        showMapCustomer(dataList);

    }

    /**
     *
     * @param adress 地址
     * @param locationValues 百度控件
     * @param customerModel  对像
     * @param newCF 其他字段
     *              根据地址查询经纬度
     */
   private void loadBaidu(final String adress,final  CustomFieldValue locationValues,final CustomerModel customerModel,final List<CustomFieldValue> newCF){
       Map<String,String> params = new HashMap<>();
       params.put("output","json");
       params.put("ak","YOUR_BAIDU_AK");
       params.put("address",adress);
       IRequest.get(this, RequestPathConfig.baiduHttp,params).execute1(new RequestListener() {
           @Override
           public void onSuccess(String result) {
               // A status of 0 together with a location is the only case that changes the
               // customer; any other response is ignored.
               BaiduMapAdress baiduMapAdress = GsonUtils.object(result, BaiduMapAdress.class);
               if(baiduMapAdress.getStatus()==0){
                   if(baiduMapAdress.getResult()!=null && baiduMapAdress.getResult().getLocation()!=null){

                       String v = "";
                       // Builds the same "address###lng,lat" form that showMapCustomer parses; for
                       // example, address A with lng 116.40 and lat 39.91 gives
                       // "A###116.40,39.91".
                       v = adress+"###"+baiduMapAdress.getResult().getLocation().getLng()+","+baiduMapAdress.getResult().getLocation().getLat();
                       locationValues.setV(Arrays.asList(new String[]{v}));
                       // newCF here is the list of non-location fields from chaxunAdress, so the
                       // updated location field is appended last and the whole list replaces the
                       // model's custom values as JSON. The request is asynchronous, so this
                       // customer gets a marker only on a later redraw.
                       newCF.add(locationValues);
                       customerModel.setCustomValues(GsonUtils.toJson(newCF));
                   }
               }

           }

           @Override
           public void onError(String exception) {
               // Shown when the request fails; the customer keeps its bare address.
               MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
           }
       });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The toolbar's up arrow closes the screen.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * 从数据库获取客户
     */
    public void getDB() {

        QueryBuilder<CustomerModel> qb = customerModelDao.queryBuilder();
        // Same filter as queryKehu without the keyword part, so it loads every customer with a
        // map-location field.
        qb.where(CustomerModelDao.Properties.CustomValues.isNotNull(),
                CustomerModelDao.Properties.CustomValues.like("%" + "\"ft\":7" + "%"));
        List<CustomerModel> list = qb.build().list();
        if (list == null) {
            list = new ArrayList<>();
        }
        this.dataList.addAll(list);
        // Mode 1 finishes with bindMarker rather than drawing the list directly.
        chaxunAdress(dataList,1);
    }

   /**
    * Geocodes, per customer, a map-location value that lacks coordinates, then draws. ll 1 goes
    * through bindMarker and dataList; any other value draws the given list.
    */
   private void chaxunAdress(List<CustomerModel> customerModelList,int ll){
        for(int j=0;j<customerModelList.size();j++) {
            CustomerModel customerModel = customerModelList.get(j);
            String customValues = customerModel.getCustomValues();
            try {
                //百度地图
                Gson gson = new Gson();
                List<CustomFieldValue> newCF = gson.fromJson(customValues,
                        new TypeToken<List<CustomFieldValue>>() {
                        }.getType());
                // Collects every field except the map-location one, to be written back with it
                // after geocoding.
                List<CustomFieldValue> loadValues = new ArrayList<>();
                if (newCF != null&&newCF.size()>0) {
                    CustomFieldValue locationValues = null;
                    for (int i = 0; i < newCF.size(); i++) {
                        if (!TextUtils.isEmpty(newCF.get(i).getFt())) {
                            String ft = newCF.get(i).getFt();
                            // Unlike showMapCustomer there is no break, so when several fields
                            // have type "7" the last one is geocoded and the earlier ones are left
                            // out of loadValues.
                            if (ft.equals("7")) {
                                //百度地图控件
                                locationValues = newCF.get(i);
                            } else {
                                loadValues.add(newCF.get(i));
                            }
                        } else {
                            loadValues.add(newCF.get(i));
                        }
                    }
                    if (locationValues != null) {
                        String adress = locationValues.getV().get(0);
                        //还没有经纬度时根据地址查询
                        if (!adress.contains("###")) {
                            loadBaidu(adress,locationValues,customerModel,loadValues);


                        }
                    }
                }
            } catch (Exception e) {

            }
        }
       if(ll==1){
           bindMarker();
       }else {
           showMapCustomer(customerModelList);
       }

   }
    @Override
    protected void onDestroy() {
        if(mBaiduMap!=null) {
            // The map is torn down, the location client is stopped, and pending handler messages
            // are dropped, so no queued redraw runs after the activity is gone.
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        if(mLocationClient!=null){
            mLocationClient.unRegisterLocationListener(locationListener);
            mLocationClient.stop();
        }
        if(customerHandler!=null){
            customerHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        if(mMapView!=null) {
            // The MapView lifecycle is forwarded from onResume and onPause, as the map SDK
            // expects.
            mMapView.onResume();
        }
        super.onResume();
        // Records an analytics event each time the screen is resumed.
        MobclickAgent.onEvent(this,"distribution_of_customer","distribution_of_customer");
    }

    @Override
    protected void onPause() {
        if(mMapView!=null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_customer_distributed;
    }



    /**
     * Receives fixes from the location client; only the first accepted fix is used.
     */
    private class MyLocationListener extends BDAbstractLocationListener{

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Any failure in this callback is swallowed. In that case, or when the result is no
            // fix, the client is not stopped and no markers are bound from it.
            try {
                // Only GPS, network and offline results are accepted.
                int locType = bdLocation.getLocType();
                if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                        && locType != BDLocation.TypeOffLineLocation) {
                    return;
                }
                // Feeds the map's own-location layer, using the fix's radius as its accuracy.
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(100)
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                mBaiduMap.setMyLocationData(data);
                // Storing non-zero values here lets the checks in the handler and in bindMarker
                // pass, so the redraw below adds the current-position entry.
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.setMapStatus(msu);

                // The redraw goes through customerHandler rather than calling bindMarker directly
                // from the callback.
                Message message = new Message();
                message.what = 1;
                customerHandler.sendMessage(message);
                //关闭定位
                mLocationClient.unRegisterLocationListener(locationListener);
                mLocationClient.stop();
            }catch (Exception e){

            }
        }
    }
}
