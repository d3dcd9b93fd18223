/*
 * Centered XPopup dialog with a name field and two buttons. Cancel only dismisses. Confirm
 * dismisses, then shows a toast if the text is empty, otherwise passes the text to the registered
 * NamaListener. Callers construct it, set a listener, and call showCallWaitPop, whose builder
 * closes the dialog on outside taps and keeps the soft keyboard from opening by itself.
 */
package com.teldeto.enterprisep.module_phone.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

public class EditNamePopup extends CenterPopupView {
    private TextView mTvQuxiao;
    private TextView mTvQueding;
    private EditText mEtName;
    /**
     * Optional: with no listener set, confirm only closes the dialog.
     */
    private NamaListener listener;

    public EditNamePopup(Context context) {
        super(context);
    }

    public interface NamaListener {
        void pushNameCallBack(String number);
    }

    public void setListener(NamaListener mListener) {
        listener = mListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // These IDs must exist in the edit_name_popup layout returned by getImplLayoutId.
        mTvQuxiao = findViewById(R.id.tv_quxiao);
        mTvQueding = findViewById(R.id.tv_queding);
        mEtName = findViewById(R.id.et_name);
        mTvQuxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvQueding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before validation, so on empty input the toast appears after
                // the popup is gone, and the user must open it again.
                dismiss();
                // Only fully empty text is rejected; whitespace such as " " passes to the listener
                // unchanged.
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    MSToast.showCenter("客户姓名不能为空！");
                    return;
                }
                if (listener != null) {
                    listener.pushNameCallBack(mEtName.getText().toString());
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void showCallWaitPop() {
        TeldeToLog.e("打印下弹框" + this.getClass().getSimpleName());
        // Attaches this same instance to a new builder, so each call shows the popup that already
        // holds the listener.
        new XPopup.Builder(getContext()).dismissOnTouchOutside(true).
                        autoOpenSoftInput(false).
                asCustom(EditNamePopup.this).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.edit_name_popup;
    }
}
