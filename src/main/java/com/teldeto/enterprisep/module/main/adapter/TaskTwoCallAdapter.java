/*
 * Shows customer rows in a RecyclerView: the BaseLoadMoreAdapter base is handed the RecyclerView,
 * and this subclass inflates item_task_two_call rows and fills them from each CustomerModel. Every
 * text field is set on each bind, with empty values set to "", so a reused row never keeps another
 * customer's text. Click handling comes from a RecyclerViewListener that each ItemViewHolder reads
 * in its constructor, so setListener has to run before rows are created.
 */
package com.teldeto.enterprisep.module.main.adapter;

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

public class TaskTwoCallAdapter extends BaseLoadMoreAdapter<CustomerModel> {

    /**
     * Read only inside the ItemViewHolder constructor; holders built while it is null get no click
     * handlers, and a later setListener does not reach them.
     */
    private RecyclerViewListener listener;

    public TaskTwoCallAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_two_call, parent, false));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, CustomerModel customerModel) {
        // The cast holds because onCreateNormalViewHolder only ever returns an ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // A null model returns before any view is touched, so the row keeps whatever it showed at
        // its previous bind.
        if (customerModel == null) {
            return;
        }

        // Each field follows the same pattern: the value when TextUtils.isEmpty is false (not
        // null, not length 0), otherwise an explicit empty string to clear recycled content.
        if (!TextUtils.isEmpty(customerModel.getCompany())) {
            itemViewHolder.tv_company.setText(customerModel.getCompany());
        } else {
            itemViewHolder.tv_company.setText("");
        }

        if (!TextUtils.isEmpty(customerModel.getCustomerName())) {
            // When StringTeldetoUtils.isNumber accepts the name together with the cell phone, the name
            // goes through MobileDisplay.show rather than being shown as is.
            if (StringTeldetoUtils.isNumber(customerModel.getCustomerName(),customerModel.getCellPhone())){
                itemViewHolder.tv_name.setText(MobileDisplay.show(customerModel.getCustomerName()));
            }else {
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

        // The stored cell phone passes through StringTeldetoUtils.replacePhone before display
        // rather than being shown as stored.
        if (!TextUtils.isEmpty(customerModel.getCellPhone())) {
            itemViewHolder.tv_phone.setText(StringTeldetoUtils.replacePhone(customerModel.getCellPhone()));
        } else {
            itemViewHolder.tv_phone.setText("");
        }

        if (!TextUtils.isEmpty(customerModel.getComAdress())) {
            itemViewHolder.tv_address.setText(customerModel.getComAdress());
        } else {
            itemViewHolder.tv_address.setText("");
        }
    }

    /**
     * A non-static inner class, so its constructor can read the adapter's listener field.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_company;//公司
        private TextView tv_source;//来源
        private TextView tv_name;//姓名
        private TextView tv_position;//职务
        private TextView tv_phone;//手机号
        private TextView tv_address;//工作地址
        private ImageView iv_call;//打电话

        public ItemViewHolder(View itemView) {
            super(itemView);

            tv_company = itemView.findViewById(R.id.tv_company);
            tv_source = itemView.findViewById(R.id.tv_source);
            // The source label is always hidden in this list, and onBindNormalViewHolder never
            // fills it.
            tv_source.setVisibility(View.GONE);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_address = itemView.findViewById(R.id.tv_address);

            //电话
            iv_call = itemView.findViewById(R.id.iv_call);

            if (listener != null) {
                // getAdapterPosition is read at click time rather than at construction, so the
                // reported position follows later inserts, removals and rebinding of this holder.
                itemView.setOnClickListener(v -> listener.OnItemClickListener(v, getAdapterPosition()));
            }

            if (listener != null) {
                // Taps on the call icon go to OnItemChildClickListener, separately from the
                // whole-row click above, with the tapped view passed along.
                iv_call.setOnClickListener(v -> listener.OnItemChildClickListener(v, getAdapterPosition()));
            }


        }
    }

    /**
     * Call this before the RecyclerView creates its rows; holders that already exist keep the
     * state of the listener at the time they were built.
     */
    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }
}
