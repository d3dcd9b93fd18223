/*
 * Full-screen popup that shows an image loaded from a URL and lets the user save it to the
 * gallery. showPopup hands this view to an XPopup builder, and onCreate wires the close button and
 * a long press that calls SaveJpg. doAfterShow loads the image with Glide, taking the URL from
 * setFollowFriendCodeUrl or, if that is empty, from the followFriendCodeUrl cache entry.
 * setFollowFriendCodeUrl must be called before the popup is shown for its value to be used.
 */
package com.teldeto.enterprisep.newitem.yingyong.hujiao;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

import java.io.IOException;
import java.io.OutputStream;

public class ShowCodeQrPop extends FullScreenPopupView {
    private ImageView ivImage;
    private ImageView ivClose;
    /**
     * Null or empty makes doAfterShow fall back to the cached URL.
     */
    private String followFriendCodeUrl=null;

    public ShowCodeQrPop(Context context) {
        super(context);
    }
    public void setFollowFriendCodeUrl(String followFriendCodeUrl) {
        this.followFriendCodeUrl = followFriendCodeUrl;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_dialog_codeqr;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivImage = (ImageView) findViewById(R.id.iv_image);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Returning true consumes the long press so no click follows it.
        ivImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (SaveJpg((ImageView) view)){
                    MSToast.showCenter("图片保存成功");
                } else{
                    MSToast.showCenter("图片保存失败");
                }
                return true;
            }
        });
    }

    @Override
    protected void doAfterShow() {
        super.doAfterShow();
        if (TextUtils.isEmpty(followFriendCodeUrl)){
            followFriendCodeUrl = SPUtils.getCache(getContext(), "followFriendCodeUrl", "");
        }
        // If both the field and the cache are empty, no load starts and the image keeps whatever
        // the layout gives it.
        if (!TextUtils.isEmpty(followFriendCodeUrl)){
             Glide.with(this).load(followFriendCodeUrl).into(ivImage);
        }
    }

    public void showPopup() {
        TeldeToLog.e("打印下弹框"+getClass().getSimpleName());

        // The keyboard does not push the popup up and outside taps do not close it; the close
        // button calls dismiss.
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)  //不随软键盘上移
                .dismissOnTouchOutside(false)    //点击外部不消失
                .asCustom(this)
                .show();
    }

    /**
     * 保存图片
     */
    public static boolean SaveJpg(ImageView v){
        try {
            Drawable draw = v.getDrawable();
            // Null until Glide has set an image, so a long press before loading finishes returns
            // false.
            if (draw == null) {
                return false;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // Inserts a new MediaStore image row carrying only the JPEG MIME type; a null Uri
            // means the insert failed.
            Uri uri = v.getContext().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                Log.e("dd", "文件不存在");
                return false;
            }
            OutputStream os = v.getContext().getContentResolver().openOutputStream(uri);
            // The drawable must be a BitmapDrawable for this cast to succeed.
            BitmapDrawable bd = (BitmapDrawable) draw;
            // Quality 100 is the highest JPEG quality compress accepts.
            bd.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
            // Broadcasts the new image Uri so that apps listening for new pictures can pick it up.
            v.getContext().sendBroadcast(new Intent("com.android.camera.NEW_PICTURE", uri));
            Log.e("dd", "保存图片到相册完毕");
            return true;
        }
        catch (IOException e) {
            // Any I/O failure while opening or writing the stream returns false.
            Log.e("dd", "保存图片失败");
            return false;
        }
    }
}
