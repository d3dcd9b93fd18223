/*
 * Shows a web page chosen from the launching intent's url, message and type, and lets that page
 * pick or capture files for upload. setNowData chooses which url to load by type, both at creation
 * and when a new intent arrives; WebClient sends tel: links to the dialer, and MyWebChromeClient
 * passes file-chooser requests to FujianPopupDialog, whose choice starts the camera, the gallery
 * or a document picker. The pending ValueCallback is shared state that onActivityResult or
 * cancelFilePathCallback must answer. On finish, unless a picker is pending, a background thread
 * clears one url column in the AWEITA_URI provider, and types 1 and 3 also send
 * BROADCAST_UPDATE_AWEITA.
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PCallAweitaActivity extends AppCompatActivity {
    /**
     * Content provider that handleAWeiTaUrl updates on finish; the COLUMN_ constants below are its
     * column names.
     */
    public static final String AWEITA_URI = "content://com.android.dialer.AWeiTaInfo/AWeiTaInfo";
    /**
     * Request codes for startActivityForResult; onActivityResult tells the camera (0) and the
     * gallery (1) apart with these, and the document picker uses 1001.
     */
    public static final int CAMERA_REQUEST_CODE = 0;
    public static final int GALLERY_REQUEST_CODE = 1;
    public static final String COLUMN_INCALL_URL = "incallUrl";
    public static final String COLUMN_ENDCALL_URL = "endcallUrl";
    public static final String COLUMN_MESSAGE = "message";
    public static final String COLUMN_NUMBER = "number";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_TYPE = "type";
    public static final String BROADCAST_UPDATE_AWEITA = "com.teldeto.enterprisep.update.aweita";
    /**
     * Url from the first launching intent; type 2 skips reloading a url equal to this one, and
     * onNewIntent never changes it.
     */
    String detailUrl = null;


    private ImageView ivLeft;
    private TextView tvTitle, tvToast;
    private WebView vbAwt;
    private String number;
    private String type;
    private int title;

    /**
     * True while a picker started from the dialog is pending, so finish skips the provider update;
     * onActivityResult sets it back to false.
     */
    private boolean isPhoto = false;
    /**
     * Callback from the page's file input. WebView expects it to be answered exactly once, with
     * the chosen Uris or with null, before the page can open another chooser.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Absolute path of the file the camera writes to, set by createImageFile and read back in
     * onActivityResult.
     */
    private String mTempPhotoPath;
    private Uri imageUri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentStatusBar(this);
        setContentView(R.layout.activity_p_call_result_awta);

        // initView reads the intent and loads the first page, so it must run after setContentView
        // has inflated the views.
        initView();
    }

    public void initView() {
        ivLeft = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvToast = findViewById(R.id.tv_toast);
        vbAwt = findViewById(R.id.vb_awt);


        // The WebView is configured first so that the JavaScript bridge and the clients are in
        // place before setNowData loads any url.
        initWebView();

        number = getIntent().getStringExtra("number");
        String url = getIntent().getStringExtra("url");
        String message = getIntent().getStringExtra("message");
        type = getIntent().getStringExtra("type");
        detailUrl = url;
        setNowData(url, message);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回按钮
                if (vbAwt.canGoBack()) {
                    //返回上一页
                    vbAwt.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page's history before leaving, the same as the on-screen back
        // arrow.
        if (vbAwt.canGoBack()) {
            //返回上一页
            vbAwt.goBack();
        } else {
            finish();
        }
    }

    private void setNowData(String url, String message) {
        // Titles 1, 2 and 3 each set a fixed heading; any other value, including the default 0,
        // leaves the layout's text unchanged.
        title = getIntent().getIntExtra(COLUMN_TITLE, 0);
        if (title == 1) {
            tvTitle.setText("新建线索");
        } else if (title == 2) {
            tvTitle.setText("客户详情");
        } else if (title == 3) {
            tvTitle.setText("跟进记录");
        }

        TeldeToLog.e("客户详情或者新建的url " + url + " --- " + message + " key " + type + "----" + title);
        // Types 1 and 3 load the intent url with a source parameter appended after "&", so the url
        // is expected to carry a query string already.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            url = url + "&source=yunkephone";
            TeldeToLog.e("客户详情或者新建的url " + url);
            vbAwt.loadUrl(url);

        } else if (!TextUtils.isEmpty(type) && type.equals("2")) {
            if (!TextUtils.isEmpty(message)) {
                // Type 2 takes its url from the message rather than from the url extra.
                // String.split drops trailing empty pieces, so a message whose last piece is empty
                // can yield fewer than 16 parts and nothing is loaded.
                String[] split = message.split("e0aa92d");
                //string[15] zhuxiao
                if (split != null && split.length >= 16) {
                    String urlzhuxiao = split[15];
                    // Index 15 is the 16th piece. It is loaded only if it is non-empty and differs
                    // from detailUrl; otherwise the current page stays.
                    if (!TextUtils.isEmpty(urlzhuxiao) && !urlzhuxiao.equals(detailUrl)) {
                        urlzhuxiao = urlzhuxiao + "&source=yunkephone";
                        vbAwt.loadUrl(urlzhuxiao);
                    }
                    url = urlzhuxiao;
                    TeldeToLog.e("挂机或者新建的url " + url);
                }
            }
        } else if (!TextUtils.isEmpty(type) && type.equals("3")) {
            url = url + "&source=yunkephone";
            TeldeToLog.e("客户详情或者新建的url " + url);
            vbAwt.loadUrl(url);
        }
    }

    /**
     * Shows the text in tvToast, then after one second hides it and clears it again on the main
     * thread.
     */
    private void showCeneter(String text) {
        tvToast.setVisibility(View.VISIBLE);
        tvToast.setText(text);
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long l) -> {
                    tvToast.setVisibility(View.GONE);
                    tvToast.setText("");
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The views are null until initView has run, so the intent is only applied to an
            // activity that has already been set up. detailUrl keeps the first intent's url.
            if (tvTitle != null && vbAwt != null) {
                number = intent.getStringExtra("number");
                String url = intent.getStringExtra("url");
                String message = intent.getStringExtra("message");
                type = intent.getStringExtra("type");
                setNowData(url, message);

            }
        }
    }

    private void initWebView() {
        //加入支持js
        WebSettings webSettings = vbAwt.getSettings();
        // JavaScript must be enabled for the page to call the "$App" bridge added below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 设置WebViewClient
        vbAwt.setWebViewClient(new WebClient());
        vbAwt.setWebChromeClient(new MyWebChromeClient());
        //关键代码
        vbAwt.addJavascriptInterface(new AvzJavaScriptInterface(), "$App");
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Holds the callback until a picker result or a cancel answers it. Returning true
            // tells WebView that the app will answer it.
            mUploadCallbackAboveL = filePathCallback;
            // show bottom dialog here
            performFileSearch();
            return true;
        }
    }

    class AvzJavaScriptInterface {
        @JavascriptInterface
        public void finishPage() {
            PCallAweitaActivity.this.finish();
        }

        public AvzJavaScriptInterface() {
        }
    }

    private class WebClient extends WebViewClient {
        /**
         * ACTION_DIAL opens the dialer with the number filled in without placing the call.
         * Returning true keeps the WebView from trying to load the tel: url itself.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    TeldeToLog.e("电话打印失败");
                }
                return true;
            }

            // Any other url goes to the default handling, which lets the WebView load it.
            return super.shouldOverrideUrlLoading(view, url);
        }


        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            TeldeToLog.e("打印数据onPageStarted" + url);


            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }

    /**
     * 选择文件
     */
    private void performFileSearch() {
        FujianPopupDialog popupDialog = new FujianPopupDialog(this);
        popupDialog.setListener(new FujianPopupDialog.DialogOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Positions 1 to 3 start a picker, so isPhoto becomes true; position 4 is an
                // outside tap and answers the callback with null.
                isPhoto = position != 4;
                if (position == 1) {
                    choosePhoto();
                } else if (position == 2) {
                    takePhoto();
                } else if (position == 3) {
                    //select one file
                    Intent intent;
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    //指定文件类型
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                    // 1001 is the document-picker request code that onActivityResult checks first.
                    startActivityForResult(intent, 1001);
                } else if (position == 4) {
                    cancelFilePathCallback();
                }
            }
        });
        // A back press or outside tap cancels the dialog; the callback is answered with null so
        // the page can open a chooser again. An outside tap can also send position 4, but
        // cancelFilePathCallback clears the field, so the second call does nothing.
        popupDialog.setOnCancelListener(dialog -> cancelFilePathCallback());
        popupDialog.show();

    }

    private File createImageFile() {
        // The name is "JPEG_" plus the time to the second plus ".jpg", so two captures in the same
        // second share a file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists() && !storageDir.mkdir()) {
            Log.e("TAG", "Throwing Errors....");
        }
        File photoFile = new File(storageDir, imageFileName);
        // Kept so that onActivityResult can build the result Uri after the camera returns.
        mTempPhotoPath = photoFile.getAbsolutePath();
        return photoFile;
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = createImageFile();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(
                    this, this.getPackageName() + ".fileprovider", photoFile);
        } else {
            imageUri = Uri.fromFile(photoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * 从相册选择
     */
    private void choosePhoto() {
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
        //type是你选中的图片的type
        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        startActivityForResult(openAlbumIntent, GALLERY_REQUEST_CODE);
    }

    public static Bitmap getBitmapFromUri(Uri uri, Activity activity) throws IOException {
        InputStream input = activity.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // The first pass decodes only the bounds, to read the image size without allocating
        // pixels; the stream is then reopened for the real decode.
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // outWidth and outHeight stay -1 when the stream cannot be read as an image.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        // The sample size comes from the longer side against 480x800. For example, 1920x1080 gives
        // int(1920/480) = 4 and 1080x1920 gives int(1920/800) = 2; a square image fits neither
        // branch and stays at 1.
        if (originalWidth > originalHeight && originalWidth > ww) {
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        input = activity.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();

        // The scaled bitmap is then re-encoded under the 100 KB limit.
        return compressImage(bitmap);
    }

    public static Bitmap compressImage(Bitmap bitmap) {//100kb
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Re-encodes as JPEG, lowering quality by 10 after each pass, until the size in whole KB
        // is 100 or less. Integer division means 100 KB plus 500 bytes counts as 100 and stops the
        // loop, while 150 KB runs it again.
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // Decodes the compressed bytes back into a new Bitmap, so the result carries the JPEG
        // quality loss.
        Bitmap bitmap2 = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any result means the picker has returned, so finish may update the provider again.
            isPhoto = false;
            // 1001 is the document picker; a missing data Uri answers the page with null.
            if (requestCode == 1001 && resultCode == RESULT_OK) {
                if (data == null || data.getData() == null) {
                    cancelFilePathCallback();
                    return;
                }
                Uri selectedFileUri = data.getData();
                if (selectedFileUri == null) {
                    cancelFilePathCallback();
                    return;
                }
                if (mUploadCallbackAboveL != null && selectedFileUri != null) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{selectedFileUri});
                    mUploadCallbackAboveL = null;
                }
            } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
                try {
                    // The camera gives no data Uri, so the result is built from the path saved by
                    // createImageFile.
                    Uri uri = Uri.fromFile(new File(mTempPhotoPath));
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
                } catch (Exception e) {
                    e.printStackTrace();
                    cancelFilePathCallback();
                }
            } else if (requestCode == GALLERY_REQUEST_CODE && resultCode == RESULT_OK) {
                try {
                    // The gallery returns the chosen image as the data Uri, which is passed
                    // straight to the page.
                    imageUri = data.getData();
                    Uri[] results = new Uri[]{imageUri};
                    mUploadCallbackAboveL.onReceiveValue(results);
                } catch (Exception e) {
                    e.printStackTrace();
                    cancelFilePathCallback();
                }
            } else if (resultCode == RESULT_CANCELED) {
                cancelFilePathCallback();
            }
        } catch (Exception e) {
            // Any failure above also answers the page, so the callback is not left pending.
            cancelFilePathCallback();
            e.printStackTrace();
        }
    }

    private void cancelFilePathCallback() {
        if (mUploadCallbackAboveL != null) {
            // Passing null tells WebView that nothing was chosen, and clearing the field makes
            // repeat calls do nothing.
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    @Override
    public void finish() {
        //isPhoto 表示是拍照页面, 返回时不需要保存
        if (!isPhoto) {
            // Types 1 and 3 clear the incall url column and send the update broadcast; every other
            // type, including a missing one, clears only the endcall url column.
            if (!TextUtils.isEmpty(type) && (type.equals("1") || type.equals("3"))) {
                handleAWeiTaUrl(this, true, false);
            } else {
                handleAWeiTaUrl(this, false, true);
            }
        }

        super.finish();
    }

    public void handleAWeiTaUrl(Context context, boolean incallFinish, boolean endcallFinish) {

        TeldeToLog.e("handleAWeiTaUrl incallFinish:" + incallFinish + ", endcallFinish:" + endcallFinish);
        try {
            // The provider update runs on a new thread, off the main thread, and finish does not
            // wait for it; failures inside run() are not caught by the catch below.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ContentValues values = new ContentValues();
                    // Only the selected columns are put, so the update leaves the other column as
                    // it was. With both flags false the values are empty.
                    if (incallFinish) {
                        values.put(COLUMN_INCALL_URL, "");
                    }
                    if (endcallFinish) {
                        values.put(COLUMN_ENDCALL_URL, "");
                    }

                    TeldeToLog.e("handleAWeiTaUrl incallFinish:" + incallFinish + ", endcallFinish:" + endcallFinish + " -- value -- " + values);
                    context.getContentResolver().update(Uri.parse(AWEITA_URI), values, null, null);
                }
            }).start();
            // The broadcast goes out right after the thread starts, so it can reach the receiver
            // before the provider update has finished. It is limited to one package and carries
            // the phone number.
            if (!TextUtils.isEmpty(type) && (type.equals("1") || type.equals("3"))) {
                Intent broadcastIntent = new Intent(BROADCAST_UPDATE_AWEITA);
                broadcastIntent.putExtra("number", number);
                broadcastIntent.setPackage("com.teldeto.enterprisep.miui");
                context.sendBroadcast(broadcastIntent);
            }
        } catch (Exception e) {
            TeldeToLog.e("handleAWeiTaUrl caught > " + e.toString(), e);
        }
    }

    private void getContact() {
        Cursor cursor = YunApp.mContext.getContentResolver().query(Uri.parse(AWEITA_URI), null, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    //拿到所有电话信息
                    String incallFinish = cursor.getString(cursor.getColumnIndex(COLUMN_INCALL_URL));
                    String endcallFinish = cursor.getString(cursor.getColumnIndex(COLUMN_ENDCALL_URL));
                    int title = cursor.getInt(cursor.getColumnIndex(COLUMN_TITLE));
                    TeldeToLog.e("handleAWeiTaUrl incallFinish:" + incallFinish + "--" + endcallFinish + ", endcallFinish:" + title + " --- " + title + " -- " +
                            cursor.getString(cursor.getColumnIndex(COLUMN_TYPE)) + " -- " + cursor.getString(cursor.getColumnIndex(COLUMN_NUMBER)) + "---" + cursor.getString(cursor.getColumnIndex(COLUMN_MESSAGE)));

                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void transparentStatusBar(final Activity activity) {
        transparentStatusBar(activity.getWindow());
    }

    public static void transparentStatusBar(final Window window) {
        // Before KitKat the window is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // On Lollipop and later the layout extends under a fully transparent status bar, and
            // STABLE keeps the insets from shifting. On KitKat only a translucent status bar is
            // available.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | option);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Bottom dialog with three visible rows (album, camera, file browse) that report positions 1
     * to 3 to the listener and then dismiss; the cancel row is hidden.
     */
    static class FujianPopupDialog extends Dialog {
        private TextView mTvPictures;
        private TextView mTvAlbum;
        private View mViewLine1;
        private TextView mTvWenjianliulan;
        private View mViewLine2;
        private LLMediumTextView mTvCancel;
        public static final String TAG = "CountStopDialog";
        private DialogOnClickListener listener;

        public FujianPopupDialog(Context context) {
            super(context, R.style.CustomDialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.widget_dialog_photo);
            // Outside taps cancel the dialog, which runs the activity's cancel listener, while
            // onTouchEvent below also reports position 4.
            setCanceledOnTouchOutside(true);
            mTvPictures = findViewById(R.id.tv_pictures);
            mTvAlbum = findViewById(R.id.tv_album);
            mViewLine1 = findViewById(R.id.view_line1);
            mTvWenjianliulan = findViewById(R.id.tv_wenjianliulan);
            mViewLine2 = findViewById(R.id.view_line2);
            mTvCancel = findViewById(R.id.tv_cancel);
            mViewLine1.setVisibility(View.VISIBLE);
            mTvWenjianliulan.setVisibility(View.VISIBLE);
            mViewLine2.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.GONE);
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            mTvAlbum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, 1);
                    }
                    dismiss();
                }
            });
            mTvPictures.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, 2);
                    }
                    dismiss();
                }
            });
            mTvWenjianliulan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, 3);
                    }
                    dismiss();
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Reports position 4 when a touch lands outside the dialog window before the default
            // handling runs.
            if (isOutOfBounds(getContext(), event) && listener != null) {
                listener.onClick(null, 4);
            }
            return super.onTouchEvent(event);
        }

        private boolean isOutOfBounds(Context context, MotionEvent event) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            // Touch coordinates are relative to the dialog window, so anything more than the
            // window touch slop past its edges counts as outside.
            final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
            final View decorView = getWindow().getDecorView();
            return (x < -slop) || (y < -slop)
                    || (x > (decorView.getWidth() + slop))
                    || (y > (decorView.getHeight() + slop));
        }

        public void setListener(DialogOnClickListener listener) {
            this.listener = listener;
        }


        public interface DialogOnClickListener {
            /**
             * 触发事件
             *
             * @param position 1 相册选择  2 相机拍照  3 文件浏览  4 点击外部取消
             */
            void onClick(View view, int position);
        }

    }
}
