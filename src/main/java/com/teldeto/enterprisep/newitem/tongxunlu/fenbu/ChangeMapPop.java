/*
 * Bottom sheet with two map choices and a cancel row, reusing the views of widget_dialog_photo. A
 * choice reports its index to the listener, if one is set, and then dismisses; cancel only
 * dismisses. showPhotoChangePop shows it, closing on a touch outside.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.fenbu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;

/**
 * Bottom sheet choosing the map app for navigation: index 1 is Gaode, 2 is Baidu.
 * It shares the two-choice sheet layout of PhotoChangePopup.
 */
public class ChangeMapPop extends BottomPopupView {
    private DialogOnClickListener listener;

    public ChangeMapPop(Context context) {
        super(context);
    }

    public void setListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The ids belong to the photo sheet layout; the texts set below replace that layout's
        // labels.
        TextView tvGaode = findViewById(R.id.tv_album);
        TextView tvBaidu = findViewById(R.id.tv_pictures);
        tvGaode.setText("高德地图");
        tvBaidu.setText("百度地图");
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvGaode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the sheet still closes.
                if (listener != null) {
                    listener.onClick(v, 1);
                }
                dismiss();
            }
        });
        tvBaidu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, 2);
                }
                dismiss();
            }
        });
    }

    public interface DialogOnClickListener {
        void onClick(View view, int position);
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
}
