/*
 * Shows an app update prompt with a title, a version and change notes, using the shared instance
 * returned by getInstance. That instance is replaced when a different Context asks while it is
 * hidden, and the setter values are carried over. While it is showing, every caller gets the
 * current instance. onCreate runs once per instance, so showPublicPop rebinds the text on later
 * showings to pick up changed setters.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.azhon.appupdate.manager.DownloadManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

public class PublicUpdatePopup extends CenterPopupView {
    private final Context mContext;
    private String title, content, version;
    private UpdateClickListener listener;
    /**
     * Set once onCreate has run. Before then the views do not exist yet, and onCreate binds the
     * text itself.
     */
    private boolean created;
    /**
     * One shared instance keeps the Context of the latest getInstance caller while it is not showing.
     * Values from the setters persist between showings.
     */
    private static PublicUpdatePopup updatePop;

    public PublicUpdatePopup(Context context) {
        super(context);
        mContext = context;
    }

    public static PublicUpdatePopup getInstance(Context context) {
        // The outer check avoids taking the lock in the usual case. The same test is repeated
        // under the lock, on the DownloadManager class object, because another thread may have
        // replaced the instance in between.
        if (updatePop == null || (updatePop.mContext != context && !updatePop.isShow())) {
            synchronized (DownloadManager.class) {
                if (updatePop == null) {
                    updatePop = new PublicUpdatePopup(context);
                } else if (updatePop.mContext != context && !updatePop.isShow()) {
                    PublicUpdatePopup old = updatePop;
                    // Carries the setter values over, so a caller on a new screen keeps the
                    // earlier title, content, version and listener unless it sets them again.
                    updatePop = new PublicUpdatePopup(context);
                    updatePop.title = old.title;
                    updatePop.content = old.content;
                    updatePop.version = old.version;
                    updatePop.listener = old.listener;
                }
            }
        }
        return updatePop;
    }

    public void setListener(UpdateClickListener listener) {
        this.listener = listener;
    }

    public PublicUpdatePopup setTitle(String title) {
        this.title = title;
        return this;
    }

    public PublicUpdatePopup setContent(String content) {
        this.content = content;
        return this;
    }

    public PublicUpdatePopup setVersion(String version) {
        this.version = version;
        return this;
    }

    @Override
    protected void onCreate() {
        UpdateViewHolder holder = new UpdateViewHolder();
        created = true;
        bindText(holder);
        if (PhoneUtil.isApp()) {
            holder.iv_icon.setImageResource(R.mipmap.app_icon_teldeto);
        }else {
            holder.iv_icon.setImageResource(R.mipmap.appicon);
        }
        holder.mDialogCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.successClick();
                }
                dismiss();
            }
        });
    }

    private void bindText(UpdateViewHolder holder) {
        // Empty values fall back to defaults. With no title it shows "升级提示" (update notice), with
        // no content only the "更新内容：" header line appears, and with no version it shows "版本号 :"
        // alone.
        holder.mTvTitle.setText(TextUtils.isEmpty(title) ? "升级提示" : title);
        holder.mTvContent.setText ("更新内容：" + "\n" + (TextUtils.isEmpty(content) ? "" : content));
        holder.mVersionCode.setText(!TextUtils.isEmpty(version) ? "版本号 :" + version : "版本号 :");
    }

    public void showPublicPop() {
        // Returns early so that a second call while the prompt is showing does not build another
        // popup around the same view.
        if (isShow()) {
            return;
        }
        if (created) {
            bindText(new UpdateViewHolder());
        }
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        // Builds with the stored constructor context, which is the latest caller's context for the
        // shared instance.
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.down_dialog_layout;
    }

    class UpdateViewHolder {
        TextView mTvTitle = findViewById(R.id.tv_title);
        TextView mVersionCode = findViewById(R.id.version_code);
        TextView mTvContent = findViewById(R.id.tv_content);
        TextView mDialogCommit = findViewById(R.id.dialog_commit);
        ImageView iv_icon = findViewById(R.id.iv_icon);
    }

    public interface UpdateClickListener {
        /**
         * 确定
         */
        void successClick();
    }
}
