/*
 * Shows contacts in a load-more RecyclerView list. Each row shows a name, a position and a phone
 * number taken from the base class's mData at the row's position. A click on the row or on its
 * mTvBoda image goes to the RecyclerViewListener set through setListener. The listener has to be
 * set before rows are created, or row clicks are not wired up.
 */
package com.teldeto.enterprisep.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.ContactsListModel;

/**
 *联系人列表
 */

public class ConlistAdapter  extends BaseLoadMoreAdapter<ContactsListModel.DataBean> {

    /**
     * Passes the RecyclerView to BaseLoadMoreAdapter and keeps the Context, which
     * onCreateNormalViewHolder later uses to inflate each row.
     */
    public ConlistAdapter( RecyclerView recyclerView,Context Context) {
        super(recyclerView);
        mContext = Context;
    }
    private  final    Context mContext;


    /**
     * Binds the four row views once and wires the clicks when the holder is built, so binding only
     * has to set text.
     */
    public class ViewHolder extends    RecyclerView.ViewHolder
    {
        TextView mTvName;
        TextView mTvPosition;
        ImageView mTvBoda;
        TextView mTvPhone;
        ViewHolder(View itemView) {
            super(itemView);
            // The row click is attached only if a listener exists when this holder is built.
            // Holders made before setListener is called never forward row clicks, while the
            // mTvBoda handler below checks for the listener at click time.
            if (listener != null){
                itemView.setOnClickListener(
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when
                                // the holder has no current adapter position, so receivers may get
                                // -1.
                                listener.OnItemClickListener(view, getAdapterPosition());
                            }
                        }
                );
            }
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvPosition = (TextView) itemView.findViewById(R.id.tv_position);
            mTvBoda = (ImageView) itemView.findViewById(R.id.tv_boda);
            mTvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            mTvBoda.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.OnItemChildClickListener(view, getAdapterPosition());
                            }
                        }
                    }
            );
        }
    }

    /**
     * Read by both click paths: once when a holder is built, and on each mTvBoda click.
     */
    private   RecyclerViewListener listener;
    public    void setListener(RecyclerViewListener listener){

        this.listener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        // Inflating with a null root means the layout_ attributes on the root of contactslist_cell
        // are not resolved against the parent.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.contactslist_cell, null));

    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, ContactsListModel.DataBean data) {
        ViewHolder vh=(ViewHolder)holder;
        // Each field is read from mData by position rather than from the data argument, so mData
        // must hold an entry at this position.
        vh.mTvName.setText(  mData.get(position).getClueEntryName());
        vh.mTvPosition.setText( mData.get(position).getClueEntryMajor());
        // The phone number passes through StringTeldetoUtils.replacePhone before it is shown.
        vh.mTvPhone.setText( StringTeldetoUtils.replacePhone( mData.get(position).getClueEntryCellphone()));

    }
}
