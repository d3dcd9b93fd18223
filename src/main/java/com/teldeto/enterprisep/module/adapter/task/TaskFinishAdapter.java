/*
 * Renders customer rows on top of BaseLoadMoreAdapter, which hands each normal row's model to
 * onBindNormalViewHolder. Rows reuse the call-row layout but always hide the call icon and the
 * source label, and show the phone through StringTeldetoUtils.replacePhone. Click handlers are
 * wired when each holder is created, so setListener must run before any row is inflated.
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
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;

public class TaskFinishAdapter extends BaseLoadMoreAdapter<CustomerModel> {
    private Context mContext;
    private RecyclerViewListener listener;

    public TaskFinishAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_task_two_call, null));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, CustomerModel model) {
        final TaskFinishAdapter.ItemViewHolder mHolder = (TaskFinishAdapter.ItemViewHolder) holder;

        // A null model leaves the holder's views as they were.
        if (model == null) {
            return;
        }

        // Each field is cleared on empty input, so a recycled row does not keep the previous
        // customer's text.
        if (!TextUtils.isEmpty(model.getCompany())) {
            mHolder.tv_company.setText(model.getCompany());
        } else {
            mHolder.tv_company.setText("");
        }
        // 联系人
        if (!TextUtils.isEmpty(model.getCustomerName())) {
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
            // Every non-empty phone is shown after passing through
            // StringTeldetoUtils.replacePhone; there is no isStart9 check here.
            mHolder.tv_phone.setText(StringTeldetoUtils.replacePhone(model.getCellPhone()));
        } else {
            mHolder.tv_phone.setText("");
        }
        if (!TextUtils.isEmpty(model.getComAdress())) {
            mHolder.tv_address.setText(model.getComAdress());
        } else {
            mHolder.tv_address.setText("");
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
            tv_source.setVisibility(View.GONE);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_address = itemView.findViewById(R.id.tv_address);
            iv_call = itemView.findViewById(R.id.iv_call);
            // The call icon is hidden for every row in this list.
            iv_call.setVisibility(View.GONE);
            // The listener is checked only once, here. Holders created before setListener get no
            // click handlers at all, while holders created after it read the current listener
            // field at click time.
            if (listener != null) {
                itemView.setOnClickListener(view -> listener.OnItemClickListener(view, getAdapterPosition()));
            }
            if (listener != null) {
                iv_call.setOnClickListener(view -> listener.OnItemChildClickListener(view, getAdapterPosition()));
            }
        }
    }

    /**
     * Must be called before the RecyclerView creates its first holders, because handlers are
     * attached only in the ItemViewHolder constructor.
     */
    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

}
