// Stand-in for the Linphone SIP stack (not available here): a call's parameters (audio only).
package org.linphone.core;

public class CallParams {
    public boolean isVideoEnabled() {
        return false;
    }
}
