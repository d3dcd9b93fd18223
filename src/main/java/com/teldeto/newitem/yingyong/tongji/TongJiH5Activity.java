package com.teldeto.newitem.yingyong.tongji;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.newitem.base.BaseImmerBarActivity;

/**
 * Shows a web statistics report in a WebView whose URL is built from the token and userid values.
 * The refresh spinner is shown on the first load and on each pull-to-refresh, and is cleared
 * whenever a page finishes loading. Both back buttons step back through the web history before
 * closing the screen. The page reaches native code through a bridge object registered under two
 * JavaScript names. Each resume records an analytics event.
 */
public class TongJiH5Activity extends BaseImmerBarActivity implements View.OnClickListener {

    private WebView mWbView;
    private SwipeRefreshLayout mRlSwipe;
    private ImageView mIvBack;
    private RelativeLayout mRlNav;
    private ImageView mIvLeftToum;
    /**
     * Built once in initData and reused for the first load and for every refresh, so setListener
     * needs initData to have run first.
     */
    private String h5Url;


    @Override
    protected void initView() {
        super.initView();
        mIvBack = findViewById(R.id.iv_left);
        mIvBack.setOnClickListener(this);
        mWbView = findViewById(R.id.wb_view);
        mRlNav = findViewById(R.id.toolbar);
        // Runs before the remaining settings in initData, so JavaScript is already on when the
        // first URL loads there.
        initWebView();
        mRlSwipe = findViewById(R.id.rl_swipe);
        mIvLeftToum = findViewById(R.id.iv_left_toum);
        mIvLeftToum.setOnClickListener(this);
    }

    private void initWebView() {
        mWbView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void initData() {
        // The toolbar is hidden here, so iv_left_toum is presumably the back control the user can
        // still reach.
        mRlNav.setVisibility(View.GONE);
        mWbView.getSettings().setDomStorageEnabled(true);
        WebSettings webSettings1 = mWbView.getSettings();
        webSettings1.setAllowUniversalAccessFromFileURLs(true);

        // For a token of abc and a userid of 7 this gives the report address followed by
        // ?token=abc&userId=7, with the values inserted exactly as they are.
        h5Url = "https://mreport.example?token=" + token + "&userId=" + userid;
        mWbView.loadUrl(h5Url);
        mWbView.getSettings().setAppCacheEnabled(true);
        mWbView.getSettings().setJavaScriptEnabled(true);


        mWbView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);

            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("onPageFinished");
                // Stops the spinner started in setListener or by a pull gesture, whichever load
                // has just finished.
                mRlSwipe.setRefreshing(false);
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        // Each name gets its own bridge instance, so a page calling either $YunApp or $App gets
        // the same behaviour.
        mWbView.addJavascriptInterface(new JsJavaBridge(TongJiH5Activity.this, mWbView), "$YunApp");
        mWbView.addJavascriptInterface(new JsJavaBridge(TongJiH5Activity.this, mWbView), "$App");
    }


    @Override
    protected void setListener() {
        // Posting queues the runnable on the UI thread to run after the layout is attached, so the
        // spinner is visible during the first load.
        mRlSwipe.post(new Runnable() {
            @Override
            public void run() {
                mRlSwipe.setRefreshing(true);
                mWbView.loadUrl(h5Url);
            }
        });
        mRlSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A refresh reloads the original report URL, not whatever page the user has
                // navigated to.
                mWbView.loadUrl(h5Url);

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both back controls share one handler.
        switch (view.getId()) {
            case R.id.iv_left:
            case R.id.iv_left_toum:
                // Go back within the web history first, otherwise close the page
                if (mWbView.canGoBack()) {
                    mWbView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }


    /**
     * Holds the activity and WebView so that calls from the page can act on this screen.
     */
    public class JsJavaBridge {
        private Activity activity;
        private WebView webView;

        public JsJavaBridge(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        @JavascriptInterface
        public void onFinishActivity(){
            activity.finish();
        }

        @JavascriptInterface
        public void showToast(String message){
            TongJiH5Activity.this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the same statistical event each time the screen returns to the foreground, not only
        // on the first open.
        MobclickAgent.onEvent(TongJiH5Activity.this,"statistical","statistical");
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_voiceh5;
    }

}
