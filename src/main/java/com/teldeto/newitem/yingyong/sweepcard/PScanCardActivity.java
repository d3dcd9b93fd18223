/*
 * Captures a business card with a camera preview, or lets the user pick one cropped image from the
 * gallery, then uploads the image and turns the parsed fields into a new-contact form. findIDs
 * binds the views and click listeners. initData builds a CameraPresenter on the SurfaceView and
 * registers this activity as its callback. Camera images come back through getPhotoFile and
 * gallery picks through onActivityResult, and both reach scanCard. scanCard posts the file, and on
 * success opens PCreateContactsActivity and finishes. onDestroy releases the camera.
 */
package com.teldeto.newitem.yingyong.sweepcard;

import android.content.Intent;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.ImageUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.dialog.LoadingDialog;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.response.ScanCardResponse;
import com.teldeto.module_phone.activity.PCreateContactsActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.yingyong.sweepcard.camera.CameraPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

/**
 * desc:名片扫描视图基类
 */

public class PScanCardActivity extends BaseActivity implements CameraPresenter.CameraCallBack {
    /**
     * Preview surface handed to CameraPresenter in initData, so findIDs must run before initData.
     */
    private SurfaceView mCamera;
    private CameraPresenter mCameraPresenter;
    private ImageView mSwitchFlash;
    private ImageView mTakePicture;
    private ImageView mSwitchCamera;
    /**
     * Replaced on every scanCard call; the request callbacks dismiss whichever dialog the field
     * holds when they fire.
     */
    private LoadingDialog loading;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_p_camera);
    }

    @Override
    protected void findIDs() {
        mCamera = (SurfaceView) findViewById(R.id.camera);
        mSwitchFlash = (ImageView) findViewById(R.id.switch_flash);
        mSwitchFlash.setOnClickListener(this);
        mTakePicture = (ImageView) findViewById(R.id.take_picture);
        mTakePicture.setOnClickListener(this);
        mSwitchCamera = (ImageView) findViewById(R.id.switch_camera);
        mSwitchCamera.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mCameraPresenter = new CameraPresenter(this, mCamera);
        // The preview starts on the back-facing camera.
        mCameraPresenter.setFrontOrBack(Camera.CameraInfo.CAMERA_FACING_BACK);
        // Must be set before a picture is taken, or the presenter has no one to hand the image
        // back to.
        mCameraPresenter.setCameraCallBack(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_picture:
                // Capture is asynchronous; this activity only acts on the image once the presenter
                // calls getPhotoFile.
                mCameraPresenter.takePicture();
                break;
            // Despite its id, this button opens the photo picker for a single image, cropped to a
            // 1:1 square, with preview disabled; the choice returns through onActivityResult.
            case R.id.switch_camera:
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setPreviewEnabled(false)
                        .setCrop(true)
                        .setCropXY(1,1)
                        .start(this);
                break;
            default:
                break;
        }
    }

    /**
     * These interface callbacks are left empty, so face rectangles, preview frames and raw picture
     * bytes are ignored.
     */
    @Override
    public void onFaceDetect(ArrayList<RectF> paths, Camera camera) {

    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

    }

    @Override
    public void onTakePicture(byte[] data, Camera camera) {

    }

    @Override
    public void getPhotoFile(String file) {
        // Compresses using the same path as source and destination, passing 30, and scans whatever
        // path compressImage returns instead of the original.
        String newPath = ImageUtils.compressImage(file, file, 30);
        File file1 = new File(newPath);
        scanCard(file1);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void scanCard(File portrait) {
        // userid comes from BaseActivity; when it is empty the user sees a login prompt and no
        // dialog or request is made.
        if (TextUtils.isEmpty(userid)) {
            MSToast.show(PScanCardActivity.this, "请先登录");
            return;
        }
        loading = new LoadingDialog(PScanCardActivity.this);
        loading.setLoadText("正在解析");
        loading.show();
        Map<String, File> files = new HashMap<>();
        // The server reads the image from the multipart part named "upfile"; no other parameters
        // are sent.
        files.put("upfile", portrait);
        IRequest.post(PScanCardActivity.this, "/teldetoCellPhone/initial/scanCardModel", null, files)
                .execute2(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        loading.dismiss();
                        ScanCardResponse response1 = GsonUtils.object(response, ScanCardResponse.class);
                        // Only code "10000" counts as success; a null response, empty code or any
                        // other code falls to the else branch.
                        if (response1 != null && !TextUtils.isEmpty(response1.getCode()) && response1.getCode().equals("10000")) {
                            if (response1.getData() != null) {
                                CustomerModel customerModel = new CustomerModel();
                                // Each field is copied only when non-empty, so missing values
                                // leave CustomerModel's defaults. Major maps to position and
                                // address to the company address.
                                if (!TextUtils.isEmpty(response1.getData().getName())) {
                                    customerModel.setCustomerName(response1.getData().getName());
                                }
                                if (!TextUtils.isEmpty(response1.getData().getAddress())) {
                                    customerModel.setComAdress(response1.getData().getAddress());
                                }
                                if (!TextUtils.isEmpty(response1.getData().getMajor())) {
                                    customerModel.setPosition(response1.getData().getMajor());
                                }
                                if (!TextUtils.isEmpty(response1.getData().getPhone())) {
                                    customerModel.setCellPhone(response1.getData().getPhone());
                                }
                                if (!TextUtils.isEmpty(response1.getData().getCompany())) {
                                    customerModel.setCompany(response1.getData().getCompany());
                                }
                                if (!TextUtils.isEmpty(response1.getData().getEmail())) {
                                    customerModel.setEmail(response1.getData().getEmail());
                                }
                                if (!TextUtils.isEmpty(response1.getData().getUrl())) {
                                    customerModel.setUrl(response1.getData().getUrl());
                                }
                                Bundle bundle = new Bundle();
                                // PCreateContactsActivity receives type 5 and the parcelled model
                                // under "data".
                                bundle.putInt("type", 5);
                                bundle.putParcelable("data", customerModel);
                                UIAppManager.start(PScanCardActivity.this, PCreateContactsActivity.class, bundle, 10010);
                                // Closing the scanner here also triggers onDestroy, which releases
                                // the camera.
                                finish();
                            } else {
                                // A success code with no data shows a retry prompt instead of
                                // opening the form.
                                MSToast.show(PScanCardActivity.this, "请重试");
                            }
                        } else {
                            // A failure without a message shows nothing further; the dialog has
                            // already been dismissed.
                            if (response1 != null && !TextUtils.isEmpty(response1.getMessage()))
                                MSToast.show(PScanCardActivity.this, response1.getMessage());
                        }
                    }

                    @Override
                    public void onError(String e) {
                        loading.dismiss();
                        MSToast.show(PScanCardActivity.this, "解析失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter only exists once initData has run, so it is null-checked before release.
        if (mCameraPresenter != null) {
            mCameraPresenter.releaseCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 2000 is handled and requestCode is not checked. The first path in
        // "SELECTED_PHOTOS" is scanned directly, without the compression applied to camera shots.
        if (resultCode == 2000) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photos == null || photos.isEmpty()) {
                return;
            }
            File file = new File(photos.get(0));
            scanCard(file);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the "scan_card" analytics event on every resume, so returning from the photo picker
        // counts again.
        MobclickAgent.onEvent(PScanCardActivity.this, "scan_card", "scan_card");
    }
}
