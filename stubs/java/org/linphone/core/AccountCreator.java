// Stand-in for the Linphone SIP stack (not available here): collects account fields and builds a
// proxy config from them.
package org.linphone.core;

public class AccountCreator {
    private String username;
    private String domain;
    private String password;
    private String displayName;
    private TransportType transport = TransportType.Udp;

    public AccountCreator(Core core) {
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setTransport(TransportType transport) {
        this.transport = transport;
    }

    /** Null while the username or domain is missing. */
    public ProxyConfig createProxyConfig() {
        if (username == null || username.isEmpty() || domain == null || domain.isEmpty()) {
            return null;
        }
        return new ProxyConfig();
    }
}
