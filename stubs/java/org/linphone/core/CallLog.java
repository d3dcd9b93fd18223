// Stand-in for the Linphone SIP stack (not available here): the log entry of an ended call.
package org.linphone.core;

public class CallLog {
    private final long startDate;
    private final String callId;

    CallLog(long startDate, String callId) {
        this.startDate = startDate;
        this.callId = callId;
    }

    /** Seconds since the epoch. */
    public long getStartDate() {
        return startDate;
    }

    public int getDuration() {
        return 0;
    }

    public String getCallId() {
        return callId;
    }
}
