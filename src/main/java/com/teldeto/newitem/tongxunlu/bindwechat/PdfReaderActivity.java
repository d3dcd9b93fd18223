/*
 * Shows a document named by the "fileurl" extra inside a TbsReaderView added to rl_root. initData
 * may cut the URL down to the part after "src=" and takes the last path segment as the file name.
 * If a file of that name already exists in public Downloads it opens at once; otherwise a hidden
 * DownloadManager request saves it there. The completion receiver is registered at enqueue time
 * and re-queries the request by id, opening the file once its status is successful. onDestroy
 * stops the reader and unregisters the receiver only if it was registered.
 */
package com.teldeto.newitem.tongxunlu.bindwechat;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.MimeTypeMap;
import com.tencent.smtt.sdk.TbsReaderView;
import com.teldeto.R;
import com.teldeto.newitem.base.BaseImmerBarActivity;

import java.io.File;

public class PdfReaderActivity extends BaseImmerBarActivity implements TbsReaderView.ReaderCallback {

    private ImageView mIvBack;
    private Button mDownloadBtn;
    private TbsReaderView mTbsReaderView;
    private DownloadManager mDownloadManager;
    /**
     * Id returned by enqueue. checkDownloadStatus filters on it, so completion broadcasts for
     * other downloads do not open anything.
     */
    private long mRequestId;
    private String mFileUrl = "";
    private String mFileName;
    private String title = "";
    /**
     * Set only by startDownload. onDestroy uses it to avoid unregistering a receiver that was
     * never registered, which Android rejects with an IllegalArgumentException.
     */
    private boolean receiverRegistered;

    @Override
    protected int setContentView() {
        return R.layout.activity_pdf_wechat;
    }

    private TextView tv_title;
    @Override
    protected void initView() {
        super.initView();
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void initData() {
        mFileUrl = getIntent().getStringExtra("fileurl");
        if(mFileUrl.contains("?src="))
            mFileUrl = mFileUrl.split("src=", -1)[1];
        title = getIntent().getStringExtra("title");
        mTbsReaderView = new TbsReaderView(this, this);
        tv_title.setText(title);
        mDownloadBtn = findViewById(R.id.btn_download);
        RelativeLayout rl_root = findViewById(R.id.rl_root);
        rl_root.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // The name must be set before isLocalExist and startDownload, because both build the same
        // Downloads path from it.
        mFileName = parseName(mFileUrl);
        if (isLocalExist()) {
            mDownloadBtn.setVisibility(View.GONE);
            displayFile();
        } else {
            startDownload();
        }
    }

    @Override
    protected void setListener() {

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    //开始下载
    private void startDownload() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mFileUrl));
        request.setAllowedOverRoaming(false);
        // The MIME type comes from the URL's extension, for example "pdf" for a name ending in
        // ".pdf".
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(mFileUrl)));
        request.setNotificationVisibility(request.VISIBILITY_HIDDEN);
        request.setVisibleInDownloadsUi(false);
        // Saving into public Downloads under mFileName is what lets getLocalFile and displayFile
        // find the finished file.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mFileName);
        //获取下载管理器服务的实例
        mDownloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        //将下载请求入队
        mRequestId = mDownloadManager.enqueue(request);
        //注册广播接收者，监听下载状态
        registerReceiver(receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        receiverRegistered = true;
    }


    //检查下载状态
    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mRequestId);//筛选下载任务，传入任务ID，可变参数
        Cursor c = mDownloadManager.query(query);
        // If no row comes back, or the status is anything other than successful, nothing is
        // opened.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                mDownloadBtn.setVisibility(View.GONE);
                displayFile();
            }
        }
        c.close();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkDownloadStatus();
        }
    };

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }


    //判断文件是否存在
    private boolean isLocalExist() {

        File file = getLocalFile();
        return file.exists();
    }


    //根据URL解析文件名
    private String parseName(String url) {
        String fileName = null;
        try {
            // The name is the text after the last "/". For example, "d/a.pdf" gives "a.pdf", and a
            // URL with no "/" is used whole. A URL ending in "/" yields an empty name, which the
            // finally block replaces with the current time in milliseconds.
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    //获取本地保存路径下的文件
    private File getLocalFile() {
        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), mFileName);
    }

    //解析文件格式
    private String parseFormat(String fileName) {
        // Returns the text after the last dot, for example "pdf" from "a.pdf", and the whole name
        // when there is no dot.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    //在加载文档页面时设置参数
    private void displayFile() {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", getLocalFile().getPath());
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // preOpen is given the extension. openFile runs only when preOpen returns true, so
        // otherwise the view stays blank.
        boolean result = mTbsReaderView.preOpen(parseFormat(mFileName), false);
        if (result) {
            mTbsReaderView.openFile(bundle);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader is stopped on destroy, but only if initData created it.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        if (receiver != null && receiverRegistered) {
            unregisterReceiver(receiver);

        }
    }
}
