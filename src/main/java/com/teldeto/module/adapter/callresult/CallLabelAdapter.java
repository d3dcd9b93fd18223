/*
 * Shows result labels as radio buttons, one per ResultLabel_Model. A label whose selected flag is
 * set is checked with #ffffff text; otherwise it is unchecked with #999999 text. getView inflates
 * a new row every call, so the checked state always comes from the models. To change a check,
 * callers update the flags and call notifyDataSetChanged.
 */
package com.teldeto.module.adapter.callresult;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.teldeto.R;
import com.teldeto.model.bean.ResultLabel_Model;

import java.util.List;

public class CallLabelAdapter extends BaseAdapter {
    private List<ResultLabel_Model> arrs;
    private Context mContent;

    public CallLabelAdapter(List<ResultLabel_Model> arrs, Context mContent) {
        this.arrs = arrs;
        this.mContent = mContent;
    }

    @Override
    public int getCount() {
        // A null list yields zero labels instead of failing.
        return arrs == null ? 0 : arrs.size();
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
        View view = View.inflate(mContent, R.layout.reslut_label, null);
        ViewHolder holder = new ViewHolder(view);
        holder.mTvLable.setText(arrs.get(position).getTipName());
        if (arrs.get(position).getSelected()) {
            holder.mTvLable.setChecked(true);
            holder.mTvLable.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.mTvLable.setChecked(false);
            holder.mTvLable.setTextColor(Color.parseColor("#999999"));
        }
        return view;
    }

    static class ViewHolder {
        RadioButton mTvLable;

        ViewHolder(View view) {
            mTvLable = view.findViewById(R.id.tv_lable);
        }
    }
}
