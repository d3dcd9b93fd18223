/*
 * Renders one page's labels as RadioButtons in a grid. Each row shows the label's data name, and
 * its checked state and text color come from the bean's selected flag. The adapter only reads the
 * selection, so anything that changes a flag must refresh the adapter afterwards.
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.teldeto.R;
import com.teldeto.enterprisep.model.response.CallResultRes;

import java.util.List;

/**
 * 自定义标签adapter
 */
public class PCallDingYiAdapter extends BaseAdapter {
    private final List<CallResultRes.DataBean.LabelResultListBean.SubLabelListBean.LabelDataListBean> arrs;
    private final Context mContent;

    public PCallDingYiAdapter(List<CallResultRes.DataBean.LabelResultListBean.SubLabelListBean.LabelDataListBean> arrs, Context mContent) {
        this.arrs = arrs;
        this.mContent = mContent;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row before data exists.
        return arrs == null ? 0 : arrs.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int mPosition) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call instead of reusing the passed-in view, so each
        // redraw re-reads the current selected flag.
        View itemView = View.inflate(mContent, R.layout.reslut_label, null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.mTvLable.setText(arrs.get(position).getDataName());
        // Selected labels are checked with white text, and the rest are unchecked with #748194
        // text. Both branches set both values, since nothing carries over from an earlier row.
        if (arrs.get(position).getSelected()) {
            viewHolder.mTvLable.setChecked(true);
            viewHolder.mTvLable.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.mTvLable.setChecked(false);
            viewHolder.mTvLable.setTextColor(Color.parseColor("#748194"));
        }
        return itemView;
    }

    static class ViewHolder {
        RadioButton mTvLable;

        ViewHolder(View view) {
            mTvLable = (RadioButton) view.findViewById(R.id.tv_lable);
        }
    }
}
