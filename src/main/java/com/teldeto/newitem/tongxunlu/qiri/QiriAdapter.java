/*
 * Feeds a ListView whose first row is a search entry and whose other rows each show one
 * CustomerModel. setModels replaces the list and redraws it, and getCount takes its size from that
 * list. getItemViewType maps position 0 to the top layout and every other position to a customer
 * row, so the caller must put a placeholder at index 0 that is never bound. Customer rows are
 * recycled through a holder kept in the view's tag, while the top row is inflated anew on each
 * call. Tapping a row's phone icon dials that row's cell phone through CallUtils when one is set.
 */
package com.teldeto.newitem.tongxunlu.qiri;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.module.activity.customer.CustomerSearchActivity;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.List;

public class QiriAdapter extends BaseAdapter {
    /**
     * Whole backing list, including the index-0 placeholder; it stays null until setModels is
     * first called, and getCount treats null as zero rows.
     */
    private List<CustomerModel> models;
    private Context mContext;
    /**
     * Number of distinct row layouts reported to the ListView; it must match the two values
     * getItemViewType can return, so that recycled views are only handed back to rows of the same
     * layout.
     */
    private static final int ITEM_COUNT = 2;
    private static final int ITEM_TYPE_TOP = 0;
    private static final int ITEM_TYEP_BOTTOM = 1;

    /**
     * Keeps the list by reference and notifies the ListView so it asks getCount and getView again.
     */
    public void setModels(List<CustomerModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    public QiriAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers read rows from their own list by position,
        // as the activity does.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_TYPE_TOP:
                convertView = View.inflate(mContext, R.layout.item_qirixinzeng_top, null);
                SearchViewHolder searchViewHolder = new SearchViewHolder(convertView);
                break;
            case ITEM_TYEP_BOTTOM:
                BottommViewHolder bottommViewHolder = null;
                if(convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_qirixinzeng, null);
                    bottommViewHolder = new BottommViewHolder(convertView);
                    convertView.setTag(bottommViewHolder);
                } else {
                    bottommViewHolder = (BottommViewHolder) convertView.getTag();
                }
                // Position indexes the full list directly, so index 0 is the placeholder and
                // customers start at index 1.
                CustomerModel model = models.get(position);
                if(!TextUtils.isEmpty(model.getCustomerName())){
                    bottommViewHolder.mTvName.setText(model.getCustomerName());
                } else {
                    bottommViewHolder.mTvName.setText("");
                }

                // Joins company and position with a slash when both are set, and otherwise shows
                // whichever one is set; company A with position B gives "A/B", and company A alone
                // gives "A".
                StringBuffer buffer = new StringBuffer();

                if(!TextUtils.isEmpty(model.getCompany())&&!TextUtils.isEmpty(model.getPosition())) {
                    buffer.append(model.getCompany() + "/" + model.getPosition());
                }else {
                    if(!TextUtils.isEmpty(model.getCompany())) {
                        buffer.append(model.getCompany());
                    }
                    if(!TextUtils.isEmpty(model.getPosition())) {
                        buffer.append(model.getPosition());
                    }
                }
                // An empty line is hidden with GONE so the row keeps no blank space.
                if(TextUtils.isEmpty(buffer.toString())){
                    bottommViewHolder.mTvContent.setText("");
                    bottommViewHolder.mTvContent.setVisibility(View.GONE);
                }else {
                    bottommViewHolder.mTvContent.setText(buffer.toString());
                    bottommViewHolder.mTvContent.setVisibility(View.VISIBLE);
                }
                // The version value is shown with a "newly added" marker after it.
                if(!TextUtils.isEmpty(model.getVersion())){
                    bottommViewHolder.mTvTime.setText(model.getVersion()+" 新增");
                } else {
                    bottommViewHolder.mTvTime.setText("");
                }else {
                    bottommViewHolder.mTvTime.setText("");
                }
                // A new listener is set on every bind, so a recycled row dials the customer it now
                // shows; each listener captures that call's model.
                bottommViewHolder.mIvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(!TextUtils.isEmpty(model.getCellPhone())){
                            CallUtils.call(mContext,model.getCellPhone());
                        }
                    }
                });
                break;
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the search header; every other position is a customer row.
        return position == 0 ? ITEM_TYPE_TOP : ITEM_TYEP_BOTTOM;
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_COUNT;
    }

    /**
     * Holder for the header row. Its constructor wires the search-bar click that opens
     * CustomerSearchActivity and casts mContext to Activity, so the adapter must be created with
     * an Activity context.
     */
    class SearchViewHolder {
        RelativeLayout mLlSearch;

        SearchViewHolder(View view){
            mLlSearch = (RelativeLayout) view.findViewById(R.id.ll_search);
            mLlSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();//创建Bundle对象
                    bundle.putString("type","xinzeng");//装入数据
                    UIAppManager.start((Activity) mContext, CustomerSearchActivity.class);
                }
            });
        }
    }

    /**
     * Caches the customer row's child views so a recycled view needs no further findViewById
     * calls.
     */
    class BottommViewHolder {
        TextView mTvName;
        TextView mTvContent;
        ImageView mIvPhone;
        TextView mTvTime;

        BottommViewHolder(View view){
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mIvPhone = (ImageView) view.findViewById(R.id.iv_phone);
        }
    }
}
