/*
 * Bottom sheet with a single text field that collects one value for the field label given by
 * setType, then passes the label and the text to an EditListner on confirm. Callers must call
 * setType, and setListner if they want the result, before showing the sheet, because onCreate
 * builds the title and hint from type.
 */
package com.teldeto.newitem.wode.persion;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;
import com.teldeto.common.utils.KeboardUtils;
import com.teldeto.newitem.widget.LLMediumTextView;

/***
 * 编辑信息的输入弹窗*/
public class PersionEditPopup extends BottomPopupView {

    private EditViewHolder holder;
    private EditListner listner;
    /**
     * Label of the field being edited. It feeds the title and hint and is passed back unchanged to
     * the listener, so the caller can tell which field the text belongs to.
     */
    private String type;
    public void setListner(EditListner listner) {
        this.listner = listner;
    }

    public PersionEditPopup(Context context) {
        super(context);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The holder is built here, after the popup has inflated the layout from getImplLayoutId,
        // because its constructor looks up views by id.
        holder = new EditViewHolder();
        holder.mTvValue.requestFocus();
        holder.mTvKey.setText("输入" + type);
        holder.mTvValue.setText("");
        holder.mTvValue.setHint("请输入" + type);
        KeboardUtils.showIM(holder.mTvValue);
        // For the "客户备注" label, the alternate heading row is shown and the plain title is hidden;
        // every other label keeps the default title.
        if (!TextUtils.isEmpty(type) && type.equals("客户备注")) {
            holder.mLlBeizhu.setVisibility(VISIBLE);
            holder.mTvKey.setVisibility(GONE);
            holder.mBvkey.setText(type);
        }


        holder.mTvQuxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        holder.mTvQueding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm passes the text exactly as typed, empty text included, and closes the
                // sheet whether or not a listener is set.
                if (listner != null) {
                    listner.dialogClick(type, holder.mTvValue.getText().toString());
                }
                dismiss();
            }
        });

    }

    public void showPersonPop() {
        // Wraps this view in an XPopup that closes on an outside touch and opens the soft keyboard
        // when it is shown.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .isRequestFocus(false)
                .autoOpenSoftInput(true)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.persion_edit_dialog;
    }

    class EditViewHolder {
        LLMediumTextView mTvKey;

        LLMediumTextView mBvkey;
        LinearLayout mLlBeizhu;
        EditText mTvValue;
        TextView mTvQuxiao;
        TextView mTvQueding;

        EditViewHolder() {
            mTvKey = (LLMediumTextView) findViewById(R.id.tv_key);
            mBvkey = (LLMediumTextView) findViewById(R.id.bv_key);
            mLlBeizhu = (LinearLayout) findViewById(R.id.ll_beizhu);
            mTvValue = (EditText) findViewById(R.id.tv_value);
            mTvQuxiao = (TextView) findViewById(R.id.tv_quxiao);
            mTvQueding = (TextView) findViewById(R.id.tv_queding);
        }
    }

    public interface EditListner {
        void dialogClick(String type, String content);
    }

}
