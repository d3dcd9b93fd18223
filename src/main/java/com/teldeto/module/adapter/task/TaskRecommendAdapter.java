/*
 * Turns CustomerModel items from the load-more base adapter into RecyclerView rows, each built
 * from the shared task row layout. Creating a row resolves its views and, when a listener is
 * already set, attaches handlers for the row and its call icon; binding then fills the text views
 * from the item. Because handlers are attached only at creation, setListener is expected to be
 * called before the adapter produces any rows.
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

public class TaskRecommendAdapter extends BaseLoadMoreAdapter<CustomerModel> {
    /**
     * Only its null check is tied to holder creation; once handlers exist they use whatever value
     * the field holds when clicked.
     */
    private RecyclerViewListener listener;

    public TaskRecommendAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_two_call, parent, false));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, CustomerModel item) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Leaves the holder untouched for a null item, so stale text from a prior bind can remain.
        if (item == null) return;
        // Writing "" for empty values matters because holders are reused across customers.
        if (!TextUtils.isEmpty(item.getCompany())) {
            itemViewHolder.tv_company.setText(item.getCompany());
        } else {
            itemViewHolder.tv_company.setText("");
        }

        if (!TextUtils.isEmpty(item.getCustomerName())) {
            // A name that isNumber accepts alongside the phone is shown as
            // MobileDisplay.show(name); any other non-empty name is shown verbatim.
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
            // The raw cell phone is never displayed; it always passes through replacePhone first.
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
            // Source label hidden for all rows in this list.
            tv_source.setVisibility(View.GONE);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_address = itemView.findViewById(R.id.tv_address);
            iv_call = itemView.findViewById(R.id.iv_call);

            if (listener != null) {
                itemView.setOnClickListener(v -> listener.OnItemClickListener(v, getAdapterPosition()));
            }

            if (listener != null) {
                // Call-icon taps go to the child-click callback with the position read at tap
                // time, which may be NO_POSITION during removal.
                iv_call.setOnClickListener(v -> listener.OnItemChildClickListener(v, getAdapterPosition()));
            }

        }
    }

    /**
     * Set this before the first rows are created, or those rows stay without click handlers.
     */
    public void setListener(RecyclerViewListener recyclerViewListener) {
        listener = recyclerViewListener;
    }
}
