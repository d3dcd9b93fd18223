/*
 * Lists customer records in a load-more RecyclerView, one CustomerModel per row, using the same
 * row layout as the other task lists. The holder resolves each view once, and binding writes
 * company, name, position, phone and address, clearing any empty one. Both the source label and
 * the call icon are hidden here, so only the row itself responds to taps, and only when
 * setListener ran before the holder was built.
 */
package com.teldeto.module.adapter.task;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.base.BaseLoadMoreAdapter;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.model.bean.CustomerModel;

public class TaskFinishAdapter extends BaseLoadMoreAdapter<CustomerModel> {
    /**
     * Tested for null once per holder, at construction; each click lambda reads it anew when
     * fired.
     */
    private RecyclerViewListener listener;

    public TaskFinishAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_two_call, parent, false));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, CustomerModel item) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // On a null item nothing is rewritten, so the row may still show data from its previous
        // binding.
        if (item == null) return;
        // TextUtils.isEmpty covers both null and "", and either case empties the view so reused
        // rows are cleared.
        if (!TextUtils.isEmpty(item.getCompany())) {
            itemViewHolder.tv_company.setText(item.getCompany());
        } else {
            itemViewHolder.tv_company.setText("");
        }

        if (!TextUtils.isEmpty(item.getCustomerName())) {
            // The name goes through MobileDisplay.show only when isNumber returns true for it and
            // the cell phone.
            if (StringUtils.isNumber(item.getCustomerName(), item.getCellPhone())) {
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
            itemViewHolder.tv_phone.setText(StringUtils.replacePhone(item.getCellPhone()));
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
            // While the call icon stays GONE it cannot receive taps, so the child listener set
            // below does not fire for this list.
            iv_call.setVisibility(View.GONE);

            if (listener != null) {
                // The index comes from getAdapterPosition at tap time and can be NO_POSITION if
                // the row is mid-removal.
                itemView.setOnClickListener(v -> listener.OnItemClickListener(v, getAdapterPosition()));
            }

            if (listener != null) {
                iv_call.setOnClickListener(v -> listener.OnItemChildClickListener(v, getAdapterPosition()));
            }

        }
    }

    /**
     * Must be called before rows exist for their holders to get click handlers.
     */
    public void setListener(RecyclerViewListener recyclerViewListener) {
        listener = recyclerViewListener;
    }
}
