// Stand-in for the Linphone SIP stack (not available here): a SIP address as given.
package org.linphone.core;

public class Address {
    private final String address;

    Address(String address) {
        this.address = address;
    }

    public String asStringUriOnly() {
        return address;
    }

    @Override
    public String toString() {
        return address;
    }
}
