package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.model.bean.CustomerDetailRankSM;

import java.util.List;

/**
 * Fills a ListView with key/value rows of company details and reuses row views through a holder
 * kept in each view's tag. setCusSMSLists swaps in the data and refreshes the list, and getCount
 * reports 0 until it is called. Only rows whose keyDuan is "telephone" show their number through
 * MobileDisplay.show and reveal the call and SMS buttons, which act on the raw unformatted value.
 * Every other row keeps both buttons hidden.
 */
public class CompanyAapter extends BaseAdapter {
    private final Context mContext;

    /**
     * Null until setCusSMSLists is called; getCount treats null as an empty list.
     */
    private List<CustomerDetailRankSM> cusSMSLists;

    public CompanyAapter(Context context) {
        super();
        this.mContext = context;
    }

    public void setCusSMSLists(List<CustomerDetailRankSM> cusSMSLists) {

        this.cusSMSLists = cusSMSLists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cusSMSLists == null ? 0 : cusSMSLists.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows are never looked up through getItem or getItemId, so these return null and 0 for
        // every position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        //复用convertView
        GeRenViewHolder viewHoder = null;
        if (view == null) {
            // A new row is inflated only when no recycled view is offered. Its holder is kept in
            // the tag so later binds skip findViewById.
            view = LayoutInflater.from(mContext).inflate(R.layout.detail_xiangqing_company, null);
            //view的标记物
            viewHoder = new GeRenViewHolder(view);
            view.setTag(viewHoder);

        } else {
            viewHoder = (GeRenViewHolder) view.getTag();
        }

        // i comes from the list view within 0..getCount()-1, so get(i) stays in range while the
        // list is unchanged.
        CustomerDetailRankSM smPhoneVM = cusSMSLists.get(i);
        Log.e("打一下公司信息", smPhoneVM.toString());

        if (!TextUtils.isEmpty(smPhoneVM.getKey())) {
            viewHoder.mTvKey.setText(smPhoneVM.getKey());
        } else {
            viewHoder.mTvKey.setText("");
        }

        // Both buttons are hidden first, because a recycled view may still show them from a
        // telephone row bound earlier.
        viewHoder.ivDainhuaboda.setVisibility(View.GONE);
        viewHoder.ivDaunxinfasong.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(smPhoneVM.getValue())) {
            String valuess = smPhoneVM.getValue();

            if (!TextUtils.isEmpty(smPhoneVM.getKeyDuan()) && smPhoneVM.getKeyDuan().equals("telephone")) {
                // Only the displayed text goes through MobileDisplay.show; the click handlers
                // below get the raw value held in phone.
                valuess = MobileDisplay.show(smPhoneVM.getValue());
                //需要展示
                viewHoder.ivDainhuaboda.setVisibility(View.VISIBLE);
                viewHoder.ivDaunxinfasong.setVisibility(View.VISIBLE);

                // The listeners are set again on every bind, so a recycled row always dials or
                // texts the number of the row now shown.
                final String phone = smPhoneVM.getValue();
                viewHoder.ivDainhuaboda.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bodadianhua(phone);
                    }
                });

                viewHoder.ivDaunxinfasong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fasongdaunxin(phone);
                    }
                });
            }

            // An empty value shows a blank, and both buttons stay hidden from the reset above.
            viewHoder.mTvValue.setText(valuess);
        } else {
            viewHoder.mTvValue.setText("");
        }

        return view;
    }

    private void fasongdaunxin(String mDetailCompanyPhone) {
        SMSUtils.send(mContext, mDetailCompanyPhone);
    }

    private void bodadianhua(String mDetailCompanyPhon) {
        // The number is dialled with no contact name passed.
        CallUtils.callWithPhone(mContext, mDetailCompanyPhon, null);
    }


    class GeRenViewHolder {

        TextView mTvKey;
        TextView mTvValue;
        private ImageView ivDainhuaboda;
        private ImageView ivDaunxinfasong;

        GeRenViewHolder(View view) {
            mTvKey = view.findViewById(R.id.tv_key);
            mTvValue = view.findViewById(R.id.tv_value);

            ivDainhuaboda = view.findViewById(R.id.iv_dainhuaboda);
            ivDaunxinfasong = view.findViewById(R.id.iv_daunxinfasong);
        }
    }
}
