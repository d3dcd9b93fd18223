/*
 * Builds a centered, full-width popup that shows a title, a body text and an address line, with
 * cancel and confirm buttons below them. The constructor inflates the layout once and caches its
 * views, so each setter only writes into those cached views and works before or after show(). Both
 * buttons share one click handler. That handler forwards the click to the matching caller listener
 * and then dismisses. Type 1 hides the button row and its divider, and the dialog can still be
 * closed by tapping outside because setCanceledOnTouchOutside(true) is set.
 */
package com.teldeto.enterprisep.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;

/**
 * 自定义对话框
 *
 */
public class ClockDialog extends Dialog {

    /**
     * Callback for the cancel and confirm buttons; it receives the clicked button view.
     */
    public interface DialogOnClickListener {
        void onClick(View v);
    }

    private TextView tv_clock_title;
    private TextView tv_clock_content;
    private TextView tv_clock_address;
    private LinearLayout ll_clock_cancel;
    private LinearLayout ll_clock_confirm;

    private LinearLayout ll_operation;
    private View v_line;

    private final Context mContext;

    private DialogOnClickListener mConfirmListener;
    private DialogOnClickListener mCancelListener;

    private WindowManager.LayoutParams lp;

    /**
     * Layout variant that init() reads once; 1 hides the buttons and any other value keeps them.
     * It is only set in the two-argument constructor, before init() runs, which is why it must be
     * assigned first.
     */
    private int type = 0;

    public ClockDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
        init();
    }

    public ClockDialog(Context context, int type) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.type = type;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.widget_dialog_clock, null);
        tv_clock_title = (TextView) view.findViewById(R.id.tv_clock_title);
        tv_clock_content = (TextView) view.findViewById(R.id.tv_clock_content);
        tv_clock_address = (TextView) view.findViewById(R.id.tv_clock_address);
        ll_clock_cancel = (LinearLayout) view.findViewById(R.id.ll_clock_cancel);
        ll_clock_confirm = (LinearLayout) view.findViewById(R.id.ll_clock_confirm);
        ll_operation = (LinearLayout) view.findViewById(R.id.ll_operation);
        v_line = view.findViewById(R.id.v_line);

        ll_clock_cancel.setOnClickListener(listener);
        ll_clock_confirm.setOnClickListener(listener);

        // Listeners are already attached at this point, so with type 1 they stay on the hidden
        // buttons but can never fire.
        if (type == 1) {
            ll_operation.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
        }


        setContentView(view);
        setCanceledOnTouchOutside(true);
        // The window attributes are edited after setContentView and then written back with
        // setAttributes so the window applies the full width and centered gravity.
        lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        lp.alpha = 1f; // 设置本身透明度
        getWindow().setAttributes(lp);
    }

    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Cancel and confirm behave the same way: the dialog is dismissed only when a listener
            // for that button was set, so without one a click does nothing and the dialog stays
            // open.
            switch (v.getId()) {
                case R.id.ll_clock_cancel:
                    if (mCancelListener != null) {
                        mCancelListener.onClick(v);
                        dismiss();
                    }
                    break;
                case R.id.ll_clock_confirm:
                    if (mConfirmListener != null) {
                        mConfirmListener.onClick(v);
                        dismiss();
                    }
                    break;
                default:
                    break;
            }

        }
    };

    public void setTitleText(String string) {
        // Null or empty text is ignored, so the layout's default text stays; the address setter
        // below follows the same rule.
        if (TextUtils.isEmpty(string)) return;
        tv_clock_title.setText(string);
    }

    public void setTitleTextColor(int color) {
        tv_clock_title.setTextColor(color);
    }

    public void setContentText(String string) {
        if (TextUtils.isEmpty(string)) return;
        tv_clock_content.setText(string);
    }

    public void setContentTextColor(int color) {
        tv_clock_content.setTextColor(color);
    }

    public void setAddresstText(String string) {
        if (TextUtils.isEmpty(string)) return;
        tv_clock_address.setText(string);
    }

    public void setAddresstTextColor(int color) {
        tv_clock_address.setTextColor(color);
    }

    /**
     * A null listener is ignored rather than clearing the current one, so a listener once set
     * cannot be removed through this method; the cancel setter works the same way.
     */
    public void setConfirmClickListener(DialogOnClickListener listener) {
        if (listener == null) return;
        mConfirmListener = listener;
    }

    public void setCancelClickListener(DialogOnClickListener listener) {
        if (listener == null) return;
        mCancelListener = listener;
    }
}
