/*
 * Centered XPopup dialog that shows an agreement text fetched from the server and records the
 * user's accept or decline in the SPUtils cache. onCreate wires the views and keeps confirm
 * disabled until the text fits or has been scrolled near its end. onShow requests channel info
 * through AppFunctionUtils.loadqudao, and showXieyi fills the title and body when the response
 * code is "10000". The safe_auth value picks the cache key: a non-empty value writes
 * "nshstatus_safe" (a date string or empty), otherwise "nshstatus" (1 or 0). showNshPop builds and
 * displays the popup around this instance.
 */
package com.teldeto.enterprisep.nsh;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.ChannlInfo;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

public class NshPopView extends CenterPopupView {

    private LinearLayout mLlCancel;
    private TextView mTvContent, mTvXieyi;
    private LLMediumTextView mTvConfirm;
    /**
     * Left null by the one-argument constructor, which selects the "nshstatus" key on both
     * buttons.
     */
    private String safe_auth = null;

    public NshPopView(Context context) {
        super(context);
    }

    public NshPopView(Context context, String safe_auth) {
        super(context);
        this.safe_auth = safe_auth;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mLlCancel = (LinearLayout) findViewById(R.id.ll_cancel);
        mTvXieyi = (TextView) findViewById(R.id.tv_title);
        mTvConfirm = (LLMediumTextView) findViewById(R.id.tv_confirm);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        // Lets the TextView scroll its own content, so getScrollY in the touch listener reflects
        // how far the user has read.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        mLlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decline stores an empty string under the safe key, or 0 under the plain key.
                if (!TextUtils.isEmpty(safe_auth)) {
                    SPUtils.putCache(YunApp.mContext, "nshstatus_safe", "");
                } else {
                    SPUtils.putCache(YunApp.mContext, "nshstatus", 0);
                }
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(safe_auth)) {
                    // Accept stores the current DateUtils.getMhTotime() value instead of a plain
                    // flag.
                    SPUtils.putCache(YunApp.mContext, "nshstatus_safe", DateUtils.getMhTotime());
                } else {
                    SPUtils.putCache(YunApp.mContext, "nshstatus", 1);
                }
                dismiss();
            }
        });
        // Stays disabled until the touch listener below or the countdown's onFinish enables it.
        mTvConfirm.setEnabled(false);


        mTvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 内容超出可见行数时，滚动到底部附近才允许确认
                if (mTvContent.getLineCount() <= mTvContent.getMaxLines()) {
                    // When all lines fit within maxLines, there is nothing to scroll, so any touch
                    // enables confirm.
                    mTvConfirm.setSelected(true);
                    mTvConfirm.setEnabled(true);
                } else {
                    if (event.getAction() != MotionEvent.ACTION_DOWN) {
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {

                            Log.d("lldd", "down:  22222 ---- " + mTvContent.getLayout().getHeight() + "   " + mTvContent.getMeasuredHeight() + mTvContent.getScrollY());
                            // Layout height is the full text height, and measured height plus
                            // scrollY is the bottom of the visible window. For example, text
                            // 1500px, view 600px, scrolled 850: |1500-1450| = 50 < 100, so confirm
                            // is enabled. Only MOVE events run this check.
                            if (Math.abs(mTvContent.getLayout().getHeight() - (mTvContent.getMeasuredHeight() + mTvContent.getScrollY())) < 100) {
                                Log.d("lldd", "down:  22222");
                                mTvConfirm.setSelected(true);
                                mTvConfirm.setEnabled(true);
                            }

                        }
                    }
                }

                // Returning false leaves the event to the TextView, so its scrolling keeps
                // working.
                return false;
            }
        });
    }

    void startTime() {
        // Five seconds with one-second ticks: the label counts down and onFinish enables confirm.
        CountDownTimer timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates, so 4999ms remaining shows 4.
                mTvConfirm.setText("请自己阅读安全协议（" + (l / 1000) + "）");
            }

            @Override
            public void onFinish() {
                mTvConfirm.setSelected(true);
                mTvConfirm.setEnabled(true);
            }
        };
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The request runs on every show. On error only a toast appears and the layout's default
        // texts stay.
        AppFunctionUtils.loadqudao(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                ChannlInfo channlInfo = GsonUtils.object(response, ChannlInfo.class);
                if (channlInfo != null) {
                    // Checking the code for null here guards the equals call before showXieyi
                    // parses the response again.
                    if (channlInfo.getCode() != null && channlInfo.getCode().equals("10000")) {
                        showXieyi(response);
                    }
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    private void showXieyi(String response) {
        if (!TextUtils.isEmpty(response)) {
            ChannlInfo channlInfo = GsonUtils.object(response, ChannlInfo.class);
            if (channlInfo != null && channlInfo.getCode().equals("10000")) {
                // Title and body are set independently, each only when its own field is non-empty.
                if (channlInfo.getData() != null && !TextUtils.isEmpty(channlInfo.getData().getAgreementCustName())) {
                    String agreementCust = channlInfo.getData().getAgreementCustName();
                    mTvXieyi.setText("《" + agreementCust + "》");
                }
                if (channlInfo.getData() != null && !TextUtils.isEmpty(channlInfo.getData().getAgreementCust())) {
                    String agreementCust = channlInfo.getData().getAgreementCust();
                    // Html.fromHtml renders the agreement's markup instead of showing raw tags.
                    mTvContent.setText(Html.fromHtml(agreementCust));
                }
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_nsh;
    }

    public void showNshPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        // dismissOnTouchOutside(true) means closing by an outside touch writes neither cache
        // value.
        new XPopup.Builder(getContext()).dismissOnTouchOutside(true).autoOpenSoftInput(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(this).show();
    }
}
