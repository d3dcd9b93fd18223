/*
 * Declares a single no-argument callback, insertCalllog, for implementers to provide.
 */
package com.melrarel.sipdialer.teldeto;

public interface LinPhoneDataHandler {
	
	void insertCalllog();
}
