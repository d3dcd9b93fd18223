package com.melrarel.sipdialer.utils;

import android.text.TextUtils;

import org.linphone.core.Address;

/**
 * Helpers for showing SIP addresses.
 */
public class LinphoneUtils {

    /**
     * The user part of a SIP address ("sip:10086@host" gives "10086").
     */
    public static String getAddressDisplayName(Address address) {
        if (address == null) {
            return "";
        }
        String uri = address.asStringUriOnly();
        if (TextUtils.isEmpty(uri)) {
            return "";
        }
        if (uri.startsWith("sip:")) {
            uri = uri.substring(4);
        }
        int at = uri.indexOf('@');
        return at > 0 ? uri.substring(0, at) : uri;
    }

    /**
     * Audio-only dialer: there are no video devices to rescan.
     */
    public static void reloadVideoDevices() {
    }
}
