// Stand-in for the iFlytek speech SDK (not available here): there is no recognizer on this machine.
// Creating one reports ERROR_ENGINE_NOT_SUPPORTED to the InitListener, and each dictation ends at
// once in RecognizerListener.onError; both are posted to the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.ERROR_ENGINE_NOT_SUPPORTED);
                }
            });
        }
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new SpeechError(ErrorCode.ERROR_ENGINE_NOT_SUPPORTED,
                        "语音识别不可用 (no speech engine on this machine)"));
            }
        });
        return ErrorCode.ERROR_ENGINE_NOT_SUPPORTED;
    }
}
