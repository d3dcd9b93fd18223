/*
 * Runs a fixed-schedule attendance clock screen: it gets one location fix from the Baidu location
 * client, fetches the user's clock-in rules and state from the server, and measures how far the
 * device is from the configured workplace. The location listener and the prepareCheckin response
 * each post a SUCCESS message to a handler. The handler recomputes the distance and refreshes the
 * UI, so whichever finishes second decides the final display. The clock button's click path checks
 * distance and lateness, either posting a clock-in or showing a dialog. A successful clock-in, or
 * an OK result from the reason screen, re-queries the state.
 */
package com.teldeto.module.activity.clock.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.widget.dialog.ClockDialog;
import com.teldeto.common.widget.dialog.CurrencyDialog;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.ClockDetailModel;
import com.teldeto.model.bean.ClockStateModel;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.model.response.ClockResponse;
import com.teldeto.module.activity.agenda.service.AlarmManagerTool;
import com.teldeto.module.activity.clock.activity.ClockReasonActivity;
import com.teldeto.networklibs.utils.NetworkUtils;
import com.teldeto.newitem.base.BaseImmerBarFragment;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.HashMap;
import java.util.Map;

public class RoutineClockFragment extends BaseImmerBarFragment implements View.OnClickListener{

    private RelativeLayout rl_clock;
    private TextView tv_title, tv_clock, tv_clock_company, tv_clock_address, tv_clock_state;
    private ImageView iv_refresh;
    private LinearLayout ll_clock_state;

    private LocationClient mLocationClient;
    /**
     * Held as one instance so that refreshLocation registers, and the listener later unregisters,
     * the very same object.
     */
    private MyLocationListener locationListener = new MyLocationListener();
    private String city;
    private String address;
    private ClockDialog dialog;
    /**
     * distance is the last measured gap in metres between the device and the workplace;
     * distanceData is the allowed radius from the server. Because distanceData starts at 0.00, any
     * positive distance counts as out of range until a prepareCheckin response sets it.
     */
    private double distance = 0.00, distanceData = 0.00, longitude = 0.00, latitude = 0.00;
    private ClockDetailModel data;
    private ClockStateModel stateModel;

    private int btnStatus = 0;
    private static final int SUCCESS = 1;
    /**
     * A Handler built without a Looper binds to the thread that creates the fragment. Both senders
     * (the location callback and the prepareCheckin success) therefore feed into one place that
     * recomputes distance and redraws.
     */
    private Handler routineHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both messages are ignored until prepareCheckin has stored data, which also
            // guarantees updateState never sees a null data. If the location fix has not arrived
            // yet, latitude and longitude are still 0.00, so the distance is measured from (0, 0).
            if (msg.what == SUCCESS && data != null){
                LatLng start1 = new LatLng(data.getLatitude(), data.getLongitude());
                LatLng start2 = new LatLng(latitude, longitude);
                distance = DistanceUtil.getDistance(start1, start2);
                Log.d("teldetoEnterprisep", "-------mmmm---"+distance);
                updateState(distance);
            }
        }
    };

    @Override
    protected void findIDs(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        rl_clock = (RelativeLayout) view.findViewById(R.id.rl_clock);
        tv_clock_company = (TextView) view.findViewById(R.id.tv_clock_company);
        tv_clock = (TextView) view.findViewById(R.id.tv_clock);
        iv_refresh = (ImageView) view.findViewById(R.id.iv_refresh);
        ll_clock_state = (LinearLayout) view.findViewById(R.id.ll_clock_state);
        tv_clock_address = (TextView) view.findViewById(R.id.tv_clock_address);
        tv_clock_state = (TextView) view.findViewById(R.id.tv_clock_state);
    }

    @Override
    public void initData() {
        // The dialog is shared by the out-of-range, late and early-leave cases. Cancel lets the
        // user give a reason instead of clocking in normally; confirm clocks in anyway.
        dialog = new ClockDialog(getActivity());
        dialog.setCancelClickListener(new ClockDialog.DialogOnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("city", city);
                bundle.putString("address", address);
                // Passes the current city and address to the reason screen. Request code 10401
                // must stay equal to the one checked in onActivityResult, or the state will not
                // refresh on return.
                UIAppManager.start(RoutineClockFragment.this, ClockReasonActivity.class, bundle, 10401);
                dialog.dismiss();
            }
        });
        dialog.setConfirmClickListener(new ClockDialog.DialogOnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (NetworkUtils.isAvailable()){
                    clockIn();
                }else{
                    MSToast.show(getActivity(), "请检查网络");
                }
            }
        });
        // The state query and the location start run in parallel; neither waits for the other.
        chechClockin();
        initLocation();
    }

    private void initLocation() {
        mLocationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        option.setScanSpan(5000);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setNeedDeviceDirect(true);//设置是否需要设备方向结果
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setTimeOut(5000);
        option.setIsNeedLocationPoiList(true);
        // The options must be set before start() is called in refreshLocation to take effect.
        mLocationClient.setLocOption(option);

        refreshLocation();
    }

    /**
     * Each call re-registers the listener and restarts the client. Because the listener stops the
     * client after its first callback, every refresh yields exactly one new fix.
     */
    private void refreshLocation(){
        mLocationClient.registerLocationListener(locationListener);
        mLocationClient.start();
    }

    @Override
    protected void setListener() {
        iv_refresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_refresh:
                if (NetworkUtils.isAvailable()){
                    refreshLocation();
                    // Refresh repeats both inputs, a new fix and a new state query, so the
                    // distance and the button reflect current data.
                    chechClockin();
                }else{
                    MSToast.show(getActivity(), "请检查网络");
                }
                break;
            case R.id.tv_clock:
                if (NetworkUtils.isAvailable()){
                    // Compares against the server radius (distanceData), not the fixed 500 used by
                    // updateState. With a radius of 300 and a distance of 420, for example, the
                    // location-abnormal dialog opens even though updateState shows the in-range
                    // layout.
                    if (distance > distanceData){        //超出设置的打卡范围
                        dialog.setTitleText("位置异常");
                        dialog.setContentText(DateUtils.stringToDateDAY(DateUtils.getCurrentTime()));
                        dialog.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                        dialog.setContentTextColor(ContextCompat.getColor(getActivity(), R.color.text_black_4f));
                        dialog.setAddresstTextColor(ContextCompat.getColor(getActivity(), R.color.text_red));
                        dialog.setAddresstText(address);
                        dialog.show();
                    }else{      //未超出范围
                        // Only check-in types "1" and "2" do anything; any other value leaves the
                        // click without effect. In both branches nothing happens when remindTime
                        // is empty.
                        if ("1".equals(stateModel.getCheckinType())){     //上班打卡
                            if (!TextUtils.isEmpty(data.getRemindTime())){
                                // Clocks in directly when the current time's DateUtils.getMinute
                                // value is not greater than that of checkinTime. Otherwise it
                                // shows the late dialog, whose confirm button still clocks in.
                                if (DateUtils.getMinute(DateUtils.getCurrentTime()) > DateUtils.getMinute(data.getCheckinTime())){        //迟到
                                    dialog.setTitleText("您迟到了");
                                    dialog.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                                    dialog.setContentText(DateUtils.stringToDateDAY(DateUtils.getCurrentTime()));
                                    dialog.setContentTextColor(ContextCompat.getColor(getActivity(), R.color.text_red));
                                    dialog.setAddresstText(address);
                                    dialog.setAddresstTextColor(ContextCompat.getColor(getActivity(), R.color.text_black_4f));
                                    dialog.show();
                                }else{
                                    clockIn();
                                }
                            }
                        }else if ("2".equals(stateModel.getCheckinType())){     //下班打卡
                            if (!TextUtils.isEmpty(data.getRemindTime())){
                                // Mirrors the late check: the value must reach checkoutTime's, and
                                // equal values count as on time.
                                if (DateUtils.getMinute(DateUtils.getCurrentTime()) < DateUtils.getMinute(data.getCheckoutTime())) {       //早退
                                    dialog.setTitleText("早退");
                                    dialog.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.text_red));
                                    dialog.setContentText(DateUtils.stringToDateDAY(DateUtils.getCurrentTime()));
                                    dialog.setContentTextColor(ContextCompat.getColor(getActivity(), R.color.text_black_4f));
                                    dialog.setAddresstText(address);
                                    dialog.setAddresstTextColor(ContextCompat.getColor(getActivity(), R.color.text_black_4f));
                                    dialog.show();
                                }else{
                                    clockIn();
                                }
                            }
                        }
                    }
                }else{
                    MSToast.show(getActivity(), "请检查网络");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the reason screen re-queries the state; a cancelled return leaves
        // the screen as it was.
        if (requestCode == 10401 && resultCode == Activity.RESULT_OK) {
            chechClockin();
        }
    }

    private void chechClockin(){
        // userid comes from the base class; with no user, no request is made and the screen keeps
        // its previous state.
        if (TextUtils.isEmpty(userid)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", userid);
        IRequest.get(getActivity(), "/teldetoCellPhone/setup/checkin/prepareCheckin", params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                ClockResponse clockResponse = GsonUtils.object(response, ClockResponse.class);
                if (clockResponse != null){
                    // All of the state handling below runs only when the code is exactly "10000"
                    // and data is non-null. Any other parsed response just falls through to the
                    // toast.
                    if (!TextUtils.isEmpty(clockResponse.getCode()) && clockResponse.getCode().equals("10000")){
                        if (clockResponse.getData() != null){
                            // data is assigned before the message is posted, so the handler's null
                            // check passes. stateModel is also set first, because the handler runs
                            // later on the same thread and reads it in updateState.
                            data = clockResponse.getData();
                            delWithResponse(data);
                            stateModel = clockResponse.getData1();
                            Message message = new Message();
                            message.what = SUCCESS;
                            routineHandler.sendMessage(message);

                            if (stateModel != null){
                                if (stateModel.getDistince() != null){
                                    // intValue() drops the fraction, so a radius of 300.7 becomes
                                    // 300.00. A missing radius falls back to 500.00.
                                    distanceData = stateModel.getDistince().intValue();
                                }else{
                                    distanceData = 500.00;
                                }
                                // "1" greys the button and removes its click listener, and "0"
                                // turns it blue and makes it clickable. Any other status leaves
                                // the button as it was. updateState repeats this when the handler
                                // fires.
                                if (stateModel.getButtonStatus().equals("1")){   //不可点击, 灰色
                                    btnStatus = 1;
                                    if(getActivity() != null) {
                                        tv_clock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg_progress_tv));
                                    }
                                    tv_clock.setOnClickListener(null);
                                }else if (stateModel.getButtonStatus().equals("0")){     //可点击，蓝色
                                    btnStatus = 0;
                                    tv_clock.setOnClickListener(RoutineClockFragment.this);
                                    if(getActivity() != null) {
                                        tv_clock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg_blue));
                                    }
                                }
                            }
                        }
                    }
                    // The server message is shown for every parsed response, success or not.
                    MSToast.show(getActivity(), clockResponse.getMessage());
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * The JSON cache is written before setClockAlarm is called. A null model skips both steps, so
     * an earlier cached copy stays in place.
     */
    private void delWithResponse(ClockDetailModel data){
         if (data == null){
             return;
         }
         String usre = new Gson().toJson(data);
        SPUtils.putCache(YunApp.mContext, "clock_detail_model", usre);

        AlarmManagerTool.setClockAlarm();
    }

    private void clockIn(){
        if (TextUtils.isEmpty(userid)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", userid);
        // city and address are whatever the latest location callback stored; they are null if no
        // fix has arrived yet.
        params.put("shortAddress", city);      //缩写地址
        params.put("recordAddress", address);    //全地址
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        // recordDesc is sent empty because this path is the plain clock-in; the reason screen
        // handles the explained case.
        params.put("recordType", "1");    //固定值
        params.put("recordDesc", "");
        params.put("createTime", DateUtils.getCurrentTime());
        IRequest.post(getActivity(), "/teldetoCellPhone/setup/checkin/checkin", params, null).execute2(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                if (baseResponse != null){
                    if (!TextUtils.isEmpty(baseResponse.getCode()) && baseResponse.getCode().equals("10000")){
                        // The success dialog's title follows the check-in type that was current
                        // before this clock-in. If the type is neither "1" nor "2", the dialog is
                        // shown with no title set here.
                        if (stateModel != null){
                            CurrencyDialog detailsDialog = new CurrencyDialog(getActivity(), 1);
                            detailsDialog.setConfirmClickListener(new CurrencyDialog.DialogOnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    detailsDialog.dismiss();
                                }
                            });
                            if (stateModel.getCheckinType() != null && stateModel.getCheckinType().equals("1")){     //上班打卡
                              detailsDialog.setTitleText("上班打卡成功");
                            }else if (stateModel.getCheckinType() != null && stateModel.getCheckinType().equals("2")){      //下班打卡
                                detailsDialog.setTitleText("下班打卡成功");
                            }
                            detailsDialog.show();
                        }
                        // The state is re-queried after success so the button text, status and
                        // title move on to the next step.
                        chechClockin();
                    }
                    // As in chechClockin, the server message is shown whether or not the code was
                    // "10000".
                    MSToast.show(getActivity(), baseResponse.getMessage());
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the client in case a fix is still pending. The listener normally stops it already
        // after its first result.
        mLocationClient.stop();
        super.onDestroy();
    }

    //上下班打卡范围设置为500米
    private void updateState(double distance){
        // The layout switch uses a fixed 500 m, independent of the server radius used for the
        // click check. At 650 m the status row, address and refresh icon show; at 120 m the
        // company name and OK icon show instead.
        if (distance > 500){
            ll_clock_state.setVisibility(View.VISIBLE);
            tv_clock_state.setVisibility(View.VISIBLE);
            tv_clock_company.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(address)){
                tv_clock_address.setVisibility(View.VISIBLE);
                tv_clock_address.setText(address);
            }else{
                tv_clock_address.setVisibility(View.GONE);
            }
            if(getActivity() != null) {
                iv_refresh.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_refresh));
            }
        }else{
            ll_clock_state.setVisibility(View.GONE);
            tv_clock_company.setVisibility(View.VISIBLE);
            // An empty company name hides the row instead of showing blank text.
            if (!TextUtils.isEmpty(data.getCompanyName())){
                tv_clock_company.setText(data.getCompanyName());
            }else{
                tv_clock_company.setVisibility(View.GONE);
            }

            if(getActivity() != null) {
                iv_refresh.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_ok));
            }
        }
        // The distance layout above still updates when stateModel is null; only the button and
        // title wait for a state response.
        if (stateModel == null){
            return;
        }
        if (!TextUtils.isEmpty(stateModel.getButtonDesc())){
            tv_clock.setText(stateModel.getButtonDesc());
        }
        if (!TextUtils.isEmpty(stateModel.getCheckinDesc())) {
            tv_title.setText(stateModel.getCheckinDesc());
        }
        if (stateModel.getButtonStatus().equals("1")){   //不可点击, 灰色
            if(getActivity() != null) {
                tv_clock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg_progress_tv));
            }
            tv_clock.setOnClickListener(null);
        }else if (stateModel.getButtonStatus().equals("0")){     //可点击，蓝色
            tv_clock.setOnClickListener(this);
            if(getActivity() != null) {
                tv_clock.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg_blue));
            }
        }
    }

    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Log.d("teldetoEnterprisep", "-------bdLocation---"+bdLocation.getLongitude());
            Log.d("teldetoEnterprisep", "-------getLatitude---"+bdLocation.getLatitude());
            city = bdLocation.getCity();
            address = bdLocation.getAddrStr();
            longitude = bdLocation.getLongitude();
            latitude = bdLocation.getLatitude();
            // Zero values are not copied into the login model, so a fix that fails to set a
            // coordinate does not overwrite a stored one.
            if (DatabaseUtils.getLoginModel() != null){
                if (latitude != 0){
                    DatabaseUtils.getLoginModel().setLatitude(latitude);
                }
                if (longitude != 0){
                    DatabaseUtils.getLoginModel().setLongitude(longitude);
                }
            }
            // A redraw is posted only when both coordinates are positive. With latitude 0 and
            // longitude 116.4, for example, the fields still update, but the distance is not
            // recalculated until another message arrives.
            if (longitude > 0 && latitude > 0){
                Message message = new Message();
                message.what = SUCCESS;
                routineHandler.sendMessage(message);
            }
            // single fix: stop listening after the first result
            mLocationClient.unRegisterLocationListener(locationListener);
            mLocationClient.stop();
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_clock_routine;
    }

}
