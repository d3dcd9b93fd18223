/*
 * Builds selectable label views from a list of MoreFind_Model, styling each label by its selected
 * flag. getView inflates a new view on every call instead of reusing convertView, so each
 * ViewHolder is used for one bind only.
 */
package com.teldeto.enterprisep.module.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.MoreFind_Model;

import java.util.List;

public class MoreFindAdapter extends BaseAdapter {


    private final List<MoreFind_Model> arrs;
    private final Context mContent;
    private final int type;

    public MoreFindAdapter(List<MoreFind_Model> arrs,Context mContent,int type) {
        this.arrs = arrs;
        this.mContent = mContent;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter reports no rows.
        return arrs == null ? 0 : arrs.size();
    }

    @Override
    public Object getItem(int position) {
        return arrs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView= View.inflate(mContent, R.layout.moregengduo_label, null);
        ViewHolder holder=new ViewHolder(convertView);
        holder.mTvLable.setText(arrs.get(position).getName());
        //已选择
        if(arrs.get(position).getSelected()){
            holder.mTvLable.setBackgroundColor(Color.parseColor("#56d1c2"));
            holder.mTvLable.setTextColor(Color.parseColor("#ffffff"));
        }else {
            holder.mTvLable.setChecked(false);
            holder.mTvLable.setBackgroundColor(Color.parseColor("#f1f1f1"));
            holder.mTvLable.setTextColor(Color.parseColor("#999999"));
        }



        return convertView;
    }

    static class ViewHolder {
        RadioButton mTvLable;
        ViewHolder(View view) {
            mTvLable = (RadioButton) view.findViewById(R.id.tv_lable);
        }
    }

}
