/*
 * Shows a single image by loading the URL passed in the "imgurl" intent extra into a web view that
 * is set up for pinch zoom and a fit-to-width first view.
 */
package com.teldeto.enterprisep.module.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.teldeto.R;

public class ImagePreActivity extends Activity {

    private WebView mIvHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.img_layoutt);
        initView();
        initData();

    }

    private void initData() {
       String imgurl = getIntent().getStringExtra("imgurl");
        mIvHome.getSettings().setJavaScriptEnabled(true);
        mIvHome.getSettings().setSupportZoom(true);
        mIvHome.getSettings().setBuiltInZoomControls(true);
        // A wide viewport together with overview mode opens the page zoomed out, so the whole
        // image fits the screen width, and the built-in zoom controls let the user zoom back in.
        mIvHome.getSettings().setUseWideViewPort(true);
        mIvHome.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mIvHome.getSettings().setLoadWithOverviewMode(true);

        mIvHome.loadUrl(imgurl);

    }

    private void initView() {
        mIvHome = (WebView) findViewById(R.id.iv_home);
    }
}
