/*
 * Places an outgoing call to the number passed in the launching Intent, either by dialling at once
 * (type 0) or through a server request for a callback (type 10) or a relay number (type 20), with
 * an ordinary SIM call as the fallback. initData reads the extras and branches. call and
 * twoWayCallout check the number, the network and the cached CALLOUT setting; callOut shows the
 * wait box and arms a 15 s close; callWithJieKou posts the request and saves a TwoCallModel on
 * success. For type 10 the phone-state receiver registered in onStart stamps that record when the
 * call arrives, then signals mHandler to close. Errors go to waihuBaoCuoMessage, whose prompt and
 * 5 s countdown end the screen; the static type, callModel and tishiyuju are shared by these steps
 * and the receiver.
 */
package com.teldeto.enterprisep.newitem.wode.twowayout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.TwoCallModel;
import com.teldeto.enterprisep.model.bean.XZhuShouCallPhone;
import com.teldeto.enterprisep.model.response.TwoCallOutRes;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.wode.xhaoset.XHaoSettingActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 中转外呼 双向外呼容错方案拨打电话
 * type: 0 普通外呼 10 双向外呼 20 中转外呼
 */
public class CallRongActivity extends Activity implements View.OnClickListener {

    /**
     * Read from the "task" extra and passed unchanged to CallUtils when dialling.
     */
    private String task;

    /**
     * Error text shown in the error prompt; waihuBaoCuoMessage stores it here so each countdown
     * tick can redraw it with the remaining seconds.
     */
    private static String tishiyuju;

    /**
     * Read from the "pc" extra; passed to CallUtils and, when non-empty, also lets callNumber
     * record the number through insertJdPhone.
     */
    private String pc;

    /**
     * Target number from the "phoneNumber" extra with every space removed, used by the service
     * requests and by the fallback buttons.
     */
    private String phoneNumber;

    /**
     * Call mode from the "type" extra, -1 when absent; static, so the receiver and onClick read it
     * and a later launch of this activity overwrites it.
     */
    private static int type;
    /**
     * Sent to the service as "callId" and passed to CallUtils with each pushed or dialled record.
     */
    private String callid;
    private String source;

    /**
     * Record saved after a successful service request; initData resets it to null, so
     * updateTwoCallDataBase only touches a record created during this launch.
     */
    private static TwoCallModel callModel;
    private LLMediumTextView mTvSet;
    private LLMediumTextView mTvFou;
    private RelativeLayout mRlSetting;
    private LinearLayout mLlDengdai;
    private LLMediumTextView mTvTitle;
    private TextView mTvSubtitle;
    private TextView mTvLoad;
    private LLMediumTextView mTvFouqu;
    private LLMediumTextView mTvSetqu;
    private RelativeLayout mRlWaihutishi;
    private TextView mTvContent;

    //电话状态监听广播
    private CallStateReceiver callStateReceiver;
    /**
     * Keeps the receiver registered at most once per instance, since onStart runs again after
     * every onStop and only onDestroy unregisters.
     */
    private boolean mReceiverTag = false;

    /**
     * Built by setTime but started only by waihuBaoCuoMessage; it stays null when the setting
     * prompt was already visible at the end of initData.
     */
    public CountDownTimer timer;//超时处理

    /**
     * Created with the activity, so messages run on the main thread; it also carries the 15 s
     * close runnable posted by callOut.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Only what == 1, sent by updateTwoCallDataBase, is handled; other values are ignored.
            if (msg.what == 1) {// 等待状态的场景
                mLlDengdai.setVisibility(View.GONE);//关闭等待提醒
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIAppManager.addCallWindowDialogActivity(this);
        setContentView(R.layout.activity_callrong);
        // Touches outside the window do not close it, so only the buttons, the timers or call
        // events end this screen.
        setFinishOnTouchOutside(false);
        initView();
        initData();
    }

    private void initData() {

        //重置来源
        YunApp.source = "";
        // Clearing the static model stops the receiver from updating a record left by an earlier
        // launch.
        callModel = null;
        try {
            task = getIntent().getStringExtra("task");
            pc = getIntent().getStringExtra("pc");
            phoneNumber = getIntent().getStringExtra("phoneNumber");
            // A missing extra makes this throw; the catch below only logs it and no call is
            // placed.
            phoneNumber = phoneNumber.replace(" ", "");

            type = getIntent().getIntExtra("type", -1);//20 中转外呼 10双向外呼

            callid = getIntent().getStringExtra("callid");
            source = getIntent().getStringExtra("source");

            TeldeToLog.e("打印获取的type  10 双向外呼  20 中转外呼   " + type + "---callid---" + callid + "---task---" + task + "---pc---" + pc);

            // Type 0 dials at once, 10 and 20 relabel the shared dialog and go through call, and
            // any other value, including the -1 default, closes the activity.
            if (type == 0) {
                callNumber(phoneNumber);
            } else if (type == 10) {//双向外呼
                mTvTitle.setText("设置双向外呼");
                mTvSubtitle.setText("是否去设置双向外呼");
                mTvLoad.setText("正在回拨，请等待...");
                call(phoneNumber);
            } else if (type == 20) {//中转外呼
                mTvTitle.setText("设置中转外呼");
                mTvSubtitle.setText("是否去设置中转外呼");
                mTvLoad.setText("正在呼叫，请等待...");
                call(phoneNumber);
            } else {
                finish();
            }

        } catch (Exception e) {
            TeldeToLog.e("错误信息" + e.getMessage());
        }

        // The timer is built only when call did not reveal the setting prompt; for example CALLOUT
        // cached as 0 leaves timer null. It is started later by waihuBaoCuoMessage, not here.
        if (mRlSetting.getVisibility() != View.VISIBLE) {

            //超时提醒
            setTime();
        }
    }

    void setTime() {
        // Runs 5000 ms in 1000 ms ticks; onTick appends the whole seconds left, so 3999 ms
        // remaining shows the message followed by a blue "(3s)".
        timer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                String html = tishiyuju + "<font color='blue'>(" + millisUntilFinished / 1000 + "s)</font>";

                mTvContent.setText(Html.fromHtml(html));
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
    }

    public void call(String phone) {
        // An empty number only shows a toast and returns, leaving the activity open with no
        // request made.
        if (TextUtils.isEmpty(phone)) {
            MSToast.show(this, "您拨打的手机号为空!");
            return;
        }

        if (!TextUtils.isEmpty(phone)) {
            twoWayCallout(phone);
        }
    }

    //是否是双向外呼
    private void twoWayCallout(String phone) {

        if (NetworkUtils.isAvailable()) {
            // CALLOUT defaults to 0 when not cached; only the value 1 sends the request, any other
            // value shows the setting prompt instead.
            int xin = (int) SPUtils.getCache(this, AppGlobalVariable.CALLOUT, 0);//， 1 双向外呼， 0 普通模式
            if (xin == 1) {
                callOut(phone);
            } else {
                mRlSetting.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a network the activity shows a toast and closes; no fallback call is
            // offered.
            MSToast.show("网络不正常，请连接网络");
            finish();
        }
    }

    //显示等待框并调用接口外呼，15秒后自动关闭
    public void callOut(String phone) {

        // The wait box stays up until the receiver's message, an error prompt or the 15 s runnable
        // hides it.
        mLlDengdai.setVisibility(View.VISIBLE);

        // This runs on mHandler, so clearing mHandler in onDestroy removes it if still
        // pending. After 15 s it hides the wait box and finishes whether or not the request has
        // answered.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //关闭等待框
                mLlDengdai.setVisibility(View.GONE);
                finish();
            }
        }, 15000);

        callWithJieKou(phone);
    }

    //调用接口回拨
    private void callWithJieKou(String phone) {
        // Set before either request and cleared again by waihuBaoCuoMessage; the receiver logs its
        // value.
        AppGlobalVariable.ShanXinShuanghu = true;

        // 双向外呼
        if (type == 10) {
            // Callback request with callModel "3"; nothing is dialled here, the resulting call is
            // observed by CallStateReceiver.
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("callId", callid);
            map.put("callModel", "3");
            IRequest.post(this, RequestPathConfig.getCallOut(), map).execute(new RequestListener() {
                @Override
                public void onSuccess(String response) {

                    TwoCallOutRes res = GsonUtils.object(response, TwoCallOutRes.class);

                    // Any code other than "10000" counts as a service error and its message is
                    // shown in the error prompt.
                    if (res.getCode().equals("10000")) { // 返回成功

                        //推送拨号记录
                        CallUtils.insertPushModel(phone, callid, pc, null, null, null, null);

                        String sessionId = null;
                        if (!TextUtils.isEmpty(res.getData().getSessionId())) {
                            sessionId = res.getData().getSessionId();
                        }

                        String xnumPhone = null;
                        if (!TextUtils.isEmpty(res.getData().getXnum())) {
                            xnumPhone = res.getData().getXnum();
                            // The x number is saved without a "+86" prefix, so "+86123" is stored
                            // as "123".
                            if (xnumPhone.contains("+86")) {
                                xnumPhone = xnumPhone.replace("+86", "");
                            }
                        }

                        String recordFrom = null;
                        if (!TextUtils.isEmpty(res.getData().getRecordFrom())) {
                            recordFrom = res.getData().getRecordFrom();
                        }

                        long time = System.currentTimeMillis();

                        //本地插入数据
                        insertTwoCallModel(sessionId, xnumPhone, phone, time, recordFrom);

                        //更新微客，客户列表
                        EventBus.getDefault().post("clearPhone");

                    } else {
                        waihuBaoCuoMessage(res.getMessage());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // A failed request shows a fixed timeout text offering the SIM call instead.
                    waihuBaoCuoMessage("当前服务连接超时，无法使用双向外呼业务进行呼叫，是否切换SIM卡呼叫。");
                }
            });

        } else {//中转外呼

            // Only type 20 reaches this branch, because call is invoked from initData for types 10
            // and 20 alone.
            Map<String, String> map = new HashMap<>();

            // The key for the customer number depends on PhoneUtil.isPriviteSibu():
            // "customerPhone" when it holds, otherwise "userPhone".
            if (PhoneUtil.isPriviteSibu()) {
                map.put("customerPhone", phone);

            } else {
                map.put("userPhone", phone);
            }
            // pushData travels as a JSON string inside the form map, marked with callModel "4".
            Map<String, String> pushData = new HashMap<>();
            pushData.put("phone", phone);
            pushData.put("callId", callid);
            pushData.put("callModel", "4");

            map.put("pushData", GsonUtils.toJson(pushData));

            IRequest.post(this, RequestPathConfig.getAXBBINDTELX(), map).execute2(new RequestListener() {
                @Override
                public void onSuccess(String response) {

                    XZhuShouCallPhone xResponse = GsonUtils.object(response, XZhuShouCallPhone.class);

                    if (xResponse.getCode().equals("10000")) {

                        // Success needs both the outer code "10000" and an inner codeX of 0 or
                        // 200; for example code "10000" with codeX 500 shows messageX instead.
                        if (xResponse.getData().getObj().getCodeX() == 0 || xResponse.getData().getObj().getCodeX() == 200) {

                            //返回成功了
                            String bindId = null;
                            if (!TextUtils.isEmpty(xResponse.getData().getObj().getBindId())) {
                                bindId = xResponse.getData().getObj().getBindId();
                            }

                            String telX = null;
                            if (!TextUtils.isEmpty(xResponse.getData().getObj().getTelX())) {
                                telX = xResponse.getData().getObj().getTelX();
                            }
                            String recordFrom = null;
                            if (!TextUtils.isEmpty(xResponse.getData().getRecordFrom())) {
                                recordFrom = xResponse.getData().getRecordFrom();
                            }

                            long time = System.currentTimeMillis();
                            //本地插入数据
                            insertTwoCallModel(bindId, telX, phone, time, recordFrom);

                            //更新微客，客户列表
                            EventBus.getDefault().post("clearPhone");
                            // Dials the returned relay number telX, not the customer number; mode
                            // 20 skips the SIM chooser and finishes the activity.
                            callNumber(telX, 20);//中转外呼
                        } else {
                            //返回有异常，展示异常信息
                            waihuBaoCuoMessage(xResponse.getData().getObj().getMessageX());
                        }

                    } else {
                        waihuBaoCuoMessage(xResponse.getMessage());
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    waihuBaoCuoMessage("当前服务连接超时，无法使用中转外呼业务进行呼叫，是否切换SIM卡呼叫。");
                }
            });
        }
    }

    //通话记录本地 插入数据
    private void insertTwoCallModel(String sessionId, String xumPhone, String phone, long dataLong, String recordFrom) {
        // The static model built here is the one updateTwoCallDataBase later stamps with the
        // observed number and time and saves again.
        callModel = new TwoCallModel();
        callModel.setSessionId(sessionId);
        callModel.setXumPhone(xumPhone);
        callModel.setPhone(phone);
        // Marks the record as made from this screen.
        callModel.setCallRong(true);
        callModel.setDataLong(dataLong);
        callModel.setRecordFrom(recordFrom);
        GreenDaoUtils.insertTwoCallModel(callModel);
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (!mReceiverTag) {
            // The filter takes outgoing-call and phone-state broadcasts at priority 10000; it is
            // registered on the application context, so onDestroy must unregister on that same
            // context.
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
            filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            filter.setPriority(10000);

            if (callStateReceiver == null) {
                callStateReceiver = new CallStateReceiver();
            }
            mReceiverTag = true;
            // 注册广播    双向外呼
            YunApp.mContext.registerReceiver(callStateReceiver, filter);
        }
    }

    /**
     * 电话状态广播
     */
    public class CallStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            //获取广播电话
            String phoneNumber = intent.getStringExtra("incoming_number");


            // Outgoing-call broadcasts are read but cause no further action.
            if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {//如果是去电
                intent.getStringExtra("incoming_number");

            } else {

                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                int state = telephonyManager.getCallState();
                TeldeToLog.e("打印当前的手机号码---监听数据---" + phoneNumber);
                if (!TextUtils.isEmpty(phoneNumber)) {

                    TeldeToLog.e("外呼电话监听" + phoneNumber + "是否双呼" + AppGlobalVariable.ShanXinShuanghu);

                    // Only type 10 reacts; for type 20 the relay number was dialled directly and
                    // the receiver just logs.
                    if (type == 10) {//双向外呼

                        // The checked states are idle, ringing and off-hook, so a phone-state
                        // broadcast with a number updates the record and closes the screen.
                        if (state == TelephonyManager.CALL_STATE_OFFHOOK
                                || state == TelephonyManager.CALL_STATE_IDLE
                                || state == TelephonyManager.CALL_STATE_RINGING) {

                            //接通 来电 挂机
                            AppGlobalVariable.appPhone = phoneNumber;
                            //更新通话本地数据库
                            updateTwoCallDataBase(phoneNumber);
                        }
                        // Uses the activity's target number, not the broadcast number, once per
                        // qualifying broadcast.
                        AppFunctionUtils.getCallShanXin(CallRongActivity.this.phoneNumber);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops both the 15 s close runnable and any pending what == 1 message, so neither runs
        // finish after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mReceiverTag) {
            mReceiverTag = false;
            if (callStateReceiver != null) {
                //注销广播监听
                YunApp.mContext.unregisterReceiver(callStateReceiver);
            }
        }
        // Cancelling stops onFinish from calling finish on a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        Log.e("ddd", getClass().getSimpleName() + "删除onDestroy");

    }

    //插入虚拟号码
    private void updateTwoCallDataBase(String phoneNumber) {

        // With no model, because the request failed or has not yet answered, nothing is saved but
        // the screen still closes.
        if (callModel != null) {
            //处理手机号格式
            String xuPhone = PhoneUtil.getOrigineNumber(phoneNumber);
            long time = System.currentTimeMillis();
            callModel.setDataLong(time);
            callModel.setXumPhone(xuPhone);
            GreenDaoUtils.insertTwoCallModel(callModel);

            //推送拨号记录
            CallUtils.insertPushModel(xuPhone, callid, pc, null, null, null, null);
        }

        //数据存储成功  自动关闭前台窗口
        Message message = new Message();
        message.what = 1;
        mHandler.sendMessage(message);
    }

    /**
     * The type parameter hides the static field: only 20, from the relay branch, dials directly,
     * while null from the one-argument overload offers a SIM chooser when two SIMs are present.
     */
    private void callNumber(String phone, Integer type) {

        try {
            AppFunctionUtils.getCallShanXin(phone);

            AppGlobalVariable.appPhone = phone;

            if (type != null && type == 20) {

                CallUtils.callPutongDianHua(YunApp.mContext, phone, callid, pc, null, task, null, 0);
                finish();
            } else {

                // With two SIMs the chooser window takes over dialling with source and mode 20;
                // with any other count the call goes out through the application context.
                if (CallUtils.getSimCount(this) == 2) {//双卡时弹出选卡窗口

                    CallUtils.startWindowActivity(this, null, phone, callid, pc, null, task, source, 20);

                    finish();

                } else {

                    CallUtils.callPutongDianHua(YunApp.mContext, phone, callid, pc, null, task, null, 0);
                    finish();
                }
            }

            // finish() does not return, so this still runs after dialling. It records the number
            // only when pc is non-empty and PhoneUtil.isTeldeTo() holds.
            if (!TextUtils.isEmpty(pc) && PhoneUtil.isTeldeTo()) {
                GreenDaoUtils.insertJdPhone(phone, 0);
            }
        } catch (Exception e) {
            TeldeToLog.e("中转号码无法外呼" + e.getMessage());
        }
    }

    /**
     * Ordinary dialling used for type 0 and by the tv_fou and tv_setqu buttons.
     */
    private void callNumber(String phone) {
        callNumber(phone, null);
    }

    public void initView() {
        // Four buttons, tv_set, tv_fou, tv_fouqu and tv_setqu, report to onClick; mRlSetting holds
        // the setting prompt and mRlWaihutishi the error prompt with mTvContent.
        mTvSet = (LLMediumTextView) findViewById(R.id.tv_set);
        mTvSet.setOnClickListener(this);
        mTvFou = (LLMediumTextView) findViewById(R.id.tv_fou);
        mTvFou.setOnClickListener(this);
        mRlSetting = (RelativeLayout) findViewById(R.id.rl_setting);

        mLlDengdai = (LinearLayout) findViewById(R.id.ll_dengdai);

        mTvFouqu = (LLMediumTextView) findViewById(R.id.tv_fouqu);
        mTvFouqu.setOnClickListener(this);
        mTvSetqu = (LLMediumTextView) findViewById(R.id.tv_setqu);
        mTvSetqu.setOnClickListener(this);
        mRlWaihutishi = (RelativeLayout) findViewById(R.id.rl_waihutishi);
        mTvContent = (TextView) findViewById(R.id.tv_content);

        // The title, subtitle and wait texts are rewritten by initData for types 10 and 20.
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mTvSubtitle = (TextView) findViewById(R.id.tv_subtitle);
        mTvLoad = (TextView) findViewById(R.id.tv_load);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons fall back to an ordinary call on the original number.
            case R.id.tv_fou:
            case R.id.tv_setqu:
                callNumber(phoneNumber);//普通外呼
                break;
            // Closes without calling.
            case R.id.tv_fouqu:
                finish();
                break;
            case R.id.tv_set:

                // Type 10 opens TwoWayCallActivity and any other type XHaoSettingActivity, in a
                // new task; this screen finishes right after.
                if (type == 10) {
                    Intent intent = new Intent(this, TwoWayCallActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, XHaoSettingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                finish();
                break;
            default:
                break;
        }
    }


    /**外呼异常的处理*/
    private void waihuBaoCuoMessage(String message) {
        // Clears the flag that callWithJieKou set before the request.
        AppGlobalVariable.ShanXinShuanghu = false;
        tishiyuju = message;
        // Starts the 5 s close; when timer is null the prompt stays until a button is pressed.
        if (timer != null) {
            timer.start();
        }
        // Hides the setting prompt and wait box so only the error prompt with its message remains.
        mRlSetting.setVisibility(View.GONE);
        mLlDengdai.setVisibility(View.GONE);
        mTvContent.setText(message);
        mRlWaihutishi.setVisibility(View.VISIBLE);
    }

    //屏蔽返回键
    @Override
    public void onBackPressed() {
    }


}
