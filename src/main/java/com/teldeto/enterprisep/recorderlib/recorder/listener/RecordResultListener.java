package com.teldeto.enterprisep.recorderlib.recorder.listener;

import java.io.File;

/** Receives the finished recording file, on the main thread. */
public interface RecordResultListener {

    void onResult(File result);
}
