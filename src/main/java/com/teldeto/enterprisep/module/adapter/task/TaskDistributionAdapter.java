/*
 * Binds a whole list of customer records into call rows showing company, contact name, position,
 * phone and address. The list is replaced through setCustomers, which redraws every row. Taps on a
 * row and on its call icon are forwarded to the RecyclerViewListener with the adapter position.
 * The phone text and call icon are hidden for empty numbers and for numbers where
 * PhoneUtil.isStart9 holds.
 */
package com.teldeto.enterprisep.module.adapter.task;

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
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newclick.SingleClick;

import java.util.List;

public class TaskDistributionAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Null until setCustomers is called. The adapter keeps the caller's list reference, so later
     * changes made elsewhere need another setCustomers call to be shown.
     */
    private List<CustomerModel> dataList;
    /**
     * Read at click time rather than when a holder is built, so a listener set after rows exist
     * still receives taps.
     */
    RecyclerViewListener listener;

    public TaskDistributionAdapter(Context context) {
        mContext = context;
    }

    public void setCustomers(List<CustomerModel> customers) {
        dataList = customers;
        notifyDataSetChanged();
    }

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ItemViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_task_two_call, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder mHolder = (ItemViewHolder) holder;
        // Every field is set on both branches, which clears text left over from the item this
        // recycled holder showed before.
        CustomerModel model = dataList.get(position);
        if (!TextUtils.isEmpty(model.getCompany())) {
            mHolder.tv_company.setText(model.getCompany());
        } else {
            mHolder.tv_company.setText("");
        }
        // 联系人
        if (!TextUtils.isEmpty(model.getCustomerName())) {
            // When StringTeldetoUtils.isNumber is true for the name and phone, the name is shown
            // through MobileDisplay.show instead of as stored.
            if (StringTeldetoUtils.isNumber(model.getCustomerName(), model.getCellPhone())) {
                mHolder.tv_name.setText(MobileDisplay.show(model.getCustomerName()));
            } else {
                mHolder.tv_name.setText(model.getCustomerName());
            }
        } else {
            mHolder.tv_name.setText("");
        }
        if (!TextUtils.isEmpty(model.getPosition())) {
            mHolder.tv_position.setText(model.getPosition());
        } else {
            mHolder.tv_position.setText("");
        }

        if (!TextUtils.isEmpty(model.getCellPhone())) {
            String phone = model.getCellPhone();
            // Numbers matching PhoneUtil.isStart9 hide both the phone text and the call icon.
            // Other numbers show both, with the text formatted by MobileDisplay.showRenwu.
            if (PhoneUtil.isStart9(phone)) {
                mHolder.tv_phone.setVisibility(View.GONE);//显示电话号码
                mHolder.iv_call.setVisibility(View.GONE);//拨号键
                mHolder.tv_phone.setText("");
            } else {
                mHolder.iv_call.setVisibility(View.VISIBLE);
                mHolder.tv_phone.setVisibility(View.VISIBLE);
                mHolder.tv_phone.setText(MobileDisplay.showRenwu(model.getCellPhone()));
            }
        } else {
            mHolder.iv_call.setVisibility(View.GONE);
            mHolder.tv_phone.setVisibility(View.GONE);
            mHolder.tv_phone.setText("");
        }
        if (!TextUtils.isEmpty(model.getComAdress())) {
            mHolder.tv_address.setText(model.getComAdress());
        } else {
            mHolder.tv_address.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setCustomers, so the adapter can be attached before any data arrives.
        return dataList != null ? dataList.size() : 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_company;
        private final TextView tv_source;
        private final TextView tv_name;
        private final TextView tv_position;
        private final TextView tv_phone;
        private final TextView tv_address;
        private final ImageView iv_call;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_company = itemView.findViewById(R.id.tv_company);
            tv_source = itemView.findViewById(R.id.tv_source);
            // The source label is never filled by this adapter and stays hidden.
            tv_source.setVisibility(View.GONE);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_address = itemView.findViewById(R.id.tv_address);
            iv_call = itemView.findViewById(R.id.iv_call);

            itemView.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getAdapterPosition can be -1 (RecyclerView.NO_POSITION) while a row is
                        // being removed, and that value is passed on unchanged.
                        listener.OnItemClickListener(view, getAdapterPosition());
                    }
                }
            });

            iv_call.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The call icon reports through the child-click callback, which lets the
                        // listener tell it apart from a whole-row tap.
                        listener.OnItemChildClickListener(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
