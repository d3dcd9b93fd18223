/*
 * An activity that calls the number from the "phoneNumber" extra, choosing either a server-side
 * two-way callout or a direct dialer call based on cached flags. onCreate stores the instance in
 * the static activity field and binds views into static fields. initData then clears the global
 * call state and routes through twoWayCallout. For the callout, CallRongService posts the number,
 * and on failure it calls the static bodadianhua with a message; that shows the prompt panel and a
 * 5-second countdown. The activity closes after 20 seconds, when that countdown ends, when a call
 * rings with a number, or after dialing.
 */
package com.teldeto.newitem.wode.twowayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.utils.TimeIntervalUtil;
import com.teldeto.common.utils.TimePointEnum;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CallModel;
import com.teldeto.model.bean.CallUtilsModel;
import com.teldeto.model.response.TwoCallOutRes;
import com.teldeto.module_phone.service.ForegroundService;
import com.teldeto.networklibs.utils.NetworkUtils;
import com.teldeto.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.Map;

public class CallRongActivity extends Activity implements View.OnClickListener {

    /**
     * These are static so that the static bodadianhua and the service can reach the views of the
     * latest instance.
     */
    private static RelativeLayout mRlSetting;
    private LLMediumTextView mTvSet;
    private LLMediumTextView mTvFou;
    /**
     * Created by setTime and started only from bodadianhua, when there is a prompt message.
     */
    CountDownTimer timer;
    private final Handler handler = new Handler();
    private static LinearLayout mLlDengdai;
    private LLMediumTextView mTvFouqu;
    private LLMediumTextView mTvSetqu;
    private static RelativeLayout mRlWaihutishi;
    private static TextView mTvContent;
    String log = "";
    private static String tishiyuju;
    private static String phoneNumber;
    private TelephonyManager manager;
    /**
     * The service uses this as the context for its request, its cache writes and bodadianhua.
     */
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that the service, started later from callOut, finds an instance.
        activity = this;
        setContentView(R.layout.activity_callrong);
        setFinishOnTouchOutside(false);
        initView();
        // initView must run before initData because routing shows and hides those views.
        // setListener creates stateListener before onStart registers it.
        initData();
        setListener();
    }

    private void initData() {
        // Any exception from the call path is caught and ignored here.
        try {
            phoneNumber = getIntent().getStringExtra("phoneNumber");
            call(this, phoneNumber);
        } catch (Exception e) {

        }

        // This is a fallback that runs whatever the callout state is. onDestroy removes it.
        handler.postDelayed(() -> {
            mLlDengdai.setVisibility(View.GONE);
            finish();
        }, 20 * 1000);
        // setTime creates the timer, so it must run before start. The 5-second countdown starts
        // when the prompt panel is shown, and its onFinish closes the activity.
        setTime();
    }

    /**
     * Each 1000 ms tick shows the prompt followed by the whole seconds left in blue. For example,
     * 3400 ms left shows "（3s）", because integer division gives 3400 / 1000 = 3.
     */
    void setTime() {
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String da = tishiyuju + "<font color='blue'>（" + (millisUntilFinished / 1000)
                        + "s）</font>";
                mTvContent.setText(Html.fromHtml(da));
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
    }

    public void call(final Context context, final String phone) {
        // This removal reads the previous YunApp.bindNum as the cache key, so it must come before
        // bindNum is cleared. That drops the bindNum-to-phone entry saved by the last callout.
        SPUtils.remove(YunApp.mContext, YunApp.bindNum);
        YunApp.sessionId = "";
        YunApp.bindNum = "";
        YunApp.model = new CallModel();
        YunApp.callModel = new CallUtilsModel();
        // On an empty number, the return skips the TeldeToLog call below.
        if (TextUtils.isEmpty(phone)) {
            log = "您拨打的手机号为空!";
            MSToast.show(context, "您拨打的手机号为空!");
            return;
        } else if (!TextUtils.isEmpty(phone)) {
            SPUtils.remove(YunApp.mContext, YunApp.bindNum);
            YunApp.sessionId = "";
            YunApp.bindNum = "";
            YunApp.model = new CallModel();
            YunApp.callModel = new CallUtilsModel();
            twoWayCallout(context, phone);
        }

        // For a non-empty number, log holds text only when the "guanbi" branch ran; otherwise it
        // is still empty.
        TeldeToLog.e(log);
    }

    private void twoWayCallout(final Context context, final String phone) {
        // With no network, with twoopen "guanbi", or with waihu empty or "nofunction", the number
        // is dialed directly. "noopen" shows the setting panel, and "open" starts the callout. Any
        // other waihu value does nothing, so only the 20-second timeout closes the activity.
        if (NetworkUtils.isAvailable()) {
            String close = (String) SPUtils.getCache(context, "twoopen", "");
            String str = (String) SPUtils.getCache(context, "waihu", "");
            if (close.equals("guanbi")) {
                log = "双向外呼状态waihu = " + str + "close = " + close;
                bodadianhua(context, phone, null);
            } else if (!TextUtils.isEmpty(str)) {
                if (str.equals("nofunction")) {
                    bodadianhua(context, phone, null);
                } else if (str.equals("noopen")) {
                    TeldeToLog.e("打印一下Class" + context.getClass().asSubclass(Activity.class));
                    mRlSetting.setVisibility(View.VISIBLE);
                } else if (str.equals("open")) {
                    callOut(context, phone);
                }
            } else {
                bodadianhua(context, phone, null);
            }
        } else {
            bodadianhua(context, phone, null);
        }
    }

    public void callOut(Context context, String phone) {
        // Android O and later require startForegroundService to start a service from this path.
        // Earlier versions use startService.
        mLlDengdai.setVisibility(View.VISIBLE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, CallRongService.class));
        }else{
            startService(new Intent(this, CallRongService.class));
        }
    }


    /**
     * 监听手机状态
     */
    PhoneStateListener stateListener = null;

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is active only between onStart and onStop, so a ring closes the activity
        // only while it is started.
        if (stateListener != null)
            manager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (stateListener != null)
            manager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending 20-second finish so it doesn't fire after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (stateListener != null)
            manager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
        if (timer != null)
            timer.cancel();
    }

    private void setListener() {
        manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (stateListener == null)
            stateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    super.onCallStateChanged(state, incomingNumber);
                    // When a call rings with a known number, the waiting panel is hidden and the
                    // activity closes.
                    if (!TextUtils.isEmpty(incomingNumber) && state == TelephonyManager.CALL_STATE_RINGING) {
                        mLlDengdai.setVisibility(View.GONE);
                        finish();
                    }
                }
            };
    }


    /**
     * This is static so the service can call it. A non-empty str shows the prompt panel and starts
     * the countdown. A null or empty str dials with ACTION_CALL and finishes the activity, which
     * requires context to be an Activity. Exceptions, such as a SecurityException when the call
     * permission is missing, are swallowed.
     */
    private static void bodadianhua(final Context context, final String phone, final String str) {
        // Kept in a static field so the timer's onTick can put it in front of the countdown.
        tishiyuju = str;
        if (!TextUtils.isEmpty(str)) {
            mRlSetting.setVisibility(View.GONE);
            mLlDengdai.setVisibility(View.GONE);
            mTvContent.setText(str);
            mRlWaihutishi.setVisibility(View.VISIBLE);
            // The timer is started only when context is this activity and setTime has already run.
            if (context instanceof CallRongActivity && ((CallRongActivity) context).timer != null) {
                ((CallRongActivity) context).timer.start();
            }
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.CALL");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Spaces are removed, so "123 456" becomes "tel:123456".
            intent.setData(Uri.parse("tel:" + phone.replace(" ", "")));
            ((Activity) context).startActivity(intent);
            ((Activity) context).finish();
        } catch (Exception e) {
        }
    }


    public void initView() {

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

    }

    @Override
    public void onClick(View v) {
        // tv_set opens the two-way settings only if waihu is still "noopen", and closes either
        // way. tv_fou dials directly from the setting panel. tv_fouqu cancels from the prompt
        // panel, and tv_setqu dials from it.
        switch (v.getId()) {
            case R.id.tv_set:
                String str = (String) SPUtils.getCache(this, "waihu", "");
                if (!TextUtils.isEmpty(str)) {
                    if (str.equals("noopen")) {
                        Intent intent = new Intent(this, TwoWayCallActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }

                finish();

                break;
            case R.id.tv_fou:
                bodadianhua(this, phoneNumber, null);
                break;
            case R.id.tv_fouqu:
                finish();
                break;
            case R.id.tv_setqu:
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.CALL");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A null phoneNumber throws inside the try. The exception is swallowed, and
                    // the activity stays open.
                    intent.setData(Uri.parse("tel:" + phoneNumber.replace(" ", "")));
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                }

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * A static nested service that reads the static phoneNumber and activity fields set by the
     * activity.
     */
    public static class CallRongService extends ForegroundService {
        public CallRongService() {
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // If the minimum click interval has not passed, nothing is posted.
            if (TimeIntervalUtil.get().avalible(TimePointEnum.CLICK_BUTTON_COMMON_MIN_INTERVAL)) {
                Map<String, String> paramsNew = new HashMap<>();
                paramsNew.put("phone", phoneNumber);
                IRequest.post(activity, "/teldetoCellPhone/callproxy/callout", paramsNew)
                        .execute(new RequestListener() {
                            @Override
                            public void onSuccess(String responseInfo) {
                                TwoCallOutRes twoCallOutRes = GsonUtils.object(responseInfo, TwoCallOutRes.class);
                                // On code "10000", the bind number is stored globally and cached
                                // mapped to the phone number, the session id is saved, and
                                // isNoSimCall stays true for 5000 ms.
                                if (twoCallOutRes.getCode().equals("10000")) {
                                    if (!TextUtils.isEmpty(twoCallOutRes.getData().getBindNum())) {
                                        YunApp.bindNum = twoCallOutRes.getData().getBindNum();
                                        SPUtils.putCache(activity, twoCallOutRes.getData().getBindNum(), phoneNumber);
                                    }

                                    YunApp.sessionId = twoCallOutRes.getData().getSessionId();
                                    YunApp.isNoSimCall = true;
                                    new Handler().postDelayed(() -> {
                                        YunApp.isNoSimCall = false;
                                    }, 5000);
                                } else {
                                    // Any other code shows the server message in the prompt panel
                                    // along with the countdown.
                                    bodadianhua(activity, phoneNumber, twoCallOutRes.getMessage());
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // On a request error, the timeout prompt offers a SIM call
                                // instead, and isNoSimCall is cleared.
                                bodadianhua(activity, phoneNumber, "当前服务连接超时，无法使用双向外呼业务进行呼叫，是否切换SIM卡呼叫。");
                                YunApp.isNoSimCall = false;
                            }
                        });
            }
            return super.onStartCommand(intent, flags, startId);
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
