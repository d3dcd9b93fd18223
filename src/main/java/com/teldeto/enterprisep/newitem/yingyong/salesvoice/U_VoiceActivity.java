/*
 * Drives an on-site sales recording screen: a toggle button starts and pauses the AudioRecorder, a
 * 200 ms Timer advances the elapsed time and feeds amplitude bars to SimpleWaveform, and saving
 * hands the file and its timing to U_VoiceSaveActivity. The time label doubles as state: "00:00"
 * marks a fresh recording, so starting then stores a new start time in SPUtils and zeroes the
 * counter. Elapsed milliseconds live in static fields shared by the pause and resume logic, and a
 * call-state listener pauses recording when the phone rings. Leaving the screen while the timer
 * runs posts a notification that reopens U_VoiceHiddenActivity.
 */
package com.teldeto.enterprisep.newitem.yingyong.salesvoice;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.DatabaseUtils;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.QlNotificationUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.VoiceLuyinModel;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.activity.U_VoiceLiebiaoActivity;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.activity.U_VoiceSaveActivity;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.weight.AudioRecorder;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.weight.SimpleWaveform;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The record button's tag is the state that onClick and jinruluyinguanli branch on: luyin while
 * recording, btn_bofang while idle or paused.
 */
public class U_VoiceActivity extends BaseImmerBarActivity implements View.OnClickListener {

    public ImageView mIvBack;

    private LLMediumTextView mTvTitle;
    private TextView mTvLishi;
    private ImageView mIvLuyin;
    private TextView mIvShanchu;
    private TextView mTvTime;
    private TextView mTvBaocun;

    /**
     * Cleared when a call rings and set again one second after the line goes idle, so repeated
     * ringing callbacks pause only once.
     */
    private boolean startVoice = true;// 是否继续录音
    private TelephonyManager manager;

    PhoneStateListener stateListener = null;
    /**
     * Static, so these counters and mLongTime are shared by every instance, including
     * U_VoiceHiddenActivity; voiceLength is elapsed milliseconds, incremented on the Timer thread
     * and read by the handler on the UI thread.
     */
    private static int voiceLength = 0;
    /**
     * Elapsed milliseconds saved by zantingluyin so that jixuluyin can resume the count; timing
     * discards it when the label reads "00:00".
     */
    private static int tempLength=0;
    /**
     * Whole seconds last computed by timeParse; baocuntiaozhuan sends it as the recording length.
     */
    private static long mLongTime;
    private String startTime;
    private String endTime;

    /**
     * Epoch milliseconds of the last save attempt, used as the .amr file's base name; null until
     * baocuntiaozhuan runs.
     */
    private Long fileName;

    private AudioRecorder audioRecorder = new AudioRecorder(this);
    Timer timer;
    //录音波形柱形图
    private SimpleWaveform simpleWaveform;
    //更新柱形图数据的Handler
    Handler handler = null;
    /**
     * 柱形画笔1和2、上极点画笔1和2、 X轴画笔
     */
    Paint barPencilFirst = new Paint();
    Paint barPencilSecond = new Paint();
    Paint peakPencilFirst = new Paint();
    Paint peakPencilSecond = new Paint();
    Paint xAxisPencil = new Paint();
    //数据的height数值线性表、
    LinkedList<Integer> ampList = new LinkedList<Integer>();

    private NotificationManager mNotifyManager;
    private CustomerModel mData;

    @Override
    protected void initView() {
        super.initView();
        mIvBack = (ImageView) findViewById(R.id.iv_left);
        mIvBack.setOnClickListener(this);
        mIvBack.setVisibility(View.VISIBLE);

        mTvLishi = (TextView) findViewById(R.id.tv_right);
        mTvLishi.setOnClickListener(this);

        mIvShanchu = (TextView) findViewById(R.id.iv_shanchu);
        mIvShanchu.setOnClickListener(this);

        mTvTime = (TextView) findViewById(R.id.tv_time);

        mIvLuyin = (ImageView) findViewById(R.id.iv_luyin);
        mIvLuyin.setOnClickListener(this);

        mTvBaocun = (TextView) findViewById(R.id.tv_baocun);
        mTvBaocun.setOnClickListener(this);

        mIvLuyin.setImageResource(R.mipmap.btn_bofang);
        mIvLuyin.setTag(R.mipmap.btn_bofang);

        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mTvLishi.setVisibility(View.VISIBLE);
        simpleWaveform = (SimpleWaveform) findViewById(R.id.simplewaveform);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PhoneUtil instance = new PhoneUtil();
         instance.getLatitudeAndLongitude();

        isCunzaiVoice();
        MobclickAgent.onEvent(U_VoiceActivity.this, "sales_of_the_recording", "sales_of_the_recording");

        ampList.clear();
        simpleWaveform.refresh();
    }

    @Override
    protected void initData() {

        // Gives SPUtils a start time from the moment the screen is set up; jixuluyin replaces it
        // whenever a fresh recording begins.
        setRecordStartTime();

        mTvTitle.setText("现场录音");
        mTvLishi.setText("录音列表");

        mData = (CustomerModel) getIntent().getSerializableExtra("mData");

        if (handler == null) {
            //UI线程，绘制界面
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    mTvTime.setText("" + timeParse(voiceLength));
                }
            };
        }

        //初始化SimpleWaveform，即綫程平面图
        initSimpleWave();
    }

    private void setRecordStartTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SPUtils.put(U_VoiceActivity.this, "startTime", simpleDateFormat.format(new Date()));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mNotifyManager != null)
            mNotifyManager.cancel(3);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers call-state listening only once setListener has built the listener;
        // jinruluyinguanli, baocuntiaozhuan and onDestroy unregister it, and returning to the
        // screen registers it again here.
        if (stateListener != null) {
            manager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    protected void setListener() {

        manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        //监听拨打的电话。。。
        if (stateListener == null) {
            stateListener = new PhoneStateListener() {
                public void onCallStateChanged(int state, String incomingNumber) {
                    super.onCallStateChanged(state, incomingNumber);
                    // Callbacks with an empty number are ignored entirely, so they neither pause
                    // nor change startVoice.
                    if (!TextUtils.isEmpty(incomingNumber)) {
                        switch (state) {
                            case TelephonyManager.CALL_STATE_IDLE:
                                // Re-arms the pause one second after the call ends; recording
                                // itself is not resumed, so the user must press the button again.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startVoice = true;
                                    }
                                }, 1000);
                                break;
                            case TelephonyManager.CALL_STATE_OFFHOOK:
                                //通话中
                                break;
                            case TelephonyManager.CALL_STATE_RINGING:
                                //来电响铃时暂停录音
                                if (startVoice) {
                                    zantingluyin();
                                }
                                startVoice = false;
                                break;
                        }
                    }

                }
            };
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_voice;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // A label of "00:00", or the empty string that timeParse(0) yields, means nothing
                // has been recorded, so the screen closes without asking.
                if (!mTvTime.getText().equals("00:00") && !mTvTime.getText().equals(""))
                    new AlertDialog.Builder(U_VoiceActivity.this).setTitle("是否放弃保存录音？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            audioRecorder.stopRecord();
                            voiceLength = 0;
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = null;
                            finish();
                        }
                    }).setNegativeButton("取消", null).show();
                else finish();
                break;
            case R.id.iv_luyin:
                // A luyin tag means a recording is running, so a tap pauses it; any other tag
                // starts or resumes.
                if (mIvLuyin.getTag().equals(R.mipmap.luyin)) {
                    zantingluyin();
                } else {
                    jixuluyin();
                }
                break;
            case R.id.iv_shanchu:
                deleluyin();
                break;
            case R.id.tv_baocun:
                baocuntiaozhuan();
                break;
            case R.id.tv_right:
                jinruluyinguanli();
                break;
        }
    }

    //进入录音管理
    private void jinruluyinguanli() {
        if (stateListener != null) {
            manager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
        }

        // While idle or paused the list opens at once; a running recording is first stopped and
        // its counter reset, but only after the user confirms.
        if (mIvLuyin.getTag().equals(R.mipmap.btn_bofang)) {
            UIAppManager.start(this, U_VoiceLiebiaoActivity.class);
        } else {
            new AlertDialog.Builder(U_VoiceActivity.this).setMessage("您确认放弃录音吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            audioRecorder.stopRecord();
                            voiceLength = 0;
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = null;

                            mTvTime.setVisibility(View.VISIBLE);
                            mTvTime.setText("00:00");
                            mIvLuyin.setImageResource(R.mipmap.btn_bofang);
                            mIvLuyin.setTag(R.mipmap.btn_bofang);

                            UIAppManager.start(U_VoiceActivity.this, U_VoiceLiebiaoActivity.class, 0);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    //保存跳转到保存页面的方法
    public void baocuntiaozhuan() {
        // Nothing has been recorded yet, so there is nothing to save.
        if (mTvTime.getText().equals("00:00")) {
            return;
        }
        simpleWaveform.dataList.clear();
        simpleWaveform.refresh();
        audioRecorder.stopRecord();
        // Each save reads the start time that jixuluyin stored for this recording.
        startTime = SPUtils.get(U_VoiceActivity.this, "startTime", "");
        Date date = new Date();
        // The current epoch milliseconds become the file's base name, reused for both fileName and
        // filePath in the bundle.
        fileName = date.getTime();
        if (!audioRecorder.saveFile(fileName + "")) {
            // The segments are kept: the recording stays paused and can be saved again.
            zantingluyin();
            MSToast.showCenter("录音保存失败");
            return;
        }

        voiceLength = 0;
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        // Ticks queued before the cancel would show timeParse(0), "", and the next recording would
        // then be taken as a resume.
        handler.removeMessages(0);
        mTvTime.setText("00:00");
        mIvLuyin.setImageResource(R.mipmap.btn_bofang);
        mIvLuyin.setTag(R.mipmap.btn_bofang);
        // Each save takes its own end time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTime = simpleDateFormat.format(new Date());

        Bundle bundle = new Bundle();
        bundle.putString("location", YunApp.yonghuweizhi != null ? YunApp.yonghuweizhi : "");
        bundle.putString("theme", new SimpleDateFormat("MM月dd日HH时mm分").format(new Date()) + "的录音");
        // Both times are passed as longs converted by DateUtils.StringTOLong from the yyyy-MM-dd
        // HH:mm:ss strings.
        bundle.putLong("startTime", DateUtils.StringTOLong(startTime));
        bundle.putLong("endTime", DateUtils.StringTOLong(endTime));
        // voicetime is whole seconds from the last timeParse call; for example, a label of 02:05
        // gives "125".
        bundle.putString("voicetime", mLongTime + "");
        bundle.putString("fileName", fileName + ".amr");
        bundle.putString("filePath", new java.io.File(audioRecorder.getVoiceDir(), fileName + ".amr").getPath());
        if (mData != null) {
            bundle.putSerializable("mData", mData);
        }
        bundle.putInt("typeCrate", 10);
        UIAppManager.start(U_VoiceActivity.this, U_VoiceSaveActivity.class, bundle, 0);

        // Call-state listening stops once the save page opens; onStart registers it again on
        // return.
        if (stateListener != null) {
            manager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    //继续录音
    private void jixuluyin() {
        // A "00:00" label marks a fresh recording, so only then is a new start time stored;
        // resuming a paused one keeps the original.
        if (mTvTime.getText().equals("00:00")){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SPUtils.put(U_VoiceActivity.this, "startTime", simpleDateFormat.format(new Date()));
        }

        mIvLuyin.setImageResource(R.mipmap.luyin);
        mIvLuyin.setTag(R.mipmap.luyin);

        audioRecorder.startRecord();
        // Restores the count saved by the last pause; timing zeroes it again if this is a fresh
        // recording.
        voiceLength = tempLength;
        timing();
    }

    //暂停录音
    private void zantingluyin() {
        mIvLuyin.setImageResource(R.mipmap.btn_bofang);
        mIvLuyin.setTag(R.mipmap.btn_bofang);
        // Saving voiceLength here lets jixuluyin continue the count after the pause.
        tempLength = voiceLength;
        audioRecorder.stopRecord();
        if (timer != null) {
            timer.cancel();
        }
        timer = null;

    }

    //删除录音
    private void deleluyin() {
        // The label must show recorded time; the recording is paused before the dialog, so the
        // count stays stopped even if the user cancels.
        if (mTvTime.getText().equals("00:00")) {
            return;
        }
        if (audioRecorder != null) {
            zantingluyin();
            new AlertDialog.Builder(U_VoiceActivity.this).setTitle("您确认删除录音吗？")
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            simpleWaveform.dataList.clear();
                            simpleWaveform.refresh();
                            audioRecorder.stopRecord();
                            audioRecorder.deletefile(fileName + "");
                            voiceLength = 0;
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = null;
                            // Setting "00:00" makes the next start a fresh recording with a new
                            // start time and a zeroed count.
                            mTvTime.setText("00:00");
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    public void timing() {
        // Uses the label, not tempLength, to decide whether this is a fresh recording.
        if (mTvTime.getText().equals("00:00")) {
            voiceLength = 0;
        }
        // timer is non-null only while counting, and onStop reads that to decide whether to post
        // the background notification.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs every 200 ms starting immediately, so the first tick already adds 200 ms
                // and five ticks make one second.
                voiceLength += 200;

                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }

                // While the recorder instance is null the time still advances, but no amplitude
                // bar is added.
                if ((audioRecorder.getInstance()) == null) {
                    return;
                }
                try {
                    // Scales amplitude to a decibel-like height: 10000 gives 10000/100 = 100 and
                    // 10*log10(100) = 20, while anything up to 100 gives 0.
                    double value = getVoiceValue() / 100;
                    double result = value > 1 ? (10 * Math.log10(value)) : 0;

                    // ampList is drawn and cleared on the UI thread, so it is changed there too.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ampList.addFirst((int) result);//添加本次的结果
                            // Keeps one bar per barGap of width plus two; for example, a width of
                            // 1080 with barGap 20 keeps at most 56 bars.
                            if (ampList.size() > simpleWaveform.width / simpleWaveform.barGap + 2) {
                                ampList.removeLast();//超出屏幕数量移除最后一个
                            }
                            simpleWaveform.refresh();
                        }
                    });
                } catch (Exception e) {
                }
            }
        }, 0, 200);
    }

    //获取音量值
    private double getVoiceValue() {
        // Returns 0 when reading the amplitude throws a RuntimeException, so that tick draws a
        // zero bar and the timer keeps running.
        double ratio = 0;
        try {
            ratio = audioRecorder.getInstance().getMaxAmplitude();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return 0;
        }
        return ratio;
    }

    /**
     * Formats milliseconds as mm:ss and stores whole seconds in mLongTime: 125400 gives minute 2
     * and round(5.4) = 5, so the result is "02:05" and mLongTime is 125. Zero or negative input
     * returns "" and leaves mLongTime unchanged.
     */
    public static String timeParse(long duration) {
        String time = "";
        if (duration <= 0) {
            return time;
        }
        long minute = duration / 60000;

        long second = Math.round((float) (duration % 60000) / 1000);
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (second < 10) {
            time += "0";
        }
        mLongTime = minute * 60 + second;
        time += second;
        return time;
    }


    /**
     * 初始化SimpleWaveform，柱形图
     */
    private void initSimpleWave() {
        simpleWaveform.init();
        simpleWaveform.setDataList(ampList);

        // barGap also sets how many bars timing keeps in ampList.
        simpleWaveform.barGap = 20;//柱形间隔
        simpleWaveform.modeDirection = 1;
        simpleWaveform.modeAmp = 2;
        simpleWaveform.modeHeight = 2;
        simpleWaveform.modeZero = 2;

        simpleWaveform.showBar = true;//是否显示柱形图
        simpleWaveform.modePeak = 2;
        simpleWaveform.showPeak = false;//是否显示上（或下）极点
        simpleWaveform.showXAxis = true;//是否显示X轴

        //X轴画笔、浅灰色
        xAxisPencil.setStrokeWidth(1);
        xAxisPencil.setColor(0xcceeeeee);
        simpleWaveform.xAxisPencil = xAxisPencil;
        //柱形画笔、图一蓝色
        barPencilFirst.setStrokeWidth(0);
        barPencilFirst.setColor(0xff006aff);
        simpleWaveform.barPencilFirst = barPencilFirst;
        //柱形画笔、图二蓝色
        barPencilSecond.setStrokeWidth(10);
        barPencilSecond.setColor(0xff006aff);
        simpleWaveform.barPencilSecond = barPencilSecond;
        //上极点画笔、图一红色
        peakPencilFirst.setStrokeWidth(0);
        peakPencilFirst.setColor(0xfffe2f3f);
        simpleWaveform.peakPencilFirst = peakPencilFirst;
        //上极点画笔、图二黄色
        peakPencilSecond.setStrokeWidth(5);
        peakPencilSecond.setColor(0xfffeef3f);
        simpleWaveform.peakPencilSecond = peakPencilSecond;

        simpleWaveform.firstPartNum = 20;
    }

    /**
     * 拦截按键
     *
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://返回按键
                // Mirrors the back arrow in onClick and asks for confirmation only when time has
                // been recorded.
                if (!mTvTime.getText().equals("00:00") && !mTvTime.getText().equals(""))
                    new AlertDialog.Builder(U_VoiceActivity.this).setTitle("是否放弃保存录音？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            audioRecorder.stopRecord();
                            voiceLength = 0;
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = null;
                            finish();
                        }
                    }).setNegativeButton("取消", null).show();
                else finish();
                break;

        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops call-state callbacks so that a ringing phone no longer reaches zantingluyin once
        // the screen is destroyed.
        if (stateListener != null) {
            manager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    private void showNotification() {
        // Notification id 3 is the one onRestart cancels; tapping it opens U_VoiceHiddenActivity
        // rather than this class.
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent resultIntent = new Intent(U_VoiceActivity.this, U_VoiceHiddenActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(U_VoiceActivity.this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        QlNotificationUtil.setNotificationChannel(U_VoiceActivity.this);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(U_VoiceActivity.this, QlNotificationUtil.OTHER_MESSAGEID)
                .setSmallIcon(R.mipmap.yuyin)
                .setAutoCancel(true)
                .setContentTitle("正在录音...")
                .setContentIntent(resultPendingIntent);
        mNotifyManager.notify(3, builder.build());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A non-null timer means counting is running, and the Timer keeps ticking while the screen
        // is hidden, so the user is told recording continues.
        if (timer != null) {
            MSToast.show(U_VoiceActivity.this, "正在后台录音中...");
            showNotification();
        }
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
        finish();
    }

    private void isCunzaiVoice() {
        // Only the first record returned is handed on; unlike baocuntiaozhuan, start and end times
        // are passed as the stored strings, along with type "3" and typeCrate 10.
        List<VoiceLuyinModel> dataList = DatabaseUtils.queryVoiceLuyinModelList(3);
        if (dataList != null && dataList.size() > 0) {
            VoiceLuyinModel voiceLuyinModel = dataList.get(0);
            Bundle bundle = new Bundle();
            bundle.putString("type", "3");
            bundle.putString("location", voiceLuyinModel.getLocation());
            bundle.putString("theme", voiceLuyinModel.getTheme());
            bundle.putString("startTime", voiceLuyinModel.getStart_Time());
            bundle.putString("endTime", voiceLuyinModel.getEnd_Time());
            bundle.putString("customerName", voiceLuyinModel.getCustomer_Name());
            bundle.putString("voicetime", voiceLuyinModel.getVoicetime());
            bundle.putString("fileName", voiceLuyinModel.getFile_path());
            bundle.putString("company", voiceLuyinModel.getCompany_Name());
            bundle.putString("customerId", voiceLuyinModel.getCustomer_Id());
            bundle.putString("cellPhone", voiceLuyinModel.getCustomer_Cellphone());
            bundle.putString("saleProgress", voiceLuyinModel.getSales_Progress());
            bundle.putString("remark", voiceLuyinModel.getRemark());
            bundle.putInt("typeCrate", 10);
            UIAppManager.start(U_VoiceActivity.this, U_VoiceSaveActivity.class, bundle);
        }
    }
}
