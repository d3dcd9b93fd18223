/*
 * Shows a list of file groups, one row per group, each with the group's field name and a nested
 * VerScroListView filled by its own GenJinFujianAdapter over that group's files. The group list
 * comes in through the constructor, and a null list gives no rows.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.model.bean.TimeAxisModel;

import java.util.List;

public class GenJFileVAdapter extends BaseAdapter {

    private final List<TimeAxisModel.FileVBean> fileVBeans;

    private final Context mContext;

    public GenJFileVAdapter(Context context, List<TimeAxisModel.FileVBean> mData) {

        mContext = context;
        fileVBeans = mData;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a position.
        return fileVBeans != null ? fileVBeans.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.genjfujian_cell, null);
        ViewHolder holder = new ViewHolder(itemView);
        holder.mTvFilename.setText(fileVBeans.get(position).getFieldName());
        // Each row builds a new inner adapter from only that group's file list, so the nested list
        // shows just that group's attachments.
        GenJinFujianAdapter genJinFujianAdapter = new GenJinFujianAdapter(mContext, fileVBeans.get(position).getFile());
        holder.mLvList.setAdapter(genJinFujianAdapter);

        return itemView;
    }


    /**
     * Holds the row's name label and nested list, looked up once on the freshly inflated row.
     */
    class ViewHolder {
        TextView mTvFilename;
        VerScroListView mLvList;

        ViewHolder(View view) {
            mTvFilename = (TextView) view.findViewById(R.id.tv_filename);
            mLvList = (VerScroListView) view.findViewById(R.id.lv_list);
        }
    }
}
