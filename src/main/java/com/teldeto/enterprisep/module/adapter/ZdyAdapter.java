/*
 * Fills a plain list with custom field entries, one freshly inflated row per entry. Each row shows
 * the field name and its values joined into a single line, with an optional suffix. A missing or
 * empty value list shows a grey "未填写" placeholder. Because every row and holder is newly built,
 * nothing carries over between rows.
 */
package com.teldeto.enterprisep.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.CustomerValuesModel;

import java.util.List;
import java.util.Objects;

public class ZdyAdapter extends BaseAdapter {

    private final Context context;
    private final List<CustomerValuesModel> dataBean;

    public ZdyAdapter(List<CustomerValuesModel> list, Context context) {
        this.dataBean = list;
        this.context = context;
    }

    @Override
    public int getCount() {

        return dataBean==null ? 0 : dataBean.size();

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
        // convertView is ignored, so each call returns a new view with its default text and
        // colour.
        View contentView = View.inflate(context, R.layout.zdy_detail_cell, null);
        ViewHolder holder = new ViewHolder(contentView);
        bindData(holder, position);
        return contentView;
    }

    private void bindData(ViewHolder holder, int position) {
        // 自定义数据
        CustomerValuesModel valuesModel = dataBean.get(position);
        // An empty field name leaves the label at the layout's default text.
        String k = valuesModel.getFn();
        if(!TextUtils.isEmpty(k)){
            holder.mTvZdyT.setText(k);
        }
        if ( Objects.nonNull(  valuesModel.getV()  )) {
            if (valuesModel.getV().size()>0) {
                if ( !TextUtils.isEmpty( valuesModel.getT() )) {
                    // The value list's bracketed toString has every '[' and ']' removed, then "-"
                    // and the suffix are added. For example, values [red, blue] with suffix "cm"
                    // become "red, blue-cm". Brackets inside a value are stripped too.
                    holder.mTvZdy.setText(valuesModel.getV().toString().replace("[","").replace("]","") + "-" + valuesModel.getT());
                }else {
                    holder.mTvZdy.setText(valuesModel.getV().toString().replace("[","").replace("]",""));
                }
            } else {
                // An empty list and a null list give the same grey placeholder.
                holder.mTvZdy.setText("未填写");
                holder.mTvZdy.setTextColor(Color.parseColor("#bbbbbb"));
            }
        } else {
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
