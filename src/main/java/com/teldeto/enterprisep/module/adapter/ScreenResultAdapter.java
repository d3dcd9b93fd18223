/*
 * Adapts a list of customers to a RecyclerView whose rows are grouped under sticky letter headers,
 * one header per run of rows that share the same first character of their sort name. Each row
 * shows name, position, progress and company, and has phone and message icons. Row clicks and icon
 * clicks go to a RecyclerViewListener. That listener is read when each holder is built, so it has
 * to be set before the holders are created.
 */
package com.teldeto.enterprisep.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.ViewUtil;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersAdapter;

import java.util.List;

public class ScreenResultAdapter extends RecyclerView.Adapter<ScreenResultAdapter.ItemViewHolder> implements StickyRecyclerHeadersAdapter<ScreenResultAdapter.LetterHolder> {

    /**
     * Held by reference and not copied; the sticky-header and row-binding methods index straight
     * into it, so all positions refer to this same list.
     */
    private final List<CustomerModel> dataList;
    private final Context mContext;
    /**
     * Package-private and read by the inner ItemViewHolder when it is built and again on every
     * click.
     */
    RecyclerViewListener listener;
    public ScreenResultAdapter(Context context, List<CustomerModel> list) {
        mContext = context;
        dataList = list;
    }

    @Override
    public long getHeaderId(int i) {
        // The header id is the char code of the first character of the sort name: "Wang" and "Wu"
        // both give 'W' (87), so adjacent rows with equal ids share one header. The header library
        // is expected to group on this id.
        return dataList != null ? dataList.get(i).getNameSort().charAt(0) : 0;
    }

    @Override
    public LetterHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_letter, null);
        return new LetterHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(LetterHolder letterHolder, int i) {
        // The header shows the whole sort name, not only its first character; an empty name leaves
        // whatever text the holder already had.
        if(!TextUtils.isEmpty(dataList.get(i).getNameSort())){
            letterHolder.tv_tetter.setText(dataList.get(i).getNameSort());
        }
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_p_screen_result, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Every field below is written on both branches, so a recycled holder never keeps text or
        // visibility from an earlier customer.
        CustomerModel cModel = dataList.get(position);
        // Both icons take the same condition, computed from the cell phone, so they are shown or
        // gone together.
        ViewUtil.gone(holder.iv_phone,PhoneUtil.isStartWithLetterOrEmpty(cModel.getCellPhone()));
        ViewUtil.gone(holder.iv_message,PhoneUtil.isStartWithLetterOrEmpty(cModel.getCellPhone()));
        if (!TextUtils.isEmpty(cModel.getCustomerName())) {
            // When StringTeldetoUtils.isNumber holds for the name and phone pair, the name is
            // passed through MobileDisplay.show before display; otherwise it is shown as stored.
            if (StringTeldetoUtils.isNumber(cModel.getCustomerName(), cModel.getCellPhone())) {
                holder.tv_name.setText(MobileDisplay.show(cModel.getCustomerName()));
            } else {
                holder.tv_name.setText(cModel.getCustomerName());
            }
        } else {
            holder.tv_name.setText("");
        }


        if (!TextUtils.isEmpty(cModel.getPosition())) {
            holder.tv_major.setText(cModel.getPosition());
        } else {
            holder.tv_major.setText("");
        }
        // Progress is a boxed Integer that can be null, and null shows as empty text rather than
        // "0".
        if (cModel.getProgress() != null) {
            int progress = cModel.getProgress();
            holder.tv_progress.setText(String.valueOf(cModel.getProgress()));

        } else {
            holder.tv_progress.setText("");
        }
        // Company is the only field whose view is collapsed when empty, so the row shrinks instead
        // of leaving a blank line.
        if (!TextUtils.isEmpty(cModel.getCompany())) {
            holder.tv_company.setVisibility(View.VISIBLE);
            holder.tv_company.setText(cModel.getCompany());
        } else {
            holder.tv_company.setText("");
            holder.tv_company.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class LetterHolder extends RecyclerView.ViewHolder {


        private final TextView tv_tetter;

        public LetterHolder(View itemView) {
            super(itemView);
            tv_tetter = (TextView) itemView.findViewById(R.id.tv_tetter);
        }
    }

    /**
     * Inner, non-static class, because it needs the adapter's listener field.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_major;
        private final ImageView iv_tag;
        public TextView tv_progress;
        public TextView tv_company;
        private final ImageView iv_phone;
        private final ImageView iv_message;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_major = itemView.findViewById(R.id.tv_major);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            tv_company = itemView.findViewById(R.id.tv_company);
            iv_tag = itemView.findViewById(R.id.iv_tag);
            iv_phone = itemView.findViewById(R.id.iv_phone);
            iv_message = itemView.findViewById(R.id.iv_message);
            // Click handlers are only attached if a listener was set before the holder is created
            if(listener!=null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time, so the reported index follows
                        // any inserts or removals made after binding.
                        listener.OnItemClickListener(v,getAdapterPosition());
                    }
                });
                iv_phone.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        listener.OnItemChildClickListener(v,getAdapterPosition());
                    }
                });
                iv_message.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        listener.OnItemChildClickListener(v,getAdapterPosition());
                    }
                });
            }

        }
    }
    /**
     * Holders that already have handlers read this field on each click, so a new listener takes
     * effect for them at once.
     */
    public void setListener(RecyclerViewListener listener){
        this.listener = listener;
    }
}
