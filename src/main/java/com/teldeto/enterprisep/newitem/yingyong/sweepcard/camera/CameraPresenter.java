/*
 * Drives the legacy Camera API for a card-scanning screen. The SurfaceHolder callbacks control its
 * life: surfaceCreated opens the chosen camera and starts the preview, and surfaceDestroyed
 * releases it. A new setFrontOrBack therefore takes effect only at the next open. Preview frames
 * and each picture's JPEG bytes go to the CameraCallBack, and after takePicture the bytes are also
 * written to a file whose path is passed to getPhotoFile.
 */
package com.teldeto.enterprisep.newitem.yingyong.sweepcard.camera;

import android.app.Activity;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.teldeto.enterprisep.common.utils.TeldeToLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 扫名片相机：在 SurfaceView 上预览，拍照后把 JPEG 存到应用目录，再通过 getPhotoFile 交给页面。
 */
@SuppressWarnings("deprecation")
public class CameraPresenter implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final Activity mActivity;
    private final SurfaceHolder mHolder;
    /**
     * Null while no camera is open; openCamera and takePicture check it, and releaseCamera resets
     * it.
     */
    private Camera mCamera;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private CameraCallBack mCameraCallBack;

    public CameraPresenter(Activity activity, SurfaceView surfaceView) {
        mActivity = activity;
        mHolder = surfaceView.getHolder();
        mHolder.addCallback(this);
    }

    /**
     * 0 后置摄像头，1 前置摄像头
     */
    public void setFrontOrBack(int cameraId) {
        mCameraId = cameraId;
    }

    public void setCameraCallBack(CameraCallBack cameraCallBack) {
        mCameraCallBack = cameraCallBack;
    }

    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open(mCameraId);
            // A fixed 90-degree turn, not derived from CameraInfo or the display rotation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            TeldeToLog.e("打开相机失败 " + e.getMessage());
            // If any step fails, such as Camera.open on a busy camera, this releases what was
            // opened, so mCamera is null again and a later surfaceCreated can retry.
            releaseCamera();
        }
    }

    public void takePicture() {
        // Does nothing when no camera is open.
        if (mCamera == null) {
            return;
        }
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                if (mCameraCallBack != null) {
                    // Receives the bytes before they are saved, so it runs even when the write
                    // below fails.
                    mCameraCallBack.onTakePicture(data, camera);
                }
                File file = new File(mActivity.getExternalFilesDir(null), "card_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                } catch (IOException e) {
                    TeldeToLog.e("保存照片失败 " + e.getMessage());
                    return;
                } finally {
                    // The camera stops its preview after a shot, so the finally block restarts it
                    // whether or not saving worked. On a write failure, getPhotoFile is skipped.
                    camera.startPreview();
                }
                if (mCameraCallBack != null) {
                    mCameraCallBack.getPhotoFile(file.getAbsolutePath());
                }
            }
        });
    }

    public void releaseCamera() {
        if (mCamera != null) {
            // Clearing the callback first stops further onPreviewFrame calls before the camera is
            // stopped and released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mCameraCallBack != null) {
            mCameraCallBack.onPreviewFrame(data, camera);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    public interface CameraCallBack {
        void onTakePicture(byte[] data, Camera camera);

        void onPreviewFrame(byte[] data, Camera camera);

        void onFaceDetect(ArrayList<RectF> rectFList, Camera camera);

        void getPhotoFile(String path);
    }
}
