// Stand-in for the Tencent X5 web core (not available here): a value handed back later; the same as
// Android's, so it can be passed straight to the system WebView.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
