/*
 * Renders a list of custom field values as rows, each showing a field name and its values joined
 * into one line. getCount treats a null list as empty. getView inflates a fresh row each call,
 * wraps it in a ViewHolder and passes it to bindData. bindData reads the model at that position
 * and fills both text views.
 */
package com.teldeto.module.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.model.bean.CustomerValuesModel;

import java.util.List;
import java.util.Objects;

/*
 * 自定义展示适配器
 */
public class ZdyAdapter extends BaseAdapter {
    private List<CustomerValuesModel> dataBean;
    private Context context;

    public ZdyAdapter(List<CustomerValuesModel> dataBean, Context context) {
        this.dataBean = dataBean;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataBean == null ? 0 : dataBean.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated every call, so the placeholder colour
        // set in bindData never carries over to a row that does have values.
        View view = View.inflate(context, R.layout.zdy_detail_cell, null);
        ViewHolder holder = new ViewHolder(view);
        bindData(holder,position);
        return view;
    }

    @SuppressLint("SetTextI18n")
    private void bindData(ViewHolder holder,int position) {
        CustomerValuesModel customerValuesModel = dataBean.get(position);
        String zdyName = customerValuesModel.getFn();
        // An empty or null field name leaves the title showing the layout's default text.
        if (!TextUtils.isEmpty(zdyName))
            holder.mTvZdyT.setText(zdyName);
        // 没有值时显示"未填写"
        if (Objects.nonNull(customerValuesModel.getV()))
            if (customerValuesModel.getV().size()>0) {
                // The values are joined by stripping the brackets from their toString. A list
                // printing as [a, b] with t "kg" shows "a, b-kg"; with an empty t it shows "a, b".
                if (!TextUtils.isEmpty(customerValuesModel.getT())) {
                    holder.mTvZdy.setText(customerValuesModel.getV().toString().replace("[", "").replace("]", "")+ "-"+customerValuesModel.getT());
                }else{
                    holder.mTvZdy.setText(customerValuesModel.getV().toString().replace("[", "").replace("]", ""));
                }
            } else {
                // An empty value list and a null one both end here, showing the placeholder text
                // in #bbbbbb.
                holder.mTvZdy.setText("未填写");
                holder.mTvZdy.setTextColor(Color.parseColor("#bbbbbb"));
            }
        else {
            holder.mTvZdy.setText("未填写");
            holder.mTvZdy.setTextColor(Color.parseColor("#bbbbbb"));
        }
    }

    static class ViewHolder {
        TextView mTvZdyT;
        TextView mTvZdy;

        ViewHolder(View view) {
            mTvZdyT = view.findViewById(R.id.tv_zdy_);
            mTvZdy = view.findViewById(R.id.tv_zdy);
        }
    }
}
