package com.teldeto.enterprisep.newitem.yingyong.salesvoice.weight;

import android.content.Context;
import android.media.MediaRecorder;

import com.teldeto.enterprisep.common.utils.TeldeToLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 现场录音：可暂停/继续，每段录成一个 AMR 文件；saveFile 把各段接成 &lt;名字&gt;.amr
 * （存放在 getVoiceDir 下），deletefile 删掉这些文件。
 */
public class AudioRecorder {

    /** Every AMR file starts with this 6-byte header; later segments are appended without it. */
    private static final int AMR_HEADER_LENGTH = 6;

    private final Context mContext;
    private MediaRecorder mMediaRecorder;
    private final List<File> segments = new ArrayList<>();

    public AudioRecorder(Context context) {
        mContext = context;
    }

    public File getVoiceDir() {
        File dir = new File(mContext.getExternalFilesDir(null), "voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The recorder of the running segment, for reading the amplitude; null while paused.
     */
    public MediaRecorder getInstance() {
        return mMediaRecorder;
    }

    /**
     * Starts (or continues with) a new segment.
     */
    public void startRecord() {
        if (mMediaRecorder != null) {
            return;
        }
        File segment = new File(getVoiceDir(), "segment_" + System.currentTimeMillis() + ".amr");
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(segment.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            mMediaRecorder = recorder;
            segments.add(segment);
        } catch (IOException | RuntimeException e) {
            TeldeToLog.e("录音启动失败 " + e.getMessage());
            recorder.release();
        }
    }

    /**
     * Ends the running segment (pause); recording goes on with the next startRecord.
     */
    public void stopRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            TeldeToLog.e("录音停止失败 " + e.getMessage());
        }
        mMediaRecorder.release();
        mMediaRecorder = null;
    }

    /**
     * Joins the recorded segments into fileName.amr and removes the segments. On a write failure
     * the segments stay and false is returned.
     */
    public boolean saveFile(String fileName) {
        stopRecord();
        File target = new File(getVoiceDir(), fileName + ".amr");
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int i = 0; i < segments.size(); i++) {
                File segment = segments.get(i);
                if (!segment.exists()) {
                    continue;
                }
                try (InputStream in = new FileInputStream(segment)) {
                    if (i > 0) {
                        in.skip(AMR_HEADER_LENGTH);
                    }
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            TeldeToLog.e("录音保存失败 " + e.getMessage());
            target.delete();
            return false;
        }
        deleteSegments();
        return true;
    }

    /**
     * Drops the recording: the segments and any saved fileName.amr.
     */
    public void deletefile(String fileName) {
        stopRecord();
        deleteSegments();
        new File(getVoiceDir(), fileName + ".amr").delete();
    }

    private void deleteSegments() {
        for (File segment : segments) {
            segment.delete();
        }
        segments.clear();
    }
}
