/*
 * Shows a full-width popup that downloads a card's QR code image and displays it. It has a close
 * button, and a long press saves the image to external storage. init() starts a background thread
 * that fetches the URL from the card model. That thread posts the decoded bitmap to mHandler,
 * which runs on the thread that created the dialog, stores the bitmap in QrBitmap, hides the
 * spinner and shows the image. The long-press save reads QrBitmap, so before that message is
 * handled the save ends in its catch block with no toast.
 */
package com.teldeto.enterprisep.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.model.bean.Card_Model;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 自定义对话框
 */
public class ReCodeDialog  extends Dialog {
    public Context mContext;
    public interface DialogOnClickListener {
        public void onClick(View v);
    }

    private LayoutInflater inflater;
    private ProgressBar pb_progressBar;
    private ImageView iv_qrcode;
    private ImageView iv_close;

    private WindowManager.LayoutParams lp;

    /**
     * Card whose QR code URL is downloaded and whose id names the saved file; it must be non-null
     * because init() reads it inside the constructor.
     */
    private final Card_Model mData;

    private Bitmap QrBitmap;

    public ReCodeDialog(Context context, Card_Model data) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.mData = data;
        init();
    }

    private void init() {
        //init views
        View view = View.inflate(mContext, R.layout.widget_dialog_recode, null);
        iv_qrcode = (ImageView) view.findViewById(R.id.iv_qrcode);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        pb_progressBar = (ProgressBar) view.findViewById(R.id.pb_progressBar);

        iv_close.setOnClickListener(listener);
        // Returning true consumes the long press.
        iv_qrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveQrImage(QrBitmap);
                return true;
            }
        });

        //set dialog window
        setContentView(view);
        lp = getWindow().getAttributes();
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha = 1f; // 设置本身透明度
        getWindow().setAttributes(lp);

        // init data
        getHttpBitmap(mData.getQrcodeUrl());
    }

    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_close:
                    dismiss();
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * handleMessage runs on the thread that created the dialog, so views may be changed here but
     * not in the download thread. Only code 1002 is handled, and a null bitmap from a failed
     * decode leaves the spinner showing.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            if (mContext != null) {
                switch (message.what) {
                    case 1002:// 二维码图片加载完成
                        Bitmap bitmap = (Bitmap) message.obj;
                        if (bitmap != null) {
                            QrBitmap = bitmap;
                            pb_progressBar.setVisibility(View.GONE);
                            iv_qrcode.setImageBitmap(bitmap);
                        }
                        break;
                }
            }
            super.handleMessage(message);
        }
    };

    /**
     * 获取网落图片资源
     */
    public void getHttpBitmap(final String url) {
        // Each call starts a new thread that is not tied to the dialog's lifetime, so its message
        // can still arrive after dismiss.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 获取HttpConnection对象
                    URL url2 = new URL(url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url2
                            .openConnection();
                    // 设置连接超时时间
                    httpURLConnection.setConnectTimeout(10 * 1000);
                    // Connect and read each time out after 10 * 1000 ms, which is 10 seconds. A
                    // timeout throws, is only printed, and leaves the spinner showing.
                    httpURLConnection.setReadTimeout(10 * 1000);
                    // 设置运行输入
                    httpURLConnection.setDoInput(true);
                    // 取得inputStream，并进行读取
                    httpURLConnection.setUseCaches(false);
                    InputStream input = httpURLConnection.getInputStream();
                    // decodeStream returns null for data it cannot decode; the message is still
                    // sent, and the handler skips a null bitmap.
                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                    Message message = new Message();
                    message.what = 1002;
                    message.obj = bitmap;
                    mHandler.sendMessage(message);
                    // The stream is closed after posting; this is harmless because the bitmap was
                    // fully decoded before the message was sent.
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    // 保存二维码图片到本地
    private void saveQrImage(Bitmap bmp) {
        // The file goes to the external storage root plus /com.teldeto.enterprisep/QrCord and is
        // named by the card id, e.g. 42.png.
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            String path = getSDCardPath() + "/com.teldeto.enterprisep/QrCord";
            // 采用压缩转档方法
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            baos.flush();
            baos.close();
            baos.toByteArray();

            File folder = new File(path);
            // The file is written as PNG to match its .png name; PNG is lossless, so compress
            // ignores the quality value 90.
            File file = new File(path + "/" + mData.getId() + ".png");

            // mkdirs also creates missing parent folders. If it fails, the FileOutputStream below
            // throws and the save ends in the catch block.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream truncates an existing file, so saving the same card id again
            // overwrites the earlier image.
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();

            // The media scanner broadcast makes the new file show up in gallery apps without
            // waiting for a full rescan.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);

            mContext.sendBroadcast(intent);
            // The toast appears only when every step above succeeded; any exception skips it
            // silently.
            MSToast.show(mContext, "保存成功");
        } catch (Exception e) {
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the external storage root when its state is MEDIA_MOUNTED. Otherwise sdcardDir stays
     * null, toString throws NullPointerException, and saveQrImage's catch ends the save with no
     * toast.
     */
    private String getSDCardPath() {
        File sdcardDir = null;
        boolean sdcardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
        if (sdcardExist) {
            sdcardDir = Environment.getExternalStorageDirectory();// 获取跟目录
        }
        return sdcardDir.toString();
    }

}
