/*
 * Records an out-of-office clock-in. The Baidu location client supplies one fix: the coordinates,
 * a city and an address. The user may then pick a different place, add a remark and attach up to
 * three photos before the record is posted. MyLocationListener receives the fix and passes the
 * coordinates to gooutHandler, which stores them and updates the address view. selectedPhotos is
 * shared by the adapter, onActivityResult and clockIn, and holds an "add" placeholder tile next to
 * the photo paths. setListener dereferences mAdapter, so initRecyclerView must have run before it.
 */
package com.teldeto.enterprisep.module.activity.clock.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.ImageUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestJsonListener;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ClockStateModel;
import com.teldeto.enterprisep.model.bean.PoiInfo_Model;
import com.teldeto.enterprisep.model.response.ClockResponse;
import com.teldeto.enterprisep.module.activity.clock.activity.ClockImageActivity;
import com.teldeto.enterprisep.module.activity.clock.activity.ClockLocationActivity;
import com.teldeto.enterprisep.module.activity.clock.adapter.ClockPhotoAdapter;
import com.teldeto.enterprisep.module.activity.customer.CustomerAddRemarksActivity;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.photopicker.PhotoPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外出打卡
 */
public class GoOutClockFragment extends BaseImmerBarFragment implements View.OnClickListener {
    private TextView tv_title, tv_clock_address, tv_remarks,tv_clock;
    private LinearLayout rl_clock;
    private RecyclerView rv_image;

    private LocationClient mLocationClient;
    /**
     * Both stay 0.0 until a usable fix arrives, so a clock-in made before then posts "0.0" for
     * each.
     */
    private double longitude, latitude;//经纬度
    private ClockPhotoAdapter mAdapter;
    private List<String> selectedPhotos;
    /**
     * address starts as the fix's location description and is replaced by a chosen place's
     * address; city is set only by the fix.
     */
    private String city,address;//市，地址
    /**
     * Created on the first clock-in and reused for later ones.
     */
    private LoadingPopupView loadingPopup;
    /**
     * Built with the default constructor, so messages run on the looper of the thread that created
     * the fragment, not on the location callback. A message with what 1 carries a LatLng. Its
     * coordinates are also copied into the stored login model when one exists.
     */
    private final Handler gooutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LatLng mLatLng = (LatLng) msg.obj;
                if (mLatLng != null) {
                        latitude = mLatLng.latitude ;
                        longitude = mLatLng.longitude ;
                        if (GreenDaoUtils.getLoginModel()!=null){
                            GreenDaoUtils.getLoginModel().setLatitude(mLatLng.latitude);
                            GreenDaoUtils.getLoginModel().setLongitude(mLatLng.longitude);
                        }

                        // Shows the address the listener stored just before sending the message,
                        // or blanks the view when the fix had no description.
                        if (!TextUtils.isEmpty(address)){
                            tv_clock_address.setText(address);
                        }else {
                            tv_clock_address.setText("");
                        }
                }
            }
        }

    };

    @Override
    public int setContentView() {
        Log.d("teldetoEnterprisep", "----------外出打卡");
        return R.layout.fragment_clock_goout;
    }

    @Override
    protected void findIDs(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_clock_address = view.findViewById(R.id.tv_clock_address);
        rl_clock = view.findViewById(R.id.rl_clock);
        tv_remarks = view.findViewById(R.id.tv_remarks);
        rv_image = view.findViewById(R.id.rv_image);
        tv_clock = view.findViewById(R.id.tv_clock);
    }

    @Override
    public void initData() {
        initRecyclerView();
        chechClockIn();
        initLocation();
    }

    private void initRecyclerView() {
        rv_image.setNestedScrollingEnabled(false);
        rv_image.setHasFixedSize(true);
        // Three columns, so with at most three tiles the grid is a single row.
        rv_image.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rv_image.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Positions are counted from 1 here. Positions 0, 1 and 2 give counts 1, 2 and 3,
                // so only the third tile gets a 10-pixel right offset. Every tile gets 10 on the
                // left and top and nothing at the bottom.
                int count = parent.getChildAdapterPosition(view) + 1;
                //每行第三个右侧也留10，底部为0
                if (count % 3 == 0) {
                    outRect.set(10, 10, 10, 0);
                } else {
                    if (count % 2 == 0 && (count + 1) % 3 == 0) {
                        outRect.set(10, 10, 0, 0);
                    } else {
                        outRect.set(10, 10, 0, 0);
                    }
                }
            }
        });
        selectedPhotos = new ArrayList<>();
        mAdapter = new ClockPhotoAdapter(getActivity(), selectedPhotos, 0);
        rv_image.setAdapter(mAdapter);
        // The "add" entry is the tile that opens the photo picker. The click listener, clockIn and
        // the result handling all find it by matching this string value.
        selectedPhotos.add(0, "add");
        mAdapter.notifyDataSetChanged();
    }

    private void initLocation() {
        mLocationClient = PhoneUtil.getPhoneLocationClient();
        MyLocationListener listener = new MyLocationListener();//注册监听函数
        mLocationClient.registerLocationListener(listener);
        // The listener stops the client again after its first usable fix.
        mLocationClient.start();
    }

    @Override
    protected void setListener() {
        tv_remarks.setOnClickListener(this);
        rl_clock.setOnClickListener(this);
        tv_clock.setOnClickListener(this);

        mAdapter.setListener(new ClockPhotoAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {

                // The placeholder tile opens the picker with camera and cropping enabled; any
                // other tile opens the image viewer.
                if (selectedPhotos.get(position).equals("add")) {
                    PhotoPicker.builder()
                            .setOpenCamera(true)
                            .setCrop(true)
                            .start(_mActivity);
                } else {
                    Bundle bundle = new Bundle();
                    // The cast holds because selectedPhotos is the ArrayList created in
                    // initRecyclerView. The viewer receives the whole list, placeholder included,
                    // and its edited list comes back under 10401.
                    bundle.putStringArrayList("data", (ArrayList<String>) selectedPhotos);
                    bundle.putInt("index", position);
                    bundle.putInt("type", 1);
                    UIAppManager.start(GoOutClockFragment.this, ClockImageActivity.class, bundle, 10401);
                }
            }

            @Override
            public void OnItemDelClickListener(View view, int position) {
            }

        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_clock:
                //打开地理位置
                UIAppManager.start(GoOutClockFragment.this, ClockLocationActivity.class, 10400);
                break;
            case R.id.tv_remarks:
                //打开添加备注
                Bundle remark = new Bundle();
                remark.putInt("type", 6);
                if (!TextUtils.isEmpty(tv_remarks.getText().toString()) && !tv_remarks.getText().toString().equals("添加备注...")) {
                    remark.putString("remark", tv_remarks.getText().toString());
                }
                // The current remark is passed only when the view holds a remark, not the 添加备注...
                // placeholder. The result comes back under 10403.
                UIAppManager.start(GoOutClockFragment.this, CustomerAddRemarksActivity.class,remark, 10403);
                break;
            case R.id.tv_clock:
                //点击打卡
                if (NetworkUtils.isAvailable()) {
                    clockIn();
                } else {
                    MSToast.show(getActivity(), "请检查网络");
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("teldetoEnterprisep", "-----------哈哈哈哈--");

        //打开地理位置
        if (requestCode == 10400 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                PoiInfo_Model poi=bundle.getParcelable("data");
                // The address is replaced only when the place has a name. The view then shows that
                // name, while the request sends the place's address; city keeps the value from the
                // fix.
                if (poi!=null){
                    if (!TextUtils.isEmpty(poi.getName())){
                        address = poi.getAddress();
                        tv_clock_address.setText(poi.getName());
                    }
                    Log.d("teldetoEnterprisep", "-----------地址--" + poi.getAddress());
                }

            }

        }

        //添加图片
        if (resultCode == 3000) {
            // This branch matches on the result code alone, whatever the request code was.
            String path = data.getStringExtra("CAMEAR_PATH");
            if (!TextUtils.isEmpty(path)) {
                String compress = ImageUtils.compressImage(path, path, 30);
                // Each new photo goes to the front, and index 3 is dropped to cap the list at
                // three entries. ["add"] becomes [p1, add], then [p2, p1, add], then [p3, p2, p1,
                // add], which is trimmed to [p3, p2, p1]. That trim removes the placeholder tile,
                // so no more photos can be picked.
                selectedPhotos.add(0, compress);
                if (selectedPhotos.size() > 3) {
                    selectedPhotos.remove(3);
                }
                mAdapter.notifyDataSetChanged();
            }
        }

        //打开图片大图
        if (requestCode == 10401 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle_image = data.getExtras();
                if (bundle_image != null) {
                    // The returned list replaces the current one. An empty list becomes just the
                    // placeholder; otherwise the placeholder is appended at the end if it is
                    // missing.
                    selectedPhotos.clear();
                    ArrayList<String> photos = bundle_image.getStringArrayList("data");
                    selectedPhotos.addAll(photos);
                    if (selectedPhotos == null || selectedPhotos.size() == 0) {
                        selectedPhotos.add(0, "add");
                    } else if (selectedPhotos != null && selectedPhotos.size() > 0 && (!selectedPhotos.contains("add"))) {
                        selectedPhotos.add(selectedPhotos.size(), "add");
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        // A cancelled result leaves the remark view unchanged. An OK result with no data, or with
        // an empty remark, resets the view to the placeholder text and the placeholder color. An
        // OK result whose intent has no extras changes nothing.
        if (requestCode == 10403 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String remark = bundle.getString("remark");
                    if (!TextUtils.isEmpty(remark)) {
                        tv_remarks.setText(remark);
                        tv_remarks.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_black));
                    } else {
                        tv_remarks.setText("添加备注...");
                        tv_remarks.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_black_af));
                    }
                }

            } else {
                tv_remarks.setText("添加备注...");
                tv_remarks.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_black_af));
            }

        }
    }

    /*
     * 检查是否打卡
     * */
    private void chechClockIn() {
        // With no userid, no request is made and the title keeps its layout text.
        if (TextUtils.isEmpty(userid)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        IRequest.get(getActivity(), RequestPathConfig.G_CLOCK_CHECKIN, map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                ClockResponse clock = GsonUtils.object(response, ClockResponse.class);
                if (clock != null) {
                    // Only code "10000" counts as success, and then the title shows the server's
                    // outDesc. Any other code disables the clock button.
                    if (!TextUtils.isEmpty(clock.getCode()) && clock.getCode().equals("10000")) {
                        if(clock.getData1() != null){
                            ClockStateModel clockState = clock.getData1();
                            if(!TextUtils.isEmpty(clockState.getOutDesc())){
                                tv_title.setText("今天第"+clockState.getOutDesc()+"打卡");
                            }
                        }

                    } else {
                        weikaiqidakai(clock.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");

            }
        });
    }

    /**
     * Greys out the clock button and removes its click listener. setListener is the only place
     * that attaches it, so the button stays inert for this view.
     */
    private void weikaiqidakai(String msg) {
        if (getActivity()!=null){
            tv_clock.setBackgroundResource(R.drawable.bg_anniu_huise);
        }
        tv_clock.setOnClickListener(null);
    }

    /*
     * 外出打卡
     * */
    private void clockIn() {
        // With no userid, tapping the button does nothing: no popup and no request.
        if (TextUtils.isEmpty(userid)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("shortAddress", city);
        map.put("recordAddress", address);
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        // Every record posted from this fragment is sent with recordType "2".
        map.put("recordType", "2");
        // The placeholder text is never sent as a remark; recordDesc is simply left out.
        if(!tv_remarks.getText().toString().equals("添加备注...")){
            map.put("recordDesc", tv_remarks.getText().toString());
        }
        map.put("createTime", DateUtils.getCurrentTime());

        Map<String, File> files = new HashMap<>();
        // Files are keyed by their list index, skipping the placeholder. [p2, p1, add] gives keys
        // "0" and "1", and [p3, p2, p1] gives "0", "1" and "2". A one-entry list, normally just
        // the placeholder, sends no files.
        if (selectedPhotos.size() > 1) {
            for (int i = 0; i < selectedPhotos.size(); i++) {
                if (!selectedPhotos.get(i).equals("add")) {
                    files.put(String.valueOf(i), new File(selectedPhotos.get(i)));
                }
            }
        }

        // Neither the back key nor an outside touch closes the popup, so both request callbacks
        // dismiss it.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading("打卡中")
                    .show();
        } else {
            loadingPopup.show();
        }
        IRequest.post(getActivity(), RequestPathConfig.P_CLOCK_CHECKIN, map, files).execute2(new RequestJsonListener() {
            @Override
            public void onSuccess(String response) {
                loadingPopup.dismiss();
                ClockResponse clock = GsonUtils.object(response, ClockResponse.class);
                if (clock != null) {
                    // On success the remark and photos return to their initial state, and the
                    // status query runs again to refresh the title. Any other code shows the
                    // server's message and keeps the form as filled.
                    if ("10000".equals(clock.getCode())) {
                        //打卡成功后重置备注和图片
                        tv_remarks.setText("添加备注...");
                        tv_remarks.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_black_af));
                        selectedPhotos.clear();
                        selectedPhotos.add(0, "add");
                        mAdapter.notifyDataSetChanged();
                        chechClockIn();
                    } else {
                        MSToast.showCenter(clock.getMessage());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                loadingPopup.dismiss();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");

            }
        });
    }

    private void cancelDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears queued location messages so the handler does not touch views after the fragment
        // is destroyed. The client is stopped as well, in case no usable fix ever arrived.
        if (gooutHandler != null) {
            gooutHandler.removeCallbacksAndMessages(null);
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Receives fixes from the client started in initLocation. It stores city and address on the
     * fragment and posts the coordinates to gooutHandler as a what-1 message.
     */
    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation loLocation) {
            // A failed fix (no signal, a timeout) is skipped, and the client keeps locating.
            int locType = loLocation.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation) {
                return;
            }
            LatLng lng = new LatLng(loLocation.getLatitude(), loLocation.getLongitude());
            city=loLocation.getCity();
            address=loLocation.getLocationDescribe();
            Message msg = new Message();
            msg.obj = lng;
            msg.what = 1;
            gooutHandler.sendMessage(msg);
            // The client stops after the first valid fix, so each initData() takes a single reading.
            // Choosing a place in ClockLocationActivity can later replace the address.
            mLocationClient.stop();
        }
    }

}
