/*
 * Turns a list of customer field descriptions into ListView rows, each showing either a text or
 * number input or a chooser row. The field type ft picks the form, and only the "gender" and
 * "birthday" field codes open a picker when tapped. Each getView reloads the row's stored value
 * into hmap and shows it. A value picked for the field's code in hssmap then replaces the chooser
 * text. Picker callbacks write into hssmap and call notifyDataSetChanged, so the new choice
 * appears on the next pass of getView.
 */
package com.teldeto.enterprisep.module.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerAdapter extends BaseAdapter {


    /**
     * Row position to display text, rewritten from the bean's item value on every getView; null is
     * stored as "".
     */
    private final Map<Integer, String> hmap = new HashMap<>();
    private final List<ShowFieldsModel.DataBean.CustomerResultBean> beans;
    public Context mContext;
    /**
     * Holds picker results keyed by field code. A pick here replaces the stored value from hmap
     * in the chooser row.
     */
    private final Map<String, String> hssmap = new HashMap<>();



    /**
     * The list is kept by reference, so later changes to it show up after notifyDataSetChanged.
     */
    public CustomerAdapter(Context mContext, List<ShowFieldsModel.DataBean.CustomerResultBean> beans) {
        this.mContext = mContext;
        this.beans = beans;

    }


    @Override
    public int getCount() {
        return beans != null ? beans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return beans != null ? beans.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A view is built only when the ListView has none to reuse; a reused view carries its
        // holder in its tag.
        if (view == null) {
            view = View.inflate(mContext, R.layout.file_value, null);
            holder = new ViewHolder(view, i);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.mTvFiled.setText(beans.get(i).getShowField().getShowName());
        // Clears any picker listener left from the row this view last showed, so only gender or
        // birthday rows open a picker.
        holder.mRlChoose.setOnClickListener(null);
        // ft 0 and 5 give a multi-line text input, 1 a number input, and 2 to 4 a chooser row. For
        // any other value the hints and visibility stay as the reused view had them.
        if (beans.get(i).getFt() == 0) {
            holder.mEtInput.setHint("请输入" + beans.get(i).getShowField().getShowName());
            holder.mEtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            holder.mEtInput.setVisibility(View.VISIBLE);
            holder.mRlChoose.setVisibility(View.GONE);
        } else if (beans.get(i).getFt() == 1) {
            holder.mEtInput.setHint("请输入" + beans.get(i).getShowField().getShowName());
            holder.mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.mEtInput.setVisibility(View.VISIBLE);
            holder.mRlChoose.setVisibility(View.GONE);
        } else if (beans.get(i).getFt() == 2) {
            // The field code is compared with equals, so it must be non-null for ft 2 and 4 rows.
            // Other ft 2 rows show a chooser that does nothing when tapped.
            if (beans.get(i).getShowField().getFieldCode().equals("gender")) {
                holder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        initOptionsPickerView(i);
                    }
                });
            }
            holder.mTvChoose.setHint("请选择" + beans.get(i).getShowField().getShowName());

            holder.mRlChoose.setVisibility(View.VISIBLE);
            holder.mEtInput.setVisibility(View.GONE);

        } else if (beans.get(i).getFt() == 3) {

            holder.mTvChoose.setHint("请选择" + beans.get(i).getShowField().getShowName());
            holder.mRlChoose.setVisibility(View.VISIBLE);
            holder.mEtInput.setVisibility(View.GONE);
        } else if (beans.get(i).getFt() == 4) {
            if (beans.get(i).getShowField().getFieldCode().equals("birthday")) {
                holder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        initTimePickerView(i);
                    }
                });
            }
            holder.mTvChoose.setHint("请选择" + beans.get(i).getShowField().getShowName());
            holder.mRlChoose.setVisibility(View.VISIBLE);
            holder.mEtInput.setVisibility(View.GONE);

        } else if (beans.get(i).getFt() == 5) {
            holder.mEtInput.setHint("请输入" + beans.get(i).getShowField().getShowName());
            holder.mEtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            holder.mEtInput.setVisibility(View.VISIBLE);
            holder.mRlChoose.setVisibility(View.GONE);
        }
        if (beans.get(i).getShowField().getItemValue() != null) {
            hmap.put(i, beans.get(i).getShowField().getItemValue());
        } else {
            hmap.put(i, "");
        }
        // Both views get the same text, but only the one made visible above is seen.
        holder.mEtInput.setText(hmap.get(i));
        holder.mTvChoose.setText(hmap.get(i));
        // A value picked for this field code replaces the text set just above; until then the
        // stored value stays.
        if (hssmap.get(beans.get(i).getShowField().getFieldCode()) != null) {
            holder.mTvChoose.setText(hssmap.get(beans.get(i).getShowField().getFieldCode()));
        }


        return view;
    }

    class ViewHolder {
        TextView mTvFiled;
        EditText mEtInput;
        TextView mTvChoose;
        RelativeLayout mRlChoose;
        RelativeLayout mRlInput;

        ViewHolder(View itemView, int position) {
            mTvFiled = (TextView) itemView.findViewById(R.id.tv_filed);
            mEtInput = (EditText) itemView.findViewById(R.id.et_input);
            mTvChoose = (TextView) itemView.findViewById(R.id.tv_choose);
            mRlChoose = (RelativeLayout) itemView.findViewById(R.id.rl_choose);
            mRlInput = (RelativeLayout) itemView.findViewById(R.id.rl_input);
            // The tag keeps the position the holder was created for and is not updated when the
            // view is reused for another row.
            mEtInput.setTag(position);
            mEtInput.addTextChangedListener(new TextSwitcher(this));
        }

    }

    class TextSwitcher implements TextWatcher {

        private final ViewHolder mHolder;

        public TextSwitcher(ViewHolder holder) {
            this.mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int position = (int) mHolder.mEtInput.getTag();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    //弹出时间选择器
    private void initTimePickerView(final int position) {

        // The picker range runs from the fixed startDate to endDate, which is the current moment,
        // so a future day cannot be chosen.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1918, 1, 1);
        Calendar endDate = Calendar.getInstance();

        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String birth = DateUtils.stringToYMD(date);
                // The date is formatted by DateUtils.stringToYMD and stored under the field code.
                // The redraw then shows it in every row with that code.
                hssmap.put(beans.get(position).getShowField().getFieldCode(), birth);
                notifyDataSetChanged();

            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setOutSideCancelable(false)//点击外部不消失
                .isCyclic(true)
                .setRangDate(startDate, endDate)
                .setTitleText("请选择生日")

                .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_blue))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.text_blue))
                .build();

        Calendar calendar = Calendar.getInstance();
        // The picker opens with today selected.
        pvTime.setDate(calendar);
        pvTime.show();

    }

    //弹出性别选择器
    private void initOptionsPickerView(final int position) {
        // The list is filled after build(), but the listener holds this same list, so by the time
        // of a selection it has both entries.
        final List<String> gender= new ArrayList<>();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = gender.get(options1);

                // options1 indexes gender, so 0 picks the first entry and 1 the second. The choice
                // is kept under the field code and the redraw shows it.
                hssmap.put(beans.get(position).getShowField().getFieldCode(), tx);
                notifyDataSetChanged();


            }
        })
                .setOutSideCancelable(false)
                .setTitleText("选择性别")

                .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_blue))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.text_blue))
                .build();

        gender.add("男");
        gender.add("女");


        //单级选择器
        pvOptions.setPicker(gender, null, null);
        pvOptions.show();
    }



}
