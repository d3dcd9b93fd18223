package com.teldeto.enterprisep.recorderlib;

import android.content.Context;
import android.util.Log;

import com.teldeto.enterprisep.recorderlib.recorder.RecordConfig;
import com.teldeto.enterprisep.recorderlib.recorder.RecordHelper;
import com.teldeto.enterprisep.recorderlib.recorder.listener.RecordDataListener;
import com.teldeto.enterprisep.recorderlib.recorder.listener.RecordResultListener;
import com.teldeto.enterprisep.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The app's one audio recorder: configure it, then start and stop; the file comes to the result listener. */
public class RecordManager {
    private static final String TAG = "RecordManager";
    private static final RecordManager INSTANCE = new RecordManager();

    private final RecordHelper mRecordHelper = new RecordHelper();
    private RecordConfig mRecordConfig = new RecordConfig();
    private Context mContext;
    private boolean mShowLog;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /** The context gives the default folder (the app's files dir); showLog logs each start and stop. */
    public void init(Context context, boolean showLog) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mShowLog = showLog;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        mRecordConfig.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return mRecordConfig;
    }

    public void changeRecordConfig(RecordConfig recordConfig) {
        mRecordConfig = recordConfig;
    }

    public void changeRecordDir(String recordDir) {
        mRecordConfig.setRecordDir(recordDir);
    }

    public RecordHelper.RecordState getState() {
        return mRecordHelper.getState();
    }

    /** Starts a new recording named after the current time; ignored while one is running. */
    public void start() {
        String dir = mRecordConfig.getRecordDir() != null ? mRecordConfig.getRecordDir() : mContext.getFilesDir().getPath();
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + mRecordConfig.getFormat().getExtension();
        if (mShowLog) {
            Log.d(TAG, "start " + dir + "/" + name);
        }
        mRecordHelper.start(new File(dir, name), mRecordConfig);
    }

    public void stop() {
        if (mShowLog) {
            Log.d(TAG, "stop");
        }
        mRecordHelper.stop();
    }

    /** Continues a paused recording. Nothing in the app pauses one, so this changes nothing. */
    public void resume() {
    }

    public void setRecordStateListener(RecordStateListener listener) {
        mRecordHelper.setRecordStateListener(listener);
    }

    public void setRecordDataListener(RecordDataListener listener) {
        mRecordHelper.setRecordDataListener(listener);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        mRecordHelper.setRecordResultListener(listener);
    }
}
