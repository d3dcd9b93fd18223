/*
 * Shows a centered notice in which a control marker inside the content string picks the buttons.
 * Below it sits a fixed hint line whose bracketed part opens FengHaoMsgActivity. Callers set
 * content, an optional pc and an optional listener before showing, and onCreate reads them once. A
 * non-empty pc starts a short countdown that closes the popup by itself. When the host is a
 * FengHaoActivity, the confirm click, the cancel click, the countdown end and onDismiss each
 * finish it.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.newitem.fenghao.FengHaoMsgActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

public class PublicFengHaoPopup extends CenterPopupView {
    private final Context mContext;
    private PublicViewHolder holder;
    private DialogClickListner listener;
    /**
     * Starts as empty rather than null, so the marker checks in onCreate work when setContent was
     * never called. Calling setContent(null) would make those checks throw.
     */
    private String content = "";
    private String pc;

    public PublicFengHaoPopup(Context context) {
        super(context);
        mContext = context;
    }

    public PublicFengHaoPopup setListener(DialogClickListner listener) {
        this.listener = listener;
        return this;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    private CountDownTimer timer;

    @Override
    protected void onCreate() {
        // The holder looks up its views as it is constructed, so it must be built here, after the
        // layout is inflated.
        holder = new PublicViewHolder();

        // Only the first matching branch runs. For example, "#-1#abc" becomes "abc" with the
        // cancel row hidden, and if both #-1# and #-200# appear, only #-1# is removed.
        if (content.contains("#-1#")) {
            content = content.replace("#-1#", "");
            holder.mLlCancel.setVisibility(GONE);
        } else if (content.contains("#-200#")) {
            content = content.replace("#-200#", "");
            holder.mLlCancel.setVisibility(GONE);
        } else {
            // Strips any #-2# to #-5# marker, so "#-3#hint" becomes "hint". It then shows the
            // cancel row and labels confirm "继续拨打" (continue dialing). Content with no marker at
            // all also ends up here.
            content = content.replaceAll("#-(2|3|4|5)#", "");
            holder.mTvConfirm.setText("继续拨打");
            holder.mLlCancel.setVisibility(VISIBLE);
        }
        holder.mTvContent.setText(content);


        //了解更多
        String text = "了解更多的防封号规则，点击" + "【了解更多】" + "按钮查看详细信息";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        TextViewURLSpan urlSpan = new TextViewURLSpan();
        // The prefix is 13 characters and the whole text 27, so the clickable span covers 13 to
        // 27. The blue color two lines below covers only the 6-character bracket, 13 to 19.
        spannableStringBuilder.setSpan(urlSpan, "了解更多的防封号规则，点击".length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体属性
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), "了解更多的防封号规则，点击".length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1A78FF")), "了解更多的防封号规则，点击".length(), "了解更多的防封号规则，点击【了解更多】".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), "了解更多的防封号规则，点击【了解更多】".length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvTishi.setText(spannableStringBuilder);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the bracket
        // text would not respond.
        holder.mTvTishi.setMovementMethod(LinkMovementMethod.getInstance());

        holder.mLlCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof FengHaoActivity) {
                    ((Activity) mContext).finish();
                }
                dismiss();
            }
        });
        holder.mLlConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.dialogItemSuccessClick();
                }
                if (mContext instanceof FengHaoActivity) {
                    ((Activity) mContext).finish();
                }
                dismiss();
            }
        });

        if (!TextUtils.isEmpty(pc)) {
            setTimeCountDown();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mContext instanceof FengHaoActivity) {
            ((Activity) mContext).finish();
        }
    }

    void setTimeCountDown() {
        // Runs 1500 ms in total with a 1000 ms interval. The first tick sees just under 1500 ms
        // left and shows "知道了（1s)". onFinish then closes the popup about 1.5 s after it started.
        timer = new CountDownTimer(1500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                holder.mTvConfirm.setText("知道了（" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                if (mContext instanceof FengHaoActivity) {
                    ((Activity) mContext).finish();
                }
                dismiss();
                timer.cancel();
                timer = null;
            }
        };
        timer.start();
    }

    public void showPublicPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_dialog_fenghao;
    }

    class PublicViewHolder {
        LLMediumTextView mTvTitle = findViewById(R.id.tv_title);
        TextView mTvContent = findViewById(R.id.tv_content);
        TextView mTvTishi = findViewById(R.id.tv_tishi);
        LinearLayout mLlCancel = findViewById(R.id.ll_cancel);
        LinearLayout mLlConfirm = findViewById(R.id.ll_confirm);
        TextView mTvCancel = findViewById(R.id.tv_cancel);
        TextView mTvConfirm = findViewById(R.id.tv_confirm);
    }

    class TextViewURLSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Casts the stored context, so this link works only when the popup was built with an
            // Activity.
            UIAppManager.start((Activity) mContext, FengHaoMsgActivity.class);
        }
    }

    public interface DialogClickListner {
        /**
         * 确定
         */
        void dialogItemSuccessClick();
    }
}
