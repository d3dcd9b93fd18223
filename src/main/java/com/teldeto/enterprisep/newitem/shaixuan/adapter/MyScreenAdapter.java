/*
 * Shows customers in a RecyclerView, followed by one footer row with a total count. setModels
 * swaps the list and refreshes, and the footer takes the position equal to the list size. Binding
 * a customer row fills the name, progress tag, company/position line and two blacklist badges,
 * then attaches fresh listeners for the phone icon and the row. Row taps reach the
 * CustomerDataListener given to setListener; setDataTotalCount supplies the footer number and
 * getPositionForSection maps a section key to a row index.
 */
package com.teldeto.enterprisep.newitem.shaixuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;
import java.util.Map;

public class MyScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of customer rows; ITEM_TYEP_BOTTOM marks the single footer row.
     */
    private static final int ITEM_TYPE_CENTER = 0;
    private static final int ITEM_TYEP_BOTTOM = 1;

    private List<CustomerModel> models;
    /**
     * Package-visible because the phone-icon listener dials with this context.
     */
    final Context mContext;
    /**
     * Fetched once when the adapter is created; each bind looks up a customer's progress code in
     * it to get the tag label.
     */
    Map<Integer, String> progresMap = AppFunctionUtils.getXiaoshouProgress();
    /**
     * Null until setDataTotalCount is called; while null, binding leaves the footer text
     * unchanged.
     */
    private Integer dataTotal;

    public MyScreenAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setModels(List<CustomerModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: with 3 customers the count is 4, positions 0 to 2 are
        // customers and 3 is the footer; no list set means no rows at all.
        return models == null ? 0 : models.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to models.size() is the footer; this relies on models being set,
        // which holds whenever getItemCount is non-zero.
        if (position == models.size()) {
            return ITEM_TYEP_BOTTOM;
        } else {
            return ITEM_TYPE_CENTER;
        }
    }

    public interface CustomerDataListener {
        void itemClick(int position, CustomerModel customerModel);
    }

    /**
     * Package-visible so the row click listener can read it at click time; it may be null.
     */
    CustomerDataListener listener;

    public void setListener(CustomerDataListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM_TYPE_CENTER) {
            return new CustomerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tongxunlu_xiaoshou_cell, null));
        } else {
            return new FootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.call_log_footer, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        if (getItemViewType(i) == ITEM_TYEP_BOTTOM) {
            FootViewHolder holder = (FootViewHolder) viewHolder;
            if (dataTotal != null) {
                // setDataTotalCount does not refresh, so a new total shows only the next time the
                // footer is bound.
                holder.tv_count.setText("共查询到 " + dataTotal + " 条客户");
            }
        } else {
            CustomerViewHolder holder = (CustomerViewHolder) viewHolder;
            CustomerModel customerModel = models.get(i);
            if (!TextUtils.isEmpty(customerModel.getCustomerName())) {
                // When StringTeldetoUtils.isNumber accepts the name together with the cell phone,
                // the name goes through MobileDisplay.show before display instead of being shown
                // as is.
                if (StringTeldetoUtils.isNumber(customerModel.getCustomerName(), customerModel.getCellPhone())) {
                    holder.mTvName.setText(MobileDisplay.show(customerModel.getCustomerName()));
                } else {
                    holder.mTvName.setText(customerModel.getCustomerName());
                }
            } else {
                // Cleared explicitly because holders are recycled and would otherwise keep the
                // previous customer's name.
                holder.mTvName.setText("");
            }
            // The tag is shown only when the customer has a progress code with a label. Otherwise
            // the tag is hidden and its text and background are cleared.
            if (customerModel.getProgress() != null && progresMap != null) {
                String progress = progresMap.get(customerModel.getProgress());
                if (!TextUtils.isEmpty(progress)) {
                    holder.mTvProgress.setVisibility(View.VISIBLE);
                    holder.mTvProgress.setText(progress);
                    holder.mTvProgress.setBackgroundResource(R.drawable.bg_chengjiaokehu);
                } else {
                    holder.mTvProgress.setText("");
                    holder.mTvProgress.setVisibility(View.GONE);
                    holder.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
                }
            } else {
                holder.mTvProgress.setText("");
                holder.mTvProgress.setVisibility(View.GONE);
                holder.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
            }
            StringBuffer stringContent = new StringBuffer();
            // Joined with a slash only when both exist, so company A and position B give A/B; when
            // one is missing, the other is shown alone with no slash.
            if (!TextUtils.isEmpty(customerModel.getCompany()) && !TextUtils.isEmpty(customerModel.getPosition())) {
                stringContent.append(customerModel.getCompany() + "/" + customerModel.getPosition());
            } else {
                if (!TextUtils.isEmpty(customerModel.getCompany())) {
                    stringContent.append(customerModel.getCompany());
                }
                if (!TextUtils.isEmpty(customerModel.getPosition())) {
                    stringContent.append(customerModel.getPosition());
                }
            }
            // An empty result hides the line instead of leaving a blank gap.
            if (!TextUtils.isEmpty(stringContent.toString())) {
                holder.mTvContent.setText(stringContent.toString());
                holder.mTvContent.setVisibility(View.VISIBLE);
            } else {
                holder.mTvContent.setText("");
                holder.mTvContent.setVisibility(View.GONE);
            }
            // Both badges depend only on the cell phone, through two separate AppBlackListUtils
            // checks, and each is set to GONE when its check fails so a recycled row keeps no
            // stale badge.
            if (AppBlackListUtils.isExBlackNumber(customerModel.getCellPhone())) {
                holder.mTvheimingdan.setVisibility(View.VISIBLE);
            } else {
                holder.mTvheimingdan.setVisibility(View.GONE);
            }
            if (AppBlackListUtils.isGetBlackList(customerModel.getCellPhone())) {
                holder.mtvJinzhi.setVisibility(View.VISIBLE);
            } else {
                holder.mtvJinzhi.setVisibility(View.GONE);
            }
            // New listeners are made on every bind, so each tap carries the customer and position
            // of the current binding.
            holder.mIvPhone.setOnClickListener(new MyScreenAdapter$1(this, customerModel));
            holder.itemView.setOnClickListener(new MyScreenAdapter$2(this, i, customerModel));
        }
    }

    class CustomerViewHolder extends RecyclerView.ViewHolder {

        TextView mTvName;
        TextView mTvContent;
        ImageView mIvPhone;
        LLMediumTextView mTvProgress;
        LLMediumTextView mtvJinzhi;
        LLMediumTextView mTvheimingdan;

        CustomerViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mIvPhone = itemView.findViewById(R.id.iv_phone);
            mTvProgress = itemView.findViewById(R.id.tv_progress);
            mtvJinzhi = itemView.findViewById(R.id.tv_jinzhi);
            mTvheimingdan = itemView.findViewById(R.id.tv_heiming);

        }
    }

    class FootViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_count;

        public FootViewHolder(View itemView) {
            super(itemView);
            tv_count = itemView
                    .findViewById(R.id.footer_textview);
        }
    }

    /**
     * Scans only customer positions, since getItemCount() - 1 equals models.size(). Returns the
     * first index whose upper-cased nameSort equals section exactly, or -1 when none matches; a
     * null or empty nameSort compares as an empty string. With no list set the bound is -1 and -1
     * is returned at once.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < getItemCount() - 1; i++) {
            String sort = models.get(i).getNameSort();
            String firstChar = "";
            if (!TextUtils.isEmpty(sort)) {
                firstChar = sort.toUpperCase();
            }
            if (firstChar.equals(section)) {
                return i;
            }
        }

        return -1;
    }

    public void setDataTotalCount(Integer total) {
        dataTotal = total;
    }


}
