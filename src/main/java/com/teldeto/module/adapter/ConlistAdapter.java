/*
 * Shows contact rows from ContactsListModel.DataBean in a RecyclerView, with item storage and
 * load-more handling left to BaseLoadMoreAdapter. Each row shows a name, a major and a cellphone
 * passed through StringUtils.replacePhone. Taps go to one RecyclerViewListener, with the holder's
 * adapter position. A tap on the row counts as an item click and a tap on the tv_boda image counts
 * as a child click.
 */
package com.teldeto.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.base.BaseLoadMoreAdapter;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.model.bean.ContactsListModel;

public class ConlistAdapter extends BaseLoadMoreAdapter<ContactsListModel.DataBean> {
  private Context mContext;

  /**
   * Call this before the list creates its first rows. Each holder decides when it is built whether
   * to attach the row click handler, so holders built earlier never report row taps.
   */
  public void setListener(RecyclerViewListener listener) {
    this.listener = listener;
  }

  private RecyclerViewListener listener;

  public ConlistAdapter(RecyclerView recyclerView, Context context) {
    super(recyclerView);
    mContext = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.contactslist_cell, null));
  }

  @Override
  public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position,
      ContactsListModel.DataBean data) {
    // The text comes from mData at position, not from the data argument. The cast holds because
    // onCreateNormalViewHolder only builds this ViewHolder.
    ViewHolder viewHolder = (ViewHolder) holder;
    viewHolder.mTvName.setText(mData.get(position).getClueEntryName());
    viewHolder.mTvPosition.setText(mData.get(position).getClueEntryMajor());
    viewHolder.mTvPhone.setText(StringUtils.replacePhone(mData.get(position).getClueEntryCellphone()));
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    TextView mTvName;
    TextView mTvPosition;
    ImageView mTvBoda;
    TextView mTvPhone;

    ViewHolder(View itemView) {
      super(itemView);
      if(listener!=null){
        itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            listener.OnItemClickListener(view,getAdapterPosition());
          }
        });
      }
      mTvName = (TextView) itemView.findViewById(R.id.tv_name);
      mTvPosition = (TextView) itemView.findViewById(R.id.tv_position);
      mTvBoda = (ImageView) itemView.findViewById(R.id.tv_boda);
      mTvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
      // Unlike the row handler, this handler is always attached and checks the listener at click
      // time, so it still works when setListener runs after the holder was built.
      mTvBoda.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if(listener!=null){
            listener.OnItemChildClickListener(view,getAdapterPosition());
          }
        }
      });
    }
  }
}
