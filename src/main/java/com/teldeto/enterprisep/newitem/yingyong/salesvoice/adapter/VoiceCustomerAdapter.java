/*
 * Feeds customer rows to a load-more RecyclerView with sticky letter headers. Each row shows the
 * name, position, company and a sales-progress label whose text comes from a cached list of
 * progresses. Header ids come from the first character of nameSort, so adjacent rows sharing it
 * sit under one header. getPositionForSection finds the first row for a section character.
 * setListener must be called before holders are created, because click handlers are attached only
 * in the holder constructor and only while a listener is set.
 */
package com.teldeto.enterprisep.newitem.yingyong.salesvoice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.ProgressesModel;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersAdapter;

import java.util.HashMap;
import java.util.Map;

public class VoiceCustomerAdapter extends BaseLoadMoreAdapter<CustomerModel> implements StickyRecyclerHeadersAdapter<VoiceCustomerAdapter.LetterHolder> {
    private final Context mContext;
    /**
     * Read when each ItemViewHolder is constructed; holders built earlier keep no click handlers.
     */
    private RecyclerViewListener listener;

    public VoiceCustomerAdapter(Context context, RecyclerView rv) {
        super(rv);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        // Inflated without a parent, so the layout's root layout parameters are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, final int position, CustomerModel bean) {
        onBindItemViewHolder((ItemViewHolder) holder, position);
    }

    private void onBindItemViewHolder(ItemViewHolder holder, final int position) {
        if (mData.size() <= 0) {
            return;
        }
        CustomerModel customerModel = mData.get(position);
        if (!TextUtils.isEmpty(customerModel.getCustomerName())) {
            //显示客户号码，文字显示
            if (StringTeldetoUtils.isNumber(customerModel.getCustomerName(), customerModel.getCellPhone())) {
                holder.tv_name.setText(MobileDisplay.show(customerModel.getCustomerName()));
            } else {
                holder.tv_name.setText(StringTeldetoUtils.replaceLength7(customerModel.getCustomerName()));
            }
        } else {
            // Texts are cleared as well as hidden so a recycled holder does not keep the previous
            // customer's values.
            holder.tv_name.setText("");
        }
        if (!TextUtils.isEmpty(customerModel.getPosition())) {
            holder.tv_major.setVisibility(View.VISIBLE);
            holder.tv_major.setText(customerModel.getPosition());
        } else {
            holder.tv_major.setVisibility(View.GONE);
            holder.tv_major.setText("");
        }
        if (!TextUtils.isEmpty(customerModel.getCompany())) {
            holder.tv_company.setVisibility(View.VISIBLE);
            holder.tv_company.setText(customerModel.getCompany());
        } else {
            holder.tv_company.setVisibility(View.GONE);
            holder.tv_company.setText("");
        }
        // Keys are the ids exactly as getId returns them; the later lookup uses the customer's
        // Integer progress, so a label is found only when the two are equal objects.
        Map<Object, String> listMap = new HashMap<>();
        // Null, 0 and -1 all mean no progress, and the badge is hidden.
        if (customerModel.getProgress() == null || customerModel.getProgress() == 0 || customerModel.getProgress() == -1) {
            holder.tv_progress.setVisibility(View.GONE);
            holder.tv_progress.setText("");
        } else {
            // The cached JSON is parsed again on each such bind; when the cache is empty or its
            // code is not "10000", the map stays empty and the badge ends up hidden.
            String cacheProgresses = CacheManager.getProgresses();
            if (!TextUtils.isEmpty(cacheProgresses)) {
                ProgressesModel progressesModel = GsonUtils.object(cacheProgresses, ProgressesModel.class);
                if (progressesModel.getCode().equals("10000")) {
                    for (ProgressesModel.DataBean dataBean : progressesModel.getData()) {
                        listMap.put(dataBean.getId(), dataBean.getName());
                    }
                }
            }
            // The colour depends only on the number: 3 gets circle_blue_bg and 6 gets
            // customer_circle_yellow_bg.
            if (customerModel.getProgress() <= 5) {
                holder.tv_progress.setBackgroundResource(R.drawable.circle_blue_bg);
            } else {
                holder.tv_progress.setBackgroundResource(R.drawable.customer_circle_yellow_bg);
            }
            holder.tv_progress.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(listMap.get(customerModel.getProgress()))) {
                holder.tv_progress.setText(listMap.get(customerModel.getProgress()));
            } else {
                holder.tv_progress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the first character's code kept in its case ("apple" gives 'a', 97), and an
        // empty nameSort gives ' ' (32), whereas getPositionForSection upper-cases.
        return TextUtils.isEmpty(mData.get(position).getNameSort()) ? ' ' : mData.get(position).getNameSort().charAt(0);
    }

    @Override
    public LetterHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_letter, null);
        return new LetterHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(LetterHolder holder, int position) {
        // Shows the whole nameSort string; an empty one leaves the header's text unchanged.
        if (!TextUtils.isEmpty(mData.get(position).getNameSort())) {
            holder.tv_tetter.setText(mData.get(position).getNameSort());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Inner rather than static, so its constructor can read the adapter's listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_tag;
        private final TextView tv_name;
        private final TextView tv_major;
        private final TextView tv_progress;
        private final TextView tv_company;
        private final ImageView iv_phone;
        private final ImageView iv_message;
        private final LinearLayout mLlOperation;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_tag = itemView.findViewById(R.id.iv_tag);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_major = itemView.findViewById(R.id.tv_major);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            tv_company = itemView.findViewById(R.id.tv_company);
            iv_phone = itemView.findViewById(R.id.iv_phone);
            iv_message = itemView.findViewById(R.id.iv_message);
            mLlOperation = (LinearLayout) itemView.findViewById(R.id.ll_operation);

            // Both icons are hidden even though click handlers are attached to them below.
            iv_phone.setVisibility(View.GONE);
            iv_message.setVisibility(View.GONE);
            if (listener != null) {
                // getAdapterPosition is read at click time, so the listener gets the row's current
                // position, which can be NO_POSITION (-1) while the layout is changing.
                itemView.setOnClickListener(view -> listener.OnItemClickListener(view, getAdapterPosition()));
                itemView.setOnLongClickListener(v -> {
                    if (listener != null) {
                        listener.OnItemLongClickListener(v, getAdapterPosition());
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                });
                iv_phone.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnItemChildClickListener(v, getAdapterPosition());
                    }
                });
                iv_message.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnItemChildClickListener(v, getAdapterPosition());
                    }
                });
            }
        }
    }


    class LetterHolder extends RecyclerView.ViewHolder {
        private final TextView tv_tetter;

        public LetterHolder(View itemView) {
            super(itemView);
            tv_tetter = (TextView) itemView.findViewById(R.id.tv_tetter);
        }
    }

    /**
     * Returns the first row whose upper-cased nameSort starts with the section character; an empty
     * nameSort is treated as ' '. All positions are scanned. Returns -1 when the
     * list is empty or nothing matches.
     */
    public int getPositionForSection(int section) {
        if (getItemCount() <= 0) {
            return -1;
        }
        for (int i = 0; i < getItemCount(); i++) {
            String sortString = mData.get(i).getNameSort();
            char firstChar = ' ';
            if (!TextUtils.isEmpty(sortString)) {
                // Only the first character is upper-cased before comparing, e.g. "bob" gives 'B'
                // and matches section 66.
                firstChar = sortString.toUpperCase().charAt(0);
            }
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

}
