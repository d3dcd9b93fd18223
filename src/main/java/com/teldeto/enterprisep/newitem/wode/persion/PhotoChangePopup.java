/*
 * Bottom sheet with album, camera and cancel rows for changing the head image. showPhotoChangePop
 * wraps this view in an XPopup that closes on an outside touch. onCreate wires the rows: the album
 * and camera rows report 1 and 2 to the listener set through setListener and then dismiss, and
 * cancel only dismisses.
 */
package com.teldeto.enterprisep.newitem.wode.persion;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

public class PhotoChangePopup extends BottomPopupView {
    private DialogOnClickListener listener;
    private LLMediumTextView tv_cancel;
    private TextView tv_album;
    private TextView tv_pictures;
    public PhotoChangePopup(Context context) {
        super(context);
    }

    public void setListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_cancel = findViewById(R.id.tv_cancel);
        tv_album = findViewById(R.id.tv_album);
        tv_pictures = findViewById(R.id.tv_pictures);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_album.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the tap does nothing at all, not even dismiss the sheet.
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
    /**
     * index is 1 for the album row and 2 for the camera row.
     */
    public interface DialogOnClickListener {
        void onClick(View tv, int index);
    }
    public void showPhotoChangePop() {
        TeldeToLog.e("打印下弹框"+this.getClass().getSimpleName());
        // Shows this already-built view as the popup content and keeps the soft keyboard closed
        // when it opens.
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
}
