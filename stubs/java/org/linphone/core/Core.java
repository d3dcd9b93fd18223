// Stand-in for the Linphone SIP stack (not available here): a core with no network behind it.
// A proxy config given to it never registers (listeners hear RegistrationState.Failed), and a
// call placed with invite() ends at once (listeners hear End, then Released).
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;

public class Core {
    private final List<CoreListener> listeners = new ArrayList<>();
    private ProxyConfig defaultProxyConfig;
    private boolean micEnabled = true;
    private final PayloadType[] audioPayloadTypes = {
            new PayloadType("PCMU"), new PayloadType("PCMA"), new PayloadType("opus")};

    public void addListener(CoreListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CoreListener listener) {
        listeners.remove(listener);
    }

    /** No call lasts here, so there is never a current call. */
    public Call getCurrentCall() {
        return null;
    }

    public int getCallsNb() {
        return 0;
    }

    /** No call lasts here, so there are none. */
    public Call[] getCalls() {
        return new Call[0];
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public void setMicEnabled(boolean enabled) {
        micEnabled = enabled;
    }

    public void setNativeVideoWindowId(Object windowId) {
    }

    public void setNativePreviewWindowId(Object windowId) {
    }

    public PayloadType[] getAudioPayloadTypes() {
        return audioPayloadTypes;
    }

    public ProxyConfig getDefaultProxyConfig() {
        return defaultProxyConfig;
    }

    /** Keeps the config; there is no SIP server to register with, so registration fails. */
    public void setDefaultProxyConfig(ProxyConfig config) {
        defaultProxyConfig = config;
        if (config == null) {
            return;
        }
        config.state = RegistrationState.Failed;
        for (CoreListener listener : new ArrayList<>(listeners)) {
            listener.onAccountRegistrationStateChanged(this, config.account, RegistrationState.Failed,
                    "no SIP stack on this machine");
        }
    }

    /** No credentials are kept here, so there are none to clear. */
    public void clearAllAuthInfo() {
    }

    public void clearProxyConfig() {
        defaultProxyConfig = null;
    }

    /** Places a call that cannot connect here: it ends at once and is returned ended. */
    public Call invite(String address) {
        Call call = new Call(address);
        for (Call.State state : new Call.State[]{Call.State.End, Call.State.Released}) {
            call.state = state;
            for (CoreListener listener : new ArrayList<>(listeners)) {
                listener.onCallStateChanged(this, call, state, "no SIP stack on this machine");
            }
        }
        return call;
    }
}
