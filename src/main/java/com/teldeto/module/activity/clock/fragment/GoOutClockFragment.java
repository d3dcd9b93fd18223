/*
 * Runs a field-visit check-in screen. It asks the server for the day's check-in status, takes one
 * location fix from the Baidu location client, and lets the user attach photos, a remark and a
 * picked place before posting everything as a multipart check-in. Child screens for picking a
 * place, previewing photos and writing a remark are opened with request codes 10400, 10401 and
 * 10403, and onActivityResult writes their results back into the fields. Coordinates reach the
 * fields through a Handler, while city and address are written by the listener or by a picked
 * place, and clockIn reads all of them when it builds the request.
 */
package com.teldeto.module.activity.clock.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.teldeto.R;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.ImageUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.dialog.ClockDialog;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.ClockStateModel;
import com.teldeto.model.bean.PoiInfo_Model;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.model.response.ClockResponse;
import com.teldeto.module.activity.clock.activity.ClockImageActivity;
import com.teldeto.module.activity.clock.activity.ClockLocationActivity;
import com.teldeto.module.activity.clock.adapter.ClockPhotoAdapter;
import com.teldeto.module.activity.customer.CustomerAddRemarksActivity;
import com.teldeto.networklibs.utils.NetworkUtils;
import com.teldeto.newitem.base.BaseImmerBarFragment;
import com.teldeto.newitem.tools.UIAppManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

public class GoOutClockFragment extends BaseImmerBarFragment implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_clock_address;
    private LinearLayout rl_clock;
    private TextView tv_remarks;

    private TextView tv_clock;
    private RecyclerView rv_image;
    private ClockPhotoAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so every change here is followed by
     * notifyDataSetChanged. It holds image file paths plus the literal "add" marker for the add
     * tile, and its indices become the upload keys in clockIn.
     */
    private List<String> selectedPhotos;

    //当前经纬度
    private double latitude;
    /**
     * Both coordinates stay 0.0 until the handler receives the first valid fix, and clockIn sends
     * them as they are.
     */
    private double longitude;

    private LocationClient mLocationClient;
    private MyLocationListener locationListener = new MyLocationListener();
    /**
     * City is sent as shortAddress. Address is sent as recordAddress and is written both by the
     * location listener and by a picked place, so whichever arrives later wins.
     */
    private String city;
    private String address;
    //接口数据
    private ClockStateModel data1;


    @Override
    public int setContentView() {
        Log.d("teldetoEnterprisep", "----------外出打卡");
        return R.layout.fragment_clock_goout;
    }

    @Override
    protected void findIDs(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_clock_address = (TextView) view.findViewById(R.id.tv_clock_address);
        rl_clock = (LinearLayout) view.findViewById(R.id.rl_clock);
        tv_remarks = (TextView) view.findViewById(R.id.tv_remarks);
        rv_image = (RecyclerView) view.findViewById(R.id.rv_image);
        tv_clock = (TextView) view.findViewById(R.id.tv_clock);
    }

    @Override
    public void initData() {
        initRecyclerView();
        // The status check and the location client only start when the network is available at
        // this moment. Nothing here retries, so without a network the coordinates stay 0.0 and
        // city and address stay null unless a place is picked.
        if(NetworkUtils.isAvailable()){
            chechClockIn();
            initLocation();
        }else{
            MSToast.show(getActivity(),"请检查网络");
        }
    }

    private void initRecyclerView() {

        rv_image.setNestedScrollingEnabled(false);
        rv_image.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv_image.setLayoutManager(layoutManager);

        rv_image.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The position is made 1-based, and only every third item gets a right inset.
                // Position 2 gives p=3, so it gets (10,10,10,0). Position 1 gives p=2, which
                // becomes 3 after the increment but still gets (10,10,0,0). Position 0 gives p=1,
                // so it gets (10,10,0,0).
                int p = parent.getChildAdapterPosition(view) + 1;
                if (p % 3 == 0) {
                    //右侧
                    outRect.set(10, 10, 10, 0);
                } else {
                    //非右侧
                    if (p % 2 == 0) {
                        p = p + 1;
                        if (p % 3 == 0) {
                            outRect.set(10, 10, 0, 0);
                        } else {
                            outRect.set(10, 10, 0, 0);
                        }
                    } else {
                        outRect.set(10, 10, 0, 0);
                    }
                }
            }
        });
        selectedPhotos = new ArrayList<>();
        mAdapter = new ClockPhotoAdapter(GoOutClockFragment.this.getActivity(), selectedPhotos, 0);
        rv_image.setAdapter(mAdapter);
        // The marker is added after the adapter is attached, so the grid starts with a single add
        // tile.
        selectedPhotos.add(0,"add");
        mAdapter.notifyDataSetChanged();
    }

    private void initLocation() {

        mLocationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // 5 秒 定位一次信息
        option.setScanSpan(5000);
        // 要求返回地址信息
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        option.setOpenGps(true);
        option.setTimeOut(5000);
        // 要求返回位置语义化信息
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);
        //注册绑定 "BDLocationListener" 监听器
        mLocationClient.registerLocationListener(locationListener);
        // Fixes arrive in MyLocationListener every scan span until the first valid one stops the
        // client.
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
                // The add tile opens the picker with camera and crop enabled. The picker is
                // started on the activity, and its camera result is recognized in onActivityResult
                // by result code 3000.
                if (selectedPhotos.get(position).equals("add")) {
                    PhotoPicker.builder()
                            .setOpenCamera(true)
                            .setCrop(true)
                            .start(GoOutClockFragment.this.getActivity());
                } else {
                    Bundle bundle = new Bundle();
                    // The cast holds because selectedPhotos is the ArrayList created in
                    // initRecyclerView. The preview receives the list including any "add" marker,
                    // plus the tapped index, and reports back under 10401.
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
            case R.id.rl_clock://打卡地点
                // The picked place comes back under 10400 as a parcelable "data" extra.
                UIAppManager.start(GoOutClockFragment.this, ClockLocationActivity.class, 10400);
                break;
            case R.id.tv_remarks://添加备注
                Bundle bundle = new Bundle();
                // The remark screen returns its text as the "remark" extra under 10403.
                bundle.putInt("type", 6);
                UIAppManager.start(GoOutClockFragment.this, CustomerAddRemarksActivity.class, bundle, 10403);
                break;
            case R.id.tv_clock://打卡
                if(NetworkUtils.isAvailable()){
                    clockIn();
                }else{
                    MSToast.show(getActivity(),"请检查网络");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("teldetoEnterprisep", "-----------哈哈哈哈--");
        if (requestCode == 10400 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // The place replaces address and the label only when its name is non-empty. A
                // later fix from the listener overwrites both again.
                PoiInfo_Model mInfo = bundle.getParcelable("data");
                if (mInfo != null) {
                    if (!TextUtils.isEmpty(mInfo.getName())) {
                        address = mInfo.getAddress();
                        tv_clock_address.setText(mInfo.getName());
                    }
                    Log.d("teldetoEnterprisep", "-----------地址--" + mInfo.getAddress());
                }
            }
        }
        //相机
        if (resultCode == 3000) {
            // This branch is chosen by the result code alone, so a 3000 result under any request
            // code is treated as a camera path.
            String imagePath = data.getStringExtra("CAMEAR_PATH");
            if (!TextUtils.isEmpty(imagePath)) {

                String compressedPath = ImageUtils.compressImage(imagePath, imagePath, 30);
                selectedPhotos.add(0, compressedPath);
                // New photos go to the front, and the list is cut to three entries. Starting from
                // ["add"], three shots give [p3,p2,p1,"add"]. Removing index 3 leaves [p3,p2,p1],
                // so the add tile disappears once three photos are held.
                if (selectedPhotos.size() > 3) {
                    selectedPhotos.remove(3);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        //大图预览
        if (requestCode == 10401 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The preview's list replaces the current one. An empty result becomes just
                    // ["add"], and a non-empty list without the marker gets "add" appended, so
                    // deleting photos in the preview brings the add tile back.
                    selectedPhotos.clear();
                    List<String> list = bundle.getStringArrayList("data");
                    selectedPhotos.addAll(list);
                    if (selectedPhotos == null || selectedPhotos.size() == 0) {
                        selectedPhotos.add(0, "add");
                    }
                    if (selectedPhotos != null && selectedPhotos.size() > 0 && !selectedPhotos.contains("add")) {
                        selectedPhotos.add(selectedPhotos.size(), "add");
                    }
                    mAdapter.notifyDataSetChanged();
                }


            }
        }
        // The placeholder text "添加备注..." doubles as the "no remark" marker checked in clockIn, so
        // both strings must stay identical. An empty remark shows the placeholder again.
        if (requestCode == 10403 && resultCode == Activity.RESULT_OK) {//备注
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String remark = bundle.getString("remark");
                    if (!TextUtils.isEmpty(remark)) {
                        tv_remarks.setText(remark);
                        tv_remarks.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                    } else {
                        tv_remarks.setText("添加备注...");
                        tv_remarks.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black_af));
                    }
                }
            } else {
                tv_remarks.setText("添加备注...");
                tv_remarks.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black_af));
            }
        }
    }

    //检查打卡状态
    private void chechClockIn() {
        // Without a user id the status is silently not fetched.
        if (TextUtils.isEmpty(userid)) {
            return;
        }
        Map<String,String> mParams = new HashMap<>();
        mParams.put("userId",userid);
        IRequest.get(getActivity(), "/teldetoCellPhone/setup/checkin/prepareCheckin", mParams).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                ClockResponse clockResponse = GsonUtils.object(result, ClockResponse.class);
                if(clockResponse!=null){
                    if(!TextUtils.isEmpty(clockResponse.getCode())){
                        // Code "10000" with non-null data1 counts as success. The title changes
                        // only when outDesc is non-empty, otherwise it keeps its previous text.
                        if(clockResponse.getCode().equals("10000")&&clockResponse.getData1()!=null){
                            //获取到打卡状态
                             data1=   clockResponse.getData1();
                             if(!TextUtils.isEmpty(data1.getOutDesc())){
                                 tv_title.setText("今天第"+data1.getOutDesc()+"打卡");
                             }
                        }
                    }
                    // The server message is toasted for every parsed response, whether or not the
                    // code was "10000".
                    MSToast.show(getActivity(),clockResponse.getMessage());
                }
            }

            @Override
            public void onError(String e) {

            }
        });

    }
    private void clockIn(){
        if (TextUtils.isEmpty(userid)) {
            return;
        }
        Map<String,String> mParams =new HashMap<>();
        mParams.put("userId",userid);
        // City and address may still be null here if no fix arrived and no place was picked.
        mParams.put("shortAddress",city);
        mParams.put("recordAddress",address);
        mParams.put("longitude",String.valueOf(longitude));
        mParams.put("latitude",String.valueOf(latitude));
        mParams.put("recordType","2");
        if(!tv_remarks.getText().toString().equals("添加备注...")){
            mParams.put("recordDesc",tv_remarks.getText().toString());
        }
        mParams.put("createTime",DateUtils.getCurrentTime());
        Map<String, File> fileParams = new HashMap<>();
        // Files are attached only when the list holds more than the lone marker, and each key is
        // the entry's list index. [p2,p1,"add"] uploads keys "0" and "1", and [p3,p2,p1] uploads
        // "0", "1" and "2".
        if (selectedPhotos.size() > 1) {
            for (int i = 0; i < selectedPhotos.size(); i++) {
                if(!selectedPhotos.get(i).equals("add")){
                    fileParams.put(String.valueOf(i), new File(selectedPhotos.get(i)));
                }

            }

        }
        //---------开始上传数据
        final ProgressDialog alertDialog = new ProgressDialog(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        // The spinner cannot be dismissed by the user, so it stays until one of the request
        // callbacks cancels it.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        alertDialog.setMessage("打卡中...");
        alertDialog.show();
        IRequest.post(getActivity(), "/teldetoCellPhone/setup/checkin/checkin", mParams,fileParams).execute2(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                // The dialog is cancelled first in both callbacks, so it closes on success and on
                // error alike.
                GoOutClockFragment.this.cancelDialog(alertDialog);
                BaseResponse response = GsonUtils.object(result, BaseResponse.class);
                if(response!=null){
                    // On "10000" a result dialog shows the current time and the address. The
                    // photos and remark are then reset, and the status is fetched again so the
                    // title reflects the new check-in.
                    if(!TextUtils.isEmpty(response.getCode())&&response.getCode().equals("10000")){
                            ClockDialog clockDialog = new ClockDialog(GoOutClockFragment.this.getActivity(),1);
                            clockDialog.setTitleText("打卡成功");
                            clockDialog.setContentText(DateUtils.stringToDateDAY(DateUtils.getCurrentTime()));
                            clockDialog.setContentTextColor(ContextCompat.getColor(GoOutClockFragment.this.getActivity(),R.color.text_black_4f));
                            clockDialog.setAddresstText(address);
                            clockDialog.show();
                            //清空备注，清空照片,刷新数据
                            selectedPhotos.clear();
                            selectedPhotos.add(0, "add");
                            tv_remarks.setText("添加备注...");
                            mAdapter.notifyDataSetChanged();
                            chechClockIn();
                    }
                    MSToast.show(GoOutClockFragment.this.getActivity(),response.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                GoOutClockFragment.this.cancelDialog(alertDialog);
            }
        });
    }

    /**
     * The null check lets any caller pass a dialog that may be absent.
     */
    private void cancelDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * 实现定位回调监听
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only the first valid fix is used. A failed one (no signal, a timeout) is skipped, so
            // the 5-second scan span tries again; after a valid one the listener unregisters and
            // the client stops. The coordinates go through the handler, while city and address are
            // assigned here directly.
            int locType = location.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation) {
                return;
            }
            // Only fixes of the three accepted types reach this point.
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            //获取城市
            city = location.getCity();
            //获取当前的地址
            address = location.getLocationDescribe();//简略地址描述
            // The coordinates travel as the message object under what=1, the only code the handler
            // acts on.
            Message message = new Message();
            message.obj = latLng;
            message.what = 1;
            gooutHandler.sendMessage(message);
            // Unregistering after the first valid fix keeps later scans from overwriting city,
            // address and the coordinates.
            mLocationClient.unRegisterLocationListener(locationListener);
            mLocationClient.stop();

        }

    }

    /**
     * Stores the fix in the fields clockIn reads and mirrors it into the login model from
     * DatabaseUtils. The label is then set to the listener's address, or cleared when that is
     * empty, which replaces any place name shown earlier.
     */
    private Handler gooutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//用户位置信息更新
                LatLng p = (LatLng) msg.obj;
                if (p != null) {
                    latitude = p.latitude;
                    longitude = p.longitude;

                    DatabaseUtils.getLoginModel().setLatitude(p.latitude);
                    DatabaseUtils.getLoginModel().setLongitude(p.longitude);
                    if (!TextUtils.isEmpty(address)) {
                        tv_clock_address.setText(address);
                    } else {
                        tv_clock_address.setText("");
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the client here also covers the case where no valid fix arrived, so the
        // listener was never unregistered.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }


    }
}
