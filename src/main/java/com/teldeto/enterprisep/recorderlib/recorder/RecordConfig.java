/*
 * Mutable settings that RecordHelper reads when a recording starts: output format, sample rate
 * (16000 Hz by default), PCM encoding (16-bit by default) and an optional folder. Setters return
 * this so calls can be chained. RecordFormat supplies the file extension for each output format.
 */
package com.teldeto.enterprisep.recorderlib.recorder;

import android.media.AudioFormat;

/** Format, sample rate, sample encoding and folder of the next recording; always mono. */
public class RecordConfig {
    private RecordFormat format = RecordFormat.WAV;
    private int sampleRate = 16000;
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Null means no folder is set; RecordManager then uses the app's files dir.
     */
    private String recordDir;

    public RecordFormat getFormat() {
        return format;
    }

    public RecordConfig setFormat(RecordFormat format) {
        this.format = format;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    /** AudioFormat.ENCODING_PCM_16BIT or AudioFormat.ENCODING_PCM_8BIT. */
    public int getEncodingConfig() {
        return encodingConfig;
    }

    public RecordConfig setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
        return this;
    }

    public int getBitsPerSample() {
        // Any value other than ENCODING_PCM_8BIT counts as 16 bits, so the WAV header and the MP3
        // input assume 16-bit for every other encoding.
        return encodingConfig == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public RecordConfig setRecordDir(String recordDir) {
        this.recordDir = recordDir;
        return this;
    }

    public enum RecordFormat {
        MP3(".mp3"), WAV(".wav"), PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }
}
