/*
 * Collects a follow-up note for one customer and posts it. Picking a document copies it from its
 * content URI into the cache directory and uploads it. The returned beans are then sorted into the
 * image list, paged six at a time by GenjinViewPaper, or the attachment list shown by
 * GJFujianAdapter. Tapping the location row copies the app-wide address and coordinates into
 * positioning. commit, run from the right title-bar action, sends the text, the URLs of both lists
 * and that position with the customer id, and closes the screen with RESULT_OK when the server
 * accepts it.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.xiegenjin;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.CustomViewPager;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.GenJinContent;
import com.teldeto.enterprisep.model.bean.UploadCustomeFile;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 写跟进：跟进内容加上图片、附件（先经 UPLOADCUSTOMFILE 上传）和当前位置，提交到 WRITEFOLLOWUP。
 * Started from the customer detail with "userid" = the customer id; any result makes the
 * follow-up timeline reload.
 */
public class XieGenJinActivity extends BaseImmerBarActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult uses to recognise the file picker's result.
     */
    private static final int REQUEST_FILE = 10;

    private TitleBarUI mTitleBarUI;
    private EditText mEtGenjin;
    private TextView mTvAddFujian;
    private TextView mTvLocation;
    private CustomViewPager mVImgpaper;
    private VerScroListView mLvFujian;

    private String cusId;
    private GenjinViewPaper imgAdapter;
    private GJFujianAdapter fujianAdapter;
    /**
     * Both lists only grow while the screen is open: each upload appends to them, and commit reads
     * them in full.
     */
    private final List<UploadCustomeFile.DataBean.SuccessListBean> imgBeans = new ArrayList<>();
    private final List<UploadCustomeFile.DataBean.SuccessListBean> fujianBeans = new ArrayList<>();
    /**
     * Stays null until the location row is tapped with a usable fix. While it is null, the content
     * is sent without a position.
     */
    private GenJinContent.PositioningBean positioning;

    @Override
    protected int setContentView() {
        return R.layout.activity_xie_gen_jin;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBarUI = findViewById(R.id.titleBarUI);
        mEtGenjin = findViewById(R.id.et_genjin);
        mTvAddFujian = findViewById(R.id.tv_add_fujian);
        mTvLocation = findViewById(R.id.tv_location);
        mVImgpaper = findViewById(R.id.v_imgpaper);
        mLvFujian = findViewById(R.id.lv_fujian);
        mTitleBarUI.setLeftImageResources(R.mipmap.fanhui_black);
        mTitleBarUI.setZhongjianText("写跟进");
        mTitleBarUI.setRightTextcolor("提交", Color.parseColor("#1A78FF"));
    }

    @Override
    protected void initData() {
        super.initData();
        // The customer id, sent as planCustomerId by commit.
        cusId = getIntent().getStringExtra("userid");
        imgAdapter = new GenjinViewPaper(this);
        mVImgpaper.setAdapter(imgAdapter);
        fujianAdapter = new GJFujianAdapter(this);
        mLvFujian.setAdapter(fujianAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mTvAddFujian.setOnClickListener(this);
        mTvLocation.setOnClickListener(this);
        mTitleBarUI.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                finish();
            }

            @Override
            public void zhongjian() {
            }

            @Override
            public void youbian() {
                commit();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_add_fujian) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "选择图片或附件"), REQUEST_FILE);
        } else if (id == R.id.tv_location) {
            // Needs both a valid fix and a non-empty address. Otherwise any earlier positioning is
            // left as it was.
            if (!APPConfig.validLocation() || TextUtils.isEmpty(YunApp.yonghuweizhi)) {
                MSToast.showCenter("暂未获取到位置");
                return;
            }
            // A new bean each time, so tapping again replaces the earlier position with the
            // current one.
            positioning = new GenJinContent.PositioningBean();
            positioning.setAddress(YunApp.yonghuweizhi);
            positioning.setLoc(String.valueOf(APPConfig.LONGITUDE));
            positioning.setLat(String.valueOf(APPConfig.LATITUDE));
            mTvLocation.setText(YunApp.yonghuweizhi);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without a URI, is ignored.
        if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file != null) {
                uploadFile(file);
            }
        }
    }

    /**
     * The picked document is copied under its own name so it can be sent as a file part.
     */
    private File copyToCache(Uri uri) {
        // Fallback name, fujian_ followed by the current time in milliseconds. It is kept when the
        // provider gives no usable display name or when the query throws.
        String name = "fujian_" + System.currentTimeMillis();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
                // Keeps only the last path segment of the display name and rejects "." and "..".
                // The copy is therefore created directly inside the cache directory.
                String display = new File(cursor.getString(0)).getName();
                if (!TextUtils.isEmpty(display) && !".".equals(display) && !"..".equals(display)) {
                    name = display;
                }
            }
        } catch (Exception ignored) {
        }
        File file = new File(getCacheDir(), name);
        // try-with-resources closes both streams. If openInputStream returns null, the loop writes
        // nothing and an empty file is returned.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            // Any read or write error shows a toast and returns null, so onActivityResult skips
            // the upload.
            MSToast.showCenter("读取文件失败");
            return null;
        }
    }

    private void uploadFile(final File file) {
        Map<String, File> fileMap = new HashMap<>();
        // The file is sent as the only multipart part, named file0, with an empty map of form
        // fields.
        fileMap.put("file0", file);
        IRequest.post(this, RequestPathConfig.UPLOADCUSTOMFILE, new HashMap<String, String>(), fileMap).execute2(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                // The cached copy is deleted on success here and on error below, so each pick
                // leaves nothing in the cache.
                file.delete();
                UploadCustomeFile upload = GsonUtils.object(result, UploadCustomeFile.class);
                // A response is used only when it parses, its code equals "10000" and it has a
                // success list. Otherwise the server's message is shown, or a generic one when
                // parsing failed, and nothing is added.
                if (upload == null || !"10000".equals(upload.getCode()) || upload.getData() == null
                        || upload.getData().getSuccessList() == null) {
                    MSToast.showCenter(upload != null ? upload.getMessage() : "上传失败");
                    return;
                }
                for (UploadCustomeFile.DataBean.SuccessListBean bean : upload.getData().getSuccessList()) {
                    // Type 2 is a picture, as on the timeline's attachment rows.
                    if (bean.getFileType() != null && bean.getFileType().contains("2")) {
                        imgBeans.add(bean);
                    } else {
                        fujianBeans.add(bean);
                    }
                }
                // Lists.partition cuts the whole image list into pages of six, e.g. 13 images give
                // pages of 6, 6 and 1. All pages are then rebuilt from these.
                imgAdapter.setArrs(Lists.partition(imgBeans, 6));
                // The pager stays hidden until at least one image has been uploaded.
                mVImgpaper.setVisibility(imgBeans.isEmpty() ? View.GONE : View.VISIBLE);
                // The full attachment list, including earlier uploads, is passed each time.
                fujianAdapter.setListBeans(fujianBeans);
            }

            @Override
            public void onError(String error) {
                file.delete();
                MSToast.showCenter("上传失败，请稍后再试");
            }
        });
    }

    private void commit() {
        // The text is trimmed, so content made only of spaces is rejected like empty content.
        String text = mEtGenjin.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            MSToast.showCenter("请输入跟进内容");
            return;
        }
        GenJinContent content = new GenJinContent();
        content.setText(text);
        // Only each bean's URL is sent, in upload order.
        List<String> imgList = new ArrayList<>();
        for (UploadCustomeFile.DataBean.SuccessListBean bean : imgBeans) {
            imgList.add(bean.getUrl());
        }
        List<String> annexList = new ArrayList<>();
        for (UploadCustomeFile.DataBean.SuccessListBean bean : fujianBeans) {
            annexList.add(bean.getUrl());
        }
        content.setImgList(imgList);
        content.setAnnexList(annexList);
        content.setPositioning(positioning);

        Map<String, String> params = new HashMap<>();
        params.put("planCustomerId", cusId);
        // The whole GenJinContent is sent as one JSON string in the content field, next to the
        // customer id.
        params.put("content", GsonUtils.toJson(content));
        IRequest.post(this, RequestPathConfig.WRITEFOLLOWUP, params).execute2(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BaseResponse response = GsonUtils.object(result, BaseResponse.class);
                if (response != null && "10000".equals(response.getCode())) {
                    // RESULT_OK tells the caller that a follow-up was written. On failure the
                    // screen stays open with the typed text, so the user can submit again.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MSToast.showCenter(response != null ? response.getMessage() : "提交失败");
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }
}
