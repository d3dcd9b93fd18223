/*
 * Bottom sheet offering album, camera and cancel, reporting the choice through
 * DialogOnClickListener as type 1 for the album and 2 for the camera. PersonalDataActivity treats
 * 1 as the album and any other value as the camera. The sheet is shown with the soft keyboard kept
 * closed.
 */
package com.teldeto.newitem.wode.persion;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;
import com.teldeto.newitem.widget.LLMediumTextView;

/***
 * 选择拍照或者是相册*/
public class PhotoChangePopup extends BottomPopupView {

    private LLMediumTextView tv_cancel;
    private TextView tv_album;
    private TextView tv_pictures;
    private DialogOnClickListener listener;

    public void setListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public PhotoChangePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Views are looked up here, after the popup has inflated widget_dialog_photo.
        tv_cancel = (LLMediumTextView) findViewById(R.id.tv_cancel);
        tv_album = (TextView) findViewById(R.id.tv_album);
        tv_pictures = (TextView) findViewById(R.id.tv_pictures);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_album.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album and camera taps dismiss the sheet only when a listener is set; with none,
                // it stays open until cancel or an outside touch closes it.
                if (listener != null) {
                    listener.onClick(v, 1);
                    dismiss();
                }
            }
        });
        tv_pictures.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, 2);
                    dismiss();
                }
            }
        });

    }

    public void showPhotoChangePop() {
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.widget_dialog_photo;
    }

    /**
     * type is 1 for the album and 2 for the camera.
     */
    public interface DialogOnClickListener {
        void onClick(View v, int type);
    }

}
