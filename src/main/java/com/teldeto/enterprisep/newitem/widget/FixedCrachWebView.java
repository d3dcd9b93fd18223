/*
 * Each constructor gives the WebView a context derived from the caller's context with a fresh
 * default Configuration. The view is therefore built against default settings rather than the
 * current configuration of the calling context.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 使用基于默认配置创建的Context构造WebView
 */
public class FixedCrachWebView extends WebView {

    public FixedCrachWebView(Context context) {
        super(getFixedContext(context));
    }

    public FixedCrachWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public FixedCrachWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public FixedCrachWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public FixedCrachWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * createConfigurationContext returns a new Context and leaves the passed one unchanged; a null
     * context throws here.
     */
    public static Context getFixedContext(Context context) {
        return context.createConfigurationContext(new Configuration());
    }
}
