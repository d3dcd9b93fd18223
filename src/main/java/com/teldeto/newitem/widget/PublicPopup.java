/*
 * A centered confirmation popup with a title, content text and cancel and confirm buttons,
 * configured through chainable setters before showPublicPop hands it to XPopup. onCreate reads
 * those settings to fill in the views and hide some of them. It wires both buttons to notify the
 * listener and then dismiss. It then starts a five-second countdown that appends the remaining
 * seconds to the content and closes the popup when it ends. onDismiss cancels the countdown, so a
 * button press, an outside touch or the timeout all stop it.
 */
package com.teldeto.newitem.widget;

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

public class PublicPopup extends CenterPopupView {

    private DialogClickListner listner;
    private String title;
    private String content;
    private PublicViewHolder holder;
    /**
     * Each of these three flags hides its view when true; all default to false, so the content and
     * both buttons show unless a setter says otherwise.
     */
    private boolean isVisiable;
    private boolean isQueDing;
    private boolean isHiddenContent;
    /**
     * Created by setTime and started in onCreate; kept in a field so onDismiss can cancel it.
     */
    CountDownTimer timer;
    private String cancelText;
    private String submitText;

    public PublicPopup(Context context) {
        super(context);
    }

    public PublicPopup setTitle(String title){
        this.title = title;
        return this;
    }

    public PublicPopup setContent(String content){
        this.content = content;
        return this;
    }

    public PublicPopup setListner(DialogClickListner listner){
        this.listner = listner;
        return this;
    }

    /**
     * Passing true hides the cancel button, as applied in onCreate.
     */
    public PublicPopup setCancelGone(boolean isVisiable){
        this.isVisiable = isVisiable;
        return this;
    }

    public PublicPopup setCancelText(String cancelText){
        this.cancelText = cancelText;
        return this;
    }

    /**
     * Passing true hides the confirm button.
     */
    public PublicPopup setComGone(boolean isQueDing){
        this.isQueDing = isQueDing;
        return this;
    }

    public PublicPopup setHiddenContent(boolean isHiddenContent){
        this.isHiddenContent=isHiddenContent;
        return this;
    }

    public PublicPopup setSubmitText(String submitText){
        this.submitText=submitText;
        return this;
    }

    @Override
    protected void onCreate() {
        // The holder looks up its views when it is constructed, so it is built here, once the
        // popup's layout exists.
        holder = new PublicViewHolder();
        holder.mTvTitle.setText(title);
        holder.mTvContent.setText(content);
        holder.mTvContent.setVisibility(isHiddenContent?GONE:VISIBLE);
        holder.mLlCancel.setVisibility(isVisiable?GONE:VISIBLE);
        holder.mLlConfirm.setVisibility(isQueDing?GONE:VISIBLE);
        // Null or empty text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(cancelText)){
            holder.mTvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(submitText)){
            holder.mTvConfirm.setText(submitText);
        }

        holder.mLlCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=listner){
                    listner.dialogItemCancleClick();
                }
                // Dismissing also runs onDismiss, which stops the countdown.
                dismiss();
            }
        });
        holder.mLlConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=listner){
                    listner.dialogItemSuccessClick();
                }
                dismiss();
            }
        });
        // The timer must exist before start, and holder must already be set because each tick
        // writes to it.
        setTime();
        timer.start();
    }

    void setTime(){
        // Runs for five seconds in total with a tick about once per second.
        timer = new CountDownTimer(5000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the remaining time in whole seconds through integer division; e.g. 3400 ms
                // left shows (3s) after the content. This replaces the plain text set in onCreate,
                // even when the content view is hidden.
                String content1 = content+"<font color='blue'>（"+millisUntilFinished/1000+"s）</font>";
                holder.mTvContent.setText(Html.fromHtml(content1));
            }

            @Override
            public void onFinish() {
                // Closes the popup on timeout without calling either listener method.
                dismiss();
            }
        };
    }

    public void showPublicPop(){
        // Outside touches also dismiss, again without a listener callback.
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
        // The timer is null until onCreate has run.
        if (timer != null) {
            timer.cancel();
        }
    }

    /** popup layout. */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_dialog_public;
    }

    class PublicViewHolder {
        LLMediumTextView mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        TextView mTvContent = (TextView) findViewById(R.id.tv_content);
        LinearLayout mLlCancel = (LinearLayout) findViewById(R.id.ll_cancel);
        LinearLayout mLlConfirm = (LinearLayout) findViewById(R.id.ll_confirm);
        TextView mTvCancel = (TextView)findViewById(R.id.tv_cancel);
        TextView mTvConfirm = (TextView)findViewById(R.id.tv_confirm);
    }

    public interface DialogClickListner{
        void dialogItemCancleClick();
        void dialogItemSuccessClick();
    }
}
