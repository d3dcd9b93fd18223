/*
 * Runs a routine clock-in screen. It asks the server whether the user may clock in now, shows the
 * button state and titles the server returns, and tracks the device location to show the current
 * address and a distance warning against the workplace point. initData wires the reminder dialog,
 * starts one location fix and runs the check. Each fix passes through routineHandler to refresh
 * the address views. The check fills detailModel and stateModel, which clockIn and
 * updateShowAdress read. A successful post from clockInNoDialog re-runs the check, so the button
 * and its texts always follow the server's latest answer.
 */
package com.teldeto.enterprisep.module.activity.clock.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.widget.dialog.ClockDialog;
import com.teldeto.enterprisep.common.widget.dialog.CurrencyDialog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ClockDetailModel;
import com.teldeto.enterprisep.model.bean.ClockStateModel;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.ClockResponse;
import com.teldeto.enterprisep.module.activity.agenda.service.AlarmManagerTool;
import com.teldeto.enterprisep.module.activity.clock.activity.ClockReasonActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 例行打卡
 */
public class RoutineClockFragment extends BaseImmerBarFragment implements View.OnClickListener {

    private TextView tv_title;
    private RelativeLayout rl_clock;
    private TextView tv_clock_company;
    private TextView tv_clock;
    private ImageView iv_refresh;
    private LinearLayout ll_clock_state;
    private TextView tv_clock_address;
    private TextView tv_clock_state;
    /**
     * Built on the first clock-in and reused by later ones.
     */
    private LoadingPopupView loadingPopup;
    /**
     * Built once in initData. Its cancel button leads to the reason screen and its confirm button
     * posts the clock-in at once.
     */
    private ClockDialog dialog;

    /**
     * Obtained in initLocation. refreshLocation starts it, and it is stopped after each delivered
     * fix and in onDestroy.
     */
    private LocationClient mLocationClient;

    /**
     * Both stay null until a check returns data. While either is null, clockIn skips the late and
     * early-leave dialogs and posts directly.
     */
    private ClockDetailModel detailModel;//打卡时间数据
    private ClockStateModel stateModel;//打卡状态数据

    @Override
    protected void findIDs(View rootView) {
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        rl_clock = (RelativeLayout) rootView.findViewById(R.id.rl_clock);
        tv_clock_company = (TextView) rootView.findViewById(R.id.tv_clock_company);
        tv_clock = (TextView) rootView.findViewById(R.id.tv_clock);
        iv_refresh = (ImageView) rootView.findViewById(R.id.iv_refresh);
        ll_clock_state = (LinearLayout) rootView.findViewById(R.id.ll_clock_state);
        tv_clock_address = (TextView) rootView.findViewById(R.id.tv_clock_address);
        tv_clock_state = (TextView) rootView.findViewById(R.id.tv_clock_state);
    }

    /**
     * These stay zero until a fix arrives. clockInNoDialog sends them as text even then, so an
     * early tap posts "0.0" for both.
     */
    private double longitude = 0.00000;
    private double latitude = 0.00000;

    @Override
    public void initData() {
        //打卡提醒弹框
        dialog = new ClockDialog(getActivity());
        // Request code 10401 must match the one tested in onActivityResult, which re-runs the
        // check when the reason screen returns RESULT_OK.
        dialog.setCancelClickListener(new ClockDialog.DialogOnClickListener() {//填写原因
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("city", city);
                bundle.putString("address", address);
                UIAppManager.start(RoutineClockFragment.this, ClockReasonActivity.class, bundle, 10401);
                dialog.dismiss();
            }
        });
        // Confirming skips the time check in clockIn and posts straight away, so a late or early
        // clock-in is still recorded.
        dialog.setConfirmClickListener(new ClockDialog.DialogOnClickListener() {//确定打卡
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clockInNoDialog();//打卡
            }
        });

        //获取位置信息
        initLocation();
        //检查是否需要打卡
        chechClockin();
    }

    private void initLocation() {
        // 定位初始化
        mLocationClient = PhoneUtil.getPhoneLocationClient();
        // The listener is registered before refreshLocation starts the client, so the first fix is
        // not missed.
        mLocationClient.registerLocationListener(new MyLocationListener());
        refreshLocation();

    }

    private void refreshLocation() {
        // The listener stops the client after every callback, so each start yields one fix.
        // Tapping iv_refresh asks for a fresh one.
        mLocationClient.start();
    }

    @Override
    protected void setListener() {
        // Only the refresh icon is wired here. tv_clock gets its listener in setBtnStatus, and
        // only when the server reports button status "0".
        iv_refresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refresh:
                refreshLocation();
                break;
            case R.id.tv_clock:
                clockIn();//打卡
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled reason screen, leaves the screen as it is.
        if (requestCode == 10401 && resultCode == Activity.RESULT_OK) {
            chechClockin();
        }
    }

    //检查是否需要打卡
    private void chechClockin() {
        // With no userid, no request is made and the views keep their previous state.
        if (TextUtils.isEmpty(userid)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        IRequest.get(getActivity(), RequestPathConfig.G_CLOCK_CHECKIN, map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                ClockResponse clockResponse = GsonUtils.object(response, ClockResponse.class);
                // Any code other than "10000", an empty one included, disables the button and
                // shows the server message in brackets.
                if (TextUtils.isEmpty(clockResponse.getCode()) || !clockResponse.getCode().equals("10000")) {
                    weikaiqidakai(clockResponse.getMessage());
                } else {
                    // When data is null, the previous models and button state are kept. data1 may
                    // still be null; setBtnStatus then returns early.
                    if (clockResponse.getData() != null) {
                        detailModel = clockResponse.getData();
                        saveWithResponse(detailModel);

                        stateModel = clockResponse.getData1();
                        //设置打卡按钮状态
                        setBtnStatus(stateModel);
                    }
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    //当前不可打卡
    private void weikaiqidakai(String message) {
        if (getActivity() != null) {
            // Only the background change is guarded. The listener is cleared either way, so taps
            // do nothing until a later check enables the button again.
            tv_clock.setBackgroundResource(R.drawable.bg_anniu_huise);
        }
        tv_clock.setOnClickListener(null);
        tv_clock_state.setText("(" + message + ")");
    }

    //设置打卡按钮状态
    private void setBtnStatus(ClockStateModel stateModel) {
        if (stateModel == null) {
            return;
        }

        // "1" greys the button and detaches it, and "0" enables it in blue. Any other value leaves
        // the listener and background unchanged, while the texts below still update.
        if (stateModel.getButtonStatus().equals("1")) {
            if (getActivity() != null) {
                tv_clock.setBackgroundResource(R.drawable.bg_anniu_huise);
            }
            tv_clock.setOnClickListener(null);
        } else if (stateModel.getButtonStatus().equals("0")) {
            tv_clock.setOnClickListener(this);
            if (getActivity() != null) {
                tv_clock.setBackgroundResource(R.drawable.bg_anniu_lanse);
            }
        }

        // An empty description keeps whatever text the view already shows.
        if (!TextUtils.isEmpty(stateModel.getButtonDesc())) {
            tv_clock.setText(stateModel.getButtonDesc());
        }

        if (!TextUtils.isEmpty(stateModel.getCheckinDesc())) {
            tv_title.setText(stateModel.getCheckinDesc());
        }

    }

    /**
     * 保存返回的数据信息
     *
     * @param model 返回的闹钟数据信息
     */
    private void saveWithResponse(ClockDetailModel model) {
        if (model == null) {
            return;
        }
        // The latest model is cached as JSON under "clock_detail_model" on each successful check.
        // The clock alarm is then set.
        SPUtils.putCache(YunApp.mContext, "clock_detail_model", new Gson().toJson(model));

        AlarmManagerTool.setClockAlarm();//启动闹钟
    }

    //打卡
    private void clockIn() {
        // Without both models there is nothing to compare against, so the record is posted
        // directly.
        if (stateModel == null || detailModel == null) {
            clockInNoDialog();//打卡
            return;
        }

        // Start-of-work check. It runs only when a remind time is set, and it compares the current
        // minute value against the check-in time. A later current time shows the late dialog and
        // returns without posting; the user then picks a reason or confirms.
        if ("1".equals(stateModel.getCheckinType())) {//上班打卡
            if (!TextUtils.isEmpty(detailModel.getRemindTime())) {

                // Both times go through DateUtils.getMinute, so the comparison is made on the
                // values that method returns, not on raw strings.
                if (DateUtils.getMinute(DateUtils.getCurrentTime()) > DateUtils.getMinute(detailModel.getCheckinTime())) {
                    dialog.setTitleText("您迟到了");
                    dialog.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
                    dialog.setContentText(DateUtils.stringToDateDAY(DateUtils.getCurrentTime()));
                    dialog.setContentTextColor(ContextCompat.getColor(getActivity(), R.color.text_red));
                    dialog.setAddresstText(address);
                    dialog.setAddresstTextColor(ContextCompat.getColor(getActivity(), R.color.text_black_4f));

                    dialog.show();
                    return;
                }
            }
        } else if ("2".equals(stateModel.getCheckinType())) {//下班打卡
            // End-of-work check. A current minute value before the check-out time shows the
            // early-leave dialog instead of posting.
            if (!TextUtils.isEmpty(detailModel.getRemindTime())) {
                if (DateUtils.getMinute(DateUtils.getCurrentTime()) < DateUtils.getMinute(detailModel.getCheckoutTime())) {
                    dialog.setTitleText("早退");
                    dialog.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.text_red));
                    dialog.setContentText(DateUtils.stringToDateDAY(DateUtils.getCurrentTime()));
                    dialog.setContentTextColor(ContextCompat.getColor(getActivity(), R.color.text_black_4f));
                    dialog.setAddresstText(address);
                    dialog.setAddresstTextColor(ContextCompat.getColor(getActivity(), R.color.text_black_4f));

                    dialog.show();
                    return;
                }
            }
        }

        // Reached for any other check type, an empty remind time, or a clock-in made on time.
        clockInNoDialog();//打卡
    }

    //打卡
    private void clockInNoDialog() {
        if (TextUtils.isEmpty(userid)) {
            return;
        }

        // The record uses the last fix's city, address and coordinates, a fixed recordType "1", an
        // empty description and the device's current time.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("shortAddress", city);
        map.put("recordAddress", address);
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        map.put("recordType", "1");
        map.put("recordDesc", "");
        map.put("createTime", DateUtils.getCurrentTime());

        if (loadingPopup == null) {
            // Back presses and outside taps cannot close the popup, so it stays up until the
            // response dismisses it.
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getActivity())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading("打卡中")
                    .show();
        } else {
            loadingPopup.show();
        }

        IRequest.post(getActivity(), RequestPathConfig.P_CLOCK_CHECKIN, map).execute2(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                // The popup is dismissed on both success and error, so it never stays open after a
                // reply.
                loadingPopup.dismiss();
                BaseResponse result = GsonUtils.object(response, BaseResponse.class);
                // When the response cannot be parsed, nothing further happens: no toast and no
                // re-check.
                if (result != null) {
                    if (TextUtils.isEmpty(result.getCode()) || !result.getCode().equals("10000")) {
                        MSToast.show(getActivity(), result.getMessage());
                    } else {

                        // The success dialog title follows the check type. Other types show the
                        // dialog with its default title. The re-check below runs after every
                        // success, even when stateModel is null.
                        if (stateModel != null) {
                            CurrencyDialog detailsDialog = new CurrencyDialog(getActivity(), 1);
                            detailsDialog.setConfirmClickListener(new CurrencyDialog.DialogOnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    detailsDialog.dismiss();
                                }
                            });
                            if (stateModel.getCheckinType() != null && stateModel.getCheckinType().equals("1")) {
                                detailsDialog.setTitleText("上班打卡成功");
                            } else if (stateModel.getCheckinType() != null && stateModel.getCheckinType().equals("2")) {
                                detailsDialog.setTitleText("下班打卡成功");
                            }
                            detailsDialog.show();
                        }
                        chechClockin();
                    }
                }
            }

            @Override
            public void onError(String error) {
                loadingPopup.dismiss();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    //刷新地址
    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            TeldeToLog.e("-------bdLocation---" + bdLocation.getLongitude());
            TeldeToLog.e("-------getLatitude---" + bdLocation.getLatitude());

            // These are overwritten on every callback, with whatever the fix returns, before the
            // coordinate checks.
            city = bdLocation.getCity();
            address = bdLocation.getAddrStr();

            longitude = bdLocation.getLongitude();
            latitude = bdLocation.getLatitude();

            // Zero coordinates are not written to the login model, so it keeps its last known
            // position.
            if (GreenDaoUtils.getLoginModel() != null) {
                if (latitude != 0)
                    GreenDaoUtils.getLoginModel().setLatitude(latitude);
                if (longitude != 0)
                    GreenDaoUtils.getLoginModel().setLongitude(longitude);
            }

            // The address display updates only when both coordinates are positive. Other fixes
            // still update the fields used by clockInNoDialog.
            if (longitude > 0 && latitude > 0) {
                Message msg = new Message();
                msg.what = SUCCESS;
                routineHandler.sendMessage(msg);
            }

            // Stopping here keeps the client to one fix per refreshLocation call.
            mLocationClient.stop();
        }
    }

    private String city;
    private String address;
    private static final int SUCCESS = 1;
    /**
     * Turns the SUCCESS message from the location listener into a call to updateShowAdress.
     */
    private final Handler routineHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SUCCESS) {
                updateShowAdress();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Stops location delivery before the fragment is torn down.
        mLocationClient.stop();
        super.onDestroy();
        // Drops any pending SUCCESS message, so updateShowAdress does not run on destroyed views.
        if (routineHandler != null) routineHandler.removeCallbacksAndMessages(null);
    }

    //刷新圆内地址
    private void updateShowAdress() {
        // An empty address leaves the address view as it was.
        if (!TextUtils.isEmpty(address)) {
            tv_clock_address.setVisibility(View.VISIBLE);
            tv_clock_address.setText(address);
        }

        // The allowed radius in metres defaults to 500. A server value replaces it after
        // truncation, so 350.7 becomes 350.
        double iiis = 500;
        if (stateModel != null && stateModel.getDistince() != null) {
            iiis = stateModel.getDistince().intValue();
        }
        if (detailModel != null) {
            // When the workplace point has a zero latitude or longitude, the state line is hidden
            // entirely, server notices included.
            if ((detailModel.getLatitude() != 0) && (detailModel.getLongitude() != 0)) {
                // Straight-line distance in metres from the workplace point to the latest fix.
                double distance = DistanceUtil.getDistance(new LatLng(detailModel.getLatitude(), detailModel.getLongitude()), new LatLng(latitude, longitude));
                // The radius check runs second and wins. With a radius of 300, a distance of 400
                // shows "位置异常". With a radius of 800, a distance of 600 shows "不在公司范围内".
                // Only a range warning left by an earlier fix is cleared; a server notice stays.
                String state = tv_clock_state.getText().toString();
                if (state.equals("不在公司范围内") || state.equals("位置异常")) {
                    tv_clock_state.setText("");
                }
                if (distance > 500) {
                    tv_clock_state.setText("不在公司范围内");
                }

                if (distance > iiis) {
                    tv_clock_state.setText("位置异常");
                }
            } else {
                tv_clock_state.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int setContentView() {
        // Layout inflated for this fragment; findIDs looks up its views by ID.
        return R.layout.fragment_clock_routine;
    }
}
