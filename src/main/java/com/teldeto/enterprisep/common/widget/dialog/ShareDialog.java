/*
 * Bottom share sheet with cancel, friends-circle and chat options. init inflates the layout,
 * attaches one shared click listener to all three text views, and pins the window to the screen
 * bottom at full width. Callers register callbacks through the two setters. The shared listener
 * routes each tap by view id, and dismisses the dialog after a registered callback has run.
 */
package com.teldeto.enterprisep.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.teldeto.R;

/**
 * 名称：分享提示弹窗
 */
public class ShareDialog extends Dialog {

    public Context mContext;

    private WindowManager.LayoutParams lp;

    private TextView tv_cancel;
    private TextView tv_friends;
    private TextView tv_wechat;

    private DialogOnClickListener mWeChatListener;
    private DialogOnClickListener mFriendsListener;


    /**
     * Uses the CustomDialog style and builds the whole view here, so the dialog is complete before
     * any callback is set.
     */
    public ShareDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        init();
    }


    private void init() {


        View view = View.inflate(mContext, R.layout.widget_dialog_share, null);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_friends = (TextView) view.findViewById(R.id.tv_friends);
        tv_wechat = (TextView) view.findViewById(R.id.tv_wechat);
        tv_cancel.setOnClickListener(listener);
        tv_friends.setOnClickListener(listener);
        tv_wechat.setOnClickListener(listener);
        setContentView(view);
        // Window attributes are read only after setContentView, then changed and passed back
        // through setAttributes, which is what applies them.
        lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;   //显示在屏幕底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度占满屏幕的宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
        lp.alpha = 1.0f;  //不透明
        getWindow().setAttributes(lp);
    }

    /**
     * As a field initializer this runs before the constructor body, so the listener already exists
     * when init attaches it to the three views.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int id = v.getId();
            if (id == R.id.tv_cancel) { // 取消
                dismiss();
            } else if (id == R.id.tv_friends) { // 朋友圈
                // With no callback registered, a tap here does nothing and the dialog stays open;
                // dismiss runs only after a callback ran.
                if (null != mFriendsListener) {
                    mFriendsListener.onClick(v);
                    dismiss();
                }
            } else if (id == R.id.tv_wechat) { //微信
                if (null != mWeChatListener) {
                    mWeChatListener.onClick(v);
                    dismiss();
                }
            }
        }
    };

    /**
     * 微信监听
     */
    public void setWeChatClickListener(DialogOnClickListener listener) {
        // A null argument is ignored, so an earlier callback stays in place and cannot be cleared
        // through this setter.
        if (listener == null) {
            return;
        }
        this.mWeChatListener = listener;
    }

    /**
     * 朋友圈的监听
     */
    public void setFriendsClickListener(DialogOnClickListener listener) {

        if (listener == null) {
            return;
        }
        this.mFriendsListener = listener;
    }


    public interface DialogOnClickListener {
        void onClick(View view);
    }

    /**
     * Any exception thrown by the base dismiss is swallowed, so callers of dismiss never see it.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }
}
