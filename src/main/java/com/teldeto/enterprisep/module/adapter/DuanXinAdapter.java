/*
 * Lists text-message templates in a ListView, one inflated row per template showing its model
 * content. The template list is replaced through setMuBanBean, which redraws the list. changeIndex
 * stores an index and also redraws.
 */
package com.teldeto.enterprisep.module.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.DuanXinMuBan;

import java.util.List;

public class DuanXinAdapter extends BaseAdapter {
    private List<DuanXinMuBan.DataBean> muBanBean;
    private final Context mContext;
    /**
     * Set only by changeIndex.
     */
    private int index = 0;
    public DuanXinAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setMuBanBean(List<DuanXinMuBan.DataBean> muBanBean) {
        this.muBanBean = muBanBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return muBanBean == null ? 0 : muBanBean.size();
    }

    @Override
    public Object getItem(int i) {
        // Must be called only after setMuBanBean has given a non-null list.
        return muBanBean.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, so the recycled view argument is never reused.
        view = View.inflate(mContext, R.layout.dunxin_cell, null);
        ViewHolder   holder = new ViewHolder(view );


        holder.mTvDuanxin .setText(muBanBean.get(i).getModelContent());

        return view;
    }
    /**
     * Stores the index and redraws every row.
     */
    public void changeIndex(int i) {
        this.index = i;
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView mTvDuanxin;
        TextView tv_title;
        ImageView iv_img;


        ViewHolder(View itemView) {

            mTvDuanxin = (TextView) itemView.findViewById(R.id.tv_duanxin);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        }

    }
}
