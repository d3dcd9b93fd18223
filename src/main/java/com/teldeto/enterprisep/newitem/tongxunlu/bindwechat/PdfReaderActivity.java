/*
 * Shows a remote file picked by the "fileurl", "title" and "fileType" extras. It shows it in one
 * of four ways: as an image loaded by Glide, in the X5 WebView, in DocPreview, or as a fallback
 * panel. The DocPreview path uses a copy in the external cache dir. If no copy is there, OkHttp
 * downloads it on a background thread, writeFile saves it, and then show is posted to the UI
 * thread. The fields mFileUrl and mFileName are set in initData before any of these paths read
 * them. The WebView's life cycle follows the activity's.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.bindwechat;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.RequestManager;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.x5.DocPreview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class PdfReaderActivity extends BaseImmerBarActivity implements View.OnClickListener{
private ImageView mIvBack;
    private TextView mTvTitle;

    private DocPreview mDocumentReaderView;

    private ImageView mIvIcon;
    private WebView mWbView;

    private LinearLayout mLlQita;
    /**
     * Loads each navigated URL in the same WebView and returns true, so links open inside this
     * screen instead of leaving it.
     */
    private final WebViewClient client = new WebViewClient()
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            view.loadUrl(url);
            return true;
        }
    };
    /**
     * Holds the URL after initData strips any "?src=" prefix; downLoader and the image and web
     * branches read it trimmed.
     */
    private String mFileUrl="";
    private String title="";
    /**
     * Name of the cached copy under the external cache dir, taken from the URL's last path
     * segment.
     */
    private String mFileName="";

    private TbsReaderView tbsReaderView;
    @Override
    protected int setContentView() {
        return R.layout.activity_file_display;
    }

    @Override
    public void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);

        mTvTitle = (TextView) findViewById(R.id.tv_title);

        mDocumentReaderView = (DocPreview) findViewById(R.id.documentReaderView);
        mIvIcon = (ImageView) findViewById(R.id.iv_icon);
        mWbView = (WebView) findViewById(R.id.wb_view);

        mLlQita = (LinearLayout) findViewById(R.id.ll_qita);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    private String parseName(String url) {
        String fileName;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } catch (Throwable e) {
            if(TextUtils.isEmpty(null))
                fileName = String.valueOf(System.currentTimeMillis());
            throw e;
        }
        if (TextUtils.isEmpty(fileName))
            fileName = String.valueOf(System.currentTimeMillis());
        return fileName;
    }

    /**
     * Same name means same cache file, so a file already on disk under mFileName is shown without
     * downloading again.
     */
    private File getLocalFile()
    {
        return new File(getExternalCacheDir().getAbsolutePath(), mFileName);
    }
    @Override
    protected void initData() {
        super.initData();
        mFileUrl=getIntent().getStringExtra("fileurl");
        // 链接带 src 参数时取其后的真实地址
        if(!TextUtils.isEmpty(mFileUrl)) {
            if(mFileUrl.contains("?src=")){
                mFileUrl=mFileUrl.split("src=", -1)[1];
            }
        }
        title=getIntent().getStringExtra("title");
        mFileName = parseName(mFileUrl);
        if(TextUtils.isEmpty(title)){
            mTvTitle.setText(mFileName);
        }else{
            mTvTitle.setText(title);
        }



        try {
            // Branches test with contains in a fixed order, so a value holding both "2" and "1",
            // such as "12", takes the image branch. Values matching none of "1"-"4" show the
            // ll_qita panel. Every branch except the "1" branch hides DocPreview.
            String fileType = getIntent().getStringExtra("fileType");

            if(!TextUtils.isEmpty(fileType)){
                if(fileType.contains("2")){
                    //查看图片
                    mIvIcon.setVisibility(View.VISIBLE);
                    mDocumentReaderView.setVisibility(View.GONE);
                    Glide.with(this).load(mFileUrl.trim()).into(mIvIcon);
                }else if(fileType.contains("1")){
                   if(getLocalFile().exists())
                       show(getLocalFile().getAbsolutePath());
                   else downLoader();
                }else if(fileType.contains("3")||fileType.contains("4")){
                    mWbView.setVisibility(View.VISIBLE);
                    mDocumentReaderView.setVisibility(View.GONE);
                    mWbView.setWebViewClient(client);
                    startPlay(mFileUrl.trim());
                }else{
                    mLlQita.setVisibility(View.VISIBLE);
                    mDocumentReaderView.setVisibility(View.GONE);
                }

            }else{
                // With no fileType the file takes the same cache-or-download path as "1".
                if (getLocalFile().exists())
                    show(getLocalFile().getAbsolutePath());
                else downLoader();
            }
        } catch (Exception e) {
            // Any exception raised while choosing a branch is only logged, and the screen stays as
            // the layout left it.
            TeldeToLog.e("ddd"+e.getMessage());
        }
    }

    private void show(String file) {
        // Creates the TbsReaderTemp folder in the external cache dir before DocPreview opens the
        // file. If mkdir fails this is only logged and opening goes on.
        String bsTemp = getExternalCacheDir().getAbsolutePath() + "/" + "TbsReaderTemp";
        File bsFile = new File(bsTemp);
        if (!bsFile.exists()) {

            Log.e("---", "准备在SD卡下创建TbsReaderTemp文件夹！");
            if (!bsFile.mkdir()) {
                Log.e("---", "创建/storage/emulated/0/TbsReaderTemp失败！！！！！");
            }
        }
        mDocumentReaderView.openFile(this,file);
    }


    private void openPdfByOtherApp(String pagePath) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Uri pdfPath = getUriForFile(pagePath);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(pdfPath, "application/*");
            } else {
                intent.setDataAndType(Uri.fromFile(new File(pagePath)), "application/*");
            }
            intent.setData(Uri.parse("file://" + pagePath));
            startActivity(intent);
            finish();
        } catch (Exception e) {
            MSToast.showCenter("此设备没有可以打开此文件的软件");
        }
    }


    /**
     * From Android N on, returns a content URI from the FileProvider whose authority is the
     * package name plus ".fileprovider", using the app-wide YunApp.mContext. Older versions get a
     * plain file URI.
     */
    public static Uri getUriForFile(String fileAllPathName) {
        Context YKApp = YunApp.mContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(YKApp, YKApp.getPackageName() + ".fileprovider", new File(fileAllPathName));
        } else {
            return Uri.fromFile(new File(fileAllPathName));
        }
    }

    private String getFileType(String fileName) {
        String str = "";

        if (TextUtils.isEmpty(fileName)) {
            return str;
        }
        // Returns the text after the last dot: "a.b.pdf" gives "pdf", while a name with no dot or
        // an empty name gives "".
        int i = fileName.lastIndexOf('.');
        if (i <= -1) {
            return str;
        }
        str = fileName.substring(i + 1);

        return str;
    }

    private void startPlay(String path) {
        mWbView.loadUrl(path);
        // The URL starts loading first; the translucent window format and a default
        // WebChromeClient are then set on the same view.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWbView.setWebChromeClient(new WebChromeClient());
    }


    private void downLoader() {
        // enqueue runs the callbacks on an OkHttp worker thread, not the UI thread; a failure is
        // only logged and nothing is shown.
        Request request = new Request.Builder().url(mFileUrl.trim()).build();
        RequestManager.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("myTag", "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    writeFile(response);
                } else {
                    // A failed HTTP status closes the response without writing, so no cache file
                    // is created and the next open tries again.
                    response.close();
                }
            }
        });

    }

    private void writeFile(Response response) {
        String filePath = getLocalFile().getAbsolutePath();
        // Streams the body to the cache file in 2048-byte chunks, then posts show to the UI thread
        // because DocPreview must be touched there.
        InputStream is = response.body().byteStream();
        int len;
        FileOutputStream fos = null;
        byte[] buf = new byte[2048];
        try {
            fos = new FileOutputStream(new File(filePath));
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    show(getLocalFile().getAbsolutePath());
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // The partial file is deleted so the exists() check in initData will not later open a
            // truncated copy.
            new File(filePath).delete();
            return;
        } finally {
            // The response and file stream are closed on both paths; the success log below is
            // reached only when no IOException was thrown.
            response.close();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        Log.i("myTag", "下载成功");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroys the WebView and clears the field, so later null checks skip it.
        if (null != mWbView) {
            mWbView.destroy();
            mWbView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the page and the WebView timers while hidden; onResume restarts them in reverse
        // order.
        if (null != mWbView) {
            mWbView.onPause();
            mWbView.pauseTimers();
        }
    }

    // 回来后重新播放
    @Override
    public void onResume() {
        super.onResume();
        if (null != mWbView) {
            mWbView.resumeTimers();
            mWbView.onResume();
        }
    }
}
