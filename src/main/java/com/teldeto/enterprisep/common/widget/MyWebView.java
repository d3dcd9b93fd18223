/*
 * A Tencent X5 WebView that sends a stored set of HTTP headers with every single-argument loadUrl.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class MyWebView extends WebView {

    private final HashMap<String, String> headers = new HashMap<>();

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Copies the entries, so later changes to the caller's map do not reach this view.
     */
    public void setHeaders(HashMap<String, String> headers) {
        this.headers.clear();
        this.headers.putAll(headers);
    }

    /**
     * Until setHeaders is called, the map is empty and no extra headers are sent.
     */
    @Override
    public void loadUrl(String url) {
        super.loadUrl(url, headers);
    }

}
