/*
 * Backs a list of company entries from ListPhoneRes.DataBean. setDataBeans swaps in a new list and
 * refreshes the view, and getCount reports 0 while no list is set. getView reuses rows through a
 * ViewHolder stored in the view tag, colours each row by its bean's isSelected flag, and passes
 * the tapped bean to PhoneChangeListener. The adapter never changes isSelected itself; the
 * listener must update the beans and call setDataBeans again for a new selection to show.
 */
package com.teldeto.newitem.login.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.teldeto.R;
import com.teldeto.model.response.ListPhoneRes;
import com.teldeto.newitem.widget.LLMediumTextView;

import java.util.List;

public class PhoneAdapter extends BaseAdapter {

    private List<ListPhoneRes.DataBean> dataBeans;
    private Context mContext;
    private PhoneChangeListener changeListener;

    interface PhoneChangeListener {
        void changeComPnay(ListPhoneRes.DataBean dataBean);
    }

    public PhoneAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is kept by reference, so later changes to it show only after the next
     * notifyDataSetChanged.
     */
    public void setDataBeans(List<ListPhoneRes.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public void setChangeListener(PhoneChangeListener changeListener) {
        this.changeListener = changeListener;
    }


    @Override
    public int getCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A recycled row keeps its old colour and icon until both branches below reset them, so each
     * branch must set both. The click listener is replaced on every bind so that it reports the
     * bean at the current position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.phone_list_com, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if(dataBeans.get(position).isSelected()){
            viewHolder.mTvTitle.setTextColor(Color.parseColor("#ff1a78ff"));
            viewHolder.mIvXuanze.setImageResource(R.mipmap.com_bind);
        }else {
            viewHolder.mTvTitle.setTextColor(Color.parseColor("#1a1a1a"));
            viewHolder.mIvXuanze.setImageResource(R.mipmap.com_unbind);

        }
        viewHolder.mTvTitle.setText(dataBeans.get(position).getCompany());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(changeListener != null){
                    changeListener.changeComPnay(dataBeans.get(position));
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the title and the selection icon so that recycled rows skip findViewById.
     */
    class ViewHolder {
        LLMediumTextView mTvTitle;
        ImageView mIvXuanze;


        ViewHolder(View itemView) {
            mTvTitle = (LLMediumTextView) itemView.findViewById(R.id.tv_title);
            mIvXuanze = (ImageView) itemView.findViewById(R.id.iv_xuanze);

        }
    }
}
