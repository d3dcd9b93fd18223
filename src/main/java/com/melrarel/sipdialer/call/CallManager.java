package com.melrarel.sipdialer.call;

import com.melrarel.sipdialer.LinphoneManager;

import org.linphone.core.Call;

/**
 * Places, ends and resumes SIP calls on the core, and tells the in-call screen to refresh.
 */
public class CallManager {

    private CallActivityInterface mCallInterface;

    public void setCallInterface(CallActivityInterface callInterface) {
        mCallInterface = callInterface;
    }

    /**
     * Calls the given number or SIP address. displayName may be null.
     */
    public void newOutgoingCall(String to, String displayName) {
        if (to == null || to.trim().isEmpty()) {
            return;
        }
        LinphoneManager.getCore().invite(to.trim());
        refresh();
    }

    public void terminateCurrentCallOrConferenceOrAll() {
        Call call = LinphoneManager.getCore().getCurrentCall();
        if (call != null) {
            call.terminate();
        }
        refresh();
    }

    /**
     * Answers the remote side's request to change the call. Calls here are audio only, so the
     * call goes on with its current parameters either way; the screen refreshes its controls.
     */
    public void acceptCallUpdate(boolean accept) {
        refresh();
    }

    /**
     * Takes the paused call back.
     */
    public void resumeConference() {
        for (Call call : LinphoneManager.getCore().getCalls()) {
            if (call != null && call.getState() == Call.State.Paused) {
                call.resume();
                break;
            }
        }
        refresh();
    }

    private void refresh() {
        if (mCallInterface != null) {
            mCallInterface.refreshInCallActions();
        }
    }
}
