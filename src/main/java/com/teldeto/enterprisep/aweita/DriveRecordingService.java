/*
 * Records a test-drive audio session to MP3 through the shared RecordManager and uploads the
 * result. Start intents carry a "recording" extra: 1 starts a recording if the recorder is idle,
 * and 0 stops it. A one-second timer task also stops the recording once an hour has passed. When
 * the recorder hands back the file, the result listener works out the duration, stops the service
 * and posts the file with location and customer fields; a response code of "10000" deletes the
 * local file. A call-state listener starts the recorder again after a call ends, while a drive
 * recording is running.
 */
package com.teldeto.enterprisep.aweita;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.U_VoiceSaveVM;
import com.teldeto.enterprisep.push.NoficationUtil;
import com.teldeto.enterprisep.recorderlib.RecordManager;
import com.teldeto.enterprisep.recorderlib.recorder.RecordConfig;
import com.teldeto.enterprisep.recorderlib.recorder.RecordHelper;
import com.teldeto.enterprisep.recorderlib.recorder.listener.RecordDataListener;
import com.teldeto.enterprisep.recorderlib.recorder.listener.RecordResultListener;
import com.teldeto.enterprisep.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class DriveRecordingService extends Service {
    /**
     * Singleton, so the format, directory and listeners set in onCreate apply to the one recorder
     * the whole app shares.
     */
    private final RecordManager recordManager = RecordManager.getInstance();
    private String fileDir;//音频文件目录

    private File resultFile = null;
    /**
     * startTime is set in startDriveRecord and endTime in onResult, both in epoch milliseconds;
     * voiceTime is whole seconds.
     */
    private long startTime, endTime, voiceTime;
    /**
     * Maximum drive length in milliseconds: 60 * 60 * 1000 = 3,600,000, one hour.
     */
    private long endDirveTime = 60 * 60 * 1000;
    /**
     * Created once in the constructor and reused by every startDriveRecord call on this instance.
     */
    private Timer timer;
    private TimerTask task;
    private PhoneStateListener stateListener = null;
    private TelephonyManager telephonyManager = null;

    private PhoneUtil phoneUtil = null;

    //相关联系人信息
    private String recordId;
    private String customerId;
    private String theme;
    private String companyName;
    private String phone;
    private String customerName;

    public DriveRecordingService() {
        // The constructor runs before onCreate, so this path, ending in a slash, is ready when
        // initRecord passes it to the recorder.
        fileDir = Environment.getExternalStorageDirectory() + "/voicesales/";
        timer = new Timer();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The recorder is configured before its listeners are attached and before any call-state
        // event can start it.
        initRecord();

        initRecordEvent();

        setPhoneListener();

    }

    public void setPhoneListener() {
        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

        if (stateListener == null) {
            stateListener = new PhoneStateListener() {

                @Override
                public void onCallStateChanged(int state, String incomingNumber) {

                    super.onCallStateChanged(state, incomingNumber);

                    // Callbacks with an empty number are dropped entirely, so neither branch acts
                    // on them.
                    if (!TextUtils.isEmpty(incomingNumber)) {//判断一次是否为空
                        switch (state) {
                            case TelephonyManager.CALL_STATE_IDLE: // 通话结束
                                //开始录音
                                TeldeToLog.e("电话挂断 开始录音");
                                // Only while a drive recording is on: task is set when it starts
                                // and cleared when its result arrives.
                                if (task != null) {
                                    recordManager.start();//开始录音
                                }
                                break;
                            case TelephonyManager.CALL_STATE_RINGING: // 来电
                                TeldeToLog.e("电话来电  暂停录音");
                                recordManager.resume();
                                break;
                        }
                    }
                }
            };
        }

        if (stateListener != null) {
            telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);//监听来电
        }


    }

    private void getVoiceSaleLocation() {
        if (phoneUtil == null) {
            phoneUtil = new PhoneUtil();
        }
        phoneUtil.getLatitudeAndLongitude();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // The listener goes with this service; the next one registers its own in onCreate.
        telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Notification id 110 is posted on every start command, including the null-intent case
        // that stops at once.
        NoficationUtil.startNotification(110, this, "试驾录音录制中", "");

        // A null intent arrives when the system recreates this sticky service after killing it;
        // there are no extras to act on, so the service ends.
        if (intent == null) {
            stopSelf();//重新创建的，无意义
            return super.onStartCommand(intent, flags, startId);
        }

        //用户定位保存
        getVoiceSaleLocation();


        // The default of -1 matches neither branch below, so such an intent only refreshes the
        // customer fields.
        int recording = intent.getIntExtra("recording", -1);

        // These fields are overwritten by every intent, the stop intent included, so the upload
        // uses the values from the last intent received.
        recordId = intent.getStringExtra("recordId");
        theme = intent.getStringExtra("theme");
        customerId = intent.getStringExtra("customerId");
        customerName = intent.getStringExtra("customerName");
        phone = intent.getStringExtra("phone");
        companyName = intent.getStringExtra("companyName");

        if (recording == 1) {
            MSToast.show("试驾录音开始录制");
            Log.e("dddddd11", recordManager.getState() + " ---11 ");
            // A second start while not IDLE is ignored, so one drive cannot start two timer tasks.
            if (recordManager.getState() == RecordHelper.RecordState.IDLE) {
                startDriveRecord();
            }
        } else if (recording == 0) {
            MSToast.show("试驾录音结束录制");
            Log.e("dddddd", recordManager.getState() + " --- 222");
            //关闭服务  当前状态录音中
            if (recordManager.getState() != RecordHelper.RecordState.IDLE) {
                //停止录制
                stopDriveRecord();
            } else {
                stopSelf();
            }
        }

        // Sticky, so the system may restart the service with a null intent, which the check above
        // handles.
        return START_STICKY;


    }

    private void stopDriveRecord() {
        // The file arrives later through the RecordResultListener's onResult set in
        // initRecordEvent, which does the saving.
        recordManager.stop();
    }

    private void startDriveRecord() {
        //启用定时
        recordManager.start();
        startTime = System.currentTimeMillis();
        task = new TimerTask() {
            @Override
            public void run() {
                // Checked once a second on the Timer thread; for example, a drive started at time
                // t is stopped at the first tick after t + 3,600,000 ms.
                if (System.currentTimeMillis() - startTime > endDirveTime) {
                    stopDriveRecord();
                }
            }
        };
        // No initial delay and a 1000 ms period; the task keeps running until onResult cancels the
        // timer.
        timer.schedule(task, 0, 1000);
    }

    private void initRecord() {
        recordManager.init(this, false);
        recordManager.changeFormat(RecordConfig.RecordFormat.MP3);
        // 16000 Hz sampling with 16-bit PCM input, encoded to MP3 by the format set above.
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(16000));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        recordManager.changeRecordDir(fileDir);
    }

    private void initRecordEvent() {

        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                TeldeToLog.e("onStateChange %s" + state.name());
            }

            @Override
            public void onError(String error) {
                TeldeToLog.e("onError %s" + error);

            }
        });
        recordManager.setRecordDataListener(new RecordDataListener() {
            @Override
            public void onData(byte[] data) {
                TeldeToLog.e("onData %s" + data);

            }
        });
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                try {
                    endTime = System.currentTimeMillis();

                    // Ends the hourly check; clearing task also stops the call-state listener from
                    // starting the recorder again.
                    timer.cancel();
                    task = null;
                    // Integer division truncates, then one second is added: 65,400 ms gives 65 + 1
                    // = 66.
                    voiceTime = (endTime - startTime) / 1000 + 1;
                    resultFile = result;
                    saveDriveRecording();
                } catch (Exception e) {
                    TeldeToLog.e("错误" + e.getMessage());
                }
            }
        });

    }

    //保存数据
    private void saveDriveRecording() {
        // Stops the service before the upload; the request is handed to IRequest with this service
        // as its context.
        stopSelf();

        Map<String, String> infoParmas = new HashMap<>();
        // Falls back to an empty string when no user location has been stored.
        infoParmas.put("location", YunApp.yonghuweizhi != null ? YunApp.yonghuweizhi : "");
        infoParmas.put("theme", DateUtils.getCurrentMMDDHH() + "的录音");
        infoParmas.put("start_Time", DateUtils.getDateString(startTime));
        infoParmas.put("end_Time", DateUtils.getDateString(endTime));
        infoParmas.put("voicetime", voiceTime + "");
        // A fresh random UUID is sent for each upload.
        infoParmas.put("mark", UUID.randomUUID() + "");
        infoParmas.put("longitude", APPConfig.LONGITUDE + "");
        infoParmas.put("latitude", APPConfig.LATITUDE + "");
        // Each optional customer field is sent only when the last intent gave a non-empty value.
        if (!TextUtils.isEmpty(recordId)) {
            infoParmas.put("recordId", recordId);
        }
        if (!TextUtils.isEmpty(customerId)) {
            infoParmas.put("customer_Id", customerId);
        }
        if (!TextUtils.isEmpty(customerName)) {
            infoParmas.put("customer_Name", customerName);
        }
        if (!TextUtils.isEmpty(phone)) {
            infoParmas.put("customer_Cellphone", phone);
        }
        if (!TextUtils.isEmpty(companyName)) {
            infoParmas.put("company_Name", companyName);
        }
        Map<String, File> foles = new HashMap<>();
        if (resultFile != null) {
            foles.put("voiceFile", resultFile);
            // Replaces the timer-based voicetime with the length read from the file itself; this
            // becomes 0 if the file cannot be prepared.
            infoParmas.put("voicetime", getDuration(resultFile.getAbsolutePath()) + "");//纠正时间  误差
        }
        IRequest.post(this, RequestPathConfig.SAVEVOICE, infoParmas, foles).execute2(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                U_VoiceSaveVM u_VoiceSaveVM = GsonUtils.object(result, U_VoiceSaveVM.class);
                // Only code "10000" deletes the file; on any other code or on onError it stays in
                // fileDir.
                if (u_VoiceSaveVM.getCode().equals("10000")) {
                    try {
                        if (resultFile != null && resultFile.exists()) {
                            resultFile.delete();
                        }
                    } catch (Exception ex) {
                        TeldeToLog.e("删除文件失败" + ex.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });

    }

    private int getDuration(String path) {
        MediaPlayer player = new MediaPlayer();
        int duration = 0;
        try {
            player.setDataSource(path);
            player.prepare();
            // Milliseconds truncated to whole seconds, so 65,900 ms gives 65.
            duration = player.getDuration() / 1000;
            TeldeToLog.e("音频文件的时长：" + duration);
        } catch (IOException e) {
            TeldeToLog.e("音频文件的时长：" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Released in finally, whether or not prepare succeeded.
            player.release();
        }
        return duration;
    }


}
