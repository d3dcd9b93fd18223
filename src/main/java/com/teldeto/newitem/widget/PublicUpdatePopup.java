/*
 * A centered popup showing a title and a message with one commit button, displayed through XPopup
 * by showPublicPop. Chainable setters store the title and content, and onCreate copies them into
 * the views once, showing null as empty text. Pressing commit notifies the listener, if one is
 * set, and then dismisses.
 */
package com.teldeto.newitem.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.teldeto.R;

public class PublicUpdatePopup extends CenterPopupView {
    private UpdateClickListener listener;
    private String title;
    private String content;

    public PublicUpdatePopup(Context context) {
        super(context);
    }

    /**
     * Unlike the other setters, this returns nothing, so it cannot be chained.
     */
    public void setListener(UpdateClickListener listener) {
        this.listener = listener;
    }

    public PublicUpdatePopup setTitle(String title){
        this.title = title;
        return this;
    }

    public PublicUpdatePopup setContent(String content){
        this.content = content;
        return this;
    }

    @Override
    protected void onCreate() {
        UpdateViewHolder holder = new UpdateViewHolder();
        // A null or empty title becomes an empty string rather than being passed through.
        holder.mTvTitle.setText(TextUtils.isEmpty(title)?"":title);

        holder.mTvContent.setText(TextUtils.isEmpty(content)?"":content);

        holder.mDialogCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.successClick();
                }
                dismiss();
            }
        });
    }

    public void showPublicPop(){
        // Outside touches dismiss without calling successClick, so the listener hears only an
        // explicit commit.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(this)
                .show();
    }

    public interface UpdateClickListener{
        void successClick();
    }

    /** popup layout. */
    @Override
    protected int getImplLayoutId() {
        return R.layout.down_dialog_layout;
    }

    /**
     * Looks up its views when constructed, so it must be built after the layout is inflated, as
     * onCreate does.
     */
    class UpdateViewHolder {
        TextView mTvTitle = (TextView) findViewById(R.id.tv_title);
        TextView mTvContent = (TextView) findViewById(R.id.tv_content);
        TextView mDialogCommit = (TextView) findViewById(R.id.dialog_commit);
        LinearLayout mLlConfirm = (LinearLayout)findViewById(R.id.ll_confirm);
    }
}
