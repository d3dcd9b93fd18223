/*
 * Main-thread callbacks from RecordHelper, one for each state change and one for each failure to
 * open or finish a recording.
 */
package com.teldeto.enterprisep.recorderlib.recorder.listener;

import com.teldeto.enterprisep.recorderlib.recorder.RecordHelper;

public interface RecordStateListener {

    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}
