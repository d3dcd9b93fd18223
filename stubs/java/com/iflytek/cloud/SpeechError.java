// Stand-in for the iFlytek speech SDK (not available here): an error with its code.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + " (错误码:" + errorCode + ")" : getMessage();
    }
}
