package com.teldeto.enterprisep;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * The start's phone's audio (Device): its recorder writes an AMR-NB file of the time recorded (as does its recording of an
 * answered call, CallLogProvider.hangup), and its media player and metadata retriever read an audio file's length from
 * the file or address they are handed (AMR-NB frames, 20 ms each; WAV and the other formats Java's sound API reads), as
 * a phone's do. Robolectric's write nothing and read nothing.
 */
public final class PhoneAudio {
    private static final byte[] AMR = "#!AMR\n".getBytes(StandardCharsets.US_ASCII);
    /** An AMR-NB frame's bytes (its header byte with them) by its frame type (RFC 4867 storage format). */
    private static final int[] FRAME = {13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1};

    private PhoneAudio() {
    }

    /** The media player reads each data source's length (one it can't read fails as it starts). */
    static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            int ms = length(ReflectionHelpers.getField(source, "dataSource"));
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(Math.max(ms, 0), 0);
            if (ms < 0) info.scheduleErrorAtOffset(0, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_MALFORMED);
            return info;
        });
    }

    /** The audio's length in ms, read from the file or address; -1 if it is no audio this phone reads. */
    static int length(String source) {
        try (InputStream in = source.matches("(?i)https?://.*") ? new URL(source).openStream() : new FileInputStream(source.replaceFirst("^file://", ""))) {
            byte[] b = in.readAllBytes();
            if (b.length >= AMR.length && java.util.Arrays.equals(b, 0, AMR.length, AMR, 0, AMR.length)) {
                int ms = 0;
                for (int i = AMR.length; i < b.length; i += FRAME[(b[i] >> 3) & 15]) ms += 20;
                return ms;
            }
            AudioInputStream a = AudioSystem.getAudioInputStream(new ByteArrayInputStream(b));
            return (int) (a.getFrameLength() * 1000 / a.getFormat().getFrameRate());
        } catch (Exception e) {
            return -1;
        }
    }

    /** Writes an AMR-NB file (12.2 kbit/s frames) of the given length in ms, as the phone's recorder does. */
    public static void amr(String path, long ms) {
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(AMR);
            byte[] frame = new byte[FRAME[7]];
            frame[0] = 7 << 3 | 4;
            for (long t = 20; t <= ms; t += 20) out.write(frame);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A recorder that writes an AMR-NB file (12.2 kbit/s frames) as long as the time it recorded. */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        private long started;

        @Implementation
        @Override
        protected void start() {
            super.start();
            started = SystemClock.elapsedRealtime();
        }

        @Implementation
        @Override
        protected void stop() {
            if (getState() == STATE_RECORDING && getOutputFormat() == MediaRecorder.OutputFormat.AMR_NB) {
                amr(getOutputPath(), SystemClock.elapsedRealtime() - started);
            }
            super.stop();
        }
    }

    /** A metadata retriever that reads the length of the file it is handed. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        private String source;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            source = path;
            super.setDataSource(path);
        }

        @Implementation
        @Override
        protected String extractMetadata(int key) {
            String kept = super.extractMetadata(key);
            int ms = kept == null && key == MediaMetadataRetriever.METADATA_KEY_DURATION && source != null ? length(source) : -1;
            return ms < 0 ? kept : String.valueOf(ms);
        }
    }
}
