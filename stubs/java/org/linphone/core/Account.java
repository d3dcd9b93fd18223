// Stand-in for the Linphone SIP stack (not available here): the account behind a proxy config.
package org.linphone.core;

public class Account {
}
