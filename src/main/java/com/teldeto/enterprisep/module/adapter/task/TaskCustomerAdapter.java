/*
 * Binds customer records into rows of a load-more list. Each row shows the company, name,
 * position, a formatted phone number, the address and a call icon. The base adapter calls
 * onCreateNormalViewHolder and onBindNormalViewHolder for ordinary rows. Clicks on a row or its
 * call icon go out through the RecyclerViewListener given to setListener.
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

public class TaskCustomerAdapter extends BaseLoadMoreAdapter<CustomerModel> {

    /**
     * Each ItemViewHolder constructor reads this field, so only holders created after setListener
     * get click handlers; holders built earlier stay without them.
     */
    private RecyclerViewListener listener;

    public TaskCustomerAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_two_call, parent, false));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, CustomerModel model) {
        final ItemViewHolder iHolder = (ItemViewHolder)holder;
        if (model == null) {
            return;
        }
        // Every field is written on both branches because holders are reused; writing "" clears
        // text left from the row the holder showed before.
        if (!TextUtils.isEmpty(model.getCompany())){
            iHolder.tv_company.setText(model.getCompany());
        }else{
            iHolder.tv_company.setText("");
        }
        if (!TextUtils.isEmpty(model.getCustomerName())){
            // When StringTeldetoUtils.isNumber holds for the name and phone, the name goes through
            // MobileDisplay.show the same way as the phone.
            if (StringTeldetoUtils.isNumber(model.getCustomerName(), model.getCellPhone())){
                iHolder.tv_name.setText(MobileDisplay.show(model.getCustomerName()));
            }else{
                iHolder.tv_name.setText(model.getCustomerName());
            }
        }else{
            iHolder.tv_name.setText("");
        }
        if (!TextUtils.isEmpty(model.getPosition())){
            iHolder.tv_position.setText(model.getPosition());
        }else{
            iHolder.tv_position.setText("");
        }
        // The phone number is always shown through MobileDisplay.show, never as stored.
        if (!TextUtils.isEmpty(model.getCellPhone())){
            iHolder.tv_phone.setText(MobileDisplay.show(model.getCellPhone()));
        }else{
            iHolder.tv_phone.setText("");
        }
        if (!TextUtils.isEmpty(model.getComAdress())){
            iHolder.tv_address.setText(model.getComAdress());
        }else{
            iHolder.tv_address.setText("");
        }
    }

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Holds one row's views. The source label is hidden in every row, and clicks on the call icon
     * are reported apart from clicks on the row.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_company, tv_source, tv_name, tv_position, tv_phone, tv_address;
        private ImageView iv_call;

        public ItemViewHolder(final View itemView) {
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
                // getAdapterPosition is read when the click happens, not when the holder is built,
                // so it matches the row the holder shows now; it can be -1 while the adapter is
                // updating.
                itemView.setOnClickListener(view -> listener.OnItemClickListener(view, getAdapterPosition()));
            }

            if (listener != null) {
                // Clicks on the call icon go to OnItemChildClickListener with the same position
                // lookup, so the listener can tell them apart from row clicks.
                iv_call.setOnClickListener(view -> listener.OnItemChildClickListener(view, getAdapterPosition()));
            }
        }

    }

}
