/*
 * Shows a centered dialog set up by chained setters for the title, the body, the button labels and
 * which buttons or body to hide. onCreate reads these once, so they must be set before showing.
 * Each button reports to the optional listener and then dismisses. A five-second timer is created
 * on every build but started only when the title equals "外呼失败" (outbound call failed). While
 * running, it rewrites the body each second with a countdown and dismisses at the end; onDismiss
 * cancels it.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

public class PublicPopup extends CenterPopupView {
    private PublicViewHolder holder;
    private String title, content, cancelText, submitText;
    private boolean isVisiable, isQueDing;
    private boolean isHiddenContent;
    private DialogClickListner listner;

    public PublicPopup(Context context) {
        super(context);
    }

    public PublicPopup setTitle(String title) {
        this.title = title;
        return this;
    }

    public PublicPopup setContent(String content) {
        this.content = content;
        return this;
    }

    public PublicPopup setListner(DialogClickListner listner) {
        this.listner = listner;
        return this;
    }

    /**
     * Passing true hides the cancel row, because onCreate maps true to GONE.
     */
    public PublicPopup setCancelGone(boolean visiable) {
        isVisiable = visiable;
        return this;
    }

    public PublicPopup setCancelText(String cancel) {
        cancelText = cancel;
        return this;
    }

    /**
     * Likewise, passing true hides the confirm row.
     */
    public PublicPopup setComGone(boolean visiable) {
        isQueDing = visiable;
        return this;
    }

    public PublicPopup setHiddenContent(boolean isHiddenContent) {
        this.isHiddenContent = isHiddenContent;
        return this;
    }

    public PublicPopup setSubmitText(String submit) {
        submitText = submit;
        return this;
    }

    @Override
    protected void onCreate() {
        holder = new PublicViewHolder();
        // Must run before the title check, which starts the timer this method creates.
        setTime();

        if (!TextUtils.isEmpty(title)) {
            holder.mTvTitle.setVisibility(VISIBLE);
            // The title is parsed as HTML, so any markup in it is rendered rather than shown as
            // typed.
            holder.mTvTitle.setText(Html.fromHtml(title));
            if (title.equals("外呼失败")) {
                timer.start();
            }
        } else {
            holder.mTvTitle.setVisibility(GONE);
        }
        // Set as plain text here. Once the timer runs, each tick replaces it with an HTML-parsed
        // version.
        holder.mTvContent.setText(content);
        holder.mTvContent.setVisibility(isHiddenContent ? GONE : VISIBLE);

        holder.mLlCancel.setVisibility(isVisiable ? GONE : VISIBLE);
        holder.mLlConfirm.setVisibility(isQueDing ? GONE : VISIBLE);

        if (!TextUtils.isEmpty(cancelText)) {
            holder.mTvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(submitText)) {
            holder.mTvConfirm.setText(submitText);
        }

        holder.mLlCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    listner.dialogItemCancleClick();
                }
                dismiss();
            }
        });
        holder.mLlConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    listner.dialogItemSuccessClick();
                }
                dismiss();
            }
        });
    }

    CountDownTimer timer;

    void setTime() {
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rebuilt from the stored content on each tick, so the suffix does not pile up.
                // For example, 3400 ms left gives the content followed by a blue "(3s)".
                String content = PublicPopup.this.content+"<font color='blue'>(" +
                        (millisUntilFinished / 1000) + "s)</font>";
                holder.mTvContent.setText(Html.fromHtml(content));
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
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
    protected void onDismiss() {
        super.onDismiss();
        // Stops pending ticks, so a dismissed popup is neither redrawn nor dismissed again by
        // onFinish.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_dialog_public;
    }

    class PublicViewHolder {
        LLMediumTextView mTvTitle = findViewById(R.id.tv_title);
        TextView mTvContent = findViewById(R.id.tv_content);
        LinearLayout mLlCancel = findViewById(R.id.ll_cancel);
        LinearLayout mLlConfirm = findViewById(R.id.ll_confirm);
        TextView mTvCancel = findViewById(R.id.tv_cancel);
        TextView mTvConfirm = findViewById(R.id.tv_confirm);
    }

    public interface DialogClickListner {
        /**
         * 取消
         */
        void dialogItemCancleClick();

        /**
         * 确定
         */
        void dialogItemSuccessClick();
    }
}
