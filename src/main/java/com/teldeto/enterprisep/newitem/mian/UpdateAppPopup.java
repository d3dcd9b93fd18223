/*
 * Shows a centered update prompt with an upgrade button and a later button, and reports an upgrade
 * tap to an optional listener. showAppUpdatePop wraps this same instance in an XPopup that ignores
 * the back key and outside touches, so only the two buttons can close it. onCreate binds both
 * buttons, and onShow applies the hide flag to the later button each time the popup appears.
 */
package com.teldeto.enterprisep.newitem.mian;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

public class UpdateAppPopup extends CenterPopupView {
    private TextView tvShengji;
    private TextView tvShaohou;
    private OtaUpdateListener listener;

    /**
     * When true, onShow removes the later button, leaving upgrade as the only way to close the
     * popup.
     */
    boolean isHidden=false;

    public UpdateAppPopup(Context context) {
        super(context);
    }

    public void setListener(OtaUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag; it takes effect on the next onShow, so call this before
     * showAppUpdatePop.
     */
    public void HiddenShaoHou(boolean hidden){
        this.isHidden=hidden;
    }


    @Override
    protected void onShow() {
        super.onShow();
        // Guards against onShow running before onCreate has bound the view.
        if (tvShaohou!=null){
            tvShaohou.setVisibility(isHidden?GONE:VISIBLE);
        }


    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvShengji = (TextView) findViewById(R.id.tv_shengji);
        tvShaohou = (TextView) findViewById(R.id.tv_shaohou);

        tvShengji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one the upgrade tap just closes the popup.
                if (listener != null)
                    listener.otaUpdateClick(10);

                dismiss();

            }
        });

        // The later button closes the popup without notifying the listener.
        tvShaohou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.update_popup;
    }

    public void showAppUpdatePop() {
        TeldeToLog.e( "打印下弹框"+getClass().getSimpleName());
        // Back key and outside taps are both disabled, so the popup stays until a button is
        // tapped.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .asCustom(this)
                .show();
    }

    public interface OtaUpdateListener {
        void otaUpdateClick(int i); //10 升级
    }
}
