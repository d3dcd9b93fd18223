// Stand-in for the Linphone SIP stack (not available here): the core's listener.
package org.linphone.core;

public interface CoreListener {
    void onCallStateChanged(Core core, Call call, Call.State state, String message);

    void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message);
}
