/*
 * A feedback screen where the user types a problem and attaches photos, then sends it all as a
 * multipart POST. initRecyclerView creates selectedPhotos with an "add" placeholder and hands that
 * list to the adapter. Item taps either open the photo picker or preview the list, and the
 * picker's result is merged back in onActivityResult. submitQuestionFack checks the text and
 * Wi-Fi, closes the screen, then builds the form from login data, IMEI, text and compressed images
 * and posts it with xUtils. setListener uses the adapter that initData creates, so initData must
 * run first.
 */
package com.teldeto.newitem.wode.setting;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.refactoring.AppLogUpdateUtils;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.ImageUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.module.activity.clock.activity.ClockImageActivity;
import com.teldeto.module.activity.clock.adapter.ClockPhotoAdapter;
import com.teldeto.networklibs.NetType;
import com.teldeto.networklibs.utils.NetworkUtils;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.iwf.photopicker.PhotoPicker;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class QuestionFackActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mTvLeft;
    private TextView mTvTitle;
    private EditText mEtQuestioon;
    private RecyclerView mRvImage;
    private ClockPhotoAdapter mAdapter;
    private List<String> selectedPhotos;
    private TextView mTvSubmit;

    @Override
    protected int setContentView() {
        return R.layout.activity_fack_question;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvLeft = findViewById(R.id.iv_left);
        mTvLeft.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mEtQuestioon = findViewById(R.id.et_questioon);
        mRvImage = findViewById(R.id.rv_image);
        mTvSubmit = findViewById(R.id.tv_submit);
        mTvSubmit.setOnClickListener(this);
    }

    private void initRecyclerView() {
        mRvImage.setNestedScrollingEnabled(false);
        mRvImage.setHasFixedSize(true);
        // The grid has five columns and scrolls vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        mRvImage.setLayoutManager(staggeredGridLayoutManager);
        mRvImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The position is 1-based. Only multiples of 5 get a right inset of 10. All others
                // end up with (10, 10, 0, 0), even when the even-number bump turns them into a
                // multiple of 5. For example, adapter position 9 becomes 10 and gets a right
                // inset, while adapter position 3 becomes 4, is bumped to 5, and still returns
                // (10, 10, 0, 0).
                int position = parent.getChildAdapterPosition(view) + 1;
                if (position % 5 == 0) {
                    outRect.set(10, 10, 10, 0);
                } else {
                    position = position % 2 == 0 ? ++position : position;
                    if (position % 5 == 0) {
                        outRect.set(10, 10, 0, 0);
                        return;
                    }
                    outRect.set(10, 10, 0, 0);
                }
            }
        });
        // This list is shared with the adapter. The "add" entry marks the add tile, and picked
        // paths go in front of it, so it stays last, for example [p1, p2, "add"].
        selectedPhotos = new ArrayList<>();
        mAdapter = new ClockPhotoAdapter(this, selectedPhotos, 1);
        mRvImage.setAdapter(mAdapter);
        selectedPhotos.add(0, "add");
        // The adapter is only redrawn after this notify, because the placeholder was added after
        // setAdapter.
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
            public void OnItemClickListener(View view, int pos) {
                // Tapping the "add" tile opens the picker, and tapping any other tile opens the
                // preview.
                if (selectedPhotos.get(pos).equals("add")) {
                    // The size includes the placeholder, so 9 photos plus "add" gives 10, which is
                    // over 9 and shows the toast. The picker limit is 10 minus the size: with 3
                    // photos the size is 4, so 6 more may be picked, for 9 in all.
                    if (selectedPhotos.size() > 9) {
                        MSToast.show(QuestionFackActivity.this, "最多可以选择9张图片!");
                        return;
                    } else {
                        PhotoPicker.builder()
                                .setPhotoCount(10 - selectedPhotos.size())
                                .setPreviewEnabled(false)
                                .setCrop(true)
                                .setCropXY(1, 1)
                                .start(QuestionFackActivity.this);
                    }
                } else {

                    Bundle extras = new Bundle();
                    // The cast holds because selectedPhotos is the ArrayList made in
                    // initRecyclerView. The list passed includes the "add" entry, and the index is
                    // the tapped adapter position.
                    extras.putStringArrayList("data", (ArrayList<String>) selectedPhotos);
                    extras.putInt("index", pos);
                    extras.putInt("type", 1);
                    UIAppManager.start(QuestionFackActivity.this, ClockImageActivity.class, extras, 10401);
                }
            }

            @Override
            public void OnItemDelClickListener(View view, int pos) {
                // The "add" entry can't be removed, so the add tile stays.
                if (!selectedPhotos.get(pos).equals("add")) {
                    selectedPhotos.remove(pos);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 2000 is checked, not the request code. The picked paths are inserted at
        // index 0, ahead of the photos already chosen.
        if (resultCode == 2000) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);

            }
            selectedPhotos.addAll(0, photos);
            int num = selectedPhotos.size();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_submit:
                submitQuestionFack();
                break;
        }
    }

    private void submitQuestionFack() {

        if (TextUtils.isEmpty(mEtQuestioon.getText().toString())) {
            MSToast.show(QuestionFackActivity.this, "请填写所遇到的问题!");
            return;
        }

        // Any network type other than Wi-Fi stops the upload here, before the screen closes.
        if (NetworkUtils.getNetType() != NetType.WIFI) {
            MSToast.show(YunApp.mContext, "请在 WIFI 下进行上传!");
            return;
        }
        // The screen closes before the request is built. The outcome appears later only as a
        // toast.
        finish();
        RequestParams params = new RequestParams("https://feedback.example/teldetoCellPhone/system/feedback");
        // Multipart is needed so the image files can be sent as file parts.
        params.setMultipart(true);
        // Without a login model, no company, user or phone fields are sent. With one, each empty
        // value is replaced by a fixed placeholder.
        if (DatabaseUtils.getLoginModel() != null) {
            if (!TextUtils.isEmpty(company)) {
                params.addBodyParameter("companyCode", company);
            } else {
                params.addBodyParameter("companyCode", "yunkecn");
            }
            if (!TextUtils.isEmpty(userid)) {
                params.addBodyParameter("userId", userid);
            } else {
                params.addBodyParameter("userId", "yunkecn");
            }
            if (!TextUtils.isEmpty(DatabaseUtils.getLoginModel().getPhone())) {
                params.addBodyParameter("phone", DatabaseUtils.getLoginModel().getPhone());
            } else {
                params.addBodyParameter("phone", "phone--");
            }
        }
        if (!TextUtils.isEmpty(PhoneUtil.getInstance(this).getIMEI())) {
            params.addBodyParameter("imei", PhoneUtil.getInstance(this).getIMEI());
        } else {
            params.addBodyParameter("imei", "imei--");
        }

        params.addBodyParameter("content", mEtQuestioon.getText().toString());
        // Every non-placeholder path is compressed, and the output file is added under the same
        // "images" key, so several files share one parameter name.
        if (Objects.nonNull(selectedPhotos) && selectedPhotos.size() > 0) {
            for (String photosPath : selectedPhotos) {
                if (photosPath.equals("add"))
                    continue;
                String outpath = ImageUtils.compressImage(photosPath, photosPath, 30);
                params.addBodyParameter("images", new File(outpath));
            }
        }
        // In xUtils, onFinished runs after success, error or cancel. In onFinished, only a
        // non-empty body stored by onSuccess leads to a toast; onError shows its own toast.
        x.http().post(params, new Callback.CommonCallback<String>() {
            // Holds the body from onSuccess so onFinished can parse it.
            String json = null;

            @Override
            public void onSuccess(String result) {
                json = result;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MSToast.show(YunApp.mContext, "问题反馈提交失败，请稍后重试!");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (Objects.nonNull(json) && !TextUtils.isEmpty(json)) {
                    // The server message is shown whether or not the code is "10000".
                    BaseResponse baseResponse = GsonUtils.object(json, BaseResponse.class);
                    if (baseResponse.getCode().equals("10000"))
                        MSToast.show(QuestionFackActivity.this, baseResponse.getMessage());
                    else
                        MSToast.show(QuestionFackActivity.this, baseResponse.getMessage());
                    finish();
                }
            }
        });
        // This runs right after the request is handed to xUtils, without waiting for its
        // callbacks.
        AppLogUpdateUtils.zipandUpdate("question");
    }
}
