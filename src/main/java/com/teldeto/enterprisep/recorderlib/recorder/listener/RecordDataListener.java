package com.teldeto.enterprisep.recorderlib.recorder.listener;

/** Receives each block of raw PCM as it is read, on the recording thread. */
public interface RecordDataListener {

    void onData(byte[] data);
}
