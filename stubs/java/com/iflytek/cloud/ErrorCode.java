// Stand-in for the iFlytek speech SDK (not available here): result codes.
package com.iflytek.cloud;

public final class ErrorCode {
    public static final int SUCCESS = 0;
    /** No speech engine is installed on this machine. */
    public static final int ERROR_ENGINE_NOT_SUPPORTED = 21002;

    private ErrorCode() {
    }
}
