/*
 * Shows a statistics or customer web page in the com.tencent.smtt WebView and lets the page close
 * the screen or upload a file. initData builds the address from intent extras plus the inherited
 * token and userid, loads it, and registers the page client, the JavaScript bridge and, for
 * customer pages only, a chrome client that handles file inputs. A file request stores the WebView
 * callback in mUploadCallbackAboveL and opens FujianPopupDialog. The chosen album, camera or
 * file-browser activity then reports back through onActivityResult. The stored callback must be
 * answered exactly once, with Uris or with null through cancelFilePathCallback, and then cleared.
 */
package com.teldeto.enterprisep.newitem.yingyong.tongji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GlobalLayoutUtil;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @descride :  统计H5界面
 */

public class TongJiH5Activity extends BaseImmerBarActivity implements View.OnClickListener {
    private WebView mWbView;
    private ImageView mIvBack;
    private RelativeLayout mRlNav;
    private SmartRefreshLayout mRlSwipe;
    private ImageView mIvLeftToum;
    private String customerId;
    /**
     * Request codes for the album and camera pickers; the file-browser branch uses its own literal
     * code, 1001.
     */
    public static final int CAMERA_REQUEST_CODE = 0;
    public static final int GALLERY_REQUEST_CODE = 1;

    /**
     * Callback passed in by onShowFileChooser. It stays pending until onActivityResult or
     * cancelFilePathCallback answers it, and it is set back to null afterwards so that a later
     * chooser starts from a clean state.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Set by takePhoto to the EXTRA_OUTPUT target and overwritten by a gallery result; the camera
     * result path reads mTempPhotoPath instead.
     */
    private Uri imageUri;
    /**
     * Absolute path written by createImageFile; the camera branch of onActivityResult rebuilds a
     * file Uri from it.
     */
    private String mTempPhotoPath;
    /**
     * Kept in a field so that pull-to-refresh reloads the same address that initData chose.
     */
    private String h5Url;

    @Override
    protected void initView() {
        super.initView();
        mIvBack = (ImageView) findViewById(R.id.iv_left);
        mIvBack.setOnClickListener(this);
        mWbView = (WebView) findViewById(R.id.wb_view);
        mRlNav = (RelativeLayout) findViewById(R.id.toolbar);
        mRlSwipe = (SmartRefreshLayout) findViewById(R.id.rl_swipe);
        mIvLeftToum = (ImageView) findViewById(R.id.iv_left_toum);
        mIvLeftToum.setOnClickListener(this);
        GlobalLayoutUtil globalLayoutUtil = new GlobalLayoutUtil(this);


    }

    @Override
    public void initData() {
        mRlNav.setVisibility(View.GONE);

        WebSettings settings = mWbView.getSettings();
        // 设置js支持
        settings.setJavaScriptEnabled(true);
        // 开启对本地存储的支持
        settings.setDomStorageEnabled(true);

        //允许file协议页面跨域访问
        settings.setAllowUniversalAccessFromFileURLs(true);
        //加载缓存数据
        settings.setAppCacheEnabled(true);

        // Three cases. A customerId with no "type" extra opens the order list for that customer. A
        // customerId together with "type" is treated as a full address and opened directly. No
        // customerId opens the general statistics page.
        customerId = getIntent().getStringExtra("customerId");
        if (!TextUtils.isEmpty(customerId)) {
            //跳转客户详情
            if (TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                h5Url = RequestPathConfig.getOrderListUrl() + "?token=" + token + "&userId=" + userid + "&customerId=" + customerId;
            } else {
                //打开更多详情
                if (!isWebUrl(customerId)) {
                    finish();
                    return;
                }
                // The user agent is replaced only for these directly opened addresses.
                settings.setUserAgentString("yoao_other");
                h5Url = customerId;//获得更多详情的网址
            }
        } else {
            h5Url = RequestPathConfig.getYKTONGJIH5() + "?token=" + token + "&userId=" + userid;
        }
        TeldeToLog.e("统计 === " + h5Url);


        // When the network is down, the screen only warns the user; the page is still loaded.
        if (!NetworkUtils.isAvailable()) {
            MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
        }
        mWbView.loadUrl(h5Url);
        mWbView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends the refresh animation started by pull-to-refresh, so the spinner stops once
                // each reload finishes.
                mRlSwipe.finishRefresh();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });


        // The same bridge class is exposed under two JavaScript names, so pages that call either
        // $YunApp or $App reach it; each name gets its own instance.
        mWbView.addJavascriptInterface(new JsJavaBridge(this, mWbView), "$YunApp");
        mWbView.addJavascriptInterface(new JsJavaBridge(this, mWbView), "$App");

        // The file-chooser client is installed only when customerId is present, so file inputs on
        // the statistics page get no chooser from this screen.
        if (!TextUtils.isEmpty(customerId)) {
            mWbView.setWebChromeClient(new MyWebChromeClient());
        }
    }

    @Override
    protected void setListener() {
        mRlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the stored address; onPageFinished then closes the refresh header.
                mWbView.loadUrl(h5Url);
            }
        });
    }

    class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means this screen now owns the callback, and it must be answered
            // later in onActivityResult or cancelFilePathCallback.
            mUploadCallbackAboveL = filePathCallback;
            performFileSearch();
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        // Both back icons step back through the WebView history first and close the activity only
        // when no history is left.
        switch (view.getId()) {
            case R.id.iv_left:
            case R.id.iv_left_toum:
                if (mWbView.canGoBack()) {
                    mWbView.goBack(); //返回上一页面
                } else {
                    finish();
                }
                break;
        }

    }


    /**
     * 统计页面
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_voiceh5;
    }



    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onEvent(TongJiH5Activity.this, "statistical", "statistical");
        // JavaScript is switched on again on every resume, after the analytics event is sent.
        mWbView.getSettings().setJavaScriptEnabled(true);
    }

    public class JsJavaBridge {
        private final Activity activity;
        private final WebView webView;

        public JsJavaBridge(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        /**
         * 关闭H5页面
         */
        @JavascriptInterface
        public void onFinishActivity() {
            activity.finish();
        }

        /**
         * 关闭当前页面，参数未使用
         */
        @JavascriptInterface
        public void showToast(String phoneInfo) {
            // The outer activity is finished here, which is the same object the bridge stores as
            // activity, because initData constructs the bridge with this.
            TongJiH5Activity.this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // File-browser result. A missing intent or data Uri answers null so that the page's
            // input is released.
            if (requestCode == 1001 && resultCode == RESULT_OK) {
                if (intent == null || intent.getData() == null) {
                    cancelFilePathCallback();
                    return;
                }
                Uri results = intent.getData();
                if (results == null) {
                    cancelFilePathCallback();
                    return;
                }
                // When no chooser is pending, the picked Uri is dropped.
                if (mUploadCallbackAboveL == null)
                    return;
                if (results != null) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{
                            results
                    });
                }
                mUploadCallbackAboveL = null;
                return;
            } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == this.RESULT_OK) {
                try {
                    File imageFile = new File(mTempPhotoPath);
                    Uri cropUri = Uri.fromFile(imageFile);
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{
                            cropUri
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    cancelFilePathCallback();
                }

            } else if (requestCode == GALLERY_REQUEST_CODE && resultCode == this.RESULT_OK) {
                try {
                    imageUri = intent.getData();
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{
                            imageUri
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    cancelFilePathCallback();
                }

            } else {
                // Outside the three handled cases, only a cancelled result answers the callback.
                if (resultCode == Activity.RESULT_CANCELED) {
                    cancelFilePathCallback();
                }
            }
        } catch (Exception e) {
            // Any exception thrown in the branches above still releases the pending callback.
            cancelFilePathCallback();
            e.printStackTrace();
        }
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void cancelFilePathCallback() {
        if (mUploadCallbackAboveL != null) {
            // A null answer tells the WebView that no file was chosen. Clearing the field
            // afterwards makes repeated cancels do nothing.
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    private void performFileSearch() {

        FujianPopupDialog alterDialog = new FujianPopupDialog(this);
        alterDialog.setListener(new FujianPopupDialog.DialogOnClickListener() {
            @Override
            public void onClick(View view, int posi) {
                // Positions come from FujianPopupDialog: 1 album, 2 camera, 3 file browser, and 4
                // when the dialog closes with nothing chosen.
                if (posi == 1) {
                    choosePhoto();
                } else if (posi == 2) {
                    takePhoto();
                } else if (posi == 3) {
                    Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    getContentIntent.setType("*/*");
                    // A single file is requested, which matches the one-element array returned in
                    // onActivityResult.
                    getContentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                    startActivityForResult(getContentIntent, 1001);
                } else if (posi == 4) {
                    cancelFilePathCallback();

                }
            }
        });
        alterDialog.showFujianPop();
    }


    private File createImageFile() {
        // The name carries a timestamp to the second, so each capture normally gets its own file.
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String TAG = "TAG";
        // mkdir creates only the last directory level, and a failure is only logged; the path is
        // still returned.
        if (!storageDir.exists())
            if (!storageDir.mkdir())
                Log.e(TAG, "Throwing Errors....");

        File imageFile = new File(storageDir, imageFileName);
        mTempPhotoPath = imageFile.getAbsolutePath();
        return imageFile;
    }

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = createImageFile();
        // From Android N onward, a file Uri cannot be handed to the camera app, so a FileProvider
        // content Uri is used. Its authority, the package name plus ".fileprovider", must match
        // the provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(TongJiH5Activity.this,
                    getPackageName() + ".fileprovider",
                    photoFile);
        } else {
            imageUri = Uri.fromFile(photoFile);
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
    }

    private void choosePhoto() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, null);
        // The album picker is restricted to JPEG images in external storage.
        pickPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        startActivityForResult(pickPhoto, GALLERY_REQUEST_CODE);
    }


    /**
     * Center popup offering album, camera and file browsing. It reports the choice through
     * DialogOnClickListener and reports a close with no choice as position 4.
     */
    static class FujianPopupDialog extends CenterPopupView {
        public static final String TAG = "CountStopDialog";
        private DialogOnClickListener listener;
        private TextView mTvPictures;
        private TextView mTvAlbum;
        private View mViewLine1;
        private TextView mTvWenjianliulan;
        private View mViewLine2;
        private LLMediumTextView mTvCancel;
        /**
         * Records which option was tapped. It stays 0 when the popup is closed in any other way,
         * and onDismiss relies on that to send position 4.
         */
        private int type = 0;

        public FujianPopupDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            mTvPictures = (TextView) findViewById(R.id.tv_pictures);
            mTvAlbum = (TextView) findViewById(R.id.tv_album);
            mViewLine1 = findViewById(R.id.view_line1);
            mTvWenjianliulan = (TextView) findViewById(R.id.tv_wenjianliulan);
            mViewLine2 = findViewById(R.id.view_line2);
            mTvCancel = (LLMediumTextView) findViewById(R.id.tv_cancel);

            // The file-browser row is shown and the cancel row is hidden, so touching outside the
            // popup is the way to back out.
            mViewLine1.setVisibility(View.VISIBLE);
            mTvWenjianliulan.setVisibility(View.VISIBLE);

            mViewLine2.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.GONE);

            //取消
            mTvCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            //相册
            mTvAlbum.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // type is set and the listener is called before dismiss, so onDismiss sees
                        // a non-zero type and does not also send position 4.
                        type = 1;
                        listener.onClick(v, 1);
                    }
                    dismiss();
                }
            });

            //拍照
            mTvPictures.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        type = 2;
                        listener.onClick(v, 2);
                    }
                    dismiss();
                }
            });

            //文件浏览
            mTvWenjianliulan.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        type = 3;
                        listener.onClick(v, 3);
                    }
                    dismiss();
                }
            });


        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.widget_dialog_photo;

        }

        public void showFujianPop() {
            TeldeToLog.e("打印下弹框" + this.getClass().getSimpleName());
            // A touch outside dismisses the popup, which reaches onDismiss with type 0 and cancels
            // the pending upload.
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(true)
                    .autoOpenSoftInput(false)
                    .asCustom(this)
                    .show();
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
            // Without this call, closing the popup would leave the WebView callback unanswered.
            if (listener != null && type == 0) {
                listener.onClick(null, 4);
            }
        }

        public interface DialogOnClickListener {
            public void onClick(View view, int posi);
        }

        public void setListener(DialogOnClickListener listener) {
            this.listener = listener;
        }

    }
}
