/*
 * Binds a list of customers to a RecyclerView with sticky letter headers from the sticky_rv
 * widget. Headers group rows by the first character of each customer's nameSort, and each header
 * shows that nameSort string. Rows show name, position, progress number and company. The call and
 * message icons are shown or hidden by a phone number check. Taps on a row or on either icon go to
 * one RecyclerViewListener with the holder's adapter position.
 */
package com.teldeto.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.common.utils.ViewUtil;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.newitem.widget.sticky_rv.StickyRecyclerHeadersAdapter;

import java.util.List;

public class ScreenResultAdapter extends
        RecyclerView.Adapter<ScreenResultAdapter.ItemViewHolder> implements StickyRecyclerHeadersAdapter<ScreenResultAdapter.LetterHolder> {

    private List<CustomerModel> dataList;
    private Context context;

    public ScreenResultAdapter(Context context, List<CustomerModel> data) {
        this.context = context;
        dataList = data;
    }

    /**
     * The header id is the first char of nameSort widened to long, so neighbouring rows with the
     * same first character share one header. Example: "Ab" and "Ac" both give 65 ('A'). Each
     * nameSort must be non-empty, because charAt(0) is read without a check.
     */
    @Override
    public long getHeaderId(int position) {
        return dataList != null ? dataList.get(position).getNameSort().charAt(0) : 0;

    }

    @Override
    public LetterHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new LetterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_letter, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(LetterHolder holder, int position) {
        // An empty nameSort leaves the recycled header's previous text in place.
        if (!TextUtils.isEmpty(dataList.get(position).getNameSort())) {
            holder.tv_tetter.setText(dataList.get(position).getNameSort());
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_p_screen_result, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        if (itemViewHolder == null) {
            return;
        }
        CustomerModel customerModel = dataList.get(i);
        // Both icons use the same PhoneUtil test on the cellphone passed to ViewUtil.gone, so they
        // always change together.
        ViewUtil.gone(itemViewHolder.iv_phone, PhoneUtil.isStartWithLetterOrEmpty(customerModel.getCellPhone()));
        ViewUtil.gone(itemViewHolder.iv_message, PhoneUtil.isStartWithLetterOrEmpty(customerModel.getCellPhone()));
        if (!TextUtils.isEmpty(customerModel.getCustomerName())) {
            // When StringUtils.isNumber accepts the name together with the phone, the name is
            // shown through MobileDisplay.show rather than as is.
            if (StringUtils.isNumber(customerModel.getCustomerName(), customerModel.getCellPhone())) {
                itemViewHolder.tv_name.setText(MobileDisplay.show(customerModel.getCustomerName()));
            } else {
                itemViewHolder.tv_name.setText(customerModel.getCustomerName());
            }
        } else {
            itemViewHolder.tv_name.setText("");
        }
        if (!TextUtils.isEmpty(customerModel.getPosition())) {
            itemViewHolder.tv_major.setText(customerModel.getPosition());
        } else {
            itemViewHolder.tv_major.setText("");
        }
        // A null progress clears the reused row's previous progress text.
        if (customerModel.getProgress() != null) {
            int indexProgress = customerModel.getProgress();
            itemViewHolder.tv_progress.setText(String.valueOf(customerModel.getProgress()));
        } else {
            itemViewHolder.tv_progress.setText("");
        }
        // A non-empty company makes the view visible again, since a reused row may have hidden it
        // for an earlier customer.
        if (!TextUtils.isEmpty(customerModel.getCompany())) {
            itemViewHolder.tv_company.setVisibility(View.VISIBLE);
            itemViewHolder.tv_company.setText(customerModel.getCompany());
        } else {
            itemViewHolder.tv_company.setText("");
            itemViewHolder.tv_company.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The list from the constructor must be non-null, because the count and the row binds read
        // it directly.
        return dataList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public TextView tv_major;
        public TextView tv_progress;
        public TextView tv_company;
        private ImageView iv_tag;
        private ImageView iv_phone;
        private ImageView iv_message;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_major = (TextView) itemView.findViewById(R.id.tv_major);
            tv_progress = (TextView) itemView.findViewById(R.id.tv_progress);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);
            iv_tag = (ImageView) itemView.findViewById(R.id.iv_tag);
            iv_phone = (ImageView) itemView.findViewById(R.id.iv_phone);
            iv_message = (ImageView) itemView.findViewById(R.id.iv_message);
            // The three click handlers are attached only if a listener is already set when the
            // holder is built. setListener must therefore run before the RecyclerView creates
            // rows, and holders made earlier never report taps.
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION, -1, if the row is
                        // tapped while not bound to a position, and the listener receives that
                        // value as is.
                        listener.OnItemClickListener(view, getAdapterPosition());
                    }
                });
                iv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both icons report child clicks with the same position. The listener
                        // tells them apart by the view passed in.
                        listener.OnItemChildClickListener(view, getAdapterPosition());
                    }
                });
                iv_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.OnItemChildClickListener(view, getAdapterPosition());
                    }
                });
            }
        }
    }

    class LetterHolder extends RecyclerView.ViewHolder {

        private TextView tv_tetter;

        public LetterHolder(View itemView) {
            super(itemView);
            tv_tetter = (TextView) itemView.findViewById(R.id.tv_tetter);
        }
    }

    private RecyclerViewListener listener;

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }
}
