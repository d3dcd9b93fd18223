/*
 * Fills a load-more RecyclerView with customer rows, binding one CustomerModel to each inflated
 * task row. Views are looked up once in the holder and rewritten on every bind, with empty values
 * cleared so reused rows carry nothing over. Row taps and call-icon taps are routed to a
 * RecyclerViewListener, but only for holders created after setListener was called, because the
 * handlers are attached in the holder constructor.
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

public class TaskDistributionAdapter extends BaseLoadMoreAdapter<CustomerModel> {
    /**
     * Its null check runs once per holder at construction; the click lambdas read the field again
     * on each tap.
     */
    private RecyclerViewListener listener;

    public TaskDistributionAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_two_call, parent, false));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, CustomerModel item) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Returning early on a null item leaves whatever the recycled holder last showed.
        if (item == null) return;
        if (!TextUtils.isEmpty(item.getCompany())) {
            itemViewHolder.tv_company.setText(item.getCompany());
        } else {
            itemViewHolder.tv_company.setText("");
        }

        if (!TextUtils.isEmpty(item.getCustomerName())) {
            // isNumber gets both the name and the cell phone; on true the name is displayed via
            // MobileDisplay.show, otherwise unchanged.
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
            // replacePhone is applied to every non-empty number; an empty or null one clears the
            // view.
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

    /**
     * Non-static inner class, which gives its constructor and lambdas access to the adapter's
     * listener.
     */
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
            // This list never shows the source label.
            tv_source.setVisibility(View.GONE);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_address = itemView.findViewById(R.id.tv_address);
            iv_call = itemView.findViewById(R.id.iv_call);

            if (listener != null) {
                // getAdapterPosition is evaluated per tap, so the index reflects any reordering
                // since binding and can be NO_POSITION during removal.
                itemView.setOnClickListener(v -> listener.OnItemClickListener(v, getAdapterPosition()));
            }

            if (listener != null) {
                iv_call.setOnClickListener(v -> listener.OnItemChildClickListener(v, getAdapterPosition()));
            }
        }
    }

    /**
     * Has to precede row creation; see the listener field.
     */
    public void setListener(RecyclerViewListener recyclerViewListener) {
        listener = recyclerViewListener;
    }
}
