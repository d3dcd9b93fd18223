/*
 * Shows one clock-in record. The record id comes from the intent extras, and with a non-empty id
 * the activity fetches the record for the current user and the id. The response fills the time,
 * place name, full address, note and title, places a marker on a Baidu map, and loads up to three
 * photos. Tapping a photo opens an image viewer with the whole photo list and that photo's index.
 * The map view's destroy, resume and pause calls are passed on from the matching activity
 * callbacks.
 */
package com.teldeto.enterprisep.module.activity.clock.activity;

import android.os.Bundle;
import android.os.Parcelable;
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
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ClockAloneDetailsOtherModel;
import com.teldeto.enterprisep.model.response.ClockAloneDetailsResponse;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日常打卡详情页面
 */
public class ClockDetailsActivity extends BaseActivity {
    /**
     * mBaiduMap is set only by initMap, which runs only when the id is non-empty.
     */
    private Toolbar mToolBar;
    private MapView mMapView;
    public BaiduMap mBaiduMap;

    private LinearLayout ll_photos;
    private TextView tv_time;
    private TextView tv_name;
    private TextView tv_addess;
    private TextView tv_content;
    private ImageView iv_img1;
    private ImageView iv_img2;
    private ImageView iv_img3;

    private String id;
    /**
     * Photo list handed to the image viewer; it stays the empty list until a response with photos
     * arrives.
     */
    private List<ClockAloneDetailsOtherModel> imageList = new ArrayList<>();

    @Override
    protected void setContentView() {
        Bundle bundle = getIntent().getExtras();
        // The record id is read from the key "id"; initData checks whether it is empty.
        id = bundle.getString("id");
        setContentView(R.layout.activity_clock_goout_details);
    }

    @Override
    protected void findIDs() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mMapView = (MapView) findViewById(R.id.v_map);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_addess = (TextView) findViewById(R.id.tv_addess);
        tv_content = (TextView) findViewById(R.id.tv_content);
        ll_photos = (LinearLayout) findViewById(R.id.ll_photos);
        iv_img1 = (ImageView) findViewById(R.id.iv_img1);
        iv_img2 = (ImageView) findViewById(R.id.iv_img2);
        iv_img3 = (ImageView) findViewById(R.id.iv_img3);
        // CENTER scale type shows each photo unscaled and centred in its view.
        iv_img1.setScaleType(ImageView.ScaleType.CENTER);
        iv_img2.setScaleType(ImageView.ScaleType.CENTER);
        iv_img3.setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    protected void initData() {
        initToolBar();
        // With no id, placeholders are shown and both the map setup and the request are skipped.
        if (TextUtils.isEmpty(id)) {
            tv_time.setText("无记录");
            tv_name.setText("无记录");
            tv_content.setText("无备注");
        } else {
            initMap();
            clockInById();
        }
    }


    //获取打卡详情
    private void clockInById() {
        Map<String, String> map = new HashMap<>();
        // userid is not declared in this class; it is sent with the record id.
        map.put("userId", userid);
        map.put("id", id);
        IRequest.get(this, RequestPathConfig.G_CLOCK_CHECKIN_DETAILS, map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String string) {
                ClockAloneDetailsResponse mRespones = GsonUtils.object(string, ClockAloneDetailsResponse.class);
                if (mRespones != null) {
                    // Only the code "10000" counts as success; any other code shows the server's
                    // message as a toast.
                    if (!TextUtils.isEmpty(mRespones.getCode()) && mRespones.getCode().equals("10000")) {
                        if (mRespones.getData() != null) {
                            // Each text field falls back to "无记录" when its value is empty, and the
                            // note falls back to "无备注".
                            if (!TextUtils.isEmpty(mRespones.getData().getCreateTime())) {
                                tv_time.setText(DateUtils.stringToDateDAY(mRespones.getData().getCreateTime()));
                            } else {
                                tv_time.setText("无记录");
                            }
                            if (!TextUtils.isEmpty(mRespones.getData().getShortAddress())) {
                                tv_name.setText(mRespones.getData().getShortAddress());
                            } else {
                                tv_name.setText("无记录");
                            }
                            // The full address row is hidden entirely rather than given a
                            // placeholder.
                            if (!TextUtils.isEmpty(mRespones.getData().getRecordAddress())) {
                                tv_addess.setVisibility(View.VISIBLE);
                                tv_addess.setText(mRespones.getData().getRecordAddress());
                            } else {
                                tv_addess.setVisibility(View.GONE);
                            }

                            // Record type 2 gets the outing title; any other type keeps the
                            // routine title that initToolBar set.
                            if (mRespones.getData().getRecordType() == 2) {
                                TextView tv_title = (TextView) mToolBar.findViewById(R.id.tv_title);
                                tv_title.setText(getString(R.string.title_clock_goout_details));
                            } else {
                                TextView tv_title = (TextView) mToolBar.findViewById(R.id.tv_title);
                                tv_title.setText(getString(R.string.title_clock_routine_details));
                            }

                            // Both coordinates must be present, since they are compared with null;
                            // otherwise the map is hidden.
                            if (mRespones.getData().getLatitude() != null && mRespones.getData().getLongitude() != null) {
                                mMapView.setVisibility(View.VISIBLE);
                                LatLng ll = new LatLng(mRespones.getData().getLatitude(), mRespones.getData().getLongitude());
                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location);
                                OverlayOptions option = new MarkerOptions().position(ll).icon(bitmap);
                                mBaiduMap.addOverlay(option);
                                // Centres on the marker, then animates a zoom 4 levels in from the
                                // current level.
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
                                MapStatusUpdate u = MapStatusUpdateFactory.zoomBy(4);
                                mBaiduMap.animateMapStatus(u);
                            } else {
                                mMapView.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(mRespones.getData().getRecordDesc())) {
                                tv_content.setText(mRespones.getData().getRecordDesc());
                            } else {
                                tv_content.setText("无备注");
                            }
                        }
                        if (mRespones.getData1() != null) {
                            // Kept for onClick, which passes the whole list to the viewer.
                            imageList = mRespones.getData1();
                            // Only indices 0 to 2 are bound to image views, so further photos get
                            // no view, and a view whose index is missing from the list keeps the
                            // visibility it already had.
                            for (int i = 0; i < mRespones.getData1().size(); i++) {
                                switch (i) {
                                    case 0:
                                        if (!TextUtils.isEmpty(mRespones.getData1().get(i).getPicUrl())) {
                                            iv_img1.setVisibility(View.VISIBLE);
                                            // The picUrl goes through
                                            // RequestPathConfig.getImageURL before Glide loads it
                                            // into the view.
                                            Glide.with(ClockDetailsActivity.this).load(RequestPathConfig.getImageURL(mRespones.getData1().get(i).getPicUrl())).into(iv_img1);
                                        } else {
                                            iv_img1.setVisibility(View.GONE);
                                        }
                                        break;
                                    case 1:
                                        if (!TextUtils.isEmpty(mRespones.getData1().get(i).getPicUrl())) {
                                            iv_img2.setVisibility(View.VISIBLE);
                                            Glide.with(ClockDetailsActivity.this).load(RequestPathConfig.getImageURL(mRespones.getData1().get(i).getPicUrl())).into(iv_img2);
                                        } else {
                                            iv_img2.setVisibility(View.GONE);
                                        }
                                        break;
                                    case 2:
                                        if (!TextUtils.isEmpty(mRespones.getData1().get(i).getPicUrl())) {
                                            iv_img3.setVisibility(View.VISIBLE);
                                            Glide.with(ClockDetailsActivity.this).load(RequestPathConfig.getImageURL(mRespones.getData1().get(i).getPicUrl())).into(iv_img3);
                                        } else {
                                            iv_img3.setVisibility(View.GONE);
                                        }
                                        break;
                                }
                            }
                        }
                    } else {
                        MSToast.showCenter(mRespones.getMessage());
                    }
                }
            }

            @Override
            public void onError(String string) {
                // Any request failure shows the same network message.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    /**
     * 初始化ToolBar
     */
    private void initToolBar() {
        // The toolbar's own title is cleared because the title text is shown in the tv_title view
        // inside it.
        mToolBar.setTitle("");
        TextView tv_title = (TextView) mToolBar.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.title_clock_routine_details));
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Hides the map view's second child when it is an ImageView or ZoomControls.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);//设置地图上是否显示比例尺
        mMapView.showZoomControls(false);//设置地图上是否显示缩放按钮
        BaiduMapOptions msOption = new BaiduMapOptions();
        msOption.overlookingGesturesEnabled(false).rotateGesturesEnabled(false);
        mBaiduMap = mMapView.getMap();
        // Overlooking and rotation gestures are turned off through the map's UiSettings.
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    @Override
    protected void setListener() {
        iv_img1.setOnClickListener(this);
        iv_img2.setOnClickListener(this);
        iv_img3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The cast needs imageList to be an ArrayList whose items are Parcelable; each photo view
        // adds its own index, 0 to 2, to the same list.
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) imageList);
        switch (v.getId()) {
            case R.id.iv_img1://第一张图片
                bundle.putInt("index", 0);
                UIAppManager.start(this, ClockImageActivity.class, bundle);
                break;
            case R.id.iv_img2://第二张图片
                bundle.putInt("index", 1);
                UIAppManager.start(this, ClockImageActivity.class, bundle);
                break;
            case R.id.iv_img3://第三张图片
                bundle.putInt("index", 2);
                UIAppManager.start(this, ClockImageActivity.class, bundle);
                break;
        }
    }


    /**
     * toolbar中ActionMenu点击效果，按钮的点击操作
     *
     * @param item ActionMenu的Item
     * @return boolean ActionMenu的点击事件是否执行
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is told of destroy, resume and pause so it follows the activity's
        // lifecycle.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
