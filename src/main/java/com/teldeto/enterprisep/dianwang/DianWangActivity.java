/*
 * Screen that shows a call-recording web page in a WebView with pull-to-refresh, and shares that
 * page's address to WeChat. initView finds the views and creates and registers the SDK client.
 * initData configures the WebView and loads the url extra. setListener lets a pull reload the page
 * only while the page reports no scroll change. h5Url, read once from the intent, is used for
 * loading, refreshing and sharing. onPause takes transient audio focus, and onResume or onDestroy
 * gives it back.
 */
package com.teldeto.enterprisep.dianwang;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.DsWebView;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.io.ByteArrayOutputStream;

/***
 * 名称：电网录音
 */

public class DianWangActivity extends BaseImmerBarActivity implements View.OnClickListener {

    /**
     * Used both to create the API client and to register it.
     */
    private static final String APPID = "WECHAT_APP_ID_PLACEHOLDER";

    private DsWebView mWbView;
    private ImageView mIvBack;
    private RelativeLayout mRlNav;
    private SmartRefreshLayout mRlSwipe;
    private LLMediumTextView mTvTitle;
    private ImageView mIvRight;
    private String h5Url;
    private IWXAPI api;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener listener;

    @Override
    protected void initView() {
        super.initView();
        mIvBack = (ImageView) findViewById(R.id.iv_left);
        mIvBack.setOnClickListener(this);
        mWbView = (DsWebView) findViewById(R.id.wb_view);
        mRlNav = (RelativeLayout) findViewById(R.id.toolbar);
        mRlSwipe = (SmartRefreshLayout) findViewById(R.id.rl_swipe);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setOnClickListener(this);
        // The share button goes through this client, so sharing relies on initView having run
        // first.
        api = WXAPIFactory.createWXAPI(this, APPID);
        api.registerApp(APPID);
    }

    @Override
    public void initData() {
        mTvTitle.setText("通话录音");
        mIvRight.setImageResource(R.mipmap.xiangqing_more_fenxiang);
        // Remote WebView debugging is turned on only when the app's FLAG_DEBUGGABLE bit is set.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        WebSettings webSettings = mWbView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // The address comes from the launching intent's url extra and is kept for refresh and
        // sharing.
        h5Url = getIntent().getStringExtra("url");
        TeldeToLog.e("电网录音 === " + h5Url);
        mWbView.loadUrl(h5Url);
        mWbView.getSettings().setAppCacheEnabled(true);
        mWbView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void setListener() {
        mRlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the original address rather than the page currently shown, then ends the
                // refresh indicator at once without waiting for the load.
                mWbView.loadUrl(h5Url);
                mRlSwipe.finishRefresh();
            }
        });
        mWbView.setViewGroup(mRlSwipe);

        // 只有网页滚动到顶部时才允许下拉刷新
        mWbView.setOnScrollListener(new DsWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int change) {
                // Any non-zero change disables the pull gesture, so the refresh layout does not
                // take drags meant for page scrolling.
                if (change == 0) {
                    mRlSwipe.setEnableRefresh(true);
                } else {
                    mRlSwipe.setEnableRefresh(false);
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            // Back steps through the WebView's own history first and closes the screen only when
            // no earlier page remains.
            if (mWbView.canGoBack()) {
                mWbView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.iv_right) {
            stertShouyinZhuhshou();
        }
    }


    private void stertShouyinZhuhshou() {
        // Shares the entry address h5Url, not whatever page the user has navigated to since.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = h5Url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "通话录音";
        msg.description = "通话录音";
        // The app icon is scaled to 100x100 and the full-size source is recycled right away; only
        // the scaled copy is passed on for the thumbnail bytes.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.appicon);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 100, 100, true);
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Scene 0 is the SDK's WXSceneSession value, so the page goes to a chat rather than to
        // moments.
        req.scene = 0;
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Builds the type followed by the current time in milliseconds: type "webpage" at 1234 ms
        // gives "webpage1234". A null type gives the time alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    private byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        int width;
        int height;
        if (bmp.getHeight() > bmp.getWidth()) {
            width = bmp.getWidth();
            height = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }

        Bitmap localBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas localCanvas = new Canvas(localBitmap);

        while (true) {
            localCanvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
            localBitmap.recycle();
            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
            try {
                localByteArrayOutputStream.close();
                return arrayOfByte;
            } catch (Exception e) {
                width = bmp.getHeight();
                height = bmp.getHeight();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWbView != null) {
            // JavaScript is switched on again on every resume.
            mWbView.getSettings().setJavaScriptEnabled(true);
        }
        if (audioManager != null) {
            // Gives back the focus taken in onPause and drops the manager, so the next pause
            // requests focus afresh. On the first resume audioManager is still null and nothing
            // happens.
            audioManager.abandonAudioFocus(listener);
            audioManager = null;
        }
    }

    @Override
    protected void onPause() {
        // 离开页面时抢占音频焦点，使网页中的录音停止播放
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // A new empty listener is made on each pause. It is kept in a field because
        // abandonAudioFocus must receive the same object that requestAudioFocus got.
        listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {

            }
        };
        // Transient gain asks other players to pause or stop for now, and the request is made
        // before the base onPause runs.
        audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases focus when the activity is destroyed after a pause without resuming first.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
            audioManager = null;
        }
        super.onDestroy();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_dianwang;
    }
}
