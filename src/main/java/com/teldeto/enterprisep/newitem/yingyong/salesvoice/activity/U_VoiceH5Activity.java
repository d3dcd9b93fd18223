package com.teldeto.enterprisep.newitem.yingyong.salesvoice.activity;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.PdfReaderActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

public class U_VoiceH5Activity extends BaseImmerBarActivity implements View.OnClickListener {

    private WebView mWbView;
    private SmartRefreshLayout mRlSwipe;
    private ImageView mIvBack;
    private LLMediumTextView tv_title;
    private RelativeLayout mRlNav;
    private ImageView mIvBack1;


    @Override
    protected void initView() {
        super.initView();
        mIvBack = findViewById(R.id.iv_left);
        mIvBack.setOnClickListener(this);
        mWbView = findViewById(R.id.wb_view);
        tv_title = findViewById(R.id.tv_title);
        mRlNav = findViewById(R.id.toolbar);
        mRlNav.setVisibility(View.VISIBLE);
        mIvBack1 = findViewById(R.id.iv_back1);
        mIvBack1.setOnClickListener(this);
        mRlSwipe = findViewById(R.id.rl_swipe);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = mWbView.getSettings();
        // Remote web debugging is enabled only when the app carries FLAG_DEBUGGABLE.
        mWbView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具 是否显示缩放按钮，默认false
        webSettings.setBuiltInZoomControls(true);
        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);            // 设置此属性，可任意比例缩放
        // Pages loaded from file URLs cannot read content from other origins or other files.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets an HTTPS page load HTTP sub-resources; the constant comes from the platform
        // WebSettings class.
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    @Override
    public void initData() {
        // A one-element array lets the anonymous client and the refresh listener share and update
        // the same current URL from a final local.
        final String fileUrl[] = {getIntent().getStringExtra("fileUrl")};
        String title = getIntent().getStringExtra("title");
        // A title of "tianjiuCenter" hides the toolbar but still sets its text. A null or empty
        // title hides the toolbar and shows the separate back button iv_back1 instead.
        if (!TextUtils.isEmpty(title)) {
            if (title.equals("tianjiuCenter")) {
                mRlNav.setVisibility(View.GONE);
            }
            tv_title.setText(title);
        } else {
            mRlNav.setVisibility(View.GONE);
            mIvBack1.setVisibility(View.VISIBLE);
        }
        TeldeToLog.e("fileUrl:" + fileUrl[0]);
        mWbView.loadUrl(fileUrl[0]);
        mWbView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the navigation and closes the screen; otherwise the URL
                // is recorded for refresh and false lets the WebView load it.
                if (url != null && url.contains("click://back")) {
                    finish();
                    return true;
                }
                fileUrl[0] = url;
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
                // Stops the pull-to-refresh spinner after every finished load, the first one
                // included.
                mRlSwipe.finishRefresh();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        /**注入对象*/
        mWbView.addJavascriptInterface(new JsJavaBridge(this, mWbView), "$YunApp");

        mRlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the last URL recorded by shouldOverrideUrlLoading, or the starting URL
                // if the page has not navigated.
                mWbView.loadUrl(fileUrl[0]);
            }
        });
    }


    /**
     * js自定义桥梁类，供j交互使用
     */
    public class JsJavaBridge {
        private final Activity activity;
        private final WebView webView;

        /**
         * 构造函数，传递activity和webView参数
         */
        public JsJavaBridge(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        /**
         * 结束Activity
         */
        @JavascriptInterface
        public void onFinishActivity() {
            // Closes the activity passed in at construction, which here is this screen.
            activity.finish();
        }


        //---------------移动端调用供H5调用的方法----------------------------------
        @JavascriptInterface
        public void showToast(String fileurl, String fileName) {
            System.out.println("打印" + fileurl + fileName);
            // Opens PdfReaderActivity with fileName as the title and fileurl in a Bundle. A null
            // or empty URL, or one containing the text "undefined", shows the "文件解析错误" toast
            // instead.
            if (!TextUtils.isEmpty(fileurl)&&!fileurl.contains("undefined")){
                Bundle bundle = new Bundle();
                bundle.putString("title", fileName);
                bundle.putString("fileurl",  fileurl);
                UIAppManager.start(U_VoiceH5Activity.this, PdfReaderActivity.class, bundle);
            }else {
                MSToast.show(U_VoiceH5Activity.this, "文件解析错误");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both back buttons first step back through web history and close the screen only when
        // there is no page to return to.
        switch (v.getId()) {
            case R.id.iv_back1:
            case R.id.iv_left:
                if (mWbView.canGoBack()) {
                    mWbView.goBack();

                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores JavaScript that onStop turned off, so pages work again when the screen returns
        // to view.
        mWbView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mWbView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_voiceh5;

    }
}
