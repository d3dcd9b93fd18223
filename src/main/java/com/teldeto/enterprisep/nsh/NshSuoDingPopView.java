/*
 * Shows a centered XPopup telling the user the device is locked after repeated failed
 * verifications. The message is built in onShow from NshRequestUtils.getVerify(), so the count is
 * reread each time the dialog opens. Tapping the confirm area or touching outside dismisses it.
 * Callers construct it once and call showNshPop, which wraps this instance in a new builder on
 * every call.
 */
package com.teldeto.enterprisep.nsh;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

/**
 * @description: 设备锁定
 */
public class NshSuoDingPopView extends CenterPopupView {

    private TextView mTvContent;
    private LinearLayout mLlConfirm;

    public NshSuoDingPopView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvContent = findViewById(R.id.tv_content);
        mLlConfirm = findViewById(R.id.ll_confirm);
        mLlConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The count is read at each show, so a changed limit appears without rebuilding the popup.
        String verify = NshRequestUtils.getVerify();
        mTvContent.setText("您当前连续验证失败次数已超过" + verify + "次，设备将强制锁定状态，只有管理员解除锁定方可使用工作手机！");
    }

    //显示弹窗
    public void showNshPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        XPopup.Builder builder = new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
        builder.asCustom(this).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_nsh_suoding;
    }

}
