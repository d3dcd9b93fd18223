/*
 * Loads a web page whose address arrives in the Intent extra "url", both when the activity is
 * created and when a running instance receives a new intent, and titles the screen from that
 * address. Pages run with JavaScript on and can close the screen by calling $App.finishPage().
 * Every link followed inside the page also loads in the same WebView. While the screen is in the
 * foreground, the single stored PhoneConfig row has is_show_pcreate set to "1", and on pause it is
 * set back to "0".
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.joe.greendao.PhoneConfigDao;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.PhoneConfig;

public class AWeitaDetailActivity extends AppCompatActivity {

    private WebView vbAwt;
    private ImageView ivLeft;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aweitadetail);
        // initView must run before initWebView, because initWebView reads vbAwt, which stays null
        // until findViewById assigns it.
        initView();
        initWebView();

        String url = getIntent().getStringExtra("url");
        TeldeToLog.e("dddd" + url);
        if (!TextUtils.isEmpty(url)) {
            // The title depends only on whether the substring "detail" appears anywhere in the
            // address, including its host or query, so any other address gets the second title.
            tvTitle.setText(url.contains("detail") ? "客户详情" : "新建线索");
            // The suffix starts with "&", so it forms a further query parameter when the url
            // already has a "?" part; for example "…/detail?id=5" loads as
            // "…/detail?id=5&source=yunkephone".
            vbAwt.loadUrl(url + "&source=yunkephone");
        }
    }

    /**
     * Runs instead of onCreate when an existing instance gets a new intent. It reloads from the
     * new extra but does not call setIntent, so getIntent() keeps returning the first intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            tvTitle.setText(url.contains("detail") ? "客户详情" : "新建线索");
            vbAwt.loadUrl(url + "&source=yunkephone");
        }
        TeldeToLog.e("dddd" + url);
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = vbAwt.getSettings();
        // JavaScript must be on for pages to reach the $App bridge added below. The cache is
        // disabled, so each load fetches fresh content.
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        vbAwt.setWebViewClient(new WebClient());
        vbAwt.setWebChromeClient(new MyWebChromeClient());
        // Pages see this object as window.$App, and only its @JavascriptInterface methods are
        // callable from script.
        vbAwt.addJavascriptInterface(new AvzJavaScriptInterface(), "$App");
    }

    private void initView() {
        vbAwt = (WebView) findViewById(R.id.vb_awt);
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AWeitaDetailActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the flag "1" for as long as this screen is in the foreground; onPause clears it.
        updateIsShowPCreate("1");
    }

    @Override
    protected void onPause() {
        super.onPause();
        updateIsShowPCreate("0");
    }

    private void updateIsShowPCreate(String is_show_pcreate) {
        try {
            // greenDAO's unique() returns null when no row exists, and setIs_show_pcreate then
            // throws. It throws when more than one row exists. Both cases land in the catch, where
            // the error is only logged.
            PhoneConfig phoneConfig = getPhoneConfigDao().queryBuilder().unique();
            phoneConfig.setIs_show_pcreate(is_show_pcreate);
            getPhoneConfigDao().insertOrReplace(phoneConfig);
        } catch (Exception e) {
            TeldeToLog.e("查询错误" + e.getMessage());
        }
    }

    private static PhoneConfigDao getPhoneConfigDao() {
        return YunApp.getDaoSession().getPhoneConfigDao();
    }

    private class WebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Returning true after loading the url here keeps every navigation inside this WebView
         * instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    class AvzJavaScriptInterface {
        public AvzJavaScriptInterface() {
        }

        @JavascriptInterface
        public void finishPage() {
            finish();
        }

    }

    /**
     * The one-argument and three-argument openFileChooser overloads both delegate to the
     * two-argument one, which has an empty body.
     */
    class MyWebChromeClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooser(valueCallback, "");
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooser(valueCallback, acceptType);
        }

        /**
         * Returning true tells the WebView this client handles the chooser. The filePathCallback
         * is not invoked here.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return true;
        }
    }

}
