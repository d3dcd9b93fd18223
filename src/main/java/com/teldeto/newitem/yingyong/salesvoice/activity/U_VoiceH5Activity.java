package com.teldeto.newitem.yingyong.salesvoice.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.teldeto.R;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tongxunlu.bindwechat.PdfReaderActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;

public class U_VoiceH5Activity extends BaseImmerBarActivity implements View.OnClickListener {
    private WebView mWbView;

    private SwipeRefreshLayout mRlSwipe;
    private ImageView mIvBack;

    private RelativeLayout mRlNav;
    private ImageView mIvBack1;
    private LLMediumTextView tv_title;

    @Override
    protected int setContentView() {
        return R.layout.activity_voiceh5;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvBack = (ImageView) findViewById(R.id.iv_left);
        mIvBack.setOnClickListener(this);
        mWbView = (WebView) findViewById(R.id.wb_view);
        tv_title = (LLMediumTextView) findViewById(R.id.tv_title);
        mRlNav = (RelativeLayout) findViewById(R.id.toolbar);
        // Shown by default; initData may hide it again depending on the title.
        mRlNav.setVisibility(View.VISIBLE);
        mIvBack1 = (ImageView) findViewById(R.id.iv_back1);
        mIvBack1.setOnClickListener(this);
        mRlSwipe = (SwipeRefreshLayout) findViewById(R.id.rl_swipe);

        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = mWbView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0+
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }
    }

    @Override
    protected void setListener() {

    }


    @Override
    public void initData() {

        // Single-element array so the anonymous classes below can update and read the current URL
        final String[] fileUrl = {getIntent().getStringExtra("fileUrl")};
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            if (title.equals("tianjiuCenter")) {
                mRlNav.setVisibility(View.GONE);
            }
            tv_title.setText(title);
        } else {
            mRlNav.setVisibility(View.GONE);
            // The back button outside the toolbar is shown only when there is no title.
            mIvBack1.setVisibility(View.VISIBLE);
        }

        TeldeToLog.e("fileUrl:" + fileUrl[0]);
        mWbView.loadUrl(fileUrl[0]);

        mWbView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                fileUrl[0] = request.getUrl().toString();

                if (request.getUrl().toString().contains("click://back")) {
                    finish();
                    return true;
                }
                // Returning false lets the WebView load the URL itself.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("onPageFinished");
                super.onPageFinished(view, url);
                // Clears the spinner after every finished page, whether it was loaded from the
                // start, a refresh or a link.
                mRlSwipe.setRefreshing(false);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        mWbView.addJavascriptInterface(new JsJavaBridge(U_VoiceH5Activity.this, mWbView), "$YunApp");
        // Reloads the last URL the page navigated to, not the one the screen was started with.
        mRlSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mWbView.loadUrl(fileUrl[0]);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back1:
            case R.id.iv_left:
                // Both back buttons step back through the page history first and close the screen
                // only when there is no history left.
                if (mWbView.canGoBack()) {
                    mWbView.goBack();
                } else {
                    finish();
                }

                break;

        }
    }


    /**
     * Inner class, so its methods can use the outer activity as the context for toasts and for
     * starting activities.
     */
    public class JsJavaBridge {
        private Activity activity;
        private WebView webView;

        public JsJavaBridge(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        /**
         * Callable from page scripts as $YunApp.onFinishActivity(); it closes the activity handed
         * to the constructor.
         */
        @JavascriptInterface
        public void onFinishActivity() {
            activity.finish();
        }


        /**
         * The first argument is the file URL and the second the title for the reader screen.
         */
        @JavascriptInterface
        public void showToast(String string, String string2) {
            System.out.println("打印" + string+string2);
            // An empty URL or one containing "undefined" shows an error toast instead of opening
            // the reader.
            if (TextUtils.isEmpty(string) || string.contains("undefined"))
            {
                MSToast.show(U_VoiceH5Activity.this, "文件解析错误");

            }else {
                Bundle bundle = new Bundle();
                bundle.putString("title", string2);
                // The reader gets its URL under the key "fileurl", written in lower case, unlike
                // the "fileUrl" extra this screen reads.
                bundle.putString("fileurl", string);
                UIAppManager.start(U_VoiceH5Activity.this, PdfReaderActivity.class, bundle);
            }
        }

    }
}
