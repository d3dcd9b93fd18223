/*
 * RecyclerView adapter that lists department names from CompanyOrganizaSM.DataBean items, one
 * item_ll_organize row for each. setmData replaces the list and refreshes the whole view. Row
 * clicks are forwarded with their position to an optional RecyclerViewListener, and the owner maps
 * that position back to its own copy of the data.
 */
package com.teldeto.enterprisep.newitem.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.model.bean.CompanyOrganizaSM;

import java.util.List;

public class CompanyOrgnAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private List<CompanyOrganizaSM.DataBean> mData;
    private RecyclerViewListener listener;

    public CompanyOrgnAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the list reference it is given. A null list shows zero rows, through getItemCount.
     */
    public void setmData(List<CompanyOrganizaSM.DataBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout params in the row XML are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ll_organize, null);
        return new OrganizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CompanyOrganizaSM.DataBean dataBean = mData.get(position);
        OrganizeViewHolder organizeHolder= (OrganizeViewHolder) holder;
        organizeHolder.titleTextView.setText(dataBean.getName());
        organizeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The listener is read when the click happens, so a listener set after binding still
            // receives clicks. The position is the one captured at bind time.
            if(listener != null){
                listener.OnItemClickListener(v, position);
            }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class OrganizeViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleTextView;

        public OrganizeViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.titleTextView);

        }
    }
}
