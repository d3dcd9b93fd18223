/*
 * Shows a list of ResultLabel_Model entries as radio-button labels, one per grid cell. Each
 * button's checked state and text color come from the model's selected flag. Selection is changed
 * on the models elsewhere, and a refresh then redraws the cells.
 */
package com.teldeto.enterprisep.module.adapter.callresult;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.ResultLabel_Model;

import java.util.List;

public class CallLabelAdapter extends BaseAdapter {
    private final List<ResultLabel_Model> arrs;
    private final Context mContent;

    public CallLabelAdapter(List<ResultLabel_Model> arrs, Context context) {
        this.arrs = arrs;
        mContent = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells instead of failing.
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
        // A fresh cell is inflated on every call and convertView is ignored, so no checked state
        // carries over from a recycled view.
        View inflate = View.inflate(mContent, R.layout.reslut_label, null);
        ViewHolder holder = new ViewHolder(inflate);
        holder.mTvLable.setText(arrs.get(position).getTipName());
        // Both the checked state and the color follow getSelected, so changing the flag and
        // refreshing is enough to move the highlight.
        if (arrs.get(position).getSelected()) {
            holder.mTvLable.setChecked(true);
            holder.mTvLable.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.mTvLable.setChecked(false);
            holder.mTvLable.setTextColor(Color.parseColor("#748194"));
        }

        return inflate;
    }

    static class ViewHolder {
        RadioButton mTvLable;

        ViewHolder(View view) {
            mTvLable = (RadioButton) view.findViewById(R.id.tv_lable);
        }
    }
}
