/*
 * Collects a typed problem description and optional photos, then posts them as one multipart
 * feedback request. The list selectedPhotos is shared by the photo grid, the picker result, the
 * delete and preview callbacks and the submit step. It holds real image paths plus one "add" entry
 * that the click handlers treat as the add-photo tile. setListener uses mAdapter, which initData
 * creates, so initData must run before it. When the server answers with code "10000", the app log
 * is zipped and uploaded and the screen closes.
 */
package com.teldeto.enterprisep.newitem.wode.setting;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppLogUpdateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.ImageUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.module.activity.clock.activity.ClockImageActivity;
import com.teldeto.enterprisep.module.activity.clock.adapter.ClockPhotoAdapter;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.photopicker.PhotoPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionFackActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private ImageView mTvLeft;
    private TextView mTvTitle;
    private EditText mEtQuestioon;
    private RecyclerView mRvImage;
    private TextView mTvSubmit;

    private ClockPhotoAdapter mAdapter;
    /**
     * The list handed to the adapter; every change made here is followed by notifyDataSetChanged
     * so the grid redraws.
     */
    private List<String> selectedPhotos;

    @Override
    protected int setContentView() {
        return R.layout.activity_fack_question;
    }

    @Override
    protected void initView() {
        super.initView();

        mTvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvLeft.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mEtQuestioon = (EditText) findViewById(R.id.et_questioon);
        mRvImage = (RecyclerView) findViewById(R.id.rv_image);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);
        mTvSubmit.setOnClickListener(this);
    }

    /**
     * Builds a five-column grid whose first and only item at start is the add tile.
     */
    private void initRecyclerView() {
        mRvImage.setNestedScrollingEnabled(false);

        mRvImage.setHasFixedSize(true);
        mRvImage.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));

        mRvImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position is made 1-based. Every item gets 10px of left and top spacing, and only
                // items whose position is a multiple of 5 also get 10px on the right, e.g. adapter
                // index 4 gives pos 5, the last column.
                int pos = parent.getChildAdapterPosition(view) + 1;
                if (pos % 5 == 0) {
                    outRect.set(10, 10, 10, 0);
                } else if ((pos % 2 == 0) && ((pos + 1) % 5 == 0)) {
                    outRect.set(10, 10, 0, 0);
                } else {
                    outRect.set(10, 10, 0, 0);
                }
            }
        });

        selectedPhotos = new ArrayList<>();
        mAdapter = new ClockPhotoAdapter(this, selectedPhotos, 1);
        mRvImage.setAdapter(mAdapter);
        // The "add" entry is inserted once here, and the delete handler never removes it, so the
        // grid always keeps an add tile.
        selectedPhotos.add(0, "add");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        mTvTitle.setText("问题反馈");
        initRecyclerView();
    }

    @Override
    protected void setListener() {
        mAdapter.setListener(new ClockPhotoAdapter.OnItemClickListener() {
            @Override
            public void OnItemDelClickListener(View v, int position) {
                // Deleting the "add" entry is ignored so the add tile cannot disappear.
                if (!selectedPhotos.get(position).equals("add")) {
                    selectedPhotos.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void OnItemClickListener(View v, int position) {
                if (selectedPhotos.get(position).equals("add")) { // 如果是添加
                    // The size includes the "add" entry, so a size of 10 means nine real photos
                    // are already chosen.
                    if (selectedPhotos.size() > 9) {
                        MSToast.show(QuestionFackActivity.this, "最多可以选择9张图片!");
                        return;
                    }
                    // The picker limit keeps the total at nine, e.g. three photos plus "add" gives
                    // size 4 and allows 6 more; picks are cropped to a square.
                    PhotoPicker.builder()
                            .setPhotoCount(10 - selectedPhotos.size())
                            .setPreviewEnabled(false)
                            .setCrop(true)
                            .setCropXY(1, 1)
                            .start(QuestionFackActivity.this);
                } else { // 如果是查看大图
                    Bundle mBundle = new Bundle();
                    // The cast holds because selectedPhotos is created as an ArrayList; the full
                    // list, including "add", is sent with the tapped index.
                    mBundle.putStringArrayList("data", (ArrayList<String>) selectedPhotos);
                    mBundle.putInt("index", position);
                    mBundle.putInt("type", 1);
                    UIAppManager.start(QuestionFackActivity.this, ClockImageActivity.class, mBundle, 10401);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode; the new paths go in front of the existing
        // entries, so "add" stays after them.
        if (resultCode == PhotoPicker.RESULT_PHOTOS) {
            ArrayList<String> photos = null;
            if (data != null)
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            selectedPhotos.addAll(0, photos);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_submit:
                submitQuestionFack();
                break;
        }
    }

    private void submitQuestionFack() {

        // Only the text is required; photos are optional.
        if (TextUtils.isEmpty(mEtQuestioon.getText().toString())) {
            MSToast.show(QuestionFackActivity.this, "请填写所遇到的问题!");
            return;
        }

        Map<String, String> params = new HashMap<>();
        // company and userid are not declared in this class and come from the base activity.
        params.put("companyCode", company);
        params.put("userId", userid);
        params.put("phone", GreenDaoUtils.getUserPhone());
        // The IMEI key is sent only when a non-empty value is available.
        if (!TextUtils.isEmpty(PhoneUtil.getIMEI()))
            params.put("imei", PhoneUtil.getIMEI());
        params.put("content", mEtQuestioon.getText().toString());


        Map<String, File> files = new HashMap<>();
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            for (int i = 0; i < selectedPhotos.size(); i++) {
                String picOld = selectedPhotos.get(i);
                if (!picOld.equals("add")) {
                    // Each photo is compressed with the same path given as both source and target,
                    // and the returned path is uploaded.
                    String newFilePath = ImageUtils.compressImage(picOld, picOld, 30);
                    File file = new File(newFilePath);
                    // Keys use the list index, so with ["a.jpg","b.jpg","add"] the files go up as
                    // images0 and images1.
                    files.put("images" + i, file);
                }
            }
        }

        // The loading dialog is dismissed in both the success and the error callback.
        loadDingShow("正在反馈，请等待...");
        IRequest.post(YunApp.mContext, RequestPathConfig.FEEDBACK, params, files).execute2(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                dismiss();
                if (!TextUtils.isEmpty(response)) {
                    BaseResponse mResponse = GsonUtils.object(response, BaseResponse.class);
                    // On "10000", the isUploadLog flag is cleared before zipandUpdate runs and the
                    // screen closes; the server message is shown whatever the code.
                    if (mResponse.getCode().equals("10000")) {
                        //上传日志
                        AppLogUpdateUtils.isUploadLog = false;
                        AppLogUpdateUtils.zipandUpdate(null);
                        QuestionFackActivity.this.finish();
                    }
                    MSToast.showCenter(mResponse.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                dismiss();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

}
