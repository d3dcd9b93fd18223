/*
 * A FrameLayout that shows a local document inside an embedded X5 TbsReaderView, plus a static
 * setup routine for the X5 SDK. init should get the application context. It goes further only in
 * the main process, where it starts X5ProcessInitService, allows the core download over mobile
 * data, restarts the download when it ends with a code other than 100, and initialises the X5
 * environment. openFile builds the reader view on its first call and makes sure a TbsReaderTemp
 * folder exists in the external cache. It then opens the file in the view if preOpen accepts the
 * extension, and otherwise hands the file to QbSdk.openFileReader. The host must call onDestroy
 * itself to stop the reader.
 */
package com.teldeto.enterprisep.x5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;

import java.io.File;

public class DocPreview extends FrameLayout {
    private TbsReaderView tbsReaderView;

    public DocPreview(Context context) {
        this(context, null);
    }

    public DocPreview(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DocPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 仅在主进程中启动X5预初始化服务
     */
    private static boolean startX5WebProcessPreinitService(Context applicationContext) {
        String packageName = QbSdk.getCurrentProcessName(applicationContext);
        // The suffix is set before the main-process check, so every process that calls init gets
        // its own WebView data directory named after that process.
        WebView.setDataDirectorySuffix(QbSdk.getCurrentProcessName(applicationContext));
        Log.i("x5", packageName);
        // The main process name equals the package name, for example "com.app"; a secondary
        // process such as "com.app:remote" returns false, and init stops there.
        if (packageName.equals(applicationContext.getPackageName())) {
            Intent intent = new Intent(applicationContext, X5ProcessInitService.class);
            applicationContext.startService(intent);
            return true;
        }
        return false;
    }

    public static void init(Context applicationContext) {
        if (!startX5WebProcessPreinitService(applicationContext)) {
            return;
        }
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.i("QbSdk", "onDownloadFinished: " + i);
                // Any finish code other than 100 starts the download again, and there is no cap on
                // how many times it restarts.
                if (i != 100) {
                    TbsDownloader.startDownload(applicationContext);
                }
            }

            @Override
            public void onInstallFinish(int i) {
                Log.i("QbSdk", "onInstallFinished: " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.i("QbSdk", "Core Downloading: " + i);
            }
        });
        QbSdk.initX5Environment(applicationContext, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.i("QbSdk", "onCoreInitFinished ");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                Log.i("QbSdk", "onViewInitFinished: " + b);
            }
        });
    }

    public boolean openFile(final Activity activity, String path) {
        // The reader is built once, using the activity from the first call, and is reused by later
        // calls.
        if (tbsReaderView == null) {
            tbsReaderView = new TbsReaderView(activity, new TbsReaderView.ReaderCallback() {
                @Override
                public void onCallBackAction(Integer integer, Object o, Object o2) {

                }
            });
            addView(tbsReaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The external cache directory is null when external storage is not available, so the
        // method shows a toast and returns false.
        File externalCacheDir = activity.getExternalCacheDir();
        if (externalCacheDir == null) {
            MSToast.show("发生了错误，请稍后重试");
            return false;
        }
        String bsReaderTemp = externalCacheDir.getAbsolutePath() + "/TbsReaderTemp";
        File bsReaderTempFile = new File(bsReaderTemp);
        if (!bsReaderTempFile.exists()) {
            // A single mkdir is enough because the parent is the cache directory, which was just
            // checked to be non-null.
            boolean mkdir = bsReaderTempFile.mkdir();
            if (!mkdir) {
                MSToast.show("发生了错误，请稍后重试");
                return false;
            }
        }
        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", path);
        localBundle.putString("tempPath", bsReaderTemp);
        // preOpen is given only the extension, for example "docx" from "/sdcard/a.docx"; if it
        // refuses, the file is not shown in this view.
        if (tbsReaderView.preOpen(getFileType(path), false)) {
            tbsReaderView.openFile(localBundle);
            return true;
        } else {
            // In the fallback the result is false even if the external reader opens the file, and
            // the host activity is finished once that reader reports a value.
            QbSdk.openFileReader(activity, path, null, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    Log.e("dddd", s + "---");
                    activity.finish();
                }
            });
            return false;
        }

    }

    /**
     * Returns the text after the last dot, or "" for an empty or dot-less path. For example,
     * "a.tar.gz" gives "gz" and "README" gives "".
     */
    private String getFileType(String paramString) {
        String str = "";
        if (TextUtils.isEmpty(paramString)) {
            return str;
        }

        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            return str;
        }

        str = paramString.substring(i + 1);
        return str;
    }

    /**
     * This is not a view lifecycle callback, so the owning screen has to call it when it is
     * destroyed.
     */
    public void onDestroy() {
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }
    }
}
