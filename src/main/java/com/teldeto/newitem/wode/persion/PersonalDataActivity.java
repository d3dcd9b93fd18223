/*
 * Shows the signed-in user's profile and lets the user edit parts of it. The name, other number,
 * email and address rows open a PersionEditPopup, the avatar opens PhotoChangePopup, and the phone
 * row launches ChangePhonActivity for a result. After a successful text edit, the rows are
 * refilled from a fresh getUserInfo response rather than from the typed value. The swipe-refresh
 * view drives both the first load and manual reloads, and its spinner is cleared in both of
 * getUserInfo's callbacks. Avatar picks come back through onActivityResult; they are previewed at
 * once, then compressed and uploaded through the head field.
 */
package com.teldeto.newitem.wode.persion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.FileUtil;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.ImageUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.User_Model;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.model.response.UserInfoResponse;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

/***
 * 个人信息*/
public class PersonalDataActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private ImageView mIvHead;
    private TextView mTvName;
    private TextView mTvShoujihao;
    private TextView mTvQitahaoma;
    private TextView mTvEmail;
    private TextView mTvQiye;
    private TextView mTvBumen;
    private TextView mTvZhiwei;
    private TextView mTvDizhi;

    /**
     * Compressed avatar file waiting to be uploaded; setHeadUser assigns it just before
     * updateUserImUrl reads it.
     */
    private File head = null;
    /**
     * Created in initData and given its listener in setListener, so initData has to run before
     * setListener, or that call would find it null.
     */
    private PhotoChangePopup dialog;
    /**
     * Replaced by a new popup on each edit tap.
     */
    private PersionEditPopup editDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_perisonal_data;
    }

    private SwipeRefreshLayout mSrPersonal;

    @Override
    protected void initView() {

        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mIvHead = (ImageView) findViewById(R.id.iv_head);
        mIvHead.setOnClickListener(this);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvName.setOnClickListener(this);
        mTvShoujihao = (TextView) findViewById(R.id.tv_shoujihao);
        mTvShoujihao.setOnClickListener(this);
        mTvQitahaoma = (TextView) findViewById(R.id.tv_qitahaoma);
        mTvQitahaoma.setOnClickListener(this);
        mTvEmail = (TextView) findViewById(R.id.tv_email);
        mTvEmail.setOnClickListener(this);
        // Company, department and job title get no click listener, so those rows cannot be edited
        // from this screen.
        mTvQiye = (TextView) findViewById(R.id.tv_qiye);
        mTvBumen = (TextView) findViewById(R.id.tv_bumen);
        mTvZhiwei = (TextView) findViewById(R.id.tv_zhiwei);
        mTvDizhi = (TextView) findViewById(R.id.tv_dizhi);
        mTvDizhi.setOnClickListener(this);

        mSrPersonal = (SwipeRefreshLayout) findViewById(R.id.sr_personal);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvLeft.setOnClickListener(this);
        // Posting delays the first load until the refresh view's message queue runs. The spinner
        // is turned on by hand because setRefreshing does not call the refresh listener.
        mSrPersonal.post(new Runnable() {
            @Override
            public void run() {
                mSrPersonal.setRefreshing(true);
                getUserInfo();
            }
        });

        mSrPersonal.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUserInfo();
            }
        });

        //选择头像来源
        dialog.setListener(new PhotoChangePopup.DialogOnClickListener() {
            @Override
            public void onClick(View view, int type) {
                //打开相册
                if (type == 1) {
                    // Album: one photo, no preview, cropped to a 1:1 ratio; the result is handled
                    // by the 2000 branch of onActivityResult.
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setPreviewEnabled(false)
                            .setCrop(true)
                            .setCropXY(1, 1)
                            .start(PersonalDataActivity.this);
                } else { //拍照
                    // Camera: crop is enabled with no fixed ratio; the result is handled by the
                    // 3000 branch.
                    PhotoPicker.builder()
                            .setOpenCamera(true)
                            .setCrop(true)
                            .start(PersonalDataActivity.this);
                }
            }
        });
    }

    /**
     * Maps the popup label to its request key. Each of the four labels that onClick passes has its
     * own key, so the map carries at most one field.
     */
    private void updateUserInfo(String type, String content) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(content)) {
            if (type.equals("姓名")) {
                map.put("name", content);
            }
            if (type.equals("其他号码")) {
                map.put("telephone", content);
            }
            if (type.equals("邮箱")) {
                map.put("email", content);
            }
            if (type.equals("地址")) {
                map.put("address", content);
            }
        }
        IRequest.post(this, "/usercenter/user/updateUserInfo", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BaseResponse data = GsonUtils.object(result, BaseResponse.class);
                // On a "10000" code the whole profile is reloaded instead of setting the edited
                // row directly; otherwise the server message, if any, is shown.
                if (!TextUtils.isEmpty(data.getCode()) && data.getCode().equals("10000")) {
                    //更新成功
                    getUserInfo();
                } else {
                    if (!TextUtils.isEmpty(data.getMessage())) {
                        MSToast.show(PersonalDataActivity.this, data.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Falls back to a fixed failure text when the error string is empty.
                MSToast.show(PersonalDataActivity.this, !TextUtils.isEmpty(error) ? error : "修改失败");
            }
        });
    }

    private void updateUserImUrl() {
        Map<String, String> map = new HashMap<>();
        if (head != null) {
            // The avatar is sent as a Base64 string in the "file" parameter.
            map.put("file", FileUtil.fileToBase64(head));
        }

        IRequest.post(this, "/usercenter/user/uploadHeadImage", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BaseResponse data = GsonUtils.object(result, BaseResponse.class);
                // After a success code, the reload runs 500 ms later, through a Handler on the
                // current thread's looper, rather than at once.
                if (!TextUtils.isEmpty(data.getCode()) && data.getCode().equals("10000")) {
                    //更新成功
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getUserInfo();
                        }
                    }, 500);
                } else {
                    if (!TextUtils.isEmpty(data.getMessage())) {
                        MSToast.show(PersonalDataActivity.this, data.getMessage());
                    }
                }

            }

            @Override
            public void onError(String error) {
                MSToast.show(PersonalDataActivity.this, !TextUtils.isEmpty(error) ? error : "头像上传失败");
                //恢复服务器上的头像
                getUserInfo();
            }
        });
    }

    /**
     * Fetches the profile through AppFunctionUtils and fills the rows only when the response code
     * is "10000". The spinner is stopped at the start of both callbacks, whatever the response
     * holds.
     */
    private void getUserInfo() {

        AppFunctionUtils.getUserInfo(new AppFunctionUtils.ResponseUserInfoListener() {
            @Override
            public void success(String data) {
                mSrPersonal.setRefreshing(false);
                UserInfoResponse userInfo = GsonUtils.object(data, UserInfoResponse.class);
                if (!TextUtils.isEmpty(userInfo.getCode()) && userInfo.getCode().equals("10000")) {
                    User_Model data1 = userInfo.getData();
                    // An empty avatar URL leaves the current image in place, including a local
                    // preview. Otherwise the path is expanded to a full URL by RequestPathConfig
                    // and drawn as a circle.
                    if (!TextUtils.isEmpty(data1.getHeadUrl())) {
                        //头像
                        Glide.with(YunApp.mContext)
                                .load(RequestPathConfig.getImageURL(data1.getHeadUrl()))
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(mIvHead);
                    }

                    // Empty values are handled in three ways: company is cleared, other number
                    // shows a placeholder, and the remaining fields keep whatever they showed
                    // before.
                    if (!TextUtils.isEmpty(data1.getCompany())) {
                        mTvQiye.setText(data1.getCompany());
                    } else {
                        mTvQiye.setText("");
                    }

                    if (!TextUtils.isEmpty(data1.getName())) {
                        mTvName.setText(data1.getName());
                    }
                    if (!TextUtils.isEmpty(data1.getPhone())) {
                        mTvShoujihao.setText(data1.getPhone());
                    }
                    if (!TextUtils.isEmpty(data1.getTelephone())) {
                        mTvQitahaoma.setText(data1.getTelephone());
                    } else {
                        mTvQitahaoma.setText("未设置");
                    }
                    if (!TextUtils.isEmpty(data1.getMajor())) {
                        mTvZhiwei.setText(data1.getMajor());
                    }
                    if (!TextUtils.isEmpty(data1.getDepartment())) {
                        mTvBumen.setText(data1.getDepartment());
                    }
                    if (!TextUtils.isEmpty(data1.getEmail())) {
                        mTvEmail.setText(data1.getEmail());
                    }
                    if (!TextUtils.isEmpty(data1.getAddress())) {
                        mTvDizhi.setText(data1.getAddress());
                    }

                }
            }

            @Override
            public void error() {
                mSrPersonal.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("个人信息");
        dialog = new PhotoChangePopup(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // Result code 20000 is set before closing, so the opener receives it on return.
                setResult(20000);
                finish();
                break;
            case R.id.iv_head:
                dialog.showPhotoChangePop();
                break;
            case R.id.tv_name:
                showPersionData("姓名");
                break;
            case R.id.tv_dizhi:
                showPersionData("地址");
                break;
            case R.id.tv_email:
                showPersionData("邮箱");
                break;
            case R.id.tv_qitahaoma:
                showPersionData("其他号码");
                break;
            case R.id.tv_shoujihao:
                // Request code 10302 is matched in onActivityResult to read the new number back.
                UIAppManager.start(this, ChangePhonActivity.class, 10302);
                break;
        }

    }

    /**
     * Each call builds a fresh popup. setType must come before showPersonPop because the popup
     * reads the type when it is created.
     */
    private void showPersionData(String type) {
        editDialog = new PersionEditPopup(this);
        editDialog.setListner(new PersionEditPopup.EditListner() {
            @Override
            public void dialogClick(String s, String content) {
                //修改个人信息
                updateUserInfo(s, content);
            }
        });
        editDialog.setType(type);
        editDialog.showPersonPop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branch order matters: result codes are tested before the request code, so a 2000 or 3000
        // result is treated as a photo whatever request produced it, and only other results reach
        // the 10302 check.
        super.onActivityResult(requestCode, resultCode, data);
        /**--------------------------相册选择的头像-------------------------------*/
        if (resultCode == 2000) {
            ArrayList<String> photo = data != null ? data.getStringArrayListExtra("SELECTED_PHOTOS") : null;
            // Only the first selected path is used, since the album picker was limited to one
            // photo.
            String path = photo.get(0);
            setHeadUser(path);
        } else
            /**--------------------------相机拍照的头像-----------------------------------*/
            if (resultCode == 3000) {
                String path = data.getStringExtra("CAMEAR_PATH");
                // The camera path is previewed and uploaded only when it is non-empty.
                if (!TextUtils.isEmpty(path)) {
                    setHeadUser(path);
                }
            } else if (requestCode == 10302) {
                //修改手机号码
                if (data != null) {
                    // ChangePhonActivity returns RESULT_OK with a "phone" extra after a successful
                    // change. Backing out of it returns no data, which the null check skips.
                    Bundle extras = data.getExtras();
                    String phone = extras.getString("phone");
                    if (!TextUtils.isEmpty(phone)) {
                        mTvShoujihao.setText(phone);
                    }
                }
            }
    }

    private void setHeadUser(String path) {
        Glide.with(this)
                .load(path)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIvHead);
        // The preview uses the original path, while the upload uses the file path returned by
        // ImageUtils.compressImage.
        String file = ImageUtils.compressImage(path, path, 30);
        head = new File(file);
        updateUserImUrl();
    }

}
