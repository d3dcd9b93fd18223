// Stand-in for the Linphone SIP stack (not available here): SIP transports.
package org.linphone.core;

public enum TransportType {
    Udp, Tcp, Tls
}
