/*
 * Has no layout of its own. onCreate sends the user straight to the system camera or gallery, and
 * onActivityResult turns the answer into file paths in app storage. Gallery picks are copied from
 * their content URIs into new files, camera shots are written directly to mCameraFile through a
 * FileProvider URI, and both then pass through crop. mCameraFile is kept in the saved state so a
 * camera result still finds its file after the activity is recreated.
 */
package com.teldeto.enterprisep.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the system gallery (or camera) for PhotoPicker, copies the picked images into files,
 * crops them if asked and hands the paths back to the caller. Cancelling returns RESULT_CANCELED.
 */
public class PhotoPickerActivity extends Activity {
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final String STATE_CAMERA_FILE = "cameraFile";

    private File mCameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, the camera or gallery started earlier is still pending, so only the
        // camera file is restored and nothing is launched again.
        if (savedInstanceState != null) {
            String cameraFile = savedInstanceState.getString(STATE_CAMERA_FILE);
            mCameraFile = cameraFile == null ? null : new File(cameraFile);
            return;
        }
        if (getIntent().getBooleanExtra(PhotoPicker.EXTRA_OPEN_CAMERA, false)) {
            mCameraFile = newFile();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The authority must match a FileProvider configured for this package with this name;
            // getUriForFile throws an IllegalArgumentException otherwise.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mCameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Gives the camera app write access to that URI so it can store the full-size image
            // there.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Multi-select is offered only when the limit is above 1, with a default limit of 9. A
            // gallery may still return more items, which the loop in onActivityResult trims.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(PhotoPicker.EXTRA_PHOTO_COUNT, 9) > 1);
            startActivityForResult(intent, REQUEST_GALLERY);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, mCameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK answer, including backing out of the camera or gallery, cancels the whole
        // pick.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Intent result = new Intent();
            if (requestCode == REQUEST_CAMERA) {
                result.putExtra(PhotoPicker.KEY_CAMERA_PATH, crop(mCameraFile).getAbsolutePath());
                setResult(PhotoPicker.RESULT_CAMERA, result);
            } else {
                ArrayList<Uri> uris = new ArrayList<>();
                // A multi-pick arrives as ClipData and a single pick usually as getData. ClipData
                // is checked first so a multi-pick isn't cut to one item.
                ClipData clipData = data == null ? null : data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                } else if (data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                int count = getIntent().getIntExtra(PhotoPicker.EXTRA_PHOTO_COUNT, 9);
                ArrayList<String> paths = new ArrayList<>();
                // Keeps only the first count picks, e.g. with a limit of 3 and 5 selected, items 0
                // to 2 are copied and cropped.
                for (int i = 0; i < uris.size() && i < count; i++) {
                    paths.add(crop(copy(uris.get(i))).getAbsolutePath());
                }
                result.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths);
                setResult(PhotoPicker.RESULT_PHOTOS, result);
            }
        } catch (IOException e) {
            // A failure on any image cancels the whole result; files already copied stay on disk.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private File newFile() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        // The nanoTime remainder makes name clashes less likely when several files are created
        // within one millisecond in the copy loop.
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + ".jpg");
    }

    private File copy(Uri uri) throws IOException {
        File file = newFile();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null for some providers, so null is turned into an
            // IOException before any reading.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    /** Cuts the image around its centre to the asked aspect and rewrites the file as JPEG. */
    private File crop(File file) throws IOException {
        int x = getIntent().getIntExtra(PhotoPicker.EXTRA_CROP_X, 0);
        int y = getIntent().getIntExtra(PhotoPicker.EXTRA_CROP_Y, 0);
        // Crops only when the flag is set and both ratio parts are positive. Otherwise the file is
        // returned untouched, which also keeps the divisions below from dividing by zero.
        if (!getIntent().getBooleanExtra(PhotoPicker.EXTRA_CROP, false) || x <= 0 || y <= 0) {
            return file;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("not an image: " + file);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Compares width*y with height*x to compare the aspect ratios without division, then cuts
        // the side that is too long. Example: 4000x3000 at 1:1 gives width 3000, so a 3000x3000
        // square starting at x 500.
        if (width * y > height * x) {
            width = height * x / y;
        } else {
            height = width * y / x;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        // Overwrites the same file, always as JPEG at quality 90, whatever format the input had.
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
