/*
 * Binds a list of company entries to rows that show the company name and a bound or unbound icon,
 * and highlights entries whose isSelected flag is set. Row clicks are only forwarded to a
 * PhoneChangeListener, and the adapter never changes selection itself. To move the highlight, a
 * caller must update the flags and pass the list again through setDataBeans.
 */
package com.teldeto.enterprisep.newitem.login.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.model.bean.HttpDomain;
import com.teldeto.enterprisep.model.response.ListPhoneRes;

import java.util.List;

public class PhoneAdapter extends BaseAdapter {
    private List<ListPhoneRes.DataBean> dataBeans;// 公司列表
    private final Context mContext;
    private PhoneChangeListener changeListener;

    public PhoneAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws; a null list shows no rows.
     */
    public void setDataBeans(List<ListPhoneRes.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public void setChangeListener(PhoneChangeListener listener) {
        changeListener = listener;
    }

    @Override
    public int getCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    /**
     * getItem and getItemId return fixed placeholders, so the clicked entry reaches callers only
     * through PhoneChangeListener.
     */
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
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.phone_list_com, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Each time a selected row is bound, its domain and report URL are written through
        // GreenDaoUtils.insertHttpDomain, so scrolling or redrawing repeats that write.
        if(dataBeans.get(position).isSelected()){
            mHolder.mTvTitle.setTextColor(Color.parseColor("#ff1a78ff"));
            mHolder.mIvXuanze.setImageResource(R.mipmap.com_bind);
            HttpDomain httpDomain = new HttpDomain();
            httpDomain.setHttpUrl(dataBeans.get(position).getDomain());
            httpDomain.setReportUrl(dataBeans.get(position).getReportUrl());
            GreenDaoUtils.insertHttpDomain(httpDomain);
        }else{
            mHolder.mTvTitle.setTextColor(Color.parseColor("#1a1a1a"));
            mHolder.mIvXuanze.setImageResource(R.mipmap.com_unbind);
        }
        mHolder.mTvTitle.setText(dataBeans.get(position).getCompany());
        // A new listener is set on every bind, so a recycled row reports the entry at its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(changeListener!=null){
                    changeListener.changeComPnay(dataBeans.get(position));
                }
            }
        });
        return convertView;
    }

    class ViewHolder {

        /**
         * 公司名称
         */
        TextView mTvTitle;
        /**
         * 选择
         */
        ImageView mIvXuanze;

        ViewHolder(View view) {
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mIvXuanze = (ImageView) view.findViewById(R.id.iv_xuanze);
        }
    }

    interface PhoneChangeListener{
        void changeComPnay(ListPhoneRes.DataBean dataBean);
    }

}
