/*
 * Shows a document or web page inside the app. initData reads a URL and a title from the "bundle"
 * extra, puts the title in the toolbar and loads the URL into a WebView that initWebView has set
 * up. A pull-to-refresh reloads that same starting URL, and onPageFinished stops the refresh
 * spinner once loading ends. The back arrow closes the screen.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.bindwechat;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.teldeto.R;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;

public class WordReaderActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private WebView mWbView;
    private TextView tv_title;
    private RelativeLayout mRlNav;
    /**
     * Pull-to-refresh container. Its refresh reloads the starting URL, and onPageFinished switches
     * its spinner off.
     */
    private SwipeRefreshLayout mRlSwipe;

    @Override
    protected void initView() {
        super.initView();
        mIvBack = (ImageView) findViewById(R.id.iv_left);
        mIvBack.setOnClickListener(this);
        mWbView = (WebView) findViewById(R.id.wb_view);
        tv_title = (TextView)findViewById(R.id.tv_title);
        mRlNav = (RelativeLayout) findViewById(R.id.toolbar);
        // Forced visible whatever the layout's default, so the title and the back arrow show.
        mRlNav.setVisibility(View.VISIBLE);
        initWebView();
        mRlSwipe = (SwipeRefreshLayout)findViewById(R.id.rl_swipe);
    }

    private void initWebView() {
        WebSettings webSettings = mWbView.getSettings();

        webSettings.setJavaScriptEnabled(true); //允许我们执行JS代码

        // The app cache and the HTTP cache are both bypassed, so every load, including a
        // pull-to-refresh, fetches the document from the network instead of showing a stored copy.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //5.0以上设置混合内容模式
        if (Build.VERSION.SDK_INT >= 21) {
            // The mixed content setter and constant exist only from API 21, which is why the
            // version check is needed. The android.webkit constant is passed to the SDK's settings
            // object so that http resources can load inside https pages.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public void initData() {
        //获取传进来的数据
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Requires the "bundle" extra to be present. Without it, bundle is null and this line
        // throws.
        String writerUrl = bundle.getString("fileUrl");
        String title = bundle.getString("title");
        tv_title.setText(title);
        mWbView.loadUrl(writerUrl);
        // Captured for the refresh listener below. A refresh always reloads this original URL, not
        // whatever page the user has navigated to since.
        final String fileUrl = writerUrl;
        //在app内部打开一个新的页面，而不是打开一个默认的浏览器
        mWbView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(webView, request);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                System.out.println("onPageFinished");
                super.onPageFinished(webView, s);
                // Ends the spinner started by a pull-to-refresh. After the first load, when no
                // refresh is running, this call changes nothing.
                mRlSwipe.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

        });
        mRlSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mWbView.loadUrl(fileUrl);
            }
        });
    }


    @Override
    protected int setContentView() {
        // Gives the base activity the layout to inflate. Every id looked up in initView must exist
        // in this layout.
        return R.layout.activity_voiceh5;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow is the only view registered with this listener, so this is the only
            // case.
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
