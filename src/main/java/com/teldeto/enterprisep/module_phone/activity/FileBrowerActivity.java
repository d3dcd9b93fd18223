/*
 * On load, queries MediaStore's Files table on the external volume for each entry's path, date
 * added, MIME type and bucket name, and logs every path. The back arrow in the title bar closes
 * the page.
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.io.File;
import java.util.ArrayList;

/**
 * 展开所有文件图片的页面
 */
public class FileBrowerActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;

    @Override
    protected int setContentView() {
        return R.layout.activity_file_brower;
    }

    @Override
    public void initView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void initData() {
        super.initData();

        String[] projection;

        projection = new String[]{MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME};

        // The "external" volume covers entries of every media type in the shared storage index,
        // not only images.
        Uri contentUri = MediaStore.Files.getContentUri("external");
        ArrayList<File> fileArrayList = new ArrayList<>();

        // A null selection and null arguments return all rows. A sort on DATE_ADDED without a
        // direction orders them oldest first.
        Cursor cursor = getContentResolver().query(
                contentUri,
                projection,
                null,
                null,
                MediaStore.Files.FileColumns.DATE_ADDED);
        try {
            // A null cursor or an empty result skips the loop.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Images.Media.DATA and Files.FileColumns.DATA share the same column name, so
                    // the lookup finds the DATA column in this projection. getColumnIndexOrThrow
                    // throws IllegalArgumentException when the column is absent, and that
                    // exception ends up in the catch below.
                    String filepath = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    TeldeToLog.e("打印一下文件路径 ----  " + filepath);
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("打印路径失败" + e.getMessage());
        } finally {
            // The finally block closes the cursor whether the loop completes or throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
