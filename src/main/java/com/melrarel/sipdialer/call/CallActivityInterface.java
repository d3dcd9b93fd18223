package com.melrarel.sipdialer.call;

/**
 * The in-call screen, told by CallManager to refresh its controls.
 */
public interface CallActivityInterface {
    void resetCallControlsHidingTimer();

    void refreshInCallActions();
}
