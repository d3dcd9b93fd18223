/*
 * Shows the signed-in user's profile and lets the user edit it. setListener starts a refresh that
 * calls getUserInfo, and its response fills the text views and the round head image. Tapping an
 * editable row opens a PersionEditPopup whose key and value go to the server through
 * updateUserInfo; a success there re-runs getUserInfo so the screen shows the stored values.
 * Tapping the head opens PhotoChangePopup, which starts PhotoPicker; the chosen path returns in
 * onActivityResult, is shown, compressed into the shared head field and uploaded by
 * updateUserImUrl.
 */
package com.teldeto.enterprisep.newitem.wode.persion;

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
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestCode;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.ImageUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.User_Model;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.UserInfoResponse;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.photopicker.PhotoPicker;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalDataActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private LLMediumTextView mTvTitle;
    private ImageView mIvLeft;
    private ImageView mIvHead;
    private TextView mTvName;
    private TextView mTvQitahaoma;
    private TextView mTvEmail;
    private TextView mTvShoujihao;
    private TextView mTvQiye;
    private TextView mTvBumen;
    private TextView mTvZhiwei;
    private TextView mTvDizhi;
    private PhotoChangePopup dialog;
    private SwipeRefreshLayout mSrPersonal;
    private PersionEditPopup editDialog;
    /**
     * Compressed head image written by setHeadUser and read by updateUserImUrl; it stays null
     * until a photo has been chosen.
     */
    private File head = null;
    private TextView mTvPhonelabel;
    private ImageView ivPhonearr;

    @Override
    protected void initView() {
        mIvLeft = findViewById(R.id.iv_left);
        mTvTitle = findViewById(R.id.tv_title);
        mIvHead = findViewById(R.id.iv_head);
        mTvName = findViewById(R.id.tv_name);
        mTvName.setOnClickListener(this);
        mTvShoujihao = findViewById(R.id.tv_shoujihao);
        mTvQitahaoma = findViewById(R.id.tv_qitahaoma);
        mTvQitahaoma.setOnClickListener(this);
        mTvEmail = findViewById(R.id.tv_email);
        mTvEmail.setOnClickListener(this);
        mTvQiye = findViewById(R.id.tv_qiye);
        mTvBumen = findViewById(R.id.tv_bumen);
        mTvZhiwei = findViewById(R.id.tv_zhiwei);
        mTvDizhi = findViewById(R.id.tv_dizhi);
        mTvDizhi.setOnClickListener(this);
        mSrPersonal = findViewById(R.id.sr_personal);

        mTvPhonelabel = findViewById(R.id.tv_phonelabel);
        // With isNshBank the phone row is relabelled and neither the phone row nor the head image
        // gets a click listener, so both are read-only; otherwise both open their editors from
        // onClick.
        if (RequestConfig.isNshBank) {
            mTvPhonelabel.setText("工号");
        } else {
            mTvShoujihao.setOnClickListener(this);
            mIvHead.setOnClickListener(this);
        }
        ivPhonearr = findViewById(R.id.iv_phonearr);
        // Separately from the bank flag, hiddenPhoneEdit hides the arrow and disables the phone
        // row; INVISIBLE keeps the arrow's space so the row layout does not shift.
        if (PhoneUtil.hiddenPhoneEdit()) {
            ivPhonearr.setVisibility(View.INVISIBLE);
            mTvShoujihao.setEnabled(false);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();

        mIvLeft.setOnClickListener(this);

        // Posting defers the first load until the layout has been laid out, so the spinner can
        // appear; getUserInfo clears it on both success and error.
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
        // dialog must be non-null here, so this depends on initData having created it before
        // setListener runs.
        dialog.setListener(new PhotoChangePopup.DialogOnClickListener() {
            @Override
            public void onClick(View view, int type) {
                // Type 1 comes from the album row of PhotoChangePopup: pick one photo, cropped
                // square by the 1:1 ratio; any other type (the popup sends 2) opens the camera
                // with cropping.
                if (type == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setPreviewEnabled(false)
                            .setCrop(true)
                            .setCropXY(1, 1)
                            .start(PersonalDataActivity.this);
                } else {
                    PhotoPicker.builder()
                            .setOpenCamera(true)
                            .setCrop(true)
                            .start(PersonalDataActivity.this);
                }
            }
        });
    }

    /**
     * key:姓名  其他号码  邮箱 地址
     *
     * @param key
     * @param value
     */
    private void updateUserInfo(String key, String value) {
        // Only the one field named by key is sent. An empty key or value, or a key outside the
        // four labels, still posts, but with an empty map.
        Map<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            if (key.equals("姓名")) {
                param.put("name", value);
            }
            if (key.equals("其他号码")) {
                param.put("telephone", value);
            }
            if (key.equals("邮箱")) {
                param.put("email", value);
            }
            if (key.equals("地址")) {
                param.put("address", value);
            }
        }

        IRequest.post(this, "/usercenter/user/updateUserInfo", param)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String results) {
                        BaseResponse baseResponse = GsonUtils.object(results, BaseResponse.class);
                        // Only the code "10000" reloads the profile, so the screen shows what the
                        // server stored; any other code shows the server message if there is one
                        // and otherwise stays silent.
                        if (!TextUtils.isEmpty(baseResponse.getCode()) && baseResponse.getCode().equals("10000")) {
                            getUserInfo();
                        } else {
                            if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                                MSToast.show(PersonalDataActivity.this, baseResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String string) {
                        // A network failure only shows a toast; nothing is reloaded, so the row
                        // keeps its old text.
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    private void updateUserImUrl() {
        Map<String, String> param = new HashMap<>();
        // Without a head file the request still goes out with an empty map; otherwise the image is
        // sent as a Base64 string under "file".
        if (head != null) {
            param.put("file", FileUtil.fileToBase64(head));
        }
        IRequest.post(this, "/usercenter/user/uploadHeadImage", param)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String results) {
                        BaseResponse baseResponse = GsonUtils.object(results, BaseResponse.class);
                        // On "10000" the reload waits 500 ms instead of running at once; other
                        // codes show the server message as in updateUserInfo.
                        if (!TextUtils.isEmpty(baseResponse.getCode()) && baseResponse.getCode().equals("10000")) {
                            // 稍后重新拉取用户信息
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    getUserInfo();
                                }
                            }, 500);

                        } else {
                            if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                                MSToast.show(PersonalDataActivity.this, baseResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String string) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }


    /**
     * Fetches the profile through AppFunctionUtils and stops the refresh spinner on both outcomes;
     * the views change only when the code is "10000".
     */
    private void getUserInfo() {
        AppFunctionUtils.getUserInfo(new AppFunctionUtils.ResponseUserInfoListener() {
            @Override
            public void success(String results) {
                mSrPersonal.setRefreshing(false);
                UserInfoResponse userInfoResponse = GsonUtils.object(results, UserInfoResponse.class);
                if (!TextUtils.isEmpty(userInfoResponse.getCode()) && userInfoResponse.getCode().equals("10000")) {
                    User_Model data = userInfoResponse.getData();
                    // The head is reloaded only when the server gives a URL, so otherwise the
                    // image already shown stays; Glide is given YunApp.mContext rather than the
                    // activity.
                    if (!TextUtils.isEmpty(data.getHeadUrl())) {
                        Glide.with(YunApp.mContext)
                                .load(RequestPathConfig.getImageURL(data.getHeadUrl()))
                                .apply(RequestOptions
                                        .bitmapTransform(new CircleCrop())
                                        .placeholder(R.mipmap.ic_head))
                                .into(mIvHead);
                    }
                    // Company is cleared when empty and mTvQitahaoma falls back to "未设置", but the
                    // other fields keep their previous text when the server returns them empty.
                    if (!TextUtils.isEmpty(data.getCompany())) {
                        mTvQiye.setText(data.getCompany());
                    } else {
                        mTvQiye.setText("");
                    }
                    if (!TextUtils.isEmpty(data.getName())) {
                        mTvName.setText(data.getName());
                    }
                    if (!TextUtils.isEmpty(data.getPhone())) {
                        mTvShoujihao.setText(data.getPhone());
                    }
                    if (!TextUtils.isEmpty(data.getTelephone())) {
                        mTvQitahaoma.setText(data.getTelephone());
                    } else {
                        mTvQitahaoma.setText("未设置");
                    }

                    if (!TextUtils.isEmpty(data.getMajor())) {
                        mTvZhiwei.setText(data.getMajor());
                    }
                    if (!TextUtils.isEmpty(data.getDepartment())) {
                        mTvBumen.setText(data.getDepartment());
                    }
                    if (!TextUtils.isEmpty(data.getEmail())) {
                        mTvEmail.setText(data.getEmail());
                    }
                    if (!TextUtils.isEmpty(data.getAddress())) {
                        mTvDizhi.setText(data.getAddress());
                    }
                }
            }

            @Override
            public void error() {
                mSrPersonal.setRefreshing(false);
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });


    }

    @Override
    protected int setContentView() {
        return R.layout.activity_perisonal_data;
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("个人信息");

        // Created here because setListener attaches its photo-source listener to this popup.
        dialog = new PhotoChangePopup(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_qitahaoma:
                showPersionData("其他号码");
                break;
            case R.id.tv_name:
                // The name row opens its editor only when PhoneUtil grants permission; otherwise
                // the tap does nothing.
                if (PhoneUtil.isUserNameEditPermission()) {
                    showPersionData("姓名");
                }
                break;
            case R.id.tv_email:
                showPersionData("邮箱");
                break;

            case R.id.tv_dizhi:
                showPersionData("地址");
                break;
            case R.id.iv_head:
                dialog.showPhotoChangePop();
                break;
            case R.id.iv_left:
                // Result code 20000 is set before closing, so the screen that started this one
                // receives it when the toolbar arrow is used.
                setResult(20000);
                finish();
                break;
            case R.id.tv_shoujihao:
                // Started for a result with WORK_UPDATE_PHONE, so onActivityResult can show the
                // new number without a reload.
                UIAppManager.start(this, ChangePhonActivity.class, RequestCode.WORK_UPDATE_PHONE);
                break;
        }

    }


    /**
     * @param type 姓名  邮箱 地址 其他号码
     */
    private void showPersionData(String type) {
        // A new popup is built on each tap; the type labels match the keys that updateUserInfo
        // maps to request fields.
        editDialog = new PersionEditPopup(this);
        editDialog.setListner(new PersionEditPopup.EditListner() {
            @Override
            public void dialogClick(String key, String value) {
                updateUserInfo(key, value);
            }
        });
        editDialog.setType(type);
        editDialog.showPersonPop();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are matched by resultCode before requestCode, so the phone branch runs
        // only when the result is neither picker code. Album picks come back as a list under
        // "SELECTED_PHOTOS", and only the first entry is used, in line with a photo count of 1.
        if (resultCode == PhotoPicker.RESULT_PHOTOS) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            String path = photos.get(0);
            setHeadUser(path);
        } else if (resultCode == PhotoPicker.RESULT_CAMERA) {
            // The camera returns one path under "CAMEAR_PATH"; an empty path is ignored.
            String path = data.getStringExtra("CAMEAR_PATH");
            if (!TextUtils.isEmpty(path)) {
                setHeadUser(path);
            }
        } else if (requestCode == RequestCode.WORK_UPDATE_PHONE && null != data) {
            // The new number comes back in the extras under "phone"; an empty value leaves the row
            // unchanged.
            Bundle extras = data.getExtras();
            String phone = extras.getString("phone");
            if (!TextUtils.isEmpty(phone)) {
                mTvShoujihao.setText(phone);
            }
        }
    }

    private void setHeadUser(String path) {
        // The preview is drawn from the original path first. compressImage is then called with the
        // same path as source and target and with argument 30, and the path it returns becomes
        // head before the upload starts.
        Glide.with(this).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvHead);
        String newPath = ImageUtils.compressImage(path, path, 30);
        head = new File(newPath);
        updateUserImUrl();
    }
}
