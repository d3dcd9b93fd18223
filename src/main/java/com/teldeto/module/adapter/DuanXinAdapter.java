/*
 * Lists message templates (DuanXinMuBan.DataBean), showing each one's model content. One selected
 * row is marked with a highlight colour and a visible image. The selection is an index kept in the
 * adapter and starts at 0, so the first row is marked until changeIndex moves it. setMuBanBean and
 * changeIndex both redraw the list.
 */
package com.teldeto.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.model.bean.DuanXinMuBan;

import java.util.List;

public class DuanXinAdapter extends BaseAdapter {
  private int index = 0;

  public DuanXinAdapter(Context context) {
    this.mContext = context;
  }

  public void setMuBanBean(List<DuanXinMuBan.DataBean> muBanBean) {
    this.muBanBean = muBanBean;
    notifyDataSetChanged();
  }

  private Context mContext;


  private List<DuanXinMuBan.DataBean> muBanBean;

  @Override
  public int getCount() {
    if (muBanBean == null) {
      return 0;
    } else {
      return muBanBean.size();
    }
  }

  @Override
  public Object getItem(int i) {
    // Reads the list without a null check, so it expects a list already set through setMuBanBean.
    return muBanBean.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    // A new row is inflated on every call and the recycled view is not used, so each bind starts
    // from the layout's defaults.
    view = View.inflate(mContext, R.layout.dunxin_cell, null);
    DuanXinAdapter.ViewHolder viewHolder = new DuanXinAdapter.ViewHolder(view);
    viewHolder.mTvDuanxin.setText(muBanBean.get(position).getModelContent());
    if (index == position) {
      viewHolder.mTvDuanxin.setTextColor(Color.parseColor("#56d1c2"));
      viewHolder.iv_img.setVisibility(View.VISIBLE);
    } else {
      viewHolder.mTvDuanxin.setTextColor(Color.parseColor("#000000"));
      viewHolder.iv_img.setVisibility(View.GONE);
    }
    return view;
  }

  public void changeIndex(int pos) {
    index = pos;
    notifyDataSetChanged();
  }

  static class ViewHolder {
    TextView tv_title;
    TextView mTvDuanxin;
    ImageView iv_img;

    ViewHolder(View view) {
      mTvDuanxin = (TextView) view.findViewById(R.id.tv_duanxin);
      iv_img = (ImageView) view.findViewById(R.id.iv_img);
    }
  }
}
