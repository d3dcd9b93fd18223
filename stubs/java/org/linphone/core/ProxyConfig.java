// Stand-in for the Linphone SIP stack (not available here): an account's settings; it never
// registers.
package org.linphone.core;

public class ProxyConfig {
    final Account account = new Account();
    RegistrationState state = RegistrationState.None;
    private boolean pushNotificationAllowed = true;

    public RegistrationState getState() {
        return state;
    }

    public void setPushNotificationAllowed(boolean allowed) {
        pushNotificationAllowed = allowed;
    }
}
