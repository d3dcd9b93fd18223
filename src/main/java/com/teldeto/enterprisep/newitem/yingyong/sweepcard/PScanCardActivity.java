/*
 * Captures a business card image, either from the camera through CameraPresenter or as one cropped
 * gallery pick through PhotoPicker, and uploads it to the card-scan endpoint. Both routes end in
 * scanCard, which shows a shared loading popup while the multipart request runs. A success
 * response is copied field by field into a CustomerModel, which is passed to
 * PCreateContactsActivity before this screen closes. Other responses show the server message, and
 * network errors show a generic toast.
 */
package com.teldeto.enterprisep.newitem.yingyong.sweepcard;

import android.content.Intent;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.ImageUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.response.ScanCardResponse;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.yingyong.sweepcard.camera.CameraPresenter;
import com.teldeto.enterprisep.photopicker.PhotoPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PScanCardActivity extends BaseActivity implements CameraPresenter.CameraCallBack {
    private SurfaceView mCamera;
    private ImageView mSwitchFlash;
    private ImageView mTakePicture;
    private ImageView mSwitchCamera;
    private ImageView ivLeft;
    private CameraPresenter mCameraPresenter;
    /**
     * Built on the first scan and reused for later ones; both request callbacks dismiss it.
     */
    private LoadingPopupView loadingPopup;

    @Override
    protected void setContentView() {
        ImmersionBar.with(this).reset().keyboardEnable(true).init();
        setContentView(R.layout.activity_p_camera);
    }
    @Override protected void findIDs() {
        mCamera = findViewById(R.id.camera);
        mSwitchFlash = findViewById(R.id.switch_flash);
        mSwitchFlash.setOnClickListener(this);
        mTakePicture = findViewById(R.id.take_picture);
        mTakePicture.setOnClickListener(this);
        mSwitchCamera = findViewById(R.id.switch_camera);
        mSwitchCamera.setOnClickListener(this);
        ivLeft = findViewById(R.id.iv_left);
    }
    @Override protected void initData() {
        // The presenter is given the SurfaceView assigned in findIDs, so that method must have run
        // first or it receives null.
        mCameraPresenter = new CameraPresenter(this, mCamera);
        mCameraPresenter.setFrontOrBack(0);
        mCameraPresenter.setCameraCallBack(this);
    }
    @Override protected void setListener() {
        ivLeft.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.take_picture:
                mCameraPresenter.takePicture();
                break;
            // The result of this pick (one photo, cropped square, no preview) comes back through
            // onActivityResult, not through the camera callback.
            case R.id.switch_camera:
                // pick an existing photo from the gallery instead
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setPreviewEnabled(false)
                        .setCrop(true)
                        .setCropXY(1,1)
                        .start(PScanCardActivity.this);
                break;
        }
    }
    @Override
    public void onTakePicture(byte[] data, Camera camera) {
    }
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
    }

    @Override
    public void onFaceDetect(ArrayList<RectF> rectFList, Camera camera) {
    }
    @Override
    public void getPhotoFile(String path) {
        // Compression is given the same path as both source and target plus the value 30; the path
        // it returns is the one uploaded.
        String picPath = ImageUtils.compressImage(path, path,30);
        scanCard(new File(picPath));
    }

    private void scanCard(File file){
        // userid is inherited; when it is empty nothing is uploaded and a login prompt is shown
        // instead.
        if(TextUtils.isEmpty(userid)){
            MSToast.show(this,"请先登录");
            return;
        }
        // The popup is built once with back-press and outside-touch dismissal turned off, so only
        // the request callbacks close it.
        if(loadingPopup == null)
            loadingPopup = (LoadingPopupView) new XPopup.Builder(PScanCardActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading("正在解析").show();
        else
            loadingPopup.show();
        Map<String, File> fileMap = new HashMap<>();
        // The server reads the image from the multipart part named "upfile"; no other form fields
        // are sent.
        fileMap.put("upfile",file);
        IRequest.post(this, RequestPathConfig.P_SCANCARD,null,fileMap).execute2(new RequestListener() {
            @Override
            public void onSuccess(String msg) {
                loadingPopup.dismiss();
                ScanCardResponse scanCard = GsonUtils.
                        object(msg,ScanCardResponse.class);
                // Only the code "10000" counts as success; a null parse result or any other code
                // falls to the else branch.
                if(scanCard != null && !TextUtils.isEmpty(scanCard.getCode()) &&
                        scanCard.getCode().equals("10000")){
                    if(scanCard.getData() != null) {
                        Bundle bundle = new Bundle();
                        CustomerModel customerModel = new CustomerModel();
                        // Each parsed field is copied only when non-empty, so blank values leave
                        // that model field untouched by this code.
                        if(!TextUtils.isEmpty(scanCard.getData().getName()))//联系人名称
                            customerModel.setCustomerName(scanCard.getData().getName());
                        if(!TextUtils.isEmpty(scanCard.getData().getAddress()))//联系人地址
                            customerModel.setComAdress(scanCard.getData().getAddress());
                        if(!TextUtils.isEmpty(scanCard.getData().getMajor()))//联系人职位
                            customerModel.setPosition(scanCard.getData().getMajor());
                        if(!TextUtils.isEmpty(scanCard.getData().getPhone()))//联系人手机
                            customerModel.setCellPhone(scanCard.getData().getPhone());
                        if(!TextUtils.isEmpty(scanCard.getData().getCompany()))//联系人企业
                            customerModel.setCompany(scanCard.getData().getCompany());
                        if(!TextUtils.isEmpty(scanCard.getData().getEmail()))//联系人邮箱
                            customerModel.setEmail(scanCard.getData().getEmail());
                        // The contact screen receives type 5 and the model under "data", and is
                        // started with request code 10010.
                        bundle.putInt("type",5);
                        bundle.putParcelable("data",customerModel);
                        UIAppManager.start(PScanCardActivity.this,
                            PCreateContactsActivity.class,bundle,10010);
                        // Finishing here removes the camera screen from the back stack once the
                        // contact screen is opened.
                        finish();
                    }else{
                        MSToast.show(PScanCardActivity.this,"请重试");
                    }
                }else{
                    // A failure code with an empty message shows nothing, though the popup has
                    // already been dismissed.
                    if(scanCard != null && !TextUtils.isEmpty(scanCard.getMessage()))
                        MSToast.show(PScanCardActivity.this,scanCard.getMessage());
                }
            }

            @Override
            public void onError(String errorInfo) {
                loadingPopup.dismiss();
                // Every transport error gets the same centered toast; errorInfo is not shown.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData created the presenter.
        if(mCameraPresenter != null)
            mCameraPresenter.releaseCamera();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is compared, so requestCode plays no part in recognising a gallery pick.
        if (resultCode == PhotoPicker.RESULT_PHOTOS) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // A missing intent or empty selection returns quietly; otherwise only the first path
            // is scanned, and unlike the camera path it is not compressed.
            if (photos == null || photos.isEmpty()) {
                return;
            }
            File file = new File(photos.get(0));
            scanCard(file);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the scan_card analytics event on every resume, not only on first open.
        MobclickAgent.onEvent(this, "scan_card","scan_card");
    }
}
