/*
 * Lists a customer's extra contact numbers, one row per OptionsBean, showing its type name (n) and
 * its number (value). In each row the user can pick another type through a shared
 * QitaFangShiPopup, edit the number, or delete the row. All edits go straight into the
 * optionsBeans list held by the owner, and the commonListener's editPhone or delPhone reports each
 * change. selectedEditTextPosition, taken from each EditText's tag on touch and on focus, tells
 * the single shared TextWatcher which list entry to update. Only the focused field has that
 * watcher attached.
 */
package com.teldeto.enterprisep.module.adapter.create;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean;
import com.teldeto.enterprisep.newitem.widget.QitaFangShiPopup;

import java.util.List;

public class QitaFangShiAdapter extends BaseAdapter implements View.OnTouchListener, View.OnFocusChangeListener {
    private final Context context;
    /**
     * 6 shows stored numbers unchanged; any other value passes them through MobileDisplay.show.
     */
    private int cusCreate;
    private List<OptionsBean> optionsBeans;
    /**
     * Type choices for the popup, passed to it only when it is first created, so a later call here
     * does not reach an existing popup.
     */
    private List<OptionsBean> typeBeans;
    private QitaFangShiPopup qitaFangShiPopup = null;
    /**
     * Index of the row whose number is being edited, or -1 when none is.
     */
    private int selectedEditTextPosition = -1;

    public QitaFangShiAdapter(Context context) {
        this.context = context;
    }

    public void setCreate(int cusCreate) {
        this.cusCreate = cusCreate;
    }

    public interface commonListener {
        void delPhone();

        void editPhone();
    }

    private commonListener listener;

    public void setListener(commonListener listener) {
        this.listener = listener;

    }

    /**
     * The list is logged through toString, so it must not be null.
     */
    public void setOptionsBeans(List<OptionsBean> optionsBeans) {
        this.optionsBeans = optionsBeans;
        Log.e("dddd", optionsBeans.toString());
    }

    public void setTypeBeans(List<OptionsBean> typeBeans) {
        this.typeBeans = typeBeans;
    }

    @Override
    public int getCount() {
        return optionsBeans == null ? 0 : optionsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row, so tags, listeners and focus are set again from the
        // current list state.
        View view = View.inflate(context, R.layout.commonqita_cell, null);
        final ViewHolder vh = new ViewHolder(view);
        String other = optionsBeans.get(position).getN();
        vh.mTvTop.setText(other);
        vh.mIvTop.setVisibility(View.VISIBLE);
        String value = optionsBeans.get(position).getValue();
        if (TextUtils.isEmpty(value)) {
            vh.mEtBottom.setHint("请输入号码");
        } else {
            if (cusCreate == 6) {
                vh.mEtBottom.setText(value);
            } else {
                vh.mEtBottom.setText(MobileDisplay.show(value));
            }
        }
        vh.mTvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qitaFangShiPopup == null) {
                    qitaFangShiPopup = new QitaFangShiPopup(context);
                    qitaFangShiPopup.setOptionsBeans(typeBeans);
                }
                qitaFangShiPopup.setSelOptionBeas(optionsBeans);
                qitaFangShiPopup.showXiaoShouPop();
                // The listener is replaced on every tap, so a choice is written into the row
                // tapped last. Its fields are copied onto the existing bean, which keeps the same
                // object in the owner's list.
                qitaFangShiPopup.setListener(new QitaFangShiPopup.QitauListener() {
                    @Override
                    public void QitaClick(OptionsBean optionbeans) {
                        OptionsBean bean = optionsBeans.get(position);  //被改变的对象也是选项列表中的对象
                        bean.setN(optionbeans.getN());
                        bean.setId(optionbeans.getId());
                        bean.setHt(optionbeans.isHt());
                        bean.setFieldId(optionbeans.getFieldId());
                        bean.setCheck(optionbeans.isCheck());
                        optionsBeans.set(position, bean);
                        vh.mTvTop.setText(optionbeans.getN());
                        if (listener != null) {
                            listener.editPhone();
                        }
                    }
                });
            }
        });
        vh.mEtBottom.setOnTouchListener(this);
        vh.mEtBottom.setOnFocusChangeListener(this);
        // The tag lets onTouch and onFocusChange map a shared EditText event back to its list
        // index.
        vh.mEtBottom.setTag(position);
        // After a redraw, focus returns to the row being edited; the focus event attaches the text
        // watcher to it again.
        if (selectedEditTextPosition != -1 && position == selectedEditTextPosition) {
            vh.mEtBottom.requestFocus();
        } else {
            vh.mEtBottom.clearFocus();
        }


        vh.mIvDelCusphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Removing a row shifts later indices down. For example, with row 3 selected,
                    // deleting row 1 changes the selection to 2, and deleting the selected row
                    // clears it to -1. Errors from removal are only logged.
                    optionsBeans.remove(position);
                    if (selectedEditTextPosition == position) {
                        selectedEditTextPosition = -1;
                    } else if (position < selectedEditTextPosition) {
                        selectedEditTextPosition--;
                    }
                    if (listener != null) {
                        listener.delPhone();
                    }
                } catch (Exception e) {
                    TeldeToLog.e("打印删除错误" + e.getMessage());
                }
            }
        });

        return view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Records the row on finger-up, before focus moves. Returning false lets the EditText
        // still handle the touch and take focus.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            EditText editText = (EditText) v;

            selectedEditTextPosition = (int) editText.getTag();
        }
        return false;
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.e("MyEditAdapter", "beforeTextChanged " + selectedEditTextPosition);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.e("MyEditAdapter", "onTextPosiotion " + selectedEditTextPosition + " --- " + String.valueOf(optionsBeans));
            // Text containing '*' is a masked display value and is not written back, so the stored
            // full number survives.
            if (!s.toString().contains("*")) {
                optionsBeans.get(selectedEditTextPosition).setValue(s.toString());
                if (listener != null) {
                    listener.editPhone();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText editText = (EditText) v;
        // The watcher is attached on focus and removed on blur, so exactly one field feeds it and
        // writes land at selectedEditTextPosition.
        if (hasFocus) {
            selectedEditTextPosition = (int) editText.getTag();
            editText.addTextChangedListener(mTextWatcher);
        } else {
            editText.removeTextChangedListener(mTextWatcher);
        }
    }


    static class ViewHolder {
        TextView mTvTop;
        ImageView mIvXuanze;
        EditText mEtBottom;
        ImageView mIvDelCusphone;
        ImageView mIvTop;

        ViewHolder(View view) {
            mTvTop = (TextView) view.findViewById(R.id.tv_top);
            mIvXuanze = (ImageView) view.findViewById(R.id.iv_xuanze);
            mEtBottom = (EditText) view.findViewById(R.id.et_bottom);
            mIvDelCusphone = (ImageView) view.findViewById(R.id.iv_del_cusphone);
            mIvTop = (ImageView) view.findViewById(R.id.iv_top);
        }
    }
}
