/*
 * A ListView adapter that shows one row per entry of a String array of phone numbers. Each row
 * displays the number as formatted by StringTeldetoUtils.replacePhone and has a dial icon and a
 * message icon. Taps on these icons pass the raw number to an ActivonListener. setPhones and
 * setListener only store their arguments and never call notifyDataSetChanged, so the owner must
 * set the array before the list first asks for rows.
 */
package com.teldeto.enterprisep.newitem.yingyong.bigdata.xinxiansuo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;

public class KehuPhoneAdapter extends BaseAdapter {
    private String[] phones;

    private final Context mContext;
    private ActivonListener listener;

    public KehuPhoneAdapter(Context context) {
        this.mContext = context;
    }

    public void setListener(ActivonListener listener) {
        this.listener = listener;
    }


    public void setPhones(String[] list) {
        this.phones = list;
    }

    @Override
    public int getCount() {
        // A null array gives zero rows, so the list can be shown before setPhones is called.
        return phones == null ? 0 : phones.length;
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
        // convertView is ignored, so each call inflates a new row and builds a new ViewHolder.
        View view=View.inflate(mContext, R.layout.phone_shuju,null);
        ViewHolder holder=new ViewHolder(view);
        holder.mTvPhone.setText(StringTeldetoUtils.replacePhone(phones[position]));
        holder.mIvDianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on either icon do nothing.
                if (listener != null) {
                    // The listener gets the unformatted array entry, not the text produced by
                    // replacePhone.
                    listener.CallAction(phones[position]);
                }
            }
        });
        holder.mIvDduanxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.MailAction(phones[position]);
                }
            }
        });
        return view;
    }

    /**
     * CallAction is fired by the dial icon and MailAction by the message icon, each with the row's
     * number.
     */
    public interface ActivonListener {
        void CallAction(String phone);
        void MailAction(String phone);
    }

    class ViewHolder {
        TextView mTvPhone;
        ImageView mIvDianhua,mIvDduanxin;
        public ViewHolder(View view) {
            mTvPhone = view.findViewById(R.id.tv_phone);
            mIvDianhua = view.findViewById(R.id.iv_dianhua);
            mIvDduanxin = view.findViewById(R.id.iv_dduanxin);
        }
    }



}
