/*
 * A centred confirmation popup that either opens a call-mode settings screen or falls back to
 * dialling locally. Callers set type and listener before calling showCallPopup, because onCreate
 * reads type both for the text and for the button handlers. Type 10 opens TwoWayCallActivity and
 * type 20 opens XHaoSettingActivity. After a button is pressed, the host is closed if it is a
 * CallRongActivity or CallWindowActivity, except on the local-dial path when the device has two
 * SIMs.
 */
package com.teldeto.enterprisep.newitem.wode.twowayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.wode.CallWindowActivity;
import com.teldeto.enterprisep.newitem.wode.xhaoset.XHaoSettingActivity;

public class CallCustomPopup extends CenterPopupView {
    private final Context mContext;
    private LLMediumTextView mTvTitle;
    private TextView mTvSubtitle;
    private LLMediumTextView mTvSet;
    private LLMediumTextView mTvFou;
    private String phone;
    /**
     * With the default 0, no title override applies and the settings button only dismisses.
     */
    private int type = 0;

    public CallCustomPopup(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The listener is optional; without one, the local button only dismisses and may close the
     * host.
     */
    public void setListener(CallListener listener) {
        this.listener = listener;
    }

    private CallListener listener;

    public interface CallListener {
        void bendiBoda();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvSet = (LLMediumTextView) findViewById(R.id.tv_set);
        mTvFou = (LLMediumTextView) findViewById(R.id.tv_fou);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mTvSubtitle = (TextView) findViewById(R.id.tv_subtitle);

        // Later checks overwrite earlier ones, so type 10 or 20 wins over the PhoneUtil flags; if
        // nothing matches, the layout's own text stays.
        if (PhoneUtil.showRongCall()) {
            mTvTitle.setText("设置双向外呼");
            mTvSubtitle.setText("是否去设置双向外呼");
        }
        if (PhoneUtil.showAxbCall()) {
            mTvTitle.setText("设置中转外呼");
            mTvSubtitle.setText("是否去设置中转外呼");
        }
        if (type == 10) {
            mTvTitle.setText("设置双向外呼");
            mTvSubtitle.setText("是否去设置双向外呼");
        } else if (type == 20) {
            mTvTitle.setText("设置中转外呼");
            mTvSubtitle.setText("是否去设置中转外呼");
        }

        mTvSet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //前往设置
                if (type == 10) {
                    Intent mIntent = new Intent(mContext, TwoWayCallActivity.class);
                    // NEW_TASK is needed because mContext may not be an Activity, and Android
                    // requires this flag when starting an activity from a non-activity context.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(mIntent);
                } else if (type == 20) {
                    Intent mIntent = new Intent(mContext, XHaoSettingActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(mIntent);
                }
                dismiss();
                finishActivity();
            }
        });
        mTvFou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //拨打本地号码
                if (listener != null) {
                    listener.bendiBoda();
                }
                dismiss();

                // Any SIM count other than 2, including 0 or 1, closes the host.
                if (CallUtils.getSimCount(mContext) == 2) {
                    //双卡默认保留页面
                } else
                    finishActivity();
            }
        });
    }

    /**
     * Contexts of any other type are left open.
     */
    private void finishActivity() {
        if (mContext instanceof CallRongActivity)
            ((Activity) mContext).finish();
        if (mContext instanceof CallWindowActivity)
            ((Activity) mContext).finish();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_waihu_settype;
    }

    public void showCallPopup() {
        TeldeToLog.e("打印下弹框" + this.getClass().getSimpleName());
        // Touching outside does not dismiss the popup, so the user has to choose one of the two
        // buttons.
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .asCustom(this)
                .show();
    }

}
