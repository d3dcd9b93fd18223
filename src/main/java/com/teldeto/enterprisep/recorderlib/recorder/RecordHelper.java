/*
 * start moves the state from IDLE to RECORDING and spawns a worker thread. stop only changes the
 * volatile state to STOP. The worker's read loop notices this, releases the microphone, converts
 * the ".tmp" PCM file, and posts IDLE and the result to the main thread. The state returns to IDLE
 * only from that posted task, so a new start is refused until the previous file is finished.
 * Failures before the thread starts leave the state at IDLE and only call onError.
 */
package com.teldeto.enterprisep.recorderlib.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.teldeto.enterprisep.recorderlib.recorder.listener.RecordDataListener;
import com.teldeto.enterprisep.recorderlib.recorder.listener.RecordResultListener;
import com.teldeto.enterprisep.recorderlib.recorder.listener.RecordStateListener;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Records mono PCM from the microphone on its own thread into a temporary file. On stop the PCM is
 * turned into the configured format (kept as is, wrapped as WAV, or encoded to MP3) and handed to
 * the result listener. State and result callbacks run on the main thread.
 */
public class RecordHelper {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because stop writes it on the caller's thread while the recording thread polls it
     * in its read loop.
     */
    private volatile RecordState mState = RecordState.IDLE;
    private RecordStateListener mStateListener;
    private RecordDataListener mDataListener;
    private RecordResultListener mResultListener;

    public enum RecordState {
        /** Not recording; a recording may start. */
        IDLE,
        /**
         * Set by start before the worker thread begins and held until stop; the read loop runs
         * only while the state has this value.
         */
        RECORDING,
        /** Stopped, the file is being finished. */
        STOP
    }

    public RecordState getState() {
        return mState;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        mStateListener = listener;
    }

    public void setRecordDataListener(RecordDataListener listener) {
        mDataListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        mResultListener = listener;
    }

    /** Starts recording into resultFile; ignored unless IDLE. */
    public void start(final File resultFile, final RecordConfig config) {
        // Both RECORDING and STOP refuse a start, so a second start during file conversion does
        // nothing and reports no error.
        if (mState != RecordState.IDLE) {
            return;
        }
        final int channel = AudioFormat.CHANNEL_IN_MONO;
        // getMinBufferSize returns a negative error code for a rate or encoding the device can't
        // record; the check below turns that into an error callback instead of a failed
        // AudioRecord.
        final int bufferSize = AudioRecord.getMinBufferSize(config.getSampleRate(), channel, config.getEncodingConfig());
        if (bufferSize <= 0) {
            notifyError("unsupported recording config");
            return;
        }
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.getSampleRate(), channel, config.getEncodingConfig(), bufferSize);
        } catch (RuntimeException e) {
            notifyError("cannot open the microphone: " + e.getMessage());
            return;
        }
        // The constructor can produce an object that failed to initialize without throwing, so the
        // state is checked and the object released before reporting.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            notifyError("cannot open the microphone");
            return;
        }
        // The state changes before the thread starts, so a stop called right after start is seen
        // by the loop and ends it at once.
        setState(RecordState.RECORDING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                record(audioRecord, bufferSize, resultFile, config);
            }
        }, "RecordHelper").start();
    }

    /** Ends the recording; the result follows once the file is written. */
    public void stop() {
        if (mState == RecordState.RECORDING) {
            setState(RecordState.STOP);
        }
    }

    private void record(AudioRecord audioRecord, int bufferSize, File resultFile, RecordConfig config) {
        // Raw PCM goes to a sibling file with ".tmp" appended, e.g. record_x.wav.tmp, because WAV
        // and MP3 both need the complete data before the final file can be written.
        File pcmFile = new File(resultFile.getPath() + ".tmp");
        try {
            File dir = resultFile.getParentFile();
            if (dir != null) {
                // If the folder can't be made, opening the stream below throws; that lands in the
                // catch and ends in onError.
                dir.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(pcmFile)) {
                // startRecording is inside the guarded block so that stop and release in the
                // finally run for any exception from the read loop.
                audioRecord.startRecording();
                byte[] buffer = new byte[bufferSize];
                // Each pass blocks in read for up to one buffer, and stop is noticed only between
                // reads, so the block being read when stop is called is still written.
                while (mState == RecordState.RECORDING) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        out.write(buffer, 0, read);
                        if (mDataListener != null) {
                            // The listener gets its own copy of exactly the bytes read, because
                            // buffer is reused by the next read; it runs on this recording thread.
                            byte[] data = new byte[read];
                            System.arraycopy(buffer, 0, data, 0, read);
                            mDataListener.onData(data);
                        }
                    } else if (read < 0) {
                        // A negative read is an AudioRecord error code; it aborts the recording,
                        // deletes the temporary file and reports through onError.
                        throw new IOException("microphone read failed: " + read);
                    }
                }
            } finally {
                audioRecord.stop();
                audioRecord.release();
            }
            // The format chooses the conversion; PCM, and any other value, is a straight byte copy
            // to the result name.
            switch (config.getFormat()) {
                case MP3:
                    encodeMp3(pcmFile, resultFile, config);
                    break;
                case WAV:
                    writeWav(pcmFile, resultFile, config);
                    break;
                default:
                    copy(pcmFile, resultFile);
                    break;
            }
            // The temporary file is removed here on success and in the catch on failure, so only
            // the converted file remains.
            pcmFile.delete();
            final File result = resultFile;
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // IDLE is set on the main thread just before onResult, so a listener that
                    // calls start again from onResult is accepted.
                    setState(RecordState.IDLE);
                    if (mResultListener != null) {
                        mResultListener.onResult(result);
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            pcmFile.delete();
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    setState(RecordState.IDLE);
                }
            });
            // Posted after the IDLE task, so onError runs once the state is already IDLE; an
            // exception with no message passes null on.
            notifyError(e.getMessage());
        }
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** A 44-byte RIFF header in front of the PCM. */
    private static void writeWav(File pcmFile, File wavFile, RecordConfig config) throws IOException {
        // Example: 10 s at 16000 Hz, 16-bit mono is 320000 bytes, so the RIFF size field holds
        // 320036 and the data size field 320000.
        long dataSize = pcmFile.length();
        int bits = config.getBitsPerSample();
        // Mono, so the byte rate is rate times bytes per sample: 16000 × 16 / 8 = 32000.
        int byteRate = config.getSampleRate() * bits / 8;
        try (RandomAccessFile out = new RandomAccessFile(wavFile, "rw")) {
            // Truncates an existing file of the same name, because rw mode would otherwise keep
            // its old tail after the new data.
            out.setLength(0);
            out.writeBytes("RIFF");
            // WAV fields are little-endian while RandomAccessFile writes big-endian, hence every
            // reverseBytes. 36 counts "WAVE", the 24-byte fmt chunk and the 8-byte data chunk
            // header.
            out.writeInt(Integer.reverseBytes((int) (36 + dataSize)));
            out.writeBytes("WAVEfmt ");
            // The fmt chunk: size 16, then format 1 (integer PCM) and 1 channel, followed by rate,
            // byte rate, block align and bits.
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(config.getSampleRate()));
            out.writeInt(Integer.reverseBytes(byteRate));
            // Block align for one channel is the bytes per sample: 2 for 16-bit, 1 for 8-bit.
            out.writeShort(Short.reverseBytes((short) (bits / 8)));
            out.writeShort(Short.reverseBytes((short) bits));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes((int) dataSize));
            try (InputStream in = new FileInputStream(pcmFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
        }
    }

    private static void encodeMp3(File pcmFile, File mp3File, RecordConfig config) throws IOException {
        int bits = config.getBitsPerSample();
        // 16-bit PCM from AudioRecord is signed little-endian; 8-bit is unsigned.
        javax.sound.sampled.AudioFormat source = new javax.sound.sampled.AudioFormat(config.getSampleRate(), bits, 1, bits == 16, false);
        // BITRATE_AUTO lets the encoder choose the bitrate; mono channel mode matches the single
        // recorded channel.
        LameEncoder encoder = new LameEncoder(source, LameEncoder.BITRATE_AUTO, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
        try (InputStream in = new FileInputStream(pcmFile); OutputStream out = new FileOutputStream(mp3File)) {
            // Both buffer sizes come from the encoder, so each read of the PCM file fits what one
            // encodeBuffer call accepts and the MP3 buffer can hold its output.
            byte[] pcm = new byte[encoder.getPCMBufferSize()];
            byte[] mp3 = new byte[encoder.getMP3BufferSize()];
            int read;
            // encodeBuffer returns the number of MP3 bytes produced, which may be zero while the
            // encoder is still collecting a frame.
            while ((read = in.read(pcm)) > 0) {
                out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, read, mp3));
            }
            // encodeFinish flushes the frames still held in the encoder; without it the end of the
            // recording would be missing.
            out.write(mp3, 0, encoder.encodeFinish(mp3));
        } finally {
            // Runs even when a read or write fails, so the encoder is always closed.
            encoder.close();
        }
    }

    private void setState(final RecordState state) {
        // The field changes at once on the calling thread and only the listener call is posted, so
        // getState can report a state whose onStateChange has not yet run.
        mState = state;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mStateListener != null) {
                    mStateListener.onStateChange(state);
                }
            }
        });
    }

    /**
     * Errors are delivered only through the state listener, on the main thread; with no listener
     * set they are dropped.
     */
    private void notifyError(final String error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mStateListener != null) {
                    mStateListener.onError(error);
                }
            }
        });
    }
}
