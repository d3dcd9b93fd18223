/*
 * Renders customer records as rows of a load-more RecyclerView, one CustomerModel per row.
 * onCreateNormalViewHolder inflates the shared task row layout and its holder finds the views,
 * then onBindNormalViewHolder copies company, name, position, phone and address into them. Click
 * handlers are wired in the holder constructor from the adapter's listener field, so setListener
 * has to be called before the first rows are created.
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
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;

public class TaskSeaAdapter extends BaseLoadMoreAdapter<CustomerModel> {
    /**
     * Checked for null only inside the holder constructor, so holders built while it is null never
     * get click handlers.
     */
    private RecyclerViewListener listener;

    public TaskSeaAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params be resolved.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_two_call, parent, false));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, CustomerModel item) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // A null item returns before any view is written, so a recycled holder keeps its previous
        // text.
        if (item == null) return;
        // Each field is set on both branches; clearing to an empty string keeps a recycled row
        // from showing another customer's value.
        if (!TextUtils.isEmpty(item.getCompany())) {
            itemViewHolder.tv_company.setText(item.getCompany());
        } else {
            itemViewHolder.tv_company.setText("");
        }

        if (!TextUtils.isEmpty(item.getCustomerName())) {
            // When isNumber accepts the name together with the cell phone, the name goes through
            // MobileDisplay.show instead of being shown as is.
            if (StringTeldetoUtils.isNumber(item.getCustomerName(), item.getCellPhone())) {
                itemViewHolder.tv_name.setText(MobileDisplay.show(item.getCustomerName()));
            } else {
                itemViewHolder.tv_name.setText(item.getCustomerName());
            }
        } else {
            itemViewHolder.tv_name.setText("");
        }

        if (!TextUtils.isEmpty(item.getPosition())) {
            itemViewHolder.tv_position.setText(item.getPosition());
        } else {
            itemViewHolder.tv_position.setText("");
        }

        if (!TextUtils.isEmpty(item.getCellPhone())) {
            itemViewHolder.tv_phone.setText(StringTeldetoUtils.replacePhone(item.getCellPhone()));
        } else {
            itemViewHolder.tv_phone.setText("");
        }

        if (!TextUtils.isEmpty(item.getComAdress())) {
            itemViewHolder.tv_address.setText(item.getComAdress());
        } else {
            itemViewHolder.tv_address.setText("");
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_company;
        private TextView tv_source;
        private TextView tv_name;
        private TextView tv_position;
        private TextView tv_phone;
        private TextView tv_address;
        private ImageView iv_call;

        public ItemViewHolder(View itemView) {
            super(itemView);

            tv_company = itemView.findViewById(R.id.tv_company);
            tv_source = itemView.findViewById(R.id.tv_source);
            tv_source.setVisibility(View.GONE);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_address = itemView.findViewById(R.id.tv_address);
            iv_call = itemView.findViewById(R.id.iv_call);

            if (listener != null) {
                // The position is read at tap time, so it follows later moves; it can be
                // RecyclerView.NO_POSITION while the row is being removed.
                itemView.setOnClickListener(v -> listener.OnItemClickListener(v, getAdapterPosition()));
            }

            if (listener != null) {
                iv_call.setOnClickListener(v -> listener.OnItemChildClickListener(v, getAdapterPosition()));
            }

        }
    }

    public void setListener(RecyclerViewListener recyclerViewListener) {
        listener = recyclerViewListener;
    }
}
