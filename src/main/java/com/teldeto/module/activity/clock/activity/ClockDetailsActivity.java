/*
 * Shows one clock-in record: the id passed in the launch intent is sent to the server, and the
 * reply fills the time, the short and full address, the routine or go-out title, a map marker, the
 * remark and up to three photos. With no id, placeholder texts are shown and no request is made.
 * Tapping a photo opens ClockImageActivity with the whole photo list and the tapped position. The
 * map view's resume, pause and destroy calls follow the activity's own.
 */
package com.teldeto.module.activity.clock.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.appcompat.widget.Toolbar;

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
import com.bumptech.glide.Glide;
import com.teldeto.R;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.ClockAloneDetailsOtherModel;
import com.teldeto.model.response.ClockAloneDetailsResponse;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打卡通知 - 详情
 *
 */
public class ClockDetailsActivity extends BaseActivity {

    /**
     * toolBar
     */
    private Toolbar mToolBar;

    /**
     * 上一界面传递来的id,用于请求当前详情
     */
    private String id;

    /**
     * 时间
     */
    private TextView tv_time;

    /**
     * 简短地址
     */
    private TextView tv_name;

    /**
     * 具体地址
     */
    private TextView tv_addess;

    /**
     * 百度地图View
     */
    private MapView mMapView;

    /**
     * 百度地图
     */
    public BaiduMap mBaiduMap;

    /**
     * 备注内容
     */
    private TextView tv_content;

    /**
     * 图片的Layout
     */
    private LinearLayout ll_photos;

    /**
     * 放置图片地方
     */
    private ImageView iv_img1;
    private ImageView iv_img2;
    private ImageView iv_img3;

    /**
     * 保存图片数据集合(用于点击预览展示图片需要)
     */
    private List<ClockAloneDetailsOtherModel> imageList = new ArrayList<>();

    @Override
    protected void setContentView() {
        // The id is read before the layout is set, and initData later uses it to choose between
        // the placeholder texts and the server request.
        id = getIntent().getExtras().getString("id");
        setContentView(R.layout.activity_clock_goout_details);
    }

    @Override
    protected void findIDs() {
        mToolBar = findViewById(R.id.toolbar);
        mMapView = (MapView) findViewById(R.id.v_map);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_addess = (TextView) findViewById(R.id.tv_addess);
        tv_content = (TextView) findViewById(R.id.tv_content);
        ll_photos = (LinearLayout) findViewById(R.id.ll_photos);
        iv_img1 = (ImageView) findViewById(R.id.iv_img1);
        iv_img2 = (ImageView) findViewById(R.id.iv_img2);
        iv_img3 = (ImageView) findViewById(R.id.iv_img3);
        // CENTER shows each loaded photo centered in its view without scaling.
        iv_img1.setScaleType(ImageView.ScaleType.CENTER);
        iv_img2.setScaleType(ImageView.ScaleType.CENTER);
        iv_img3.setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    protected void initData() {
        initToolBar();
        // With an empty id the map is never set up, so mBaiduMap stays null and only the
        // placeholder texts are shown; the address line, the map and the photo views keep the
        // visibility the layout gives them.
        if (TextUtils.isEmpty(id)) {
            tv_time.setText("无记录");
            tv_name.setText("无记录");
            tv_content.setText("无备注");
        } else {
            initMap();
            clockInById();
        }
    }

    private void initToolBar() {
        mToolBar.setTitle("");
        TextView tv_title = mToolBar.findViewById(R.id.tv_title);
        // The routine title is shown first; the reply may switch it to the go-out title once
        // recordType is known.
        tv_title.setText(getString(R.string.title_clock_routine_details));
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initMap() {
        // The second child of the map view is hidden only when it is an ImageView or ZoomControls;
        // any other child is left alone.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        BaiduMapOptions options = new BaiduMapOptions();
        options.overlookingGesturesEnabled(false);
        options.rotateGesturesEnabled(false);
        mBaiduMap = mMapView.getMap();
        // Tilt and rotation are turned off through the map's UI settings, so the user can't tilt
        // or turn the map.
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    @Override
    protected void setListener() {
        // All three photo views share the activity's onClick, which tells them apart by view id.
        iv_img1.setOnClickListener(this);
        iv_img2.setOnClickListener(this);
        iv_img3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap sends the full list plus an index, so iv_img1, iv_img2 and iv_img3 open the
        // viewer at positions 0, 1 and 2 of the same list the photos were drawn from.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", (ArrayList) imageList);
        switch (v.getId()) {
            case R.id.iv_img1:
                bundle.putInt("index", 0);
                UIAppManager.start(this, ClockImageActivity.class, bundle);
                break;
            case R.id.iv_img2:
                bundle.putInt("index", 1);
                UIAppManager.start(this, ClockImageActivity.class, bundle);
                break;
            case R.id.iv_img3:
                bundle.putInt("index", 2);
                UIAppManager.start(this, ClockImageActivity.class, bundle);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow closes the screen; the item is still passed to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    //询问服务端该id所对应的打卡记录数据
    private void clockInById() {
        // userid is the base class's field; together with the record id it forms the query of the
        // GET request.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("id", id);
        IRequest.get(this, "/teldetoCellPhone/setup/checkin/getCheckinByID", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {

                // GsonUtils.object parses the raw reply string; a null result is checked for below
                // before any field is read.
                ClockAloneDetailsResponse response = GsonUtils.object(result, ClockAloneDetailsResponse.class);
                // The reply is applied only when parsing succeeded and its code string equals the
                // one compared here; any other reply leaves the screen as initData left it.
                if (response != null && !TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {

                    //数据赋值
                    if (response.getData() != null) {
                        // An empty time or short address falls back to the same placeholder used
                        // for a missing id, while an empty full address hides its line instead.
                        if (!TextUtils.isEmpty(response.getData().getCreateTime())) {
                            tv_time.setText(DateUtils.stringToDateDAY(response.getData().getCreateTime()));
                        } else {
                            tv_time.setText("无记录");
                        }
                        if (!TextUtils.isEmpty(response.getData().getShortAddress())) {
                            tv_name.setText(response.getData().getShortAddress());
                        } else {
                            tv_name.setText("无记录");
                        }
                        if (!TextUtils.isEmpty(response.getData().getRecordAddress())) {
                            tv_addess.setVisibility(View.VISIBLE);
                            tv_addess.setText(response.getData().getRecordAddress());
                        } else {
                            tv_addess.setVisibility(View.GONE);
                        }

                        // recordType 2 selects the go-out title; every other value keeps the
                        // routine title.
                        if (response.getData().getRecordType() == 2) {  //外出打卡
                            TextView tv_title = mToolBar.findViewById(R.id.tv_title);
                            tv_title.setText(getString(R.string.title_clock_goout_details));
                        } else {    //日常打卡
                            TextView tv_title = mToolBar.findViewById(R.id.tv_title);
                            tv_title.setText(getString(R.string.title_clock_routine_details));
                        }

                        //地图也需要存在对应的地址显示
                        if (response.getData().getLatitude() != null && response.getData().getLongitude() != null) {
                            mMapView.setVisibility(View.VISIBLE);

                            LatLng latLng = new LatLng(response.getData().getLatitude(), response.getData().getLongitude());

                            //定位
                            //设置地图标记的位置
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.mipmap.ic_location);

                            // The marker is drawn with the ic_location icon at the record's
                            // coordinates.
                            OverlayOptions options = new MarkerOptions()
                                    .position(latLng).icon(bitmap);
                            //在地图上添加该图层
                            mBaiduMap.addOverlay(options);

                            //将地图中心移到该位置
                            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
                            // The map is centered on the marker at once, then the zoom step
                            // animates 4 levels in from the current zoom, so the view ends close
                            // in on the marker.
                            mBaiduMap.setMapStatus(u);
                            MapStatusUpdate zoom = MapStatusUpdateFactory.zoomBy(4);
                            mBaiduMap.animateMapStatus(zoom);
                        } else {
                            mMapView.setVisibility(View.GONE);
                        }

                        //判断是否含有备注
                        if (!TextUtils.isEmpty(response.getData().getRecordDesc())) {
                            tv_content.setText(response.getData().getRecordDesc());
                        } else {
                            tv_content.setText("无备注");
                        }
                    }

                    if (response.getData1() != null) { //图片列表

                        imageList = response.getData1();
                        // Only the first three entries get a view; an entry with an empty picUrl
                        // hides its slot, and slots beyond the list length keep the visibility the
                        // layout gives them.
                        for (int i = 0; i < response.getData1().size(); i++) {

                            if (i == 0) {
                                if (!TextUtils.isEmpty(response.getData1().get(i).getPicUrl())) {
                                    iv_img1.setVisibility(View.VISIBLE);
                                    // The stored picUrl is turned into a full address by
                                    // RequestPathConfig.getImageURL before Glide loads it into the
                                    // slot.
                                    Glide.with(ClockDetailsActivity.this).load(RequestPathConfig.getImageURL(response.getData1().get(i).getPicUrl())).into(iv_img1);
                                } else {
                                    iv_img1.setVisibility(View.GONE);
                                }
                            } else if (i == 1) {
                                if (!TextUtils.isEmpty(response.getData1().get(i).getPicUrl())) {
                                    iv_img2.setVisibility(View.VISIBLE);
                                    Glide.with(ClockDetailsActivity.this).load(RequestPathConfig.getImageURL(response.getData1().get(i).getPicUrl())).into(iv_img2);
                                } else {
                                    iv_img2.setVisibility(View.GONE);
                                }
                            } else if (i == 2) {
                                if (!TextUtils.isEmpty(response.getData1().get(i).getPicUrl())) {
                                    iv_img3.setVisibility(View.VISIBLE);
                                    Glide.with(ClockDetailsActivity.this).load(RequestPathConfig.getImageURL(response.getData1().get(i).getPicUrl())).into(iv_img3);
                                } else {
                                    iv_img3.setVisibility(View.GONE);
                                }
                            }


                        }
                    }


                }
            }

            @Override
            public void onError(String ex) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy(); //此方法必须重写,调用
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume(); //此方法必须重写,调用
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause(); //此方法必须重写,调用
    }

}
