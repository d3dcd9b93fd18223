/*
 * Shows a list of options, each with a name, a selected marker and an optional text box.
 * changeIndex sets the chosen position and a mode string, then redraws. In "daxuan" mode, if the
 * chosen option's ht flag is set, its text box appears, prefilled from text typed earlier or from
 * the option's value. Text typed there is kept in hasMap by position and sent to the listener
 * along with the ht flag.
 */
package com.teldeto.module.adapter.create;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.model.bean.ShowFieldsModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonAdapter extends BaseAdapter {
    private Context context;
    private List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> optionsBean;
    /**
     * -1 matches no row, so in "daxuan" mode nothing is highlighted until changeIndex picks a
     * position.
     */
    private int index = -1;
    private String fnt = "";
    private commonListener listener;
    /**
     * Typed text per option position. It outlives the rows themselves, because getView builds new
     * views on every call.
     */
    private Map<Integer, String> hasMap = new HashMap<>();

    public void setListener(commonListener listener) {
        this.listener = listener;
    }

    public interface commonListener {
        void sendMessage(String value, boolean isOpe);
    }

    public CommonAdapter(Context context, List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> optionsBean) {
        this.context = context;
        this.optionsBean = optionsBean;
    }

    @Override
    public int getCount() {
        return optionsBean.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so each EditText gets only the single watcher
        // added below.
        View view = View.inflate(context, R.layout.common_cell, null);
        ViewHolder holder = new ViewHolder(view);
        if (optionsBean.get(position).getN() == null)
            holder.mTvTop.setText("未填写");
        else
            holder.mTvTop.setText(optionsBean.get(position).getN());
        // "daxuan" 时只高亮 index 对应的一项，否则按各项的选中状态显示
        if (fnt.equals("daxuan")) {
            if (index == position) {
                holder.mTvTop.setTextColor(Color.parseColor("#00CBD9"));
                holder.mIvXuanze.setVisibility(View.VISIBLE);
                if (optionsBean.get(index).isHt()) {
                    holder.mEtBottom.setVisibility(View.VISIBLE);
                    // The watcher is attached and the tag set before setText runs. Writing the
                    // saved or default text therefore also fires afterTextChanged, which reads the
                    // tag to store the text in hasMap and notify the listener.
                    holder.mEtBottom.addTextChangedListener(new TextListener(holder, hasMap));
                    holder.mEtBottom.setTag(index);
                    if (!TextUtils.isEmpty(hasMap.get(index))) {
                        holder.mEtBottom.setText(hasMap.get(index));
                    } else {
                        // With nothing typed yet, the box falls back to the option's value. A
                        // value "abc" is shown and, through the watcher, stored in hasMap for this
                        // index.
                        holder.mEtBottom.getEditableText().clear();
                        holder.mEtBottom.setText(optionsBean.get(position).getValue());
                    }
                } else listener.sendMessage("", false);
            } else {
                holder.mTvTop.setTextColor(Color.parseColor("#000000"));
                holder.mEtBottom.setVisibility(View.GONE);
                holder.mIvXuanze.setVisibility(View.GONE);
                // Rows that are not chosen get no watcher, so clearing their text leaves hasMap
                // untouched.
                holder.mEtBottom.setText("");
            }
        } else {
            if (optionsBean.get(position).isCheck()) {
                holder.mTvTop.setTextColor(Color.parseColor("#00CBD9"));
                holder.mIvXuanze.setVisibility(View.VISIBLE);
            } else {
                holder.mTvTop.setTextColor(Color.parseColor("#000000"));
                holder.mIvXuanze.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * For example, changeIndex(2, "daxuan") highlights row 2 and redraws every row.
     */
    public void changeIndex(int position, String fnt1) {
        index = position;
        fnt = fnt1;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView mTvTop;
        ImageView mIvXuanze;
        EditText mEtBottom;

        ViewHolder(View view) {
            mTvTop = view.findViewById(R.id.tv_top);
            mIvXuanze = view.findViewById(R.id.iv_xuanze);
            mEtBottom = view.findViewById(R.id.et_bottom);
        }
    }

    public class TextListener implements TextWatcher {
        public ViewHolder holder;
        public Map<Integer, String> contents;

        public TextListener(ViewHolder holder, Map<Integer, String> contents) {
            this.holder = holder;
            this.contents = contents;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (holder != null && contents != null) {
                // The tag holds the position set in getView. Typing "x" into row 2's box stores
                // {2: "x"} and sends ("x", true), since the box is shown only for options whose ht
                // flag is set.
                int position = (int) holder.mEtBottom.getTag();
                contents.put(position, s.toString());
                if (listener != null) {
                    listener.sendMessage(s.toString(), optionsBean.get(position).isHt());
                }
            }
        }
    }

}
