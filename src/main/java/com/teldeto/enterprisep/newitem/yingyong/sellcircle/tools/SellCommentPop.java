/*
 * Shows a bottom sheet with a text field and a send button for writing a comment. The send
 * button's look and enabled state track whether the field is empty. On send, non-empty text is
 * passed to the registered AddCommitListener and the sheet closes. Empty text gives a toast and
 * the sheet stays open.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.tools;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

public class SellCommentPop extends BottomPopupView {
    private EditText et_comment;
    private AddCommitListener addCommitListener;
    private TextView sendTextView;

    public SellCommentPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.sell_commit_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et_comment = findViewById(R.id.et_comment);
        sendTextView = findViewById(R.id.sendTextView);

        // The watcher field is created at construction, but it touches sendTextView only on text
        // changes, which can happen only after the lookups above.
        et_comment.addTextChangedListener(textWatcher);

        sendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check repeats the watcher's empty test, so empty input is refused even when
                // the button was left enabled.
                if (et_comment.getText().toString().length() != 0) {
                    if (addCommitListener != null) {
                        addCommitListener.addCommentText(et_comment.getText().toString());
                    }
                    // The sheet closes after a non-empty send even when no listener is set, and in
                    // that case the text is discarded.
                    dismiss();
                } else {
                    MSToast.show("评论内容不能为空");
                }
            }
        });
    }

    //给调用者返回用户编辑好的数据
    public interface AddCommitListener {
        void addCommentText(String commentText);
    }

    /**
     * Should be set before the user taps send; a later call replaces the earlier listener.
     */
    public void setAddCommitListener(AddCommitListener addCommitListener) {
        this.addCommitListener = addCommitListener;
    }


    /**
     * 弹出弹窗
     */
    public void showCommitPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        // Tapping outside closes the sheet, and the keyboard opens on show with the sheet lifted
        // above it.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .asCustom(this)
                .show();
    }

    //文字变化监听
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int before, int start, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field shows the normal send image and disables the button; any text
            // switches to the selected image and enables it.
            if (s.length() == 0) {
                sendTextView.setBackgroundResource(R.mipmap.sell_new_send_normal);
                sendTextView.setEnabled(false);
            } else {
                sendTextView.setBackgroundResource(R.mipmap.sell_new_send_selected);
                sendTextView.setEnabled(true);
            }
        }
    };

}
