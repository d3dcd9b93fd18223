package com.teldeto.enterprisep.photopicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts PhotoPickerActivity, which picks photos from the gallery or takes one with the camera.
 * The calling activity gets RESULT_PHOTOS with the file paths under KEY_SELECTED_PHOTOS, or
 * RESULT_CAMERA with the path under KEY_CAMERA_PATH.
 */
public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final int RESULT_PHOTOS = 2000;
    public static final int RESULT_CAMERA = 3000;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String KEY_CAMERA_PATH = "CAMEAR_PATH";

    static final String EXTRA_PHOTO_COUNT = "PHOTO_COUNT";
    static final String EXTRA_OPEN_CAMERA = "OPEN_CAMERA";
    static final String EXTRA_CROP = "CROP";
    static final String EXTRA_CROP_X = "CROP_X";
    static final String EXTRA_CROP_Y = "CROP_Y";

    private final Intent mIntent = new Intent();

    public static PhotoPicker builder() {
        return new PhotoPicker();
    }

    /** The most photos that may be picked from the gallery. */
    public PhotoPicker setPhotoCount(int photoCount) {
        mIntent.putExtra(EXTRA_PHOTO_COUNT, photoCount);
        return this;
    }

    /** This picker has no preview step; the flag is accepted and has no effect. */
    public PhotoPicker setPreviewEnabled(boolean previewEnabled) {
        return this;
    }

    public PhotoPicker setCrop(boolean crop) {
        mIntent.putExtra(EXTRA_CROP, crop);
        return this;
    }

    /** With setCrop(true), each photo is cut around its centre to the aspect x:y. */
    public PhotoPicker setCropXY(int x, int y) {
        mIntent.putExtra(EXTRA_CROP_X, x);
        mIntent.putExtra(EXTRA_CROP_Y, y);
        return this;
    }

    public PhotoPicker setOpenCamera(boolean openCamera) {
        mIntent.putExtra(EXTRA_OPEN_CAMERA, openCamera);
        return this;
    }

    public void start(Activity activity) {
        mIntent.setClass(activity, PhotoPickerActivity.class);
        activity.startActivityForResult(mIntent, REQUEST_CODE);
    }
}
