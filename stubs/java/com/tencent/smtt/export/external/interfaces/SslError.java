// Stand-in for the Tencent X5 web core (not available here): an SSL error.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
