/*
 * Fills a load-more RecyclerView list with CustomerModel rows showing name, company and a distance
 * label. onCreateNormalViewHolder inflates each row and onBindNormalViewHolder fills it, clearing
 * any field whose data is empty. Only a row click is reported, through the listener that
 * setListener must supply before holders are created.
 */
package com.teldeto.enterprisep.module.adapter.customer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;

public class CustomerDistributedAdapter extends BaseLoadMoreAdapter<CustomerModel> {

    private RecyclerViewListener listener;

    public CustomerDistributedAdapter(RecyclerView rv) {
        super(rv);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customer_distribute, parent, false));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, CustomerModel model) {
        // A null model returns early and leaves the holder's earlier content in place.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        if (model == null) {
            return;
        }
        // When StringTeldetoUtils.isNumber holds for the name and the phone, the name is shown through
        // MobileDisplay.show.
        if (!TextUtils.isEmpty(model.getCustomerName())) {
            if (StringTeldetoUtils.isNumber(model.getCustomerName(), model.getCellPhone())) {
                itemHolder.tv_name.setText(MobileDisplay.show( model.getCustomerName() ));
            } else {
                itemHolder.tv_name.setText(model.getCustomerName());
            }
        } else {
            itemHolder.tv_name.setText("");
        }

        if (!TextUtils.isEmpty(model.getCompany())) {
            itemHolder.tv_company.setText(model.getCompany());
        } else {
            itemHolder.tv_company.setText("");
        }


        // A null distance clears the label. Otherwise the label is built in one of two units,
        // split at 500.
        if (model.getDistance() != null) {
            StringBuffer distanceVal = new StringBuffer();
            Double distance = model.getDistance();

            // Under 500 the raw value is shown in metres with a leading "<". String.valueOf keeps
            // the decimal, so 320.5 gives "<320.5m" and 320 gives "<320.0m".
            if (distance < 500.0) {
                distanceVal.append("<");
                distanceVal.append(String.valueOf(distance));
                distanceVal.append("m");
            } else {
                // From 500 up the value is turned into kilometres and truncated, not rounded, to
                // one decimal. For example, 1289 becomes 1.289, then 12.89, floors to 12 and shows
                // as "1.2km". Exactly 500 gives "0.5km".
                distanceVal.append(String.valueOf(Math.floor(distance / 1000 * 10) / 10));
                distanceVal.append("km");
            }
            itemHolder.tv_distance.setText(distanceVal.toString());
        } else {
            itemHolder.tv_distance.setText("");
        }

    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_distance;
        private TextView tv_company;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);


            // Only the row click is wired here, and only if setListener ran before this holder was
            // built.
            if (listener != null) {
                itemView.setOnClickListener(v -> listener.OnItemClickListener(v, getAdapterPosition()));

            }

        }
    }

    /**
     * Must be called before the list creates its holders, or those rows report no clicks.
     */
    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }
}
