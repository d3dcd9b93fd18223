// Stand-in for the Linphone SIP stack (not available here): an audio codec entry.
package org.linphone.core;

public class PayloadType {
    private final String mimeType;
    private boolean enabled;

    PayloadType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int enable(boolean enable) {
        enabled = enable;
        return 0;
    }

    public boolean enabled() {
        return enabled;
    }
}
