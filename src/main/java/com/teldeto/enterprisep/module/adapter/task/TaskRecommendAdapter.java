/*
 * Binds CustomerModel entries from BaseLoadMoreAdapter into rows showing company, name, position,
 * phone and address. Each holder wires its row and its call icon to the two click listener classes
 * once. Those listeners read the adapter's listener field only when clicked, so setListener may be
 * called before or after rows exist.
 */
package com.teldeto.enterprisep.module.adapter.task;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;

/**
 * 类述：客户列表adapter
 */
public class TaskRecommendAdapter extends BaseLoadMoreAdapter<CustomerModel> {
    /**
     * Package-private so ItemViewClickListener and ItemChildClickListener can read it; null until
     * setListener is called, and clicks do nothing while it is null.
     */
    RecyclerViewListener listener;
    public TaskRecommendAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        // Inflating with a null parent means the root's layout_ attributes from item_task_two_call
        // are not applied; RecyclerView gives the row default layout params instead.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_two_call, null));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, CustomerModel customerModel) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // A null model returns before any view is set, so the holder keeps whatever its previous
        // binding showed.
        if (customerModel == null) {
            return;
        }
        // Every field is written on each bind, with empty text in the else branches, because
        // holders are reused and would otherwise show another customer's values.
        if (!TextUtils.isEmpty(customerModel.getCompany())) {
            itemViewHolder.tv_company.setText(customerModel.getCompany());
        } else {
            itemViewHolder.tv_company.setText("");
        }
        if (!TextUtils.isEmpty(customerModel.getCustomerName())) {
            // When StringTeldetoUtils.isNumber accepts the name together with the cell phone, the
            // name is shown through MobileDisplay.show instead of as stored.
            if (StringTeldetoUtils.isNumber(customerModel.getCustomerName(), customerModel.getCellPhone())) {
                itemViewHolder.tv_name.setText(MobileDisplay.show(customerModel.getCustomerName()));
            } else {
                itemViewHolder.tv_name.setText(customerModel.getCustomerName());
            }
        } else {
            itemViewHolder.tv_name.setText("");
        }

        if (!TextUtils.isEmpty(customerModel.getPosition())) {
            itemViewHolder.tv_position.setText(customerModel.getPosition());
        } else {
            itemViewHolder.tv_position.setText("");
        }
        String str = customerModel.getCellPhone();
        if (!TextUtils.isEmpty(str)) {
            // A number that PhoneUtil.isStart9 accepts is treated like a missing phone: the text
            // is cleared and both the number and the call icon are hidden, so the icon cannot be
            // tapped.
            if (PhoneUtil.isStart9(str)) {
                itemViewHolder.tv_phone.setVisibility(View.GONE);
                itemViewHolder.iv_call.setVisibility(View.GONE);
                itemViewHolder.tv_phone.setText("");
            } else {
                // Visibility is restored explicitly because a recycled holder may come from a row
                // where these views were GONE.
                itemViewHolder.iv_call.setVisibility(View.VISIBLE);
                itemViewHolder.tv_phone.setVisibility(View.VISIBLE);
                itemViewHolder.tv_phone.setText(StringTeldetoUtils.replacePhone(customerModel.getCellPhone()));
            }
        } else {
            itemViewHolder.iv_call.setVisibility(View.GONE);
            itemViewHolder.tv_phone.setVisibility(View.GONE);
            itemViewHolder.tv_phone.setText("");
        }
        if (!TextUtils.isEmpty(customerModel.getComAdress())) {
            itemViewHolder.tv_address.setText(customerModel.getComAdress());
        } else {
            itemViewHolder.tv_address.setText("");
        }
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
            // tv_source is looked up and hidden once per holder and is never bound by this
            // adapter.
            tv_source.setVisibility(View.GONE);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_address = itemView.findViewById(R.id.tv_address);
            iv_call = itemView.findViewById(R.id.iv_call);
            // Listeners are created once per holder, not per bind; they read the position when
            // clicked, which RecyclerView reports as NO_POSITION (-1) while the holder is not
            // bound to an item.
            itemView.setOnClickListener(new ItemViewClickListener(this,TaskRecommendAdapter.this));
            iv_call.setOnClickListener(new ItemChildClickListener(this,TaskRecommendAdapter.this));
        }
    }

    public void setListener(RecyclerViewListener listener){
        this.listener=listener;
    }

}
