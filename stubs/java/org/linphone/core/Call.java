// Stand-in for the Linphone SIP stack (not available here): a call that never connects.
package org.linphone.core;

public class Call {
    public enum State {
        Idle, OutgoingInit, OutgoingProgress, OutgoingRinging, OutgoingEarlyMedia, StreamsRunning,
        Pausing, Paused, PausedByRemote, UpdatedByRemote, Error, End, Released
    }

    State state = State.Idle;
    private final Address remoteAddress;
    private final CallLog callLog;
    private final CallParams currentParams = new CallParams();
    private boolean recording;

    Call(String address) {
        remoteAddress = new Address(address);
        callLog = new CallLog(System.currentTimeMillis() / 1000,
                "call-" + System.nanoTime());
    }

    public State getState() {
        return state;
    }

    public CallLog getCallLog() {
        return callLog;
    }

    public CallParams getCurrentParams() {
        return currentParams;
    }

    public Address getRemoteAddress() {
        return remoteAddress;
    }

    /** Seconds connected: always 0, nothing connects here. */
    public int getDuration() {
        return 0;
    }

    public void terminate() {
        state = State.End;
    }

    /**
     * pause and resume do nothing in this stub, unlike Linphone, where the call moves to Paused
     * and back to StreamsRunning.
     */
    public void pause() {
    }

    public void resume() {
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecording() {
        recording = true;
    }

    public void stopRecording() {
        recording = false;
    }
}
