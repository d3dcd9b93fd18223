// Stand-in for the iFlytek speech SDK (not available here): there is no speech engine on this
// machine. What the user says into the microphone is given as the setting stub.speech; each
// dictation then hands it on as one result in the SDK's JSON (ws[].cw[].w) between the begin and
// end of speech. Without it, creating a recognizer reports ERROR_ENGINE_NOT_SUPPORTED to the
// InitListener and each dictation ends at once in onError. All is posted to the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private Runnable dictation;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(System.getProperty("stub.speech") != null ? ErrorCode.SUCCESS : ErrorCode.ERROR_ENGINE_NOT_SUPPORTED);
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
        final String spoken = System.getProperty("stub.speech");
        dictation = new Runnable() {
            @Override
            public void run() {
                if (spoken != null) {
                    listener.onBeginOfSpeech();
                    try {
                        org.json.JSONObject word = new org.json.JSONObject().put("w", spoken);
                        org.json.JSONObject result = new org.json.JSONObject().put("sn", 1).put("ls", true)
                                .put("ws", new org.json.JSONArray().put(new org.json.JSONObject()
                                        .put("cw", new org.json.JSONArray().put(word))));
                        listener.onResult(new RecognizerResult(result.toString()), true);
                    } catch (org.json.JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    listener.onEndOfSpeech();
                    return;
                }
                listener.onError(new SpeechError(ErrorCode.ERROR_ENGINE_NOT_SUPPORTED,
                        "语音识别不可用 (no speech engine on this machine)"));
            }
        };
        MAIN.post(dictation);
        return spoken != null ? ErrorCode.SUCCESS : ErrorCode.ERROR_ENGINE_NOT_SUPPORTED;
    }

    // Stops the dictation in progress: what it heard is not handed on.
    public void cancel() {
        MAIN.removeCallbacks(dictation);
    }

    // Releases the recognizer; the stand-in holds nothing more than its dictation.
    public boolean destroy() {
        cancel();
        return true;
    }
}
