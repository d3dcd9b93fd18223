/*
 * Binds customer records to RecyclerView rows showing a name, position, company, two status
 * labels, phone and message icons and a progress label. setDataList swaps in the list and triggers
 * a full rebind. onBindViewHolder resets every optional view on each bind because holders are
 * recycled across customers. The progress text comes from a map loaded once when the adapter is
 * built, keyed by the customer's progress value. Item, long and icon clicks are reported by
 * adapter position to a RecyclerViewListener, which must be set before rows are bound for any
 * handler to be attached.
 */
package com.teldeto.enterprisep.module.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.ViewUtil;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;
import java.util.Map;

public class CusSearchResultAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    private RecyclerViewListener listener;

    public CusSearchResultAdapter(Context context) {
        mContext = context;
    }

    List<CustomerModel> dataList;
    /**
     * Fetched once at construction; a row whose progress key is missing from it, or a null map,
     * shows no progress label.
     */
    Map<Integer, String> progresMap = AppFunctionUtils.getXiaoshouProgress();

    /**
     * The list reference is kept, not copied, and notifyDataSetChanged rebinds every visible row.
     */
    public void setDataList(List<CustomerModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_customer, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        CustomerModel customerModel = dataList.get(position);
        boolean startWithLetterOrEmpty = PhoneUtil.isStartWithLetterOrEmpty(customerModel.getCellPhone());
        ViewUtil.gone(itemHolder.iv_phone, startWithLetterOrEmpty);
        ViewUtil.gone(itemHolder.iv_message, startWithLetterOrEmpty);
        // A name that StringTeldetoUtils.isNumber accepts together with the phone is passed
        // through MobileDisplay.show before display; an empty name leaves the field blank.
        if (!TextUtils.isEmpty(customerModel.getCustomerName())) {
            if (StringTeldetoUtils.isNumber(customerModel.getCustomerName(), customerModel.getCellPhone())) {
                String show = MobileDisplay.show(customerModel.getCustomerName());
                itemHolder.tv_name.setText(show);
            } else {
                itemHolder.tv_name.setText(customerModel.getCustomerName() + "");
            }
        } else {
            itemHolder.tv_name.setText("");
        }
        // The tag icon is hidden for every customer.
        itemHolder.iv_tag.setVisibility(View.GONE);
        // An empty position or company hides and clears its view; without these else branches a
        // recycled row would keep the previous customer's text.
        if (!TextUtils.isEmpty(customerModel.getPosition())) {
            itemHolder.tv_major.setVisibility(View.VISIBLE);
            itemHolder.tv_major.setText(customerModel.getPosition() + "");
        } else {
            itemHolder.tv_major.setVisibility(View.GONE);
            itemHolder.tv_major.setText("");
        }
        if (!TextUtils.isEmpty(customerModel.getCompany())) {
            itemHolder.tv_company.setVisibility(View.VISIBLE);
            itemHolder.tv_company.setText(customerModel.getCompany() + "");
        } else {
            itemHolder.tv_company.setVisibility(View.GONE);
            itemHolder.tv_company.setText("");
        }

        //黑名单禁止、禁止又黑名单
        if (AppBlackListUtils.isExBlackNumber(customerModel.getCellPhone())){
            // This label and the one below are decided independently from the same phone number,
            // so a row can show either, both or neither.
            itemHolder.mTvheimingdan.setVisibility(View.VISIBLE);
        } else {
            itemHolder.mTvheimingdan.setVisibility(View.GONE);
        }
        if (AppBlackListUtils.isGetBlackList(customerModel.getCellPhone())) {
            itemHolder.mtvJinzhi.setVisibility(View.VISIBLE);
        } else {
            itemHolder.mtvJinzhi.setVisibility(View.GONE);
        }

        // This block runs after the ViewUtil.gone calls above and sets the icons' final
        // visibility: hidden when the phone is empty or PhoneUtil.isStart9 holds, shown otherwise.
        String cellPhone = customerModel.getCellPhone();
        if (!TextUtils.isEmpty(cellPhone)) {
            if (PhoneUtil.isStart9(cellPhone)) {
                itemHolder.iv_message.setVisibility(View.GONE);
                itemHolder.iv_phone.setVisibility(View.GONE);
            } else {
                itemHolder.iv_message.setVisibility(View.VISIBLE);
                itemHolder.iv_phone.setVisibility(View.VISIBLE);
            }

        } else {
            itemHolder.iv_message.setVisibility(View.GONE);
            itemHolder.iv_phone.setVisibility(View.GONE);
        }

        // The progress label is reset to hidden and transparent first, so a recycled row never
        // keeps a previous label when the progress value or the map is null.
        itemHolder.tv_progress.setText("");
        itemHolder.tv_progress.setBackgroundResource(R.drawable.bg_transparent);
        itemHolder.tv_progress.setVisibility(View.GONE);
        if (customerModel.getProgress() != null) {
            if (progresMap != null) {
                // A progress value with no entry in the map gives null, which the else branch
                // treats like an empty label.
                String jingdu = progresMap.get(customerModel.getProgress());
                if (!TextUtils.isEmpty(jingdu)) {
                    itemHolder.tv_progress.setVisibility(View.VISIBLE);
                    itemHolder.tv_progress.setText(jingdu + "");
                    itemHolder.tv_progress.setBackgroundResource(R.drawable.bg_chengjiaokehu);
                } else {
                    itemHolder.tv_progress.setText("");
                    itemHolder.tv_progress.setBackgroundResource(R.drawable.bg_transparent);
                    itemHolder.tv_progress.setVisibility(View.GONE);
                }
            }
        }
        // Handlers are attached only if a listener is already set at bind time, and each captures
        // the position from this bind.
        if (listener != null) {
            itemHolder.itemView.setOnClickListener(view -> {
                listener.OnItemClickListener(view, position);
            });
            // Returning true consumes the long press, so the plain click handler does not also
            // fire.
            itemHolder.itemView.setOnLongClickListener(view -> {
                if (listener != null) {
                    listener.OnItemLongClickListener(view, position);
                }
                return true;
            });
            // Both icons report through OnItemChildClickListener; the listener tells them apart by
            // the view it receives.
            itemHolder.iv_phone.setOnClickListener(view -> {
                if (listener != null) {
                    listener.OnItemChildClickListener(view, position);
                }
            });
            itemHolder.iv_message.setOnClickListener(view -> {
                if (listener != null) {
                    listener.OnItemChildClickListener(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Caches the row's views once per holder so binding needs no further lookups.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final TextView tv_major;
        private final ImageView iv_tag;
        private final TextView tv_company;
        private final ImageView iv_phone;
        private final ImageView iv_message;
        private final TextView tv_progress;
        LLMediumTextView mtvJinzhi;    //禁止
        LLMediumTextView mTvheimingdan;//黑名单

        public ItemViewHolder(View itemView) {
            super(itemView);
            mtvJinzhi = itemView.findViewById(R.id.tv_jinzhi);
            mTvheimingdan = itemView.findViewById(R.id.tv_heiming);
            iv_tag = itemView.findViewById(R.id.iv_tag);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_major = itemView.findViewById(R.id.tv_major);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            tv_company = itemView.findViewById(R.id.tv_company);
            iv_phone = itemView.findViewById(R.id.iv_phone);
            iv_message = itemView.findViewById(R.id.iv_message);
        }
    }

    /**
     * Holds a single text view looked up by tv_tetter.
     */
    class LetterHolder extends RecyclerView.ViewHolder {

        private final TextView tv_tetter;

        public LetterHolder(View itemView) {
            super(itemView);
            tv_tetter = itemView.findViewById(R.id.tv_tetter);
        }
    }

    /**
     * Rows bound before this call keep no click handlers until they are bound again.
     */
    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

}
